// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder (names the source, whose playlist the stand-in player reads).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class HlsRendererBuilder extends PelvaDorPlayer.RendererBuilder {
    public HlsRendererBuilder(Context context, String userAgent, String url) {
        super(url);
    }
}
