package com.bj.healthlive.base;

/**
 * 所有 View 契约的基础接口。
 * Every view contract (presenter/view and the ui presenter packages) extends it. Presenters report
 * a server message through {@link #showMessage(String)} and a failed request through
 * {@link #showError(String)}; a screen overrides the one(s) it shows to the user.
 */
public interface BaseView {

    /**
     * Shows a short message (usually the text the server sent back) to the user.
     * By default the message is dropped.
     */
    default void showMessage(String message) {
    }

    /**
     * Shows why a request failed. By default it is shown like any other message.
     */
    default void showError(String message) {
        showMessage(message);
    }
}
