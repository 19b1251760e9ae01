// Stand-in for the live SDK's com.pelvador.business.data.source.PlaybackDocumentRepository: recordings carry no slides here.
package com.pelvador.business.data.source;

import android.os.Handler;
import android.os.Looper;

import com.pelvador.business.MessageServer;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;

import java.util.ArrayList;

public class PlaybackDocumentRepository {
    private static final PlaybackDocumentRepository INSTANCE = new PlaybackDocumentRepository();

    public static PlaybackDocumentRepository getInstance(PlaybackDocumentLocalDataSource local, PlaybackDocumentRemoteDataSource remote) {
        return INSTANCE;
    }

    public void getDocumentList(final WebinarInfo info, final PlaybackDocumentDataSource.LoadDocumentCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(info, new ArrayList<MessageServer.MsgInfo>()));
    }
}
