/*
 * Three callbacks, one each for a DefaultBean, a PhysicianYuYueInfoBean and a PhysicianYuyueBean;
 * showDefault matches DefaultResultView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.physician.PhysicianYuYueInfoBean;
import com.bj.healthlive.bean.physician.PhysicianYuyueBean;

public interface YuYueView extends BaseView {

    void showDefault(DefaultBean bean);

    void showYuYueInfo(PhysicianYuYueInfoBean bean);

    void showYuYue(PhysicianYuyueBean bean);

}
