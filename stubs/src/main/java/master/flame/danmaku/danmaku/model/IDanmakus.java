// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus (library not available).
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    void clear();

    Collection<BaseDanmaku> getCollection();
}
