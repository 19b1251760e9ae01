// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuFactory (library not available).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** Only right-to-left scrolling comments (BaseDanmaku.TYPE_SCROLL_RL) are made; else null. */
    public BaseDanmaku createDanmaku(int type) {
        return type == BaseDanmaku.TYPE_SCROLL_RL ? new BaseDanmaku(type) : null;
    }
}
