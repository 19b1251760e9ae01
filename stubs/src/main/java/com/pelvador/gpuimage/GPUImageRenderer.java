// Stand-in for the live SDK's com.pelvador.gpuimage.GPUImageRenderer (only its listener type is used).
package com.pelvador.gpuimage;

public class GPUImageRenderer {
    public interface AutoCloseFilterListener {
        void onAutoCloseFilter();
    }
}
