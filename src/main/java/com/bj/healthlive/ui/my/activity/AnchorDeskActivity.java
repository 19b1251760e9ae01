/*
 * Runs the anchor's live desk screen. It shows header totals (course count, student count, coin
 * balance, currency balance) and two course lists: live tiles and my-course tiles. The data comes
 * from two presenter requests whose results return through the AnchorLiveView callbacks. A
 * loading/no-network overlay covers the screen until the console data arrives. Tapping a course
 * runs a status check whose reply is handed to CourseStatusHandler. RxBus events tagged
 * "finishedlive" and "mylive_start", and the finish-live result delivered through setLiveCount,
 * update both adapters in place.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;
import com.bj.healthlive.presenter.LiveBusinessPresenter;
import com.bj.healthlive.presenter.view.AnchorLiveView;
import com.bj.healthlive.ui.my.adapter.AnchorLiveTileAdapter;
import com.bj.healthlive.ui.my.adapter.AnchorMyCourseTileAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.CourseStatusHandler;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.LoadingHelper;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * 直播工作台
 */
public class AnchorDeskActivity extends BaseActivity<LiveBusinessPresenter> implements AnchorLiveView {

    /**
     * Header counters written by showLiveConsole; the student count is taken from the console's
     * college number.
     */
    @BindView(R.id.course_number)
    TextView mCourseNumber;
    @BindView(R.id.student_number)
    TextView mStudentNumber;
    @BindView(R.id.xiaomiao_number)
    TextView mXiongMiaoCoin;
    @BindView(R.id.rmb_number)
    TextView mRmbNumber;
    @BindView(R.id.head_title)
    TextView mTextView;

    /**
     * The live list and the my-course list each get their own LinearLayoutManager in initData and
     * scroll with the refresh layout, because their own nested scrolling is switched off.
     */
    @BindView(R.id.live_RecyclerView)
    RecyclerView mLiveRecyclerView;
    @BindView(R.id.mycourse_RecyclerView)
    RecyclerView mMycourseRecyclerView;
    /**
     * The empty-live panel and the create-live button are always set opposite to each other, in
     * both showLiveCourseList and finishedLive.
     */
    @BindView(R.id.rl_no_livecourse)
    RelativeLayout mRlNoClass;
    @BindView(R.id.createLive)
    RelativeLayout mCreateLive;
    /**
     * Pull-down refresh reloads the console and the courses; load-more is disabled.
     */
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Overlay pieces switched by setLoadState; the spinner alone is also shown while a course
     * status check is pending.
     */
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;


    /**
     * Used for the console and course loads; status, history and live-status calls go through the
     * inherited presenter field.
     */
    @Inject
    LiveBusinessPresenter businessPresenter;
    /**
     * Injected Activity used as the context for navigation, dialogs, toasts and the refresh header
     * and footer.
     */
    @Inject
    Activity activity;

    private AnchorLiveTileAdapter liveAdapter;
    private AnchorMyCourseTileAdapter myCourseAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last coin balance from the console; it stays null until the first showLiveConsole and is
     * then passed as text to the asset screen.
     */
    private Double xmbNumber;
    private String rmbNumber;
    private CustomAlertDialog alertDialog;
    /**
     * Set only by a request-code-0 result; read by the finish-live dialog and by the Handler to
     * mark the ended live in both lists.
     */
    private String webinarId;
    /**
     * Kept from the latest showLiveStatus so that clearLiveCourses can reopen that course.
     */
    private CourseStatusHandler statusHandler;

    @Override
    public void showMessage(String message) {
        // Only a message containing "networkinvalid" changes the screen, switching to the
        // no-network panel; other messages are ignored.
        if (message != null && message.contains("networkinvalid")) {
            setLoadState(LoadState.NO_NETWORK);
        }
    }

    @Override
    protected void initViews() {
        // Fills businessPresenter and activity, both of which initData dereferences, so injection
        // has to happen before data loading starts.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_desk;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The overlay is shown first and is cleared only when showLiveConsole sets SUCCESS; a
        // course list that arrives alone leaves it up.
        setLoadState(LoadState.LOADING);
        mTvnonetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the full initial load, console and courses together.
                setLoadState(LoadState.LOADING);
                loadConsole();
                loadCourses();
            }
        });

        mLiveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        liveAdapter = new AnchorLiveTileAdapter(this);
        mLiveRecyclerView.setAdapter(liveAdapter);
        // Fixed size plus nested scrolling off lets the list lay out at full height inside the
        // refresh container.
        mLiveRecyclerView.setHasFixedSize(true);
        mLiveRecyclerView.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemActionListener(new AnchorLiveTileAdapter.OnItemActionListener() {
            @Override
            public void onLiveClick(int position) {
                // directId becomes broId. The numeric id serves both as the IM room id (as text)
                // and as the course id. Mode 0 opens the start-live screen titled with the course
                // name.
                String courseId = liveAdapter.getCourse(position).getDirectId();
                RequestCodes info = new RequestCodes();
                info.broId = courseId;
                info.imRoomId = String.valueOf(liveAdapter.getCourse(position).getId());
                info.courseId = liveAdapter.getCourse(position).getId();
                info.stopLiveMode = 0;
                ActivityNavigator.openStartLive(activity, info, liveAdapter.getCourse(position).getName());
            }

            @Override
            public void onStopLiveClick(int position) {
                String courseId = liveAdapter.getCourse(position).getDirectId();
                RequestCodes info = new RequestCodes();
                info.broId = courseId;
                // Mode 1 carries only broId and an empty title, which tells the same screen to
                // stop the live.
                info.stopLiveMode = 1;
                ActivityNavigator.openStartLive(activity, info, "");
            }

            @Override
            public void onCourseClick(int position) {
                // Type 3: status 0 or line state 6 only logs, and status 1 starts a status check.
                // Other types check only on status 1, whatever the collection flag. Example: type
                // 3, status 1, line state 6 matches the first test, so it only logs and no check
                // runs.
                AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean item = liveAdapter.getCourse(position);
                if (item != null) {
                    if (item.getType() == 3) {
                        if (item.getStatus() == 0
                                || item.getLineState() == 6) {//未上架
                            LogUtils.log("weishangjia course status 0" );
                        } else if (item.getStatus() == 1) {
                            checkCourseStatus(String.valueOf(item.getId()));
                        }
                    } else {
                        if (item.getStatus() == 1) {
                            if (item.getCollection() && (item.getType() == 1
                                    || item.getType() == 2)) {
                                checkCourseStatus(String.valueOf(item.getId()));
                            } else {
                                checkCourseStatus(String.valueOf(item.getId()));
                            }
                        }
                    }
                }
            }
        });

        mMycourseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myCourseAdapter = new AnchorMyCourseTileAdapter(this);
        mMycourseRecyclerView.setAdapter(myCourseAdapter);
        mMycourseRecyclerView.setHasFixedSize(true);
        mMycourseRecyclerView.setNestedScrollingEnabled(false);
        // Mirrors the live-list callbacks for the my-course tiles, with the same start, stop and
        // course routing.
        myCourseAdapter.setListener(new AnchorMyCourseTileAdapter.OnCourseActionListener() {
            @Override
            public void onLiveClick(int position) {
                RequestCodes info = new RequestCodes();
                info.broId = myCourseAdapter.getCourse(position).getDirectId();
                info.imRoomId = String.valueOf(myCourseAdapter.getCourse(position).getId());
                info.courseId = myCourseAdapter.getCourse(position).getId();
                info.stopLiveMode = 0;
                ActivityNavigator.openStartLive(activity, info, myCourseAdapter.getCourse(position).getName());
            }

            @Override
            public void onStopClick(int position) {
                RequestCodes info = new RequestCodes();
                info.stopLiveMode = 1;
                info.broId = myCourseAdapter.getCourse(position).getDirectId();
                ActivityNavigator.openStartLive(activity, info, "");
            }

            @Override
            public void onCourseClick(int position) {
                // Same routing as the live list: type 3 is blocked when unlisted or at line state
                // 6, and every type needs status 1 before a check.
                AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean item = myCourseAdapter.getCourse(position);
                if (item != null) {
                    if (item.getType() == 3) {
                        if (item.getStatus() == 0
                                || item.getLineState() == 6) {//未上架
                            LogUtils.log("weishangjia course status 0" );
                        } else if (item.getStatus() == 1) {
                            checkCourseStatus(String.valueOf(item.getId()));
                        }
                    } else {
                        if (item.getStatus() == 1) {
                            if (item.getCollection() && (item.getType() == 1
                                    || item.getType() == 2)) {
                                checkCourseStatus(String.valueOf(item.getId()));
                            } else {
                                checkCourseStatus(String.valueOf(item.getId()));
                            }
                        }
                    }
                }
            }
        });


        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(activity));//下拉刷新动画
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(activity));//上拉加载更多动画
        // Only pull-down refresh is active, so the empty onLoadmore is never reached.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                LogUtils.log("smartRefresh!!!!!!!");
                // The refresh spinner is stopped in showLiveCourseList, so a course load that
                // never returns leaves it spinning.
                loadConsole();
                loadCourses();
            }
        });

        // Two independent requests; their results arrive separately through showLiveConsole and
        // showLiveCourseList, in either order.
        loadConsole();
        loadCourses();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 is read, and only when data is present; its webinar_id replaces the
        // stored one.
        if (requestCode == 0) {
            if (data != null) {
                webinarId = data.getStringExtra("webinar_id");
                data.getIntExtra("type", 1);
            }
        }
    }


    private void loadConsole() {
        businessPresenter.loadAnchorDeskConsole();
    }

    private void loadCourses() {
        businessPresenter.loadAnchorDeskCourse();
    }

    /**
     * Confirmation before ending a live. Confirming asks the presenter for the live status of
     * webinarId and shows a loading tip, which the Handler dismisses when setLiveCount reports 1.
     * Cancel just dismisses the dialog.
     */
    public void showFinishLiveDialog() {
        alertDialog = new CustomAlertDialog(activity);
        alertDialog.build()
                .setTitle("温馨提示")
                .setCancelable(false)
                .setMessage("确定结束直播?")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // webinarId comes from the latest request-code-0 result and is null before
                        // any such result.
                        presenter.listenLiveStatus(webinarId);
                        LoadingHelper.getInstance().showLoading(activity, "正在结束直播");
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                })
                .show();
    }

    @Override
    public void showLiveConsole(AnchorDeskConsoleBean.ResultObjectBean console) {
        mCourseNumber.setText(String.valueOf(console.getCourseNumber()));
        mStudentNumber.setText(String.valueOf(console.getCollegeNumber()));
        xmbNumber = console.getXmbNumber();
        // xm is the difference between the balance and the same balance multiplied by 100 and
        // divided back by 100.
        double xm = (xmbNumber) - (xmbNumber * 100 * 1.00 / 100.00);
        LogUtils.log("===" + xm);
        // If xm lies strictly between 0 and 1, the raw balance is shown; otherwise the
        // multiplied-and-divided value is shown.
        if (xm > 0.00 && xm < 1.00) {//小数
            mXiongMiaoCoin.setText(String.valueOf(xmbNumber));
        } else {
            mXiongMiaoCoin.setText(String.valueOf((xmbNumber * 100 * 1.00 / 100.00)));
        }
        rmbNumber = console.getRmbNumber();
        mRmbNumber.setText(String.valueOf(rmbNumber));

        // Arrival of the console data is what hides the initial overlay.
        setLoadState(LoadState.SUCCESS);

    }

    /**
     * 四舍五入
     */
    public static int roundToInt(double value) {
        // Rounds the exact binary value of the double half-up; for example 2.5 gives "3" and then
        // 3, and -2.5 gives -3. NaN or infinity fails in the BigDecimal constructor, and results
        // outside int range fail in parseInt.
        String decimal = new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).toString();
        return Integer.parseInt(decimal);
    }

    @Override
    public void showLiveCourseList(List<AnchorDeskCourseLiveBean.ResultObjectBean> listCourse) {

        // The list is read by position: entry 0 holds the live courses and entry 1 holds my
        // courses, so fewer than two entries throws.
        liveAdapter.setCourseList(listCourse.get(0).getCourseList());

        if (listCourse.get(0).getCourseList().size() == 0) {
            mRlNoClass.setVisibility(View.VISIBLE);
            mCreateLive.setVisibility(View.GONE);
        } else {
            mRlNoClass.setVisibility(View.GONE);
            mCreateLive.setVisibility(View.VISIBLE);
        }

        myCourseAdapter.setCourses(listCourse.get(1).getCourseList());

        // finishRefresh runs only when the call came from a pull, so the initial load and the
        // retry loads skip it.
        if (smartRefresh.isRefreshing()) {
            smartRefresh.finishRefresh();
        }
    }

    @Override
    public void showLiveCourseItem(AnchorLiveCourseBean item) {

    }

    @Subscribe(tags = {@Tag("finishedlive")})
    public void finishedLive(String webinarId) {
        // On "finishedlive" the course leaves the live tiles; if none remain, the empty panel
        // replaces the create button; my-course tiles only mark it as ended.
        Log.e("tag", "AnchorDeskActivity,finishedLive,webinarid=" + webinarId);
        liveAdapter.removeCourse(webinarId);
        if (liveAdapter.getItemCount() == 0) {
            mRlNoClass.setVisibility(View.VISIBLE);
            mCreateLive.setVisibility(View.GONE);
        }
        myCourseAdapter.markLiveEnded(webinarId);
    }


    @Subscribe(tags = {@Tag("mylive_start")})
    public void startliveLive(String webinarId) {

        Log.e("tag", "AnchorDeskActivity,startliveLive,webinarid=" + webinarId);
        // On "mylive_start" both lists mark the webinar as started, and nothing is removed or
        // added.
        liveAdapter.markLiveStarted(webinarId);
        myCourseAdapter.markLiveStarted(webinarId);

    }


    @Override
    public void setLiveCount(int liveCount) {
        // The count travels as the message's what value; the Handler acts only on 1.
        handler.sendEmptyMessage(liveCount);
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it handles messages on
     * that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what == 1 means the live ended: a toast is shown, both lists mark the stored
            // webinarId as ended, and the dialog's loading tip is dismissed.
            if (msg.what == 1) {
                Toast.makeText(activity, "结束直播成功", Toast.LENGTH_SHORT).show();
                liveAdapter.markLiveEnded(webinarId);
                myCourseAdapter.markLiveEnded(webinarId);
                LoadingHelper.getInstance().dismissWithTip("正在结束直播");
            }
        }
    };

    public void checkCourseStatus(String courseId) {
        // The spinner is shown before the request; showLiveStatus or clearLiveCourses hides it
        // again.
        mLyoutloading.setVisibility(View.VISIBLE);
        presenter.loadCourseStatus(courseId);
    }

    @Override
    public void showLiveStatus(CourseStatusBean course) {
        statusHandler = new CourseStatusHandler(course, activity);
        // A result of 1 records play history and leaves the spinner visible for clearLiveCourses
        // to hide; any other result hides it here.
        if (statusHandler.handleStatus() == 1) {
            presenter.addPlayHistory(statusHandler.getCourseId());
        } else {
            mLyoutloading.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearLiveCourses() {
        // statusHandler is null until a status has arrived, so the guard skips the reopen in that
        // case.
        if (statusHandler != null) {
            statusHandler.reopenCourse();
        }
        mLyoutloading.setVisibility(View.GONE);
    }

    @Override
    public void showLiveError(String message) {
        // The code "1000" is ignored; any other message opens the openResister screen.
        if (!message.equals("1000")) {
            ActivityNavigator.openResister(activity);
        }
    }


    @OnClick({R.id.rl_head_back, R.id.iv_anchor_help, R.id.ll_xm_asset, R.id.ll_rmb_asset, R.id.createLive, R.id.rl_tolive_btn, R.id.rl_next, R.id.iv_mycourse, R.id.iv_anchor_shop})
    public void onViewClicked(View view) {
        // Each of the nine ids bound in @OnClick is handled here; create-live and to-live open the
        // same screen.
        switch (view.getId()) {
            case R.id.rl_head_back://返回
                finish();
                break;
            case R.id.iv_anchor_help://帮助
                ActivityNavigator.openAnchorHelp(AnchorDeskActivity.this);
                break;
            case R.id.ll_xm_asset://熊猫币
                // Asset screen type 1 receives the coin balance as text, and type 2 receives the
                // currency string.
                ActivityNavigator.openAnchorAsset(activity, "", 1, String.valueOf(xmbNumber));
                break;
            case R.id.ll_rmb_asset://人民币
                ActivityNavigator.openAnchorAsset(activity, "", 2, rmbNumber);
                break;
            case R.id.createLive://创建直播
                ActivityNavigator.openMeCreateLive(activity, "");
                break;
            case R.id.rl_tolive_btn://去直播
                ActivityNavigator.openMeCreateLive(activity, "");
                break;
            case R.id.rl_next:
                // rl_next opens the my-course desk with mode 1, and the my-live icon opens it with
                // mode 0.
                ActivityNavigator.openAnchorDeskMyCourse(activity, "", 1);
                break;
            case R.id.iv_mycourse://我的直播
                ActivityNavigator.openAnchorDeskMyCourse(activity, "", 0);
                break;
            case R.id.iv_anchor_shop://店铺
                Toast.makeText(AnchorDeskActivity.this, "实现中...", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * SUCCESS hides all three panels, LOADING shows the spinner and NO_NETWORK shows the retry
     * panel; any other value changes nothing.
     */
    private void setLoadState(int loadState) {
        if (loadState == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (loadState == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (loadState == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }
}
