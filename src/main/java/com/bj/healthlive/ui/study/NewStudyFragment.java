/*
 * Study tab that fetches watch history, current classes, finished classes and followed anchors
 * through the presenter and shows each in its own section, hiding a section whose list comes back
 * empty. Each empty result also calls dataCallback, which shows the shared no-data view only when
 * all four cached lists are null or empty. refreshData requests data only when
 * HealthApplication.isReady is set; otherwise it shows the no-network text unless some section is
 * already visible. onResume requests the unread-message count shown on the title badge, and the
 * section headers open MyCourseActivity in current or finished mode.
 */
package com.bj.healthlive.ui.study;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.presenter.LiveCenterPresenter;
import com.bj.healthlive.presenter.view.MyCollectionView;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.study.adapter.MyAttentionAdapter;
import com.bj.healthlive.ui.study.adapter.MyClassAdapter;
import com.bj.healthlive.ui.study.adapter.StudyHistoryAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.DispatchRecyclerView;
import com.bj.healthlive.widget.LoadingDialog;

import java.util.List;

/**
 * 学习
 */

public class NewStudyFragment extends BaseFragment<LiveCenterPresenter> implements MyCollectionView {


    @BindView(R.id.dialog_edit_left)
    ImageView iv_left;
    @BindView(R.id.dialog_edit_title)
    TextView tv_title;
    @BindView(R.id.dialog_edit_right)
    ImageView iv_right;
    @BindView(R.id.lv_study_history)
    RecyclerView lv_study_history;
    @BindView(R.id.lv_my_class)
    RecyclerView lv_my_class;
    @BindView(R.id.lv_over_class)
    RecyclerView lv_over_class;
    @BindView(R.id.lv_my_concern_anchor)
    DispatchRecyclerView lv_my_concern_anchor;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.ll_my_class)
    LinearLayout ll_my_class;
    @BindView(R.id.ll_guanzhu)
    LinearLayout ll_guanzhu;
    @BindView(R.id.ll_clear_history)
    LinearLayout ll_clear_history;
    @BindView(R.id.ll_his_data)
    LinearLayout ll_his_data;
    @BindView(R.id.ll_concern_data)
    LinearLayout ll_concern_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_myclass_data)
    LinearLayout ll_myclass_data;
    @BindView(R.id.ll_end_data)
    LinearLayout ll_end_data;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;

    @BindView(R.id.tv_clear_history)
    TextView tv_clear_history;
    @BindView(R.id.btn_goto_chose_class)
    Button btn_goto_chose_class ;


    /**
     * Recreated each time a non-empty history result arrives.
     */
    private StudyHistoryAdapter historyAdapter;
    private LoadingDialog loadingDialog;
    private MyClassAdapter myClassAdapter, overClassAdapter;
    /**
     * These four lists cache the latest result for each section and stay null until that section's
     * first response; the empty-view check treats null the same as empty.
     */
    private List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> historyList;
    private List<MyClassBean.ResultObjectBean.CourseListBean> myClassList;
    private List<MyClassBean.ResultObjectBean.CourseListBean> overClassList;
    private List<MyAttentionAnchor.ResultObjectBean> anchorList;
    /**
     * Anchor page cursor, reset to 1 by loadData.
     */
    private int pageNumber;
    /**
     * Set in initData right after refreshData has issued its requests; the empty-result branches
     * call it without a null check.
     */
    private StudyDataCallback dataCallback;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    /**
     * A failed request only logs and closes the loading dialog; the sections keep what they
     * already show.
     */
    @Override
    public void showMessage(String msg) {
        Log.e("===获取历史失败", msg);
        dismissLoading();
    }

    /**
     * Gets all four lists in one call so the listener can judge emptiness across every section at
     * once.
     */
    public interface StudyDataCallback {
        void onDataChanged(List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> historyList, List<MyClassBean.ResultObjectBean.CourseListBean> myClassList,
                           List<MyClassBean.ResultObjectBean.CourseListBean> overClassList, List<MyAttentionAnchor.ResultObjectBean> anchorList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.new_studyfragment;
    }

    @Override
    protected void initData() {
        iv_left.setVisibility(View.GONE);
        // The right icon stays visible because tapping it triggers the focus update in
        // onViewClicked.
        iv_right.setVisibility(View.VISIBLE);
        tv_title.setText(R.string.study_title);
        refreshData();
        tv_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearHistoryDialog();
            }
        });
        // Switching tabs casts the host to MainActivity, so the fragment must sit inside that
        // activity.
        btn_goto_chose_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).showSchoolTab();
            }
        });
        // show the empty view only when every section has no data
        setDataCallback(new StudyDataCallback() {
            @Override
            public void onDataChanged(List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> historyList, List<MyClassBean.ResultObjectBean.CourseListBean> myClassList, List<MyClassBean.ResultObjectBean.CourseListBean> overClassList, List<MyAttentionAnchor.ResultObjectBean> anchorList) {
                // Example: empty history, classes not yet loaded (null), no finished classes and
                // three anchors hides the no-data view.
                if((historyList==null||historyList.size()==0)
                        &&(myClassList==null||myClassList.size()==0)
                        &&(overClassList==null||overClassList.size()==0)
                        &&(anchorList==null||anchorList.size()==0)){
                    ll_no_data.setVisibility(View.VISIBLE);
                }else {
                    ll_no_data.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * ButterKnife routes these four ids here; the two header rows open the course list in current
     * or finished mode.
     */
    @OnClick({R.id.tv_no_network, R.id.dialog_edit_right,R.id.ll_end, R.id.ll_my_class})
    protected void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_no_network:
                refreshData();
                break;
            case R.id.dialog_edit_right:
                // activity is inherited from BaseFragment.
                presenter.loadFocusUpdate(activity);
                break;
            case R.id.ll_end:
                MyCourseActivity.start(getActivity(),MyCourseActivity.STATE_OVER_CLASS);
                break;
            case R.id.ll_my_class:
                MyCourseActivity.start(getActivity(),MyCourseActivity.STATE_MY_CLASS);
                break;
        }
    }

    /**
     * Cancel does nothing; only confirm asks the presenter to clear the history.
     */
    private void showClearHistoryDialog() {
        new CustomAlertDialog(getActivity())
                .build()
                .setTitle("确定要清空观看记录吗？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.cleanHistory();
                    }
                }).show();
    }

    /**
     * Issues three independent requests whose results arrive through separate callbacks.
     */
    public void loadData() {
        pageNumber = 1;
        presenter.loadWatchHistory();
        presenter.loadMyClasses();
        // First page with a page size of "20", sent as a string.
        presenter.loadAttentionAnchor(pageNumber, "20");
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Static flag on the application class; only when it is set does any request go out.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            loadData();
        } else if (isViewVisible(ll_no_data)
                || isViewVisible(ll_his_data)
                || isViewVisible(ll_myclass_data)
                || isViewVisible(ll_end_data)
                || isViewVisible(ll_concern_data)) {
            tvNoNetwork.setVisibility(View.GONE);
        } else {

            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both return false.
     */
    public boolean isViewVisible(View view) {
        return (view.getVisibility() == View.VISIBLE);
    }


    @Override
    public void showWatchHistory(WatchLiveHistoryBean bean) {
        dismissLoading();
        // Expects the bean, its result object and the records list to be non-null, since size() is
        // called right away.
        historyList = bean.getResultObject().getRecords();
        if (historyList.size() > 0) {
            ll_clear_history.setVisibility(View.VISIBLE);
            ll_his_data.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            lv_study_history.setLayoutManager(manager);
            historyAdapter = new StudyHistoryAdapter(context, getActivity(), historyList);
            lv_study_history.setAdapter(historyAdapter);
            lv_study_history.setNestedScrollingEnabled(false);
        } else {
            ll_his_data.setVisibility(View.GONE);
            // Only the empty branch reports to dataCallback.
            dataCallback.onDataChanged(historyList, myClassList, overClassList, anchorList);
        }
        // Attaches to whichever adapter exists, including one from an earlier non-empty load, and
        // a selection comes back through showClassInfo.
        if (historyAdapter != null) {
            historyAdapter.setListener(new StudyHistoryAdapter.OnHistoryClickListener() {
                @Override
                public void onItemSelected(String id) {
                    presenter.loadClassDetails(id);
                }
            });
        }
    }

    @Override
    public void removeWatchHistory(WatchLiveHistoryBean bean) {
        dismissLoading();
        // Any removal result hides the clear-history row, whatever its code.
        ll_clear_history.setVisibility(View.GONE);
        // Code 1002 also makes the presenter clear the login status.
        if (1002 == bean.getCode()) {
            Log.e("tag", "showStudyError token valid===");
            presenter.clearLoginStatus();
        }
    }

    @Override
    public void showMyClass(MyClassBean bean) {
        dismissLoading();
        // Current classes come from element 0 of the result object, while removeMyClass reads
        // element 1 for finished ones, so the list must hold at least two entries for that call.
        MyClassBean.ResultObjectBean myClassBean = bean.getResultObject().get(0);
        myClassList = myClassBean.getCourseList();
        if (myClassBean.getCourseList().size() > 0) {
            ll_myclass_data.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            lv_my_class.setLayoutManager(manager);
            // The adapter receives the whole bean plus index 0, matching the element read above;
            // the finished-class adapter uses index 1.
            myClassAdapter = new MyClassAdapter(context, getActivity(), bean, 0);
            lv_my_class.setAdapter(myClassAdapter);
            lv_my_class.setNestedScrollingEnabled(false);
        } else {
            ll_myclass_data.setVisibility(View.GONE);
            dataCallback.onDataChanged(historyList, myClassList, overClassList, anchorList);
        }
        if (myClassAdapter != null) {
            // The listener is attached but ignores selections.
            myClassAdapter.setListener(new MyClassAdapter.OnClassClickListener() {
                @Override
                public void onItemSelected(String id) {
                }
            });
        }
    }

    @Override
    public void removeMyClass(MyClassBean bean) {
        dismissLoading();
        MyClassBean.ResultObjectBean myClassBean = bean.getResultObject().get(1);
        overClassList = myClassBean.getCourseList();
        if (myClassBean.getCourseList().size() > 0) {
            ll_end_data.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            lv_over_class.setLayoutManager(manager);
            overClassAdapter = new MyClassAdapter(context, getActivity(), bean, 1);
            lv_over_class.setAdapter(overClassAdapter);
            lv_over_class.setNestedScrollingEnabled(false);
        } else {
            ll_end_data.setVisibility(View.GONE);
            dataCallback.onDataChanged(historyList, myClassList, overClassList, anchorList);
        }
        if (overClassAdapter != null) {
            overClassAdapter.setListener(new MyClassAdapter.OnClassClickListener() {
                @Override
                public void onItemSelected(String id) {
                }
            });
        }
    }

    /**
     * Hides only the two class sections; history and anchors keep their state.
     */
    @Override
    public void showNoNetwork() {
        dismissLoading();
        ll_myclass_data.setVisibility(View.GONE);
        ll_end_data.setVisibility(View.GONE);
    }

    @Override
    public void showAttentionAnchor(MyAttentionAnchor anchor) {
        // Unlike the other result callbacks, this one does not close the loading dialog.
        anchorList = anchor.getResultObject();
        if (anchorList.size() > 0) {
            ll_concern_data.setVisibility(View.VISIBLE);
            // Horizontal layout, unlike the vertical lists used for the other sections.
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            lv_my_concern_anchor.setLayoutManager(manager);
            lv_my_concern_anchor.setAdapter(new MyAttentionAdapter(context, getActivity(), anchor));
            lv_my_concern_anchor.setNestedScrollingEnabled(false);
        } else {
            ll_concern_data.setVisibility(View.GONE);
            dataCallback.onDataChanged(historyList, myClassList, overClassList, anchorList);
        }
    }

    /**
     * Hides the followed-anchor section and closes the loading dialog.
     */
    @Override
    public void refreshList() {
        dismissLoading();
        ll_concern_data.setVisibility(View.GONE);
    }

    @Override
    public void clearMyList() {
        // Dereferences historyList, so a history result must have arrived first.
        historyList.clear();
        ll_his_data.setVisibility(View.GONE);
    }

    @Override
    public void showClassInfo(ClassDetailsBean classDetailsBean) {
        if (classDetailsBean.isSuccess()) {
            ClassDetailsBean.ResultObjectBean bean = classDetailsBean.getResultObject();
            int lineState = bean.getLineState();
            String id = bean.getId();
            String livePalyUrl = bean.getUserId();
            String liveSourceType = bean.getLiveSourceType();
            int onlineNumber = bean.getType();

            // States 1 or 4 open live watching, with liveSourceType parsed as an int (a
            // non-numeric value throws); 3 opens playback with the type and userId values; any
            // other state opens the video player.
            if (lineState == 1 || lineState == 4) {
                ActivityNavigator.openPcWatchLive(activity, id, Integer.parseInt(liveSourceType));
            } else if (lineState == 3) {
                ActivityNavigator.openWatchLiveBack(activity, id, onlineNumber, livePalyUrl, String.valueOf(lineState));
            } else {
                ActivityNavigator.openVideoPlayer(activity, id, false);
            }
        } else {
            // getErrorMessage is dereferenced, so a failed result must carry a message.
            ToastUtils.show(context, classDetailsBean.getErrorMessage().toString());
        }
    }

    @Override
    public void showDefault(DefaultBean bean) {
        if (bean.isSuccess()) {
            if (!TextUtils.isEmpty(bean.getResultObject())) {
                // Example: "5" shows 5, "150" shows "99+" and "0" hides the badge; an empty string
                // leaves the badge unchanged, and a non-numeric string throws.
                int num = Integer.valueOf(bean.getResultObject());
                LogUtils.log("showMessageCount " + bean.isSuccess() + "num=" + num);
                if (num > 0 && num <= 99) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    tvMessageNum.setText(String.valueOf(num));
                } else if (num > 99) {
                    tvMessageNum.setVisibility(View.VISIBLE);
                    tvMessageNum.setText("99+");
                } else {
                    tvMessageNum.setVisibility(View.GONE);
                }
            }
        } else {
            // An unsuccessful request hides the badge.
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Sets the inherited isPrepared flag before super.onResume runs; the message count is then
        // requested again on every resume.
        isPrepared = true;
        super.onResume();
        presenter.loadDefaultData();
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so dismissLoading closes only the
     * latest one.
     */
    public void showLoadingDialog() {
        loadingDialog = new LoadingDialog(getActivity(), R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 不可以点击外部取消

    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setDataCallback(StudyDataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }
}
