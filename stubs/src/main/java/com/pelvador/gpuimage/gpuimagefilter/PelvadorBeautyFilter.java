// Stand-in for the live SDK's com.pelvador.gpuimage.gpuimagefilter.PelvadorBeautyFilter (skin smoothing filter).
package com.pelvador.gpuimage.gpuimagefilter;

public class PelvadorBeautyFilter extends GPUImageFilter {
    private int beautyLevel;

    /** Level 1..5. */
    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }
}
