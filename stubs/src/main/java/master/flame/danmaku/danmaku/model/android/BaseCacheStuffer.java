// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.BaseCacheStuffer (library not available).
package master.flame.danmaku.danmaku.model.android;

/** How a comment is measured and drawn into its cache. DanmakuView draws plain text instead. */
public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
    }
}
