/*
 * One-method callback that delivers a list of album result entries, on top of BaseView.
 */
package com.bj.healthlive.presenter.view;

import com.bj.healthlive.base.BaseView;
import com.bj.healthlive.bean.find.AlbumListBean;

import java.util.List;

public interface AlbumListView extends BaseView {


    void showAlbums(List<AlbumListBean.ResultObjectBean> bean);

}
