// Stand-in for the live SDK's com.pelvador.vhalllive.playlive.GLPlayInterface (a live video view).
package com.pelvador.vhalllive.playlive;

public interface GLPlayInterface {
    void init(int width, int height);

    void release();

    void setDrawMode(int mode);

    void setIsHeadTracker(boolean headTracker);
}
