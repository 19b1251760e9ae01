/*
 * Lists comments on a lecturer in pages of 12 and lets the user post a comment or reply through
 * ReplyDialog. setupViews builds the adapter before readArguments sends the first request, and
 * showCommentList fills it in one of three ways depending on whether the refresh layout is
 * refreshing, loading more or idle. Every successful submission resets to page 1 and reloads,
 * which lands in the idle branch and replaces the list. commentCode from the latest list result is
 * handed to each dialog.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.presenter.CommentPresenter2;
import com.bj.healthlive.presenter.view.CommentView2;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ReplyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.List;

import javax.inject.Inject;

public class AnchorEvaluateFragment extends BaseFragment<CommentPresenter2> implements CommentView2 {

    @BindView(R.id.fm_anchor_evaluate)
    RelativeLayout rootView;
    @BindView(R.id.rv_anchor_evaluate)
    RecyclerView rvAnchorEvaluate;
    @BindView(R.id.ll_comment)
    LinearLayout inputView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @Inject
    CommentPresenter2 presenter;
    private CommentListAdapter adapter;

    private String lecturerId;
    /**
     * 1-based page last requested; reset to 1 by refresh and after every submission.
     */
    private int page = 1;
    /**
     * Taken from each list result and passed to every ReplyDialog; it stays 0 until the first
     * result arrives.
     */
    private int commentCode;

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_anchor_evaluate;
    }

    @Override
    protected void initData() {
        setupViews();
        readArguments();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        lecturerId = bundle.getString("lecturerId");
        loadComments(1);
    }

    private void loadComments(int page) {
        presenter.loadComments(lecturerId, null, page + "", "12");
    }

    private void setupViews() {
        rvAnchorEvaluate.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommentListAdapter(context);
        adapter.setOnActionListener(adapterListener);
        rvAnchorEvaluate.setNestedScrollingEnabled(false);
        rvAnchorEvaluate.setAdapter(adapter);
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setRefreshHeader((com.scwang.smartrefresh.layout.api.RefreshHeader) new ClassicsHeader(context));
        smartRefresh.setRefreshFooter((com.scwang.smartrefresh.layout.api.RefreshFooter) new ClassicsFooter(context));
        smartRefresh.setOnRefreshLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(com.scwang.smartrefresh.layout.api.RefreshLayout refresh) {
                page++;
                loadComments(page);
            }

            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refresh) {
                page = 1;
                //重新加载数据
                loadComments(page);
            }
        });
    }

    @OnClick({R.id.ll_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_comment:
                showCommentDialog(null, "1");
                break;
        }
    }

    /**
     * tag selects the submission: "1" posts a new comment for lecturerId with the three ratings,
     * any other tag posts a reply to commentId using only the text. The dialog closes right after
     * the presenter call, without waiting for its result.
     */
    private void showCommentDialog(final String commentId, final String tag) {
        final ReplyDialog dialog = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("commentCode", commentCode);
        bundle.putString("tag", tag);
        dialog.setArguments(bundle);
        dialog.showDialog(getChildFragmentManager());
        dialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float generalAssess, float totalGrade, float lecturerGrade, String sensitiveCommentSignal, String comment) {
                if (tag.equals("1")) {
                    presenter.addComment(generalAssess, totalGrade, lecturerGrade, sensitiveCommentSignal, comment, null, lecturerId, null);
                } else {
                    presenter.addReply(comment, commentId, null);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showCommentList(CommentListBean.ResultObjectBean resultObjectBean) {
        List<CommentListBean.ResultObjectBean.ItemsBean> items = resultObjectBean.getItems();
        commentCode = resultObjectBean.getCommentCode();
        // A refresh replaces the list but leaves visibility as the first load set it.
        if (smartRefresh.isRefreshing()) {
            adapter.setItems(items);
            //关闭刷新
            smartRefresh.setLoadmoreFinished(false);
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            //关闭加载更多
            smartRefresh.finishLoadmore();
            // An empty page marks the end; page keeps the number of that empty request.
            if (items != null && items.size() > 0) {
                adapter.addItems(items);
            } else {
                //关闭加载
                smartRefresh.setLoadmoreFinished(true);
            }
        } else {
            // Reached on the first load and on every reload after a submission, since neither is a
            // refresh or load-more; this is the only branch that switches between the list and the
            // no-data text.
            if (items != null && items.size() > 0) {
                rvAnchorEvaluate.setVisibility(View.VISIBLE);
                tvNoData.setVisibility(View.GONE);
                // Gestures are enabled once a page with comments arrives; only setupViews turns
                // them off.
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
            } else {
                rvAnchorEvaluate.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
            adapter.setItems(items);
        }
    }

    @Override
    public void showCommentSubmitted(AddCommentBean addCommentBean) {
        if (addCommentBean.isSuccess()) {
            ToastUtils.showToast(context, getResources().getString(R.string.add_criticize_success));
            // Resetting page and the end flag lets load-more start again from page 2 after the
            // reload.
            page = 1;
            smartRefresh.setLoadmoreFinished(false);
            loadComments(1);
        } else {
            // Any unsuccessful result opens ActivityNavigator.openResister instead of showing the
            // error.
            ActivityNavigator.openResister(activity);
        }
    }

    @Override
    public void showCommentReply(AddCommentBean addCommentBean) {
        // Unlike showCommentSubmitted there is no success check: every reply result is reported as
        // added and triggers the reload.
        ToastUtils.showToast(context, getResources().getString(R.string.add_criticize_success));
        page = 1;
        smartRefresh.setLoadmoreFinished(false);
        loadComments(1);
    }

    @Override
    public void showMessage(String errorCode) {
        // Any code other than "1000" opens ActivityNavigator.openResister; the argument is used as
        // a code, not shown as text.
        if (!errorCode.equals("1000")) {
            ActivityNavigator.openResister(activity);
        }
    }

    private CommentListAdapter.OnCommentActionListener adapterListener = new CommentListAdapter.OnCommentActionListener() {
        @Override
        public void onItemClick() {
            // no action on this screen
        }

        @Override
        public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean bean, int position) {
            String id = bean.getId();
            // Tag "2" routes the dialog's submission to addReply for this comment.
            showCommentDialog(id, "2");
        }

        @Override
        public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean bean, int position) {
            // Sends the opposite of the current praise state as "true" or "false", along with the
            // adapter, bean and position.
            if (bean.isIsPraise()) {
                presenter.togglePraise(bean.getId(), "false", adapter, bean, position);
            } else {
                presenter.togglePraise(bean.getId(), "true", adapter, bean, position);
            }
        }
    };
}
