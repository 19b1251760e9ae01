// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.parser.BaseDanmakuParser (library not available).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;

/** Supplies the comments to play; DanmakuView.prepare gives it the displayer. */
public abstract class BaseDanmakuParser {

    private IDisplayer displayer;
    private IDanmakus danmakus;

    protected abstract IDanmakus parse();

    public BaseDanmakuParser setDisplayer(IDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }

    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }
}
