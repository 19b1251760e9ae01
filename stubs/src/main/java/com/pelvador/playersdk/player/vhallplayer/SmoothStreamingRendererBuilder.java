// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.SmoothStreamingRendererBuilder (names the source, whose playlist the stand-in player reads).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class SmoothStreamingRendererBuilder extends PelvaDorPlayer.RendererBuilder {
    public SmoothStreamingRendererBuilder(Context context, String userAgent, String url, SmoothStreamingTestMediaDrmCallback drmCallback) {
        super(url);
    }
}
