/*
 * One callback delivering the whole PhysicianIntroduceBean, with no inner result unwrapped.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.physician.PhysicianIntroduceBean;

public interface IntroduceView extends BaseView {

    void showIntroduce(PhysicianIntroduceBean bean);

}
