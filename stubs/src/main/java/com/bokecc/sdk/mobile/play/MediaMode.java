// Stand-in for the CC (bokecc) video SDK's com.bokecc.sdk.mobile.play.MediaMode (SDK not available).
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}
