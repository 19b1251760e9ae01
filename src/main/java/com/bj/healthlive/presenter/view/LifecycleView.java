/*
 * Does not extend BaseView; its three methods share names with Android Activity lifecycle
 * callbacks.
 */
package com.bj.healthlive.presenter.view;

public interface LifecycleView {

    void onStart();

    void onPause();

    void onStop();

}
