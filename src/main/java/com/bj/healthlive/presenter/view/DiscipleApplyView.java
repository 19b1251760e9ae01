/*
 * Single callback receiving the inner ResultData of the disciple application result, not the outer
 * bean.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.DiscipleApplyResultBean;

/**
 * @desc  申请弟子
 */
public interface DiscipleApplyView extends BaseView {

    void showApplyResult(DiscipleApplyResultBean.ResultData data);

}
