/*
 * Shows a physician's list of PhysicianInheritBean items in a 14-span grid and routes taps on them
 * to the presenter or to other screens. onCreate reads the physician id from the arguments, and
 * initData builds the grid and asks the injected presenter for the list. Presenter answers come
 * back through the view callbacks: showInherits fills the adapter, showCheckAuth and
 * showCourseStatus decide which course or appointment screen to open, and showInfo handles
 * appointment slots. The role string in status is shared with the host PhysicianDetailActivity
 * through notifyActivityStatus. RxBus events for login and appointment reload the list, and a
 * disciple-application event updates the status.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.bean.physician.PhysicianInheritBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.PhysicianInheritPresenter;
import com.bj.healthlive.presenter.view.PhysicianInheritView;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.physician.adapter.PhysicianInheritAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.AlertDialogHelper;
import com.bj.healthlive.widget.LoadingDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicianInheritFragment extends BaseFragment<PhysicianInheritPresenter> implements PhysicianInheritView {

    /**
     * Bundle key that newInstance writes the physician id under and onCreate reads it back from.
     */
    private static final String KEY_PHYSICIAN_ID = "key_physician_id";
    private PhysicianInheritAdapter adapter;
    /**
     * status is the role string last delivered by showInherits, or "2" after a
     * disciple-application event; it is passed to the adapter and to the host activity.
     */
    private String physicianId, status;
    /**
     * Adapter positions of the row behind the last disciple action or appointment tap, -1 until a
     * tap sets them; showInfo uses appointmentPosition to update that row.
     */
    private int applyPosition = -1, appointmentPosition = -1;

    @Inject
    PhysicianInheritPresenter inheritPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    /**
     * Course from the last successful showCourseStatus, kept so hideLoading can open it once the
     * play history has been added.
     */
    private CourseStatusBean.CourseBean currentCourse;

    public PhysicianInheritFragment() {
    }

    /**
     * Build the fragment through this factory: onCreate calls getString on getArguments(), so the
     * id must be in the argument bundle before the fragment is created.
     */
    public static PhysicianInheritFragment newInstance(String physicianId) {
        PhysicianInheritFragment fragment = new PhysicianInheritFragment();
        Bundle args = new Bundle();
        args.putString(KEY_PHYSICIAN_ID, physicianId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        // Every presenter request and navigation call in this fragment is keyed by this id.
        physicianId = extra.getString(KEY_PHYSICIAN_ID);
    }

    // 登录成功
    @Subscribe(tags = {@Tag("loginsucced")})
    public void updateData(String token) {
        LogUtils.log("info", "updateData.........................loginsucced");
        // Reloads after login so that role-dependent rows and the status reflect the signed-in
        // user.
        loadData();
    }

    // 预约状态回调
    @Subscribe(tags = {@Tag("event_appointment")})
    public void updateAppointment(String status) {
        LogUtils.log("info", "updateAppointment......................" + status + " : event_appointment");
        loadData();
    }

    // 申请弟子状态回调
    @Subscribe(tags = {@Tag("event_apply_disciple")})
    public void updateApplyDisciple(String status) {
        LogUtils.log("info", "updateApplyDisciple......................" + status + " : event_apply_disciple");
        // Sets status to "2" locally without a reload and pushes it to the host activity; the
        // adapter keeps its previous role until the next showInherits.
        this.status = "2";
        notifyActivityStatus();
    }

    @Override
    protected void initViews() {
        // Injects inheritPresenter, which loadData and every adapter listener below call.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physician_inherit;
    }

    @Override
    protected void initData() {
        // The grid and adapter are set up before the first request so that showInherits finds an
        // adapter to fill.
        setupRecyclerView();
        loadData();
    }

    /**
     * Each grid row is 14 spans wide, and an item takes 14 / mRowCount of them in integer
     * division: mRowCount 2 gives 7 spans (two per row), 7 gives 2, and 3 gives 4, so three such
     * items fill 12 of the 14 spans.
     */
    private final int spanCount = 14;
    /**
     * The list last passed to the adapter; the span lookup and the item decoration both index it
     * by adapter position.
     */
    private List<PhysicianInheritBean> items = new ArrayList<>();

    private void setupRecyclerView() {
        // 设置并配置网格
        final GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only positions inside the current list are looked up; any other position gets a
                // span size of 0.
                if (items != null && !items.isEmpty() && position >= 0 && position < items.size()) {
                    return spanCount / items.get(position).mRowCount;
                }
                return 0;
            }
        });
        // 设置分割线样式
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildLayoutPosition returns -1 for a view that has no layout position, and
                // the bounds check below skips such views.
                int position = parent.getChildLayoutPosition(view);
                if (items == null || items.isEmpty() || position < 0 || position >= items.size()) return;
                // Items flagged mHasEdge get a 13dp inset on both sides; all others run edge to
                // edge.
                if (items.get(position).mHasEdge) {
                    outRect.left = DensityUtils.dp2px(13.0F);
                    outRect.right = DensityUtils.dp2px(13.0F);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
                // Vertical spacing depends on the view type: type 6 gets 10dp above, type 3 gets
                // 10dp below, type 7 gets 8dp below, and every other type gets none.
                if (items.get(position).mViewType == 6) {
                    outRect.top = DensityUtils.dp2px(10.0F);
                    outRect.bottom = 0;
                } else if (items.get(position).mViewType == 3) {
                    outRect.top = 0;
                    outRect.bottom = DensityUtils.dp2px(10.0F);
                } else if (items.get(position).mViewType == 7) {
                    outRect.top = 0;
                    outRect.bottom = DensityUtils.dp2px(8.0F);
                } else {
                    outRect.top = 0;
                    outRect.bottom = 0;
                }
            }
        };
        // 设置适配器
        adapter = new PhysicianInheritAdapter(getContext());
        // Except for onMoreClick and onViewAppointment, each action runs only when the fragment is
        // attached and the presenter's checkLogin passes.
        adapter.setListener(new PhysicianInheritAdapter.OnInheritActionListener() {
            @Override
            public void onAskClick() {
                // 我要提问
                if (getActivity() != null && inheritPresenter.checkLogin(getActivity())) {
                    ActivityNavigator.openQuestion(getActivity(), physicianId);
                }
            }

            @Override
            public void onMoreClick() {
                // 更多课程
                LogUtils.log("info", "onTitleMore.......");
                if (getActivity() != null) {
                    // The host is cast to PhysicianDetailActivity without a check, so this action
                    // needs that activity as host to supply the lecturer user id.
                    DiscipleCourseActivity.start(getActivity(), ((PhysicianDetailActivity) getActivity()).getLecturerUserId(), physicianId);
                }
            }

            @Override
            public void onAdClick(String target) {
                // 广告点击
                if (getActivity() != null && inheritPresenter.checkLogin(getActivity())) {
                    inheritPresenter.checkBannerLink(target);
                }
            }

            @Override
            public void onAppointStatusChange(int postion, String status) {
                // 申请弟子|查看结果
                LogUtils.log("info", "onApplyDisciple......." + postion + " : " + status);
                if (getActivity() != null && inheritPresenter.checkLogin(getActivity())) {
                    // A status of "2" opens the application result screen; any other value, null
                    // included, opens the disciple application form.
                    applyPosition = postion;
                    if (TextUtils.equals(status, "2")) {
                        // 查看结果
                        ActivityNavigator.openDiscipleResult(getActivity(), physicianId);
                    } else {
                        ActivityNavigator.openDiscipleApply(getActivity(), physicianId);
                    }
                }
            }

            @Override
            public void onAppointClick(int postion, String date, String time) {
                // 预约回调
                LogUtils.log("info", "onAppointment....................." + date);
                if (getActivity() != null && inheritPresenter.checkLogin(getActivity())) {
                    showLoading();
                    // The position is remembered for showInfo. Mode 1 with an empty course id asks
                    // for appointment permission, and the answer reaches showCheckAuth with mode
                    // 1.
                    appointmentPosition = postion;
                    inheritPresenter.loadAuth(physicianId, "", time, date, 1);
                }
            }

            @Override
            public void onViewAppointment(String id) {
                // 查看预约
                ActivityNavigator.openPhysicianAppointmentDetail(getActivity(), id);
            }

            @Override
            public void onCourseClick(String id, boolean isAuth) {
                // 课程点击
                LogUtils.log("info", "onOpenCourse....................." + id + " : " + isAuth);
                if (getActivity() != null && inheritPresenter.checkLogin(getActivity())) {
                    showLoading();
                    if (isAuth) {
                        // Courses that need permission go through loadAuth in mode 0 first, and
                        // showCheckAuth loads the course status only if permission is granted;
                        // other courses load their status directly. The loading dialog shown above
                        // is closed in those responses.
                        inheritPresenter.loadAuth(physicianId, id, "", "", 0);
                    } else {
                        inheritPresenter.loadCourseStatus(id);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        // 下拉刷新
        refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        // Loading more is switched off, so the footer never triggers; only pull-to-refresh is
        // active, and it reloads the whole list.
        refreshView.setEnableLoadmore(false);
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // The result arrives in showInherits, which also ends a running pull-to-refresh.
        inheritPresenter.loadPhysicianInherit(physicianId);
    }

    private boolean isStatusFour() {
        // True only when status is exactly "4".
        return (!TextUtils.isEmpty(status) && TextUtils.equals(status, "4"));
    }

    /**
     * region interface
     */

    @Override
    public void showMessage(String msg) {
        // Empty messages are not shown, but the loading dialog is dismissed in either case.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(getContext(), msg);
        }
        dismissLoading();
    }

    @Override
    public void showInherits(List<PhysicianInheritBean> inherits, String status) {
        // status is stored and sent to the host activity before the adapter gets it, so the
        // activity and the list show the same role.
        this.status = status;
        notifyActivityStatus();
        // Stops the refresh header only when this load came from a pull-to-refresh.
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (adapter != null) {
            adapter.setRole(this.status);
            // items is replaced by the new list, so the span lookup and the decoration index the
            // same data the adapter now shows.
            adapter.setItems(items = inherits);
        }
    }

    /**
     * An expired banner link opens the offline screen with the link's type; a valid link is handed
     * to UrlRouter with the presenter's live token.
     */
    @Override
    public void showBanner(String target, BannerLinkBean linkBean) {
        // 广告
        if (linkBean.expired) {
            // 链接失效
            CourseOfflineActivity.start(getActivity(), linkBean.type);
        } else {
            UrlRouter.handleUrl(getActivity(), target, inheritPresenter.getLiveToken());
        }
    }

    @Override
    public void showError(String mode) {
        dismissLoading();
        // Only mode "1000" ends at dismissing the loading dialog; any other mode, null included,
        // opens the registration screen.
        if (!TextUtils.equals("1000", mode)) {
            ActivityNavigator.openResister(getActivity());
        }
    }

    @Override
    public void showCourseStatus(CourseStatusBean courseStatusBean) {
        // 课程状态
        dismissLoading();
        // On success the course is routed by state: watchState 0 opens the course details page;
        // otherwise learning 0 first records play history, and the presenter then calls
        // hideLoading to open the player; any other combination opens the player directly.
        if (courseStatusBean.isSuccess()) {
            currentCourse = courseStatusBean.getResultObject();
            String courseId = currentCourse.getId();
            int watchState = currentCourse.getWatchState();
            int learningState = currentCourse.getLearning();
            if (watchState == 0) {
                ActivityNavigator.openCourseDetails(getActivity(), courseId);
            } else if (learningState == 0) {
                // 未存播放记录
                inheritPresenter.addPlayHistory(courseId);
            } else {
                // 跳转播放器
                ActivityNavigator.openCourseByStatus(getActivity(), currentCourse);
            }
        } else {
            ToastUtils.show(getContext(), courseStatusBean.getErrorMessage());
        }
    }

    /**
     * Serves as the callback after addPlayHistory and relies on currentCourse having been set by a
     * successful showCourseStatus.
     */
    @Override
    public void hideLoading() {
        // 添加播放记录回调
        ActivityNavigator.openCourseByStatus(getActivity(), currentCourse);
    }

    @Override
    public void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean authDataBean, String id, String date, String time, int mode) {
        dismissLoading();
        // If access is granted, mode 0 loads the course status for id and mode 1 checks the date
        // and time slot, with the answer coming back in showInfo.
        if (authDataBean != null) {
            if (authDataBean.auth) {
                if (mode == 0) {
                    inheritPresenter.loadCourseStatus(id);
                } else {
                    inheritPresenter.checkAppointment(date, time);
                }
            } else {
                // If access is denied and the type is empty, nothing is shown beyond dismissing
                // the loading dialog.
                if (!TextUtils.isEmpty(authDataBean.type)) {
                    if (mode == 0) {
                        // In course mode, type "0" shows a dialog whose button opens the disciple
                        // application, and type "1" shows the same message with the OK button
                        // disabled. Type "2" shows a dialog with only the acknowledge button, and
                        // any other type shows nothing.
                        if (TextUtils.equals(authDataBean.type, "0")) {
                            // 非弟子
                            new AlertDialogHelper(context).create()
                                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                                    .setMessage("\u8be5\u8bfe\u7a0b\u4e3a\u5e08\u627f\u8bfe\u7a0b\uff0c\u6210\u4e3a\u5f1f\u5b50\u624d\u80fd\u5f00\u542f\u89c2\u770b\u6743\u9650\u54e6~")
                                    .setCancelable(false)
                                    .setOkButton(true, "\u5728\u7ebf\u5f1f\u5b50  \u7533\u8bf7\u52a0\u5165", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityNavigator.openDiscipleApply(activity, physicianId);
                                        }
                                    })
                                    .show();
                        } else if (TextUtils.equals(authDataBean.type, "1")) {
                            // 弟子审核中
                            new AlertDialogHelper(context).create()
                                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                                    .setMessage("\u8be5\u8bfe\u7a0b\u4e3a\u5e08\u627f\u8bfe\u7a0b\uff0c\u6210\u4e3a\u5f1f\u5b50\u624d\u80fd\u5f00\u542f\u89c2\u770b\u6743\u9650\u54e6~")
                                    .setCancelable(false)
                                    .setOkEnabled(false)
                                    .setOkButton(true, "\u5f1f\u5b50\u5ba1\u6838\u4e2d", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityNavigator.openDiscipleApply(activity, physicianId);
                                        }
                                    })
                                    .show();
                        } else if (TextUtils.equals(authDataBean.type, "2")) {
                            // 部分弟子
                            new AlertDialogHelper(context).create()
                                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                                    .setMessage("\u53ea\u6709\u90e8\u5206\u5f1f\u5b50\u53ef\u5b66\u4e60\u8be5\u8bfe\u7a0b~")
                                    .setCancelable(false)
                                    .setOkButton(false, "", null)
                                    .setKnowButton(true, "\u6211\u77e5\u9053\u4e86")
                                    .setDividerVisible(true).setCloseVisible(false)
                                    .show();
                        }
                    } else {
                        // In appointment mode only types "0" and "1" show a dialog, the second
                        // with its OK button disabled; type "2" and any other type show nothing.
                        if (TextUtils.equals(authDataBean.type, "0")) {
                            // 非弟子
                            new AlertDialogHelper(context).create()
                                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                                    .setMessage("\u53ea\u6709\u5f1f\u5b50\u53ef\u9884\u7ea6\u8fdc\u7a0b\u8bca\u7597\uff0c\u6210\u4e3a\u5f1f\u5b50\u624d\u80fd\u5f00\u542f\u6743\u9650\u54e6~")
                                    .setCancelable(false)
                                    .setOkButton(true, "\u5728\u7ebf\u5f1f\u5b50  \u7533\u8bf7\u52a0\u5165", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityNavigator.openDiscipleApply(activity, physicianId);
                                        }
                                    })
                                    .show();
                        } else if (TextUtils.equals(authDataBean.type, "1")) {
                            // 弟子审核中
                            new AlertDialogHelper(context).create()
                                    .setTitle("\u6e29\u99a8\u63d0\u793a")
                                    .setMessage("\u53ea\u6709\u5f1f\u5b50\u53ef\u9884\u7ea6\u8fdc\u7a0b\u8bca\u7597\uff0c\u6210\u4e3a\u5f1f\u5b50\u624d\u80fd\u5f00\u542f\u6743\u9650\u54e6~")
                                    .setCancelable(false)
                                    .setOkEnabled(false)
                                    .setOkButton(true, "\u5f1f\u5b50\u5ba1\u6838\u4e2d", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ActivityNavigator.openDiscipleApply(activity, physicianId);
                                        }
                                    })
                                    .show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showInfo(String target, String date, String status) {
        dismissLoading();
        // Status "1" marks the tapped row through adapter.setAppointStatus instead of navigating.
        // "0" and any other non-empty status open the appointment screen for the slot, and an
        // empty status only closes the loading dialog.
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, "0")) {
                ActivityNavigator.openPhysicianAppointment(getActivity(), target, date, physicianId);
            } else if (TextUtils.equals(status, "1")) {
                adapter.setAppointStatus(appointmentPosition, "1");
            } else {
                ActivityNavigator.openPhysicianAppointment(getActivity(), target, date, physicianId);
            }
        }
    }

    /**
     * endregion interface
     */

    public void notifyActivityStatus() {
        // 更新弟子状态
        if (getActivity() != null && getActivity() instanceof PhysicianDetailActivity) {
            ((PhysicianDetailActivity) getActivity()).updateApplyDisciple(status);
        }
    }

    /**
     * 加载动画
     */
    private LoadingDialog loadingDialog;

    public void showLoading() {
        // A new dialog replaces the stored reference on each call, so dismissLoading closes only
        // the most recent one.
        loadingDialog = new LoadingDialog(getContext(), R.style.LoadingDialog);
        loadingDialog.show();
        // It can't be cancelled by back or by an outside touch, so it stays open until a presenter
        // response calls dismissLoading.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    public void dismissLoading() {
        // The null check covers responses that arrive before any showLoading, such as showMessage
        // after a list load.
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
