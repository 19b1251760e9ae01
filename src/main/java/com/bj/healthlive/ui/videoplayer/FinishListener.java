/*
 * Callback with no arguments, called once some work has completed.
 */
package com.bj.healthlive.ui.videoplayer;

public interface FinishListener {

    /**
     * 完成回调
     */
    void onFinish();

}
