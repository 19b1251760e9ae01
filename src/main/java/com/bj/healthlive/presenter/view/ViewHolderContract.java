/*
 * A class that only holds one nested interface, implicitly static, which adds nothing to BaseView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;

public class ViewHolderContract {

    public interface ViewHolderCallback extends BaseView {

    }

}
