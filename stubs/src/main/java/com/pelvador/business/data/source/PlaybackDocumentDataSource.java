// Stand-in for the live SDK's com.pelvador.business.data.source.PlaybackDocumentDataSource.
package com.pelvador.business.data.source;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;

import java.util.List;

public interface PlaybackDocumentDataSource {
    interface LoadDocumentCallback {
        void onLoaded(WebinarInfo webinarInfo, List<MessageServer.MsgInfo> documentList);

        void onDataNotAvailable(String errorMsg);
    }
}
