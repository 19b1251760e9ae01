/*
 * Supplies EmptyPresenter instances: create() always returns one shared factory, and each get()
 * builds a new EmptyPresenter.
 */
package com.bj.healthlive.presenter;

public final class PresenterFactory implements dagger.internal.Factory {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object get() {
        return createInstance();
    }

    public EmptyPresenter createInstance() {
        return new EmptyPresenter();
    }

    public static dagger.internal.Factory<EmptyPresenter> create() {
        return INSTANCE;
    }
}
