// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder (names the source; the stand-in player reads nothing).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class ExtractorRendererBuilder implements PelvaDorPlayer.RendererBuilder {
    public ExtractorRendererBuilder(Context context, String userAgent, android.net.Uri uri) {
    }
}
