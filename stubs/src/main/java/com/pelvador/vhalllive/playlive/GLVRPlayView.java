// Stand-in for the live SDK's com.pelvador.vhalllive.playlive.GLVRPlayView: a plain view in place of the VR renderer.
package com.pelvador.vhalllive.playlive;

import android.content.Context;
import android.view.View;

public class GLVRPlayView extends View implements GLPlayInterface {
    public GLVRPlayView(Context context) {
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
