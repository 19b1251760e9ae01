/*
 * Generic callback that hands one result of type T back.
 */
package com.bj.healthlive.ui.videoplayer;

/**
 * 根据不同泛型返回不同结果
 */

public interface ResultCallback<T> {
    void onResult(T result);

}
