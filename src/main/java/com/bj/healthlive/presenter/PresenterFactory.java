package com.bj.healthlive.presenter;

/**
 * A single shared factory instance, yet each createInstance call makes a new EmptyPresenter.
 */
public final class PresenterFactory implements a.a.e_2 {
    private static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object b() {
        return createInstance();
    }

    public EmptyPresenter createInstance() {
        return new EmptyPresenter();
    }

    public static a.a.e_2<EmptyPresenter> create() {
        return INSTANCE;
    }
}
