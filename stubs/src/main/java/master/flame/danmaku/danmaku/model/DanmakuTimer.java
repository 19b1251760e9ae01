// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.DanmakuTimer (library not available).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {

    /** The play time, in ms since DanmakuView.start(). */
    public long currMillisecond;
}
