// Stand-in for the CC (bokecc) video SDK's com.bokecc.sdk.mobile.play.OnDreamWinErrorListener (SDK not available).
package com.bokecc.sdk.mobile.play;

import com.bokecc.sdk.mobile.exception.DreamwinException;

public interface OnDreamWinErrorListener {
    void onPlayError(DreamwinException e);
}
