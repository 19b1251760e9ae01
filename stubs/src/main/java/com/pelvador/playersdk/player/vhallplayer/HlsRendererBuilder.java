// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder (names the source; the stand-in player reads nothing).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class HlsRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    public HlsRendererBuilder(Context context, String userAgent, String url) {
    }
}
