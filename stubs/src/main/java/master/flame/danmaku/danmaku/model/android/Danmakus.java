// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.Danmakus (library not available).
package master.flame.danmaku.danmaku.model.android;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** A thread-safe list of comments, in the order they were added. */
public class Danmakus implements IDanmakus {

    private final CopyOnWriteArrayList<BaseDanmaku> items = new CopyOnWriteArrayList<>();

    @Override
    public boolean addItem(BaseDanmaku item) {
        return items.add(item);
    }

    @Override
    public boolean removeItem(BaseDanmaku item) {
        return items.remove(item);
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public Collection<BaseDanmaku> getCollection() {
        return items;
    }
}
