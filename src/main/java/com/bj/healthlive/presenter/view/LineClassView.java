/*
 * One callback taking the inner LineClassResult; LiveView.showLineClass has the same signature.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.LinClassBean;

public interface LineClassView extends BaseView {
    void showLineClass(LinClassBean.LineClassResult bean);

}
