// Stand-in for the live SDK's com.pelvador.vhalllive.pushlive.CameraFilterView: the camera preview, with no camera.
package com.pelvador.vhalllive.pushlive;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.pelvador.gpuimage.GPUImageRenderer;
import com.pelvador.gpuimage.gpuimagefilter.GPUImageFilter;

public class CameraFilterView extends View {
    public CameraFilterView(Context context) {
        super(context);
    }

    public CameraFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(int type, Activity activity) {
    }

    public void setDrawMode(int mode) {
    }

    public void setAutoCloseFilterCallback(GPUImageRenderer.AutoCloseFilterListener listener) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public void pause() {
    }

    public void resume() {
    }
}
