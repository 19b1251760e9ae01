/*
 * Lists ratings and comments for a course, or for a lecturer when no courseId extra is given,
 * twelve per page, through CommentPresenter3. initData reads the extras and sets up the list, and
 * initListeners loads the first page and wires the praise, reply, refresh and load-more handlers.
 * The presenter answers through showCommentListItem, showCommentDone and showCommentAdded. New
 * comments and replies both go through a ReplyDialog, told apart by a tag string, and a successful
 * post reloads page one. Leaving through the back icon or onExit sets RESULT_OK for the caller.
 */
package com.bj.healthlive.ui.churches.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.presenter.CommentPresenter3;
import com.bj.healthlive.presenter.view.CommentPraiseView;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ReplyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

public class CommentListActivity extends BaseActivity<CommentPresenter3> implements CommentPraiseView {

    @BindView(R.id.dialog_edit_save)
    TextView dialogEditSave;
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;

    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommmentTips;

    private CommentListAdapter commentAdapter;
    private String lecturerId;
    /**
     * Page number is 1-based: load-more advances it, while refresh and every successful post reset
     * it to 1.
     */
    private int pageNum = 1;
    private String courseId;
    /**
     * Equals courseId only when the "collection" extra is true, otherwise null; it is passed
     * through to both posting calls.
     */
    private String collectionCourseId;
    /**
     * Taken from the most recent list response and handed to the reply dialog as an argument.
     */
    private int commentCode;
    private boolean collection;

    @Override
    public void showMessage(String state) {
        // Any state other than "1000" sends the user to the register screen.
        if (!state.equals("1000")) {
            ActivityNavigator.openResister(CommentListActivity.this);
        }
    }


    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initData() {
        lecturerId = getIntent().getStringExtra("lecturerId");
        courseId = getIntent().getStringExtra("courseId");
        collection = getIntent().getBooleanExtra("collection", false);
        if (collection) {
            collectionCourseId = courseId;
        }

        dialogEditRight.setVisibility(View.GONE);
        if (courseId == null) {
            dialogEditTitle.setText("全部评价");
        } else {
            dialogEditTitle.setText("全部评价");
        }

        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentListAdapter(this);
        rvCommentList.setAdapter(commentAdapter);
    }

    @Override
    protected void initListeners() {

        refreshView();

        commentAdapter.setOnActionListener(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick() {

            }

            @Override
            public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean item, int position) {
                showCommentDialog(item, position, "2");
            }

            @Override
            public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean item, int position) {
                // Toggles praise: an item already praised sends "false", otherwise "true", along
                // with the adapter, item and position.
                if (item.isIsPraise()) {
                    presenter.praiseComment(item.getId(), "false", commentAdapter, item, position);
                } else {
                    presenter.praiseComment(item.getId(), "true", commentAdapter, item, position);
                }

            }
        });

        // 评论下拉刷新上拉加载
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(this));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(this));

        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so while on page 2 a pull-up asks for
                // page 3.
                pageNum++;
                loadComments(pageNum);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadComments(pageNum);
            }
        });
    }

    /**
     * courseId wins when present; lecturerId is sent only when courseId is null, and the page size
     * is always "12".
     */
    private void loadComments(int pageNum) {

        if (courseId != null) {
            presenter.loadComments(null, courseId, pageNum + "", "12");
        } else {
            presenter.loadComments(lecturerId, null, pageNum + "", "12");
        }
    }

    /**
     * Loads the current page only when HealthApplication.isReady; otherwise the list and comment
     * bar are hidden behind the no-network text, whose click calls this again.
     */
    private void refreshView() {
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            rvCommentList.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.VISIBLE);

            loadComments(pageNum);
        } else {
            tvNoNetwork.setVisibility(View.VISIBLE);
            rvCommentList.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentListItem(CommentListBean.ResultObjectBean commentListBean) {
        List<CommentListBean.ResultObjectBean.ItemsBean> commentList = commentListBean.getItems();
        commentCode = commentListBean.getCommentCode();
        if (smartRefresh.isRefreshing()) {
            commentAdapter.setItems(commentList);
            smartRefresh.setLoadmoreFinished(false);
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            if (commentList.size() > 0) {
                commentAdapter.addItems(commentList);
            } else {
                // An empty page during load-more marks the end, so no further pages are requested.
                smartRefresh.setLoadmoreFinished(true);
            }
        } else {
            if (commentList.size() > 0) {
                rvCommentList.setVisibility(View.VISIBLE);
                // Pull gestures are switched on only here, after a first load with items.
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
                llNoCommmentTips.setVisibility(View.GONE);
            } else {
                rvCommentList.setVisibility(View.GONE);
                llNoCommmentTips.setVisibility(View.VISIBLE);
            }
            commentAdapter.setItems(commentList);
        }
    }

    @Override
    public void showCommentDone(AddCommentBean bean) {
        // On failure, a non-null code other than "1000" opens the register screen, a null code
        // shows the server's error message, and a code of "1000" shows nothing.
        if (bean.isSuccess()) {
            ToastUtils.show(CommentListActivity.this, getResources().getString(R.string.add_criticize_success));
            pageNum = 1;
            loadComments(pageNum);
        } else {
            if (bean.getCode() != null) {
                if (!bean.getCode().equals("1000")) {
                    ActivityNavigator.openResister(CommentListActivity.this);
                }
            } else {
                ToastUtils.show(CommentListActivity.this, bean.getErrorMessage());
            }
        }
    }

    @Override
    public void showCommentAdded(AddCommentBean addCommentBean) {
        // CommentPresenter3.submitComment calls this when a reply succeeds.
        ToastUtils.show(CommentListActivity.this, getResources().getString(R.string.add_criticize_success));
        // Page one is requested again so the new reply shows up in the list.
        pageNum = 1;
        loadComments(pageNum);
    }

    @Override
    public void setCommentLoading(boolean enabled) {
        // The comment bar's enabled state follows the presenter, which addresses this after
        // onSubmit has disabled it.
        llComment.setEnabled(enabled);
    }

    @OnClick({R.id.ll_comment, R.id.tv_no_network, R.id.dialog_edit_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                // A new comment has no target item; tag "1" selects addComment in the dialog's
                // submit handler.
                showCommentDialog(null, 0, "1");
                break;
            case R.id.tv_no_network:
                refreshView();
                break;
            case R.id.dialog_edit_left:
                // RESULT_OK is set before finish, so the caller receives it on both exit paths.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Tag "1" posts a rated comment with the three scores; any other tag posts a reply to item,
     * which is only dereferenced on that path and is null for new comments.
     */
    private void showCommentDialog(CommentListBean.ResultObjectBean.ItemsBean item, int position, String tag) {
        ReplyDialog replyDialog = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putInt("commentCode", commentCode);
        bundle.putString("tag",tag);
        replyDialog.setArguments(bundle);
        replyDialog.showDialog(getSupportFragmentManager());
        replyDialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float ovScore, float contentScore, float anchorScore, String review_tag, String content) {
                // The comment bar stays disabled while the post is pending.
                llComment.setEnabled(false);
                if (tag.equals("1")) {
                    presenter.addComment(ovScore, contentScore, anchorScore, review_tag, content, courseId,
                            lecturerId, collectionCourseId);
                } else {
                    presenter.submitComment(content, item.getId(), collectionCourseId);

                }
                // The dialog closes right after the request is sent, without waiting for its
                // result.
                replyDialog.dismiss();
            }
        });
    }

    @Override
    public void onExit() {
        // The result is set before the base exit handling runs.
        setResult(RESULT_OK);
        super.onExit();
    }
}
