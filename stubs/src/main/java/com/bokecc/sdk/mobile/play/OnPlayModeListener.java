// Stand-in for the CC (bokecc) video SDK's com.bokecc.sdk.mobile.play.OnPlayModeListener (SDK not available).
package com.bokecc.sdk.mobile.play;

public interface OnPlayModeListener {
    void onPlayMode(MediaMode mode);
}
