/*
 * Screen contract for a user's collections: it receives class details, followed anchors, watch
 * history, own classes and a default result, plus no-argument signals.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.my.DefaultBean;

public interface MyCollectionView extends BaseView {
    void showNoNetwork();

    void clearMyList();

    void showClassInfo(ClassDetailsBean classDetailsBean);

    void showAttentionAnchor(MyAttentionAnchor myAttentionAnchor);

    void showWatchHistory(WatchLiveHistoryBean watchLiveHistoryBean);

    void showMyClass(MyClassBean myClassBean);

    void showDefault(DefaultBean defaultBean);

    /**
     * Takes the same WatchLiveHistoryBean type as showWatchHistory, so the method called tells a
     * show from a remove.
     */
    void removeWatchHistory(WatchLiveHistoryBean watchLiveHistoryBean);

    void removeMyClass(MyClassBean myClassBean);

    void refreshList();
}
