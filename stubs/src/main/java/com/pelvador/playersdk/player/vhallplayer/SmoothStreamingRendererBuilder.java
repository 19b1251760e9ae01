// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.SmoothStreamingRendererBuilder (names the source; the stand-in player reads nothing).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class SmoothStreamingRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, SmoothStreamingTestMediaDrmCallback drmCallback) {
    }
}
