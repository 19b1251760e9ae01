// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder (names the source, whose playlist the stand-in player reads).
package com.pelvador.playersdk.player.vhallplayer;

import android.content.Context;

public class ExtractorRendererBuilder extends PelvaDorPlayer.RendererBuilder {
    public ExtractorRendererBuilder(Context context, String userAgent, android.net.Uri uri) {
        super(uri.toString());
    }
}
