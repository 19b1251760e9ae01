/*
 * Shows a paged, filterable list of a physician's dynamics in a pull-to-refresh list, and turns
 * adapter events into presenter calls. initData reads the physician id from the host activity's
 * intent, wires the adapter and refresh layout, and requests page 1. The DynamicView callbacks
 * stop the loading dialog and the refresh animations, then append items or replace them. loadData
 * and showDynamics share pageIndex and filterType: a refresh or filter change resets the page to 1
 * so that the next result clears the list, and each non-empty page advances it. Opening a course
 * goes through checkAuth for church courses or straight to loadCourseStatus, then
 * showCourseStatus, which calls openCourse either at once or after recording play history.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicListResultBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanResultBean;
import com.bj.healthlive.bean.result.CheckAuthResultBean;
import com.bj.healthlive.presenter.PhysicianDynamicPresenter;
import com.bj.healthlive.presenter.view.DynamicView;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.physician.activity.ImageCheckerActivity;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.dialog.PhysicianDynamicCommentDialog;
import com.bj.healthlive.ui.physician.dynamic.BaseDynamicHolder.DynamicActionListener;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.AlertDialogHelper;
import com.bj.healthlive.widget.DeleteDialog;
import com.bj.healthlive.widget.LoadingDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.xzh.slipVideoPlayer.XZHVideoPlayerStandard;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicianDynamicFragment extends BaseFragment<PhysicianDynamicPresenter> implements DynamicView {

    /**
     * Filled in initViews. The code calls both this field and the inherited basePresenter.
     */
    @Inject
    PhysicianDynamicPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshView;
    @BindView(R.id.tv_dynamic_empty)
    View tvEmpty;

    private PhysicianDynamicAdapter adapter;
    /**
     * Next page to request. It starts at 1, is reset to 1 by a refresh and by selectType, and is
     * incremented only when a page brings records.
     */
    private int pageIndex = 1;
    private LoadingDialog loadingDialog;
    /**
     * Filter sent with each list request. Empty, the default, means no filter.
     */
    private String filterType = "";
    /**
     * Holds the first video player the adapter binds. It is soft so that the player can be
     * collected, and onDestroy releases it if it is still reachable.
     */
    private SoftReference<XZHVideoPlayerStandard> videoPlayerRef;
    /**
     * Last course stored by a successful showCourseStatus, read again by hideLoading.
     */
    private CourseStatusBean.CourseBean course;
    /**
     * Read from the activity intent in initData, then passed to list requests, auth checks and the
     * disciple apply screen.
     */
    private String physicianId;

    public static PhysicianDynamicFragment newInstance() {
        return new PhysicianDynamicFragment();
    }

    @Override
    public void onDestroy() {
        // Releases the held player before the base teardown. A null reference or an already
        // collected player is skipped.
        if (videoPlayerRef != null) {
            XZHVideoPlayerStandard player = videoPlayerRef.get();
            if (player != null) {
                player.release();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Fills the injected presenter field, which loadData and the adapter listener depend on.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physician_dynamic;
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the extra is absent, and that null is then passed on in
        // every request that uses physicianId.
        physicianId = getActivity().getIntent().getStringExtra("key_physician_id");
        adapter = new PhysicianDynamicAdapter(getContext(), adapterListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        refreshView.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshView.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadmore(true);
        // Load more requests the current pageIndex, which the last non-empty page already
        // advanced. Refresh first re-enables load more, in case an empty page had switched it off,
        // then restarts at page 1.
        refreshView.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshView.setLoadmoreFinished(false);
                pageIndex = 1;
                loadData();
            }
        });

        // The dialog is shown before the first request. It is dismissed by any of the result
        // callbacks through dismissLoadingDialog.
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadData();
    }

    /**
     * Maps a menu id to a filter string and reloads from page 1. An id outside the six cases keeps
     * the previous filter but still reloads. Example: 65539 sets filterType to "2" and requests
     * page 1, so showDynamics clears the list before adding the filtered records.
     */
    public void selectType(int menuId) {
        pageIndex = 1;
        switch (menuId) {
            case 65537:
                filterType = "";
                break;
            case 65538:
                filterType = "1";
                break;
            case 65539:
                filterType = "2";
                break;
            case 65540:
                filterType = "3";
                break;
            case 65541:
                filterType = "4";
                break;
            case 65542:
                filterType = "5";
                break;
        }

        // The old filter may have reached its end and switched load more off, so it is turned back
        // on for the new filter.
        refreshView.setLoadmoreFinished(false);
        loadData();
    }

    private void loadData() {
        // Sends the current filter, physician and page, so those fields must be set before this is
        // called.
        presenter.loadPhysicianDynamicList(filterType, physicianId, pageIndex);
    }

    /**
     * Opens the comment input with the given name shown. On send, the text goes to the presenter
     * with the dynamic and comment ids. Callers pass an empty commentId for a new comment and the
     * target comment's id for a reply.
     */
    private void showCommentDialog(final int type, final String dynamicId, final String commentId, String userNamee) {
        PhysicianDynamicCommentDialog dialog = PhysicianDynamicCommentDialog.newInstance(userNamee);
        dialog.show(getChildFragmentManager(), "comment");
        dialog.setListener(new PhysicianDynamicCommentDialog.CommentListener() {
            @Override
            public void onSend(String comment) {
                presenter.commentDynamic(type, dynamicId, comment, commentId);
            }
        });
    }

    /**
     * Asks for confirmation first. The delete request is sent through basePresenter only when the
     * user confirms.
     */
    private void showDeleteDialog(final int type, final String dynamicId, final String commentId) {
        DeleteDialog deleteDialog = new DeleteDialog();
        deleteDialog.showDialog(getChildFragmentManager());
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDelete() {
                basePresenter.deleteComment(type, dynamicId, commentId);
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message shows no toast. The dialog and the refresh animations are still
        // ended, so this call also closes a request that returns no list.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(getContext(), message);
        }
        dismissLoadingDialog();
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (refreshView.isLoading()) {
            refreshView.finishLoadmore();
        }
    }

    @Override
    public void showDynamics(PhysicianDynamicListResultBean.PhysicianDynamicListResultObject resultObject) {
        // Every progress indicator is stopped first, whatever the result.
        dismissLoadingDialog();

        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (refreshView.isLoading()) {
            refreshView.finishLoadmore();
        }

        // A null result changes neither the items nor the paging and only updates the empty view
        // below.
        if (resultObject != null) {
            // Page 1 means a refresh or a new filter, so old items are dropped before new ones are
            // added.
            if (pageIndex == 1) {
                adapter.clearItems();
            }

            // An empty or null page marks the end: load more is switched off and pageIndex stays.
            // Example: after pages 1 and 2 succeed, pageIndex is 3; an empty page 3 switches load
            // more off until a refresh or a filter change turns it back on.
            if (resultObject.getRecords() == null || resultObject.getRecords().isEmpty()) {
                refreshView.setLoadmoreFinished(true);
            } else {
                adapter.addItems(resultObject.getRecords());
                pageIndex++;
            }
        }

        // Exactly one of the empty text and the list is visible, so an empty page 1 shows the
        // empty text.
        if (adapter != null && adapter.getItemCount() > 0) {
            tvEmpty.setVisibility(View.INVISIBLE);
            refreshView.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showZanResult(int position, PhysicianDynamicZanResultBean.PhysicianDynamicZanDataResultBean dataResultBean) {
        // Null data is ignored. Otherwise the item's praise state and praise list are replaced and
        // the list scrolls to that item.
        if (adapter != null && dataResultBean != null) {
            adapter.updatePraise(position, dataResultBean.praise, dataResultBean.list);
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void showComments(int position, List<PhysicianDynamicCommentBean> comments) {
        // Null comments are ignored. Otherwise the item's comments are replaced and the list
        // scrolls to it.
        if (adapter != null && comments != null) {
            adapter.updateComments(position, comments);
            recyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void hideLoading() {
        // Opens the course saved by the last successful showCourseStatus.
        openCourse(course);
    }

    /**
     * Chooses the screen from price, collection flag, type and lineState. A priced course of type
     * 3 with lineState 1 opens the live view, and any other priced course opens details. For a
     * free course, a collection opens the special page, type 4 opens details, type 3 with
     * lineState 1 opens the live view, and every other case opens the video player. Example: a
     * free, non-collection course with type 3 and lineState 2 opens the video player with
     * collection false.
     */
    private void openCourse(CourseStatusBean.CourseBean course) {
        String id = course.getId();
        boolean collection = course.isCollection();
        int type = course.getType();
        int lineState = course.getLineState();

        if (course.getCurrentPrice() > 0) {
            if (type == 3) {
                if (lineState == 1) {
                    // The live source type arrives as a string and is parsed to an int for the
                    // navigator.
                    ActivityNavigator.openPcWatchLive(activity, id, Integer.parseInt(course.getLiveSourceType()));
                } else {
                    ActivityNavigator.openCourseDetails(activity, id);
                }
            } else {
                ActivityNavigator.openCourseDetails(activity, id);
            }
        } else {
            if (collection) {
                ActivityNavigator.openSpecial(activity, id);
            } else {
                if (type == 4) {
                    ActivityNavigator.openCourseDetails(activity, id);
                } else if (type == 3) {
                    if (lineState == 1) {
                        ActivityNavigator.openPcWatchLive(activity, id, Integer.parseInt(course.getLiveSourceType()));
                    } else {
                        ActivityNavigator.openVideoPlayer(activity, id, collection);
                    }
                } else {
                    ActivityNavigator.openVideoPlayer(activity, id, collection);
                }
            }
        }
    }

    /**
     * Each call replaces the field with a new dialog. dismissLoadingDialog dismisses only the latest one.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
        loadingDialog.show();
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);


    }

    /**
     * When auth is true, the flow continues to loadCourseStatus. Otherwise bean.type picks the
     * notice: "0" offers a button that opens disciple apply, "1" shows the same notice with that
     * button disabled, and "2" shows an acknowledge button only. A null bean, an empty type or any
     * other value shows nothing.
     */
    @Override
    public void showCheckAuth(CheckAuthResultBean.CheckAuthDataBean bean, String courseId) {
        dismissLoadingDialog();
        if (bean != null) {
            if (bean.auth) {
                presenter.loadCourseStatus(courseId);
            } else {//不可见
                if (!TextUtils.isEmpty(bean.type)) {
                    if (TextUtils.equals(bean.type, "0")) {
                        new AlertDialogHelper(context).create()
                                .setTitle("温馨提示")
                                .setMessage("该课程为师承课程，成为弟子才能开启观看权限哦~")
                                .setCancelable(false)
                                .setOkButton(true, "在线弟子  申请加入", (v) -> {
                                    ActivityNavigator.openDiscipleApply(activity, physicianId);
                                }).show();
                    } else if (TextUtils.equals(bean.type, "1")) {
                        new AlertDialogHelper(context).create()
                                .setTitle("温馨提示")
                                .setMessage("该课程为师承课程，成为弟子才能开启观看权限哦~")
                                .setCancelable(false)
                                .setOkEnabled(false)
                                .setOkButton(true, "弟子审核中", (v) -> {
                                    ActivityNavigator.openDiscipleApply(activity, physicianId);
                                }).show();
                    } else if (TextUtils.equals(bean.type, "2")) {
                        new AlertDialogHelper(context).create()
                                .setTitle("温馨提示")
                                .setMessage("只有部分弟子可学习该课程~")
                                .setCancelable(false)
                                .setOkButton(false, "", null)
                                .setKnowButton(true, "我知道了")
                                .setDividerVisible(true)
                                .setCloseVisible(false)
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public void showError(String message) {
        // Ends the dialog and any refresh or load-more animation, the same cleanup that
        // showMessage does.
        dismissLoadingDialog();
        if (refreshView.isRefreshing()) {
            refreshView.finishRefresh();
        }
        if (refreshView.isLoading()) {
            refreshView.finishLoadmore();
        }
        // The message "1000" skips openLogin. The loading dialog is dismissed in both cases.
        if (!"1000".equals(message)){
            ActivityNavigator.openLogin(activity);
        }
    }

    /**
     * The course is stored only on success, so a failure leaves the previous course in place for
     * hideLoading. Routing: watchState 0 opens details, type 4 goes to openCourse, and otherwise
     * learning 0 first records play history while any other learning value goes to openCourse.
     * Example: watchState 1, type 1 and learning 0 calls addPlayHistory and opens nothing here.
     */
    @Override
    public void showCourseStatus(CourseStatusBean statusBean) {
        dismissLoadingDialog();
        if (statusBean.isSuccess()) {
            course = statusBean.getResultObject();
            String id = course.getId();
            int hasPlay = course.getWatchState();
            int type = course.getType();
            int learning = course.getLearning();
            if (hasPlay == 0) {
                ActivityNavigator.openCourseDetails(activity, id);
            } else {
                if (type == 4) {
                    openCourse(course);
                } else {
                    if (learning == 0) {
                        basePresenter.addPlayHistory(id);
                    } else {
                        openCourse(course);
                    }
                }
            }
        } else {
            ToastUtils.showToast(context, statusBean.getErrorMessage());
        }
    }

    private void dismissLoadingDialog() {
        // Does nothing before initData has created a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Receives item events from the adapter. It is created when the fragment is constructed, so it
     * already exists when initData hands it to the adapter.
     */
    private DynamicActionListener adapterListener = new DynamicActionListener() {
        @Override
        public void onCommentReply(String postsId, String id, String userName, int position, boolean isReplyNotCommented) {
            LogUtils.print("id===" + id + "====postsId====" + postsId);
            // isReplyNotCommented selects delete over reply. In both branches the adapter position
            // is passed as the type argument.
            if (isReplyNotCommented) {
                showDeleteDialog(position, postsId, id);//弹出删除对话框
            } else {
                showCommentDialog(position, postsId, id, userName);//弹出评论
            }
        }

        @Override
        public void onCommentClick(int position, String id) {
            // An empty comment id and an empty name mean a top-level comment on the dynamic.
            showCommentDialog(position, id, "", "");
        }

        @Override
        public void onZanClick(int position, String id, String praise) {
            presenter.zanDynamic(position, id, praise);
        }

        @Override
        public void onImageClick(View iamgeView, ArrayList<String> urlList, int position) {
            LogUtils.log("dynamic", "checkImage....................." + position);
            ImageCheckerActivity.start(getActivity(), urlList, position, iamgeView);
        }

        @Override
        public void onItemToggle(String courseId, boolean hasRight, boolean inChurch) {
            LogUtils.log("dynamic", "openCourse....................." + courseId);
            // Without the right, the offline screen opens with "1". With it, a new loading dialog
            // is shown, then church courses go through checkAuth and others go straight to the
            // course status request.
            if (hasRight) {
                showLoading();
                if (inChurch) {
                    presenter.checkAuth(physicianId, courseId);
                } else {
                    presenter.loadCourseStatus(courseId);
                }
            } else {
                CourseOfflineActivity.start(getActivity(), "1");
            }
        }

        @Override
        public void onArticleClick(String articleUrl, boolean hasRight) {
            LogUtils.log("dynamic", "article----------------->>> " + articleUrl);
            // With the right, the article opens. Without it, the offline screen opens with "2".
            if (hasRight) {
                ActivityNavigator.openLabelDetails(activity, articleUrl);
            } else {
                CourseOfflineActivity.start(getActivity(), "2");
            }
        }

        @Override
        public void onBindVideoPlayer(XZHVideoPlayerStandard player) {
            // Only the first bound player is kept, so players bound later are not released in
            // onDestroy.
            if (videoPlayerRef == null) {
                videoPlayerRef = new SoftReference<>(player);
            }
        }

        @Override
        public void onExpandClick(int position) {
            // The item is redrawn only while the position is still within the list.
            if (adapter != null && adapter.getItemCount() > position) {
                adapter.notifyItemChanged(position);
            }
        }
    };
}
