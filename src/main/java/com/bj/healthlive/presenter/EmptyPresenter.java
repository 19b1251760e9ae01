/*
 * Does nothing: it fills the BasePresenter slot for ViewHolderContract.ViewHolderCallback with
 * no-op attach and detach methods and no dependencies.
 */
package com.bj.healthlive.presenter;

import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ViewHolderContract;

import javax.inject.Inject;

@ActivityScope
public class EmptyPresenter implements BasePresenter<ViewHolderContract.ViewHolderCallback>{

    @Inject
    public EmptyPresenter(){
    }

    @Override
    public void attachView(ViewHolderContract.ViewHolderCallback view) {

    }

    @Override
    public void detachView() {

    }
}
