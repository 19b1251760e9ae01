// Stand-in for the live SDK's com.pelvador.vhalllive.playlive.GLPlayView: a GL surface that is given no renderer.
package com.pelvador.vhalllive.playlive;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GLPlayView extends GLSurfaceView implements GLPlayInterface {
    public GLPlayView(Context context) {
        super(context);
    }

    public void init(int width, int height) {
    }

    public void release() {
    }

    public void setDrawMode(int mode) {
    }

    public void setIsHeadTracker(boolean headTracker) {
    }
}
