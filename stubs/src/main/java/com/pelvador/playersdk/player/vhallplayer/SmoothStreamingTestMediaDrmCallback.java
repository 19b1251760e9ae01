// Stand-in for the live SDK's com.pelvador.playersdk.player.vhallplayer.SmoothStreamingTestMediaDrmCallback.
package com.pelvador.playersdk.player.vhallplayer;

public class SmoothStreamingTestMediaDrmCallback {
}
