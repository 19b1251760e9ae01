/*
 * Callbacks for home data, a result object, default and error results, SMS code outcomes, binding
 * info and focus updates, plus a getter.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.BindingInfoBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;

public interface UserInfoView extends BaseView {

    void showMyHome(MyHomeBean bean);

    void showResult(ResultObjectBean resultObjectBean);

    void showDefault(DefaultBean bean);

    /**
     * showSmsCode, showSmsSent and showSmsError share one bean type; the method called marks the
     * outcome.
     */
    void showSmsCode(AnchorDeskSmsCodeBean bean);

    void showSmsSent(AnchorDeskSmsCodeBean bean);

    void showSmsError(AnchorDeskSmsCodeBean bean);

    void showBindingInfo(BindingInfoBean bean);

    void showDefaultError(DefaultBean bean);

    /**
     * Pulls a ResultObjectBean from the implementer, the same type that showResult pushes in.
     */
    ResultObjectBean getResultObject();

    void showFocusUpdate(UpdateFocusBean bean);

}
