/*
 * Study home fragment that shows up to four sections in one RecyclerView, tracked as Integer ids 0
 * to 3 in the slots list shared with StudyAdapter. initData sets up the title bar, asks
 * LiveCenterPresenter for watch history, classes and followed anchors, and then builds the
 * adapter. The presenter answers through the MyCollectionView callbacks, which either hand data to
 * the adapter or drop section ids from slots. When slots becomes empty, ll_no_data is shown, and
 * tapping it or the choose-class button switches MainActivity to its school tab.
 */
package com.bj.healthlive.ui.study;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.presenter.LiveCenterPresenter;
import com.bj.healthlive.presenter.view.MyCollectionView;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.study.adapter.SpaceItemDecoration;
import com.bj.healthlive.ui.study.adapter.StudyAdapter;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 学习首页
 */

public class StudyFragment extends BaseFragment<LiveCenterPresenter> implements MyCollectionView {
    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.rv_continer)
    RecyclerView rv_continer;
    @BindView(R.id.btn_goto_chose_class)
    Button btn_goto_chose_class;

    private StudyAdapter adapter;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private CustomAlertDialog dialog;
    /**
     * Holds the watch-history entries from the last showWatchHistory. onDestroyView and
     * clearRecords clear this list in place rather than replacing it.
     */
    List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records;
    private MyClassBean myClass;
    private MyAttentionAnchor myAttentionAnchor;

    private int page;
    // 要显示的列表信息
    private List slots = new ArrayList<>();
    @Inject
    LiveCenterPresenter liveCenterPresenter;
    private boolean firstLoad = true;
    private boolean alive = true;
    private boolean historyLoaded = false;
    private boolean classLoaded = false;
    private boolean anchorLoaded = false;
    @Override
    public void removeWatchHistory(WatchLiveHistoryBean watchLiveHistoryBean) {
        // Because slots is a raw List and the argument is an int literal, remove(0) calls the
        // index overload. It drops the first remaining entry, not necessarily section 0, while the
        // methods below box with Integer.valueOf to remove by value.
        slots.remove(0);
        adapter.notifyDataSetChanged();
        if (slots.isEmpty()) {
            // 所有模块都已移除时显示空页面
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showNoNetwork() {
        // Sections 1 and 2 are removed by value, and a value no longer present is simply skipped
        // by remove.
        slots.remove(Integer.valueOf(1));
        slots.remove(Integer.valueOf(2));
        adapter.notifyDataSetChanged();
        if (slots.isEmpty()) {
            // 所有模块都已移除时显示空页面
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshList() {
        slots.remove(Integer.valueOf(3));
        adapter.notifyDataSetChanged();
        if (slots.isEmpty()) {
            // 所有模块都已移除时显示空页面
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showDefault(DefaultBean defaultBean) {

    }

    @Override
    public void showClassInfo(ClassDetailsBean classDetailsBean) {

    }

    /**
     * 注入依赖
     */
    @Override
    protected void initViews() {
        // Fills liveCenterPresenter through the fragment component, and loadFirstPage dereferences
        // that field.
        buildFragmentComponent().inject(this);
    }

    /**
     * 返回布局ID
     *
     * @return 布局资源ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_study;
    }

    /**
     * 填充数据
     */
    @Override
    protected void initData() {
        iv_left.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
        tv_title.setText(R.string.study_title);
        // The requests go out before the adapter exists. The show callbacks dereference adapter,
        // so they must not arrive until setupRecycler below has run.
        loadFirstPage();
        // Section ids 0 to 3 are added in order, so each entry's position matches its value until
        // the first removal.
        slots.add(0);
        slots.add(1);
        slots.add(2);
        slots.add(3);
        setupRecycler();
        btn_goto_chose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showSchoolTab();
            }
        });
    }

    public void loadFirstPage() {
        page = 1;
        liveCenterPresenter.loadWatchHistory();
        liveCenterPresenter.loadMyClasses();
        // page is reset to 1 here, so each call reloads the first page of followed anchors.
        liveCenterPresenter.loadAttentionAnchor(page, "20");
    }

    public void setupRecycler() {
        rv_continer.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        //设置布局管理器
        rv_continer.setLayoutManager(linearLayoutManager);
        //设置Adapter
        adapter = new StudyAdapter(slots, context, records, getActivity(), this);
        // Adds a SpaceItemDecoration built from 0 and 10dp converted to pixels. A second
        // setupRecycler call would stack another decoration on top of this one and replace the
        // adapter.
        rv_continer.addItemDecoration(new SpaceItemDecoration(0, DensityUtils.dp2px(context, 10)));
        rv_continer.setAdapter(adapter);
    }

    @Override
    public void showWatchHistory(WatchLiveHistoryBean watchLiveHistoryBean) {
        // records stays null until this runs; clearRecords, and clearMyList through the adapter,
        // call clear() on it without a null check.
        records = watchLiveHistoryBean.getResultObject().getRecords();
        historyLoaded = true;
        adapter.setRecords(records);
    }

    @Override
    public void showAttentionAnchor(MyAttentionAnchor attentionAnchor) {
        this.myAttentionAnchor = attentionAnchor;
        // An empty anchor list leaves anchorLoaded false and the adapter untouched, so the anchor
        // section keeps whatever it showed before.
        if (myAttentionAnchor.getResultObject().size() != 0) {
            anchorLoaded = true;
            adapter.setConcernAnchor(attentionAnchor);
        }

    }

    @Override
    public void showMyClass(MyClassBean myClassBean) {
        this.myClass = myClassBean;
        int b = myClassBean.getResultObject().size();
        // Entries 0 and 1 are read without a guard, so the result must hold at least two groups.
        // setMyClass runs once per non-empty group, so it runs twice when, for example, the groups
        // hold 3 and 2 courses.
        if (myClassBean.getResultObject().get(0).getCourseList().size() != 0) {

            classLoaded = true;
            adapter.setMyClass(myClassBean);
        }
        if (myClassBean.getResultObject().get(1).getCourseList().size() != 0) {
            classLoaded = true;
            adapter.setMyClass(myClassBean);
        }
    }

    @Override
    public void removeMyClass(MyClassBean myClassBean) {
    }

    @Override
    public void clearMyList() {
        // Clears records, which the adapter shares, and removes the history section.
        adapter.clearHistory();
    }

    /**
     * StudyFragment_ViewBinding binds this to a debounced click on ll_no_data.
     */
    @OnClick(R.id.ll_no_data)
    public void showChoseClass() {
        ((MainActivity) getActivity()).showSchoolTab();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void showClearDialog() {
        // Only the positive button does anything: it calls cleanHistory on the presenter, while
        // the negative listener is empty.
        dialog = new CustomAlertDialog(getActivity()).build()
                .setTitle("确定要清空观看记录吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        liveCenterPresenter.cleanHistory();
                    }

                });

        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        alive = false;
        // Clearing slots in place empties the list StudyAdapter was built with. records is cleared
        // only if history ever arrived.
        if (slots != null) {
            slots.clear();
        }
        if (records != null) {
            records.clear();
        }


    }

    public void clearRecords() {
        // Clears the history list in place and redraws every row, so records must already have
        // been set by showWatchHistory.
        records.clear();
        adapter.notifyDataSetChanged();
    }
}
