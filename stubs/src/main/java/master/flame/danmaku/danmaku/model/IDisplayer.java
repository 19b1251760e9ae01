// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDisplayer (library not available).
package master.flame.danmaku.danmaku.model;

public interface IDisplayer {

    float getDensity();
}
