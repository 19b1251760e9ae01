/*
 * Shows an anchor's own courses for one courseType in a pull-to-refresh RecyclerView, ten per
 * page, and handles taps on the rows. Every load goes through courseListPresenter with the current
 * pageIndex, and the presenter answers through the AnchorCourseView callbacks. There,
 * showConsoleCourse uses the record count and pageIndex to choose between the empty view,
 * replacing rows, appending rows or ending paging. A course tap checks review and shelf state,
 * then asks for the course status before anything opens. Ending a live goes through a confirm
 * dialog, the presenter and the handler, which posts the finishedlive bus event.
 */
package com.bj.healthlive.ui.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleCourseBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.presenter.AnchorDeskCoursePresenter;
import com.bj.healthlive.presenter.view.AnchorCourseView;
import com.bj.healthlive.ui.my.adapter.AnchorMyCourseListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.CourseStatusHandler;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.InvalidCourseDialog;
import com.bj.healthlive.widget.LoadingHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import javax.inject.Inject;

public class MyCourseFragment extends BaseFragment<AnchorDeskCoursePresenter> implements  AnchorCourseView{

    /**
     * Page size sent with every list request. pageIndex starts at 1, goes up by one on each
     * load-more, and goes back to 1 on refresh, on retry and on a requestCode 0 result.
     */
    private static int PAGE_SIZE = 10;
    private int pageIndex = 1;
    private AnchorMyCourseListAdapter adapter;
    @Inject
    AnchorDeskCoursePresenter courseListPresenter;
    private OnFinishLiveListener finishLiveListener;
    /**
     * Assigned in initData and passed by onLiveClick to the navigator as the launching fragment,
     * because inside the anonymous listener this refers to the listener.
     */
    private MyCourseFragment self;
    /**
     * Read by the end-live confirm button and by the handler when it posts finishedlive and
     * notifies finishLiveListener.
     */
    private String liveId;
    private static final String MSG_NOT_APPROVED = "该课程未通过审核,暂时无法查看";
    private static final String MSG_IN_REVIEW = "该课程审核中,暂时无法查看";
    private static final String MSG_NOT_ON_SHELF = "该课程未上架,暂时无法查看";
    private InvalidCourseDialog tipDialog;
    @Inject
    Activity hostActivity;
    @BindView(R.id.rv_my_course)
    RecyclerView rvMyCourse;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rl_loading)
    RelativeLayout mRlLoading;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.rl_no_class)
    RelativeLayout mIvNOClass;
    /**
     * Sent with every list request. Set it through setCourseType before initData runs the first
     * load; a later change only applies to the next request.
     */
    public int courseType = 0;
    private CustomAlertDialog confirmDialog;
    @BindView(R.id.ll_data_loading_layout)
    RelativeLayout mLoadingLayout;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    private CourseStatusHandler liveStatusHelper;

    /**
     * Drives the shared state overlay. SUCCESS hides all three layouts, LOADING shows the spinner
     * layout, and NO_NETWORK shows the retry layout. Any other value leaves visibility unchanged.
     */
    private void setLoadingState(int state){
        if(state == LoadState.SUCCESS){
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        }else if(state == LoadState.LOADING){
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        }else if(state == LoadState.NO_NETWORK){
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        } 
    } 
    @Override
    public void showMessage(String msg) {
        // Only a message containing "invalid" switches to the no-network overlay. Every other
        // message, and null, is ignored.
        if(msg!=null&&msg.contains("invalid")){
            setLoadingState(LoadState.NO_NETWORK);
        }
    }

    public void setCourseType(int type) {
        this.courseType = type;
    }

    @Override
    protected void initViews() {
        // Fills courseListPresenter and hostActivity, which the loading, dialog and navigation
        // code below dereference.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycourse_layout;
    }

    @Override
    protected void initData() {
        // setupList runs before the first request because it creates the adapter and shows the
        // loading overlay. showConsoleCourse relies on that adapter and hides that overlay when
        // the response arrives.
        setupList();
        loadCourses();
        self=this;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载我的课程
     */
    public void loadCourses() {
        LogUtils.log("MyCourseFragment " + courseType);
        // Whatever the presenter returns for this request arrives in showConsoleCourse, which
        // reads pageIndex at that time to decide between replacing and appending.
        courseListPresenter.loadAnchorDeskCourse(courseType, pageIndex, PAGE_SIZE);
    }

    @Subscribe(tags = {@Tag("finishedlive")})
    public void finishedLive(String id) {
        // Bus handler for the finishedlive tag, which the handler below also posts with liveId, so
        // the matching row is marked stopped in the adapter.
        adapter.markLiveStopped(id);
    } 
    @Subscribe(tags = {@Tag("mylive_start")})
    public void startliveLive(String id) {
        Log.e("tag","webinarid="+id);
        // Bus handler for the mylive_start tag; the row with this id is marked started in the
        // adapter.
        adapter.markLiveStarted(id);
    } 

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag","MyCourseFragemtn,onActivityResult finished22");
        // Reloads from page 1 only when requestCode is 0 and no result Intent came back. Other
        // results leave the list as it is.
        if (requestCode==0&data==null){
            pageIndex=1;
            courseListPresenter.loadAnchorDeskCourse(courseType,pageIndex,PAGE_SIZE);
        }
    } 

    private void setupList() {
        setLoadingState(LoadState.LOADING);
        adapter = new AnchorMyCourseListAdapter(getContext());
        // The adapter must exist before the click listener is set and before any response reaches
        // showConsoleCourse.
        rvMyCourse.setLayoutManager(new LinearLayoutManager(context));
        rvMyCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new AnchorMyCourseListAdapter.OnCourseItemClickListener() {
            @Override
            public void onLiveClick(int position) {
                // Opens the broadcast screen with its ids, title and lineState in openMode 0. The
                // stop-live button below passes only directId, with openMode 1 and an empty
                // title.
                RequestCodes codes = new RequestCodes();
                codes.broId = adapter.getItem(position).getDirectId();
                codes.imRoomId = String.valueOf(adapter.getItem(position).getId());
                codes.courseId = adapter.getItem(position).getId();
                codes.fromFragment = 0;
                codes.stopLiveMode = 0;
                codes.liveState = adapter.getItem(position).getLineState();
                ActivityNavigator.openStartLiveFromFragment(self, getActivity(), codes, adapter.getItem(position).getName());
            }

            @Override
            public void onStopLiveClick(int position) {
                RequestCodes codes = new RequestCodes();
                codes.broId = adapter.getItem(position).getDirectId();
                codes.stopLiveMode = 1;
                ActivityNavigator.openStartLive(getActivity(), codes, "");
            }

            @Override
            public void onCourseClick(int position) {
                // isWithinClickInterval screens out repeated taps. The type 3 branch and the other
                // branch apply the same rules. With applyStatus 1, status 0 shows the not-on-shelf
                // tip, and any other status starts the live unless lineState is 6. applyStatus 0
                // and 2 show their own tips, and any other applyStatus does nothing. Example:
                // applyStatus 1, status 1, lineState 2 calls startLive with the course id as a
                // string.
                if (!DateUtils.isWithinClickInterval()){
                    AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean item = adapter.getItem(position);
                    if (item!=null) {
                            if (item.getType()==3){
                                if (item.getApplyStatus()==1){//审核通过
                                    if(item.getStatus()==0) {//未上架
                                        LogUtils.log("weishangjia course status 0");
                                        showTipDialog(MSG_NOT_ON_SHELF);

                                    }else {
                                        if (!(item.getLineState()==6)) {
                                            startLive(String.valueOf(item.getId()));
                                        }
                                    }
                                }else if (item.getApplyStatus()==0){
                                    showTipDialog(MSG_NOT_APPROVED);
                                }else if (item.getApplyStatus()==2){
                                    showTipDialog(MSG_IN_REVIEW);

                                }
                            }else {

                                if (item.getApplyStatus()==1){//审核通过
                                    if(item.getStatus()==0) {//未上架
                                        LogUtils.log("weishangjia course status 0");
                                        showTipDialog(MSG_NOT_ON_SHELF);

                                    }else {
                                        if (!(item.getLineState()==6)) {
                                            if (item.isCollection() && (item.getType() == 1||item.getType() == 2)) {
                                                startLive(String.valueOf(item.getId()));
                                            }else {
                                                startLive(String.valueOf(item.getId()));
                                            }
                                        }
                                    }
                                }else if (item.getApplyStatus()==0){
                                    showTipDialog(MSG_NOT_APPROVED);
                                }else if (item.getApplyStatus()==2){
                                    showTipDialog(MSG_IN_REVIEW);

                                }
                            }
                    }
                }
            }
        });

        // The classic header and footer give the list its pull-to-refresh and load-more gestures,
        // which drive the listener below.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page. showConsoleCourse appends the rows, or marks loading
                // finished when the page comes back empty.
                pageIndex += 1;
                Log.e("tag", "onLoadMore=" + pageIndex);
                courseListPresenter.loadAnchorDeskCourse(courseType, pageIndex, PAGE_SIZE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                Log.e("tag", "onLoadMore=" + pageIndex);
                // Clears the finished flag set when a later page came back empty, so load-more
                // works again after the refresh.
                smartRefresh.setLoadmoreFinished(false);
                courseListPresenter.loadAnchorDeskCourse(courseType, pageIndex, PAGE_SIZE);
            }
        });

    }

    private void showTipDialog(String msg) {
        // Each call builds a new dialog and replaces tipDialog. Both buttons dismiss the dialog
        // held in that field when clicked.
        tipDialog = new InvalidCourseDialog(hostActivity);
        tipDialog.build().setTitle("温馨提示")
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton(hostActivity.getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                })
                .setNegativeButton(hostActivity.getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void showConsoleCourse(AnchorDeskConsoleCourseBean courseBean) {
        setLoadingState(LoadState.SUCCESS);
        LogUtils.log("size11="+courseBean.getResultObject().getRecords().size()+"cupage="+pageIndex);
        // Stops a running pull-to-refresh spinner first. The four cases below depend on record
        // count and pageIndex: an empty page 1 shows the no-course view; an empty later page ends
        // paging; a non-empty page 1 goes to setData and enables load-more; a non-empty later page
        // goes to addData. Example: load-more to page 3 returning 0 records takes the second
        // branch and calls setLoadmoreFinished(true).
        if(smartRefresh.isRefreshing())smartRefresh.finishRefresh();
        //暂无课程
        if (courseBean.getResultObject().getRecords().size() == 0&&pageIndex==1) {
            mRlLoading.setVisibility(View.GONE);
            mPbLoading.setVisibility(View.GONE);
            rvMyCourse.setVisibility(View.GONE);
            // Load-more is disabled and the refresh layout is hidden here, so this view is left
            // only through retry, a requestCode 0 result or another load.
            pageIndex = 1;
            mIvNOClass.setVisibility(View.VISIBLE);
            smartRefresh.setEnableLoadmore(false);
            smartRefresh.setVisibility(View.GONE);
        }else if (courseBean.getResultObject().getRecords().size() == 0&&pageIndex>=1){
            smartRefresh.finishLoadmore();
            smartRefresh.setLoadmoreFinished(true);
        } else if (courseBean.getResultObject().getRecords().size() > 0&&pageIndex==1){
            mIvNOClass.setVisibility(View.GONE);
            rvMyCourse.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.VISIBLE);
            adapter.setData(courseBean.getResultObject().getRecords());
            smartRefresh.setEnableLoadmore(true);
        }else if (courseBean.getResultObject().getRecords().size() > 0){
            mRlLoading.setVisibility(View.GONE);
            // Later pages go through addData, while page 1 goes through setData in the branch
            // above.
            adapter.addData(courseBean.getResultObject().getRecords());
            smartRefresh.finishLoadmore();
        }
    }

    @Override
    public void showLiveCourse(AnchorDeskCourseLiveBean liveBean) {
    }

    @Override
    public void setCourseCount(final int courseCount) {
        // The count is sent as the message's what value. The handler acts only when it is 1, so
        // any other count has no visible effect.
        handler.sendEmptyMessage(courseCount);
    }

    public void showEndLiveDialog() {
        // Does nothing while hostActivity is null. The loading tip shown on confirm is dismissed
        // by the handler when a what of 1 arrives.
        if (hostActivity!=null){
            confirmDialog = new CustomAlertDialog(hostActivity);
            confirmDialog.build().setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("确定结束直播?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // liveId is passed to the presenter as the field holds it when the button
                        // is pressed.
                        courseListPresenter.listenLiveStatus(liveId);
                        LoadingHelper.getInstance().showLoading(hostActivity,"正在结束直播");
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmDialog!=null) {
                            confirmDialog.dismiss();
                        }

                    }
                })
                .show();
        }
    }

    public void logLiveFinishState(String isFinished) {
        Log.e("tag", "updateLivefinishstate" + isFinished);
    }
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the fragment. A what of 1 shows the success toast, posts finishedlive with liveId, dismisses
     * the loading tip, and calls finishLiveListener if one is set.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what==1) {
                Toast.makeText(hostActivity,"结束直播成功",Toast.LENGTH_SHORT).show();
                MainThreadBus.getInstance().post("finishedlive", liveId);
                LoadingHelper.getInstance().dismissWithTip("正在结束直播");
                if (finishLiveListener!=null)
                    finishLiveListener.onFinishLive(liveId);
            }
        }
    };

    public void setFinishLiveListener(OnFinishLiveListener listener) {
        this.finishLiveListener = listener;
    }

    @OnClick({R.id.tv_no_network})
    public void onViewClicked(View view) {
        // Retry shows the loading overlay and reloads page 1, so a retry after paging starts the
        // list over.
        switch (view.getId()) {
            case R.id.tv_no_network:    //再试一次。
                setLoadingState(LoadState.LOADING);
                pageIndex = 1;
                courseListPresenter.loadAnchorDeskCourse(courseType, pageIndex, PAGE_SIZE);
                break;
        }
    }

    /**
     * 开播前获取该课程的状态
     */
    public void startLive(String courseId) {
            // Shows the data-loading overlay while the course status request runs. Hiding it is
            // left to the status callbacks below.
            mLoadingLayout.setVisibility(View.VISIBLE);
            courseListPresenter.loadCourseStatus(courseId);
    }
    @Override
    public void showAnchorCourseStatus(CourseStatusBean bean) {
        // A new helper replaces the old one on each status reply, and showCourseEmpty later uses
        // it. When handleStatus returns 1, the play history is added and the overlay stays
        // visible. Any other result hides the overlay.
        liveStatusHelper = new CourseStatusHandler(bean, hostActivity);
        if (liveStatusHelper.handleStatus() == 1) {
            courseListPresenter.addPlayHistory(liveStatusHelper.getCourseId());
        } else {
            mLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCourseEmpty() {
        // reopenCourse is skipped while no status reply has arrived yet, and the overlay is hidden
        // either way.
        if (liveStatusHelper != null)
            liveStatusHelper.reopenCourse();
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAnchorCourseError(String errMsg) {
        // Every errMsg other than "1000" opens the register screen. "1000" leaves the screen
        // unchanged and the data-loading overlay as it is.
        if (!errMsg.equals("1000")) {
            ActivityNavigator.openResister(hostActivity);
        }
    }

    /**
     * Implemented by a host that wants the live id once this fragment's handler has handled a
     * successful end of the live.
     */
    public interface OnFinishLiveListener {
        void onFinishLive(String liveId);
    }


}
