// Stand-in for the live SDK's com.pelvador.gpuimage.gpuimagefilter.GPUImageFilter (camera image filter).
package com.pelvador.gpuimage.gpuimagefilter;

public class GPUImageFilter {
}
