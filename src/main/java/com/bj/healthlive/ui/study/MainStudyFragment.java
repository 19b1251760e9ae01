/*
 * Study screen fragment that hides both title-bar icons, sets the study title and asks the
 * presenter for watch history, classes and followed anchors when its data is initialised. Views
 * come from ButterKnife bindings, and initViews injects the presenter that loadInitialData then
 * calls. Every MyCollectionView callback here has an empty body, so results the presenter delivers
 * leave the screen unchanged.
 */
package com.bj.healthlive.ui.study;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.presenter.LiveCenterPresenter;
import com.bj.healthlive.presenter.view.MyCollectionView;

public class MainStudyFragment extends BaseFragment<LiveCenterPresenter> implements MyCollectionView{


    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.btn_goto_chose_class)
    Button btn_goto_chose_class;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Page cursor for the followed-anchor list; loadInitialData resets it to 1.
     */
    private int pageNumber;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_study;
    }

    @Override
    protected void initData() {
        setupTitle();
        // Uses the presenter, so the injection done in initViews must already have run.
        loadInitialData();
    }

    private void setupTitle() {
        iv_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        tv_title.setText(R.string.study_title);
    }

    private void loadInitialData() {
        presenter.loadWatchHistory();
        presenter.loadMyClasses();
        // The assignment inside the argument both stores and sends page 1; the page size goes as
        // the string "20".
        presenter.loadAttentionAnchor(pageNumber = 1,"20");
    }

    /**
     * This and the callbacks below receive presenter results and drop them.
     */
    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showWatchHistory(WatchLiveHistoryBean bean) {

    }

    @Override
    public void showAttentionAnchor(MyAttentionAnchor myAttentionAnchor) {

    }

    @Override
    public void showMyClass(MyClassBean bean) {

    }

    @Override
    public void removeMyClass(MyClassBean bean) {

    }

    @Override
    public void clearMyList() {

    }

    @Override
    public void removeWatchHistory(WatchLiveHistoryBean watchHistoryBean) {

    }

    @Override
    public void showNoNetwork() {

    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showClassInfo(ClassDetailsBean classDetailsBean) {

    }

    @Override
    public void showDefault(DefaultBean defaultBean) {

    }
}
