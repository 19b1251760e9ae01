// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer (library not available).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
