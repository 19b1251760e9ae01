/*
 * An activity that shows one article, chosen by the "id" extra of its launching Intent. It renders
 * the article in an embedded web view, lists its comments page by page, and lets the user post
 * comments and replies, praise comments and share a link. initData asks the presenter for the
 * article, and the presenter answers through showArticleDetail, which then starts the first
 * comment load that comes back in showComments. The fields articleId, page and course carry state
 * between these callbacks, and share works only after showCourseList has stored course.
 */
package com.bj.healthlive.ui.physician.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ArticleCommentBean;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.TarticleDetailBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.presenter.ArticlePresenter;
import com.bj.healthlive.presenter.view.CourseDetailView;
import com.bj.healthlive.ui.physician.adapter.CommentAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.ReplyDialog;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.just.agentweb.AgentWeb;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class LabelDetailsActivity extends BaseActivity<ArticlePresenter> implements CourseDetailView {


    @BindView(R.id.dialog_edit_right)
    ImageView dialogEditRight;
    @BindView(R.id.dialog_edit_title)
    TextView dialogEditTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_great_time)
    TextView tvGreatTime;
    @BindView(R.id.tv_data)
    FrameLayout tvData;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_comment_bottom)
    LinearLayout llCommentBottom;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_article)
    LinearLayout llArticle;

    @BindView(R.id.rl_writings)
    RelativeLayout rlWritings;
    @BindView(R.id.iv_book)
    ImageView ivBook;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_book_time)
    TextView tvBookTime;
    private CommentAdapter commentAdapter;
    private ShareDialog shareDialog;
    private AgentWeb agentWeb;
    /**
     * Set once from the Intent in loadArticle and passed to every presenter request on this
     * screen; it stays null if the extra is absent.
     */
    private String articleId;
    /**
     * Stays null until showCourseList supplies it, and share() closes the dialog without sharing
     * while it is null.
     */
    private CourseListBean course;
    /**
     * Holds the 1-based comment page last requested: load-more increments it, pull-to-refresh and
     * a successful post reset it to 1.
     */
    private int page = 1;

    /**
     * The message is compared with "1000", and any other value opens the register screen; msg must
     * not be null, because equals is called on it.
     */
    @Override
    public void showMessage(String msg) {
        if (!msg.equals("1000")) {
            ActivityNavigator.openResister(this);
        }

    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_details;
    }

    @Override
    protected void initData() {
        loadArticle();
    }

    /**
     * If the "id" extra is missing, getStringExtra returns null and that null goes to the
     * presenter unchanged.
     */
    private void loadArticle() {
        Intent intent = this.getIntent();
        articleId = intent.getStringExtra("id");
        presenter.loadArticle(articleId);
    }

    @Override
    protected void initListeners() {
        dialogEditRight.setImageResource(R.drawable.icon_transpond);
        llCommentBottom.setVisibility(View.GONE);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new CommentAdapter(this);
        // Turning nested scrolling off makes the list scroll together with its parent layout
        // instead of on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        // Refresh and load-more start disabled, and showComments enables both only when the first
        // load returns at least one comment.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is incremented before the request, so from page 1 this asks for page 2;
                // showComments appends what comes back.
                page++;
                loadComments(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadComments(page);
            }
        });
        commentAdapter.setOnCommentClickListener(new CommentAdapter.OnCommentClickListener() {
            @Override
            public void onReplyClick(String commentCode) {
                showCommentInput(commentCode);
            }

            @Override
            public void onPraiseClick(ArticleCommentBean.CommentsListBean bean) {
                // The presenter receives the opposite of the current state, so a praised comment
                // is un-praised, and it gets the bean and adapter so it can update that row.
                boolean praised = bean.isPraised();
                String articleUpdateId = bean.getId();
                presenter.praiseComment(articleUpdateId, !praised, bean, commentAdapter);

            }
        });
    }

    /**
     * The page number is sent as a string with a fixed page size of "10", so page 3 becomes ("3",
     * "10").
     */
    private void loadComments(int page) {
        presenter.loadComments(articleId, page + "", "10");
    }


    @OnClick({R.id.ll_comment, R.id.dialog_edit_right, R.id.tv_no_data, R.id.dialog_edit_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_edit_right:
                //分享
                showShareDialog();
                break;
            case R.id.ll_comment:
                // A null commentCode posts a top-level comment, while onReplyClick passes a
                // comment's code to reply to it.
                showCommentInput(null);
                break;
            case R.id.dialog_edit_left:
                LabelDetailsActivity.this.finish();
                break;
        }
    }


    /**
     * A new dialog is created on each call and replaces the field, so share() always dismisses the
     * dialog that is currently shown.
     */
    private void showShareDialog() {
        shareDialog = new ShareDialog();
        shareDialog.showDialog(getSupportFragmentManager());
        shareDialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void onWechatShare() {
                share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onFriendsShare() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onQqZoneShare() {
                share(SHARE_MEDIA.QZONE);
            }

            @Override
            public void onWeiboShare() {
                share(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Each of the four share buttons calls this method with its platform, and the dialog is
     * dismissed on every path.
     */
    private void share(SHARE_MEDIA type) {
        if (course == null) {
            shareDialog.dismiss();
            return;
        }
        // The share is started only if the target app is installed; otherwise a toast is shown and
        // the dialog is closed.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, type);
        if (isInstall) {
            UMWeb web = new UMWeb(course.getLink());
            web.setTitle(course.getName());
            web.setThumb(new UMImage(this, course.getHeadImg()));
            web.setDescription(course.getDescription());
            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(type)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.show(LabelDetailsActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // A QQ error whose text contains "2008" gets the same toast as the
                            // not-installed case, and every other error gets the failure toast.
                            if (share_media == SHARE_MEDIA.QQ && throwable.toString().contains("2008")) {
                                ToastUtils.show(LabelDetailsActivity.this, "还没有安装该应用");
                            } else {
                                ToastUtils.show(LabelDetailsActivity.this, "分享失败");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.show(LabelDetailsActivity.this, "取消分享");
                        }
                    }).share();
        } else {
            ToastUtils.show(this, "还没有安装该应用");
        }
        shareDialog.dismiss();
    }


    /**
     * The captured commentCode decides whether the submitted text is a new comment (null) or a
     * reply to that comment.
     */
    private void showCommentInput(final String commentCode) {
        ReplyDialog replyDialog = new ReplyDialog();
        replyDialog.showDialog(getSupportFragmentManager());
        replyDialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float rate, float bhzs, float ztzs, String bhzsContent, String ztzsContent) {

                // Only ztzsContent is used from the dialog's callback, and the rate values are
                // ignored; the result comes back through showFocusUpdate.
                presenter.updateFocus(articleId, ztzsContent, commentCode);
                replyDialog.dismiss();
            }
        });

    }


    @Override
    public void showArticleDetail(TarticleDetailBean bean) {
        // When bean is null, no view is filled in, but the comment load at the end still runs.
        if (bean != null) {
            String type = bean.getType();
            String title = bean.getTitle();
            String author = bean.getAuthor();
            String createTime = bean.getCreateTime();
            String contentUrl = bean.getContentUrl();
            String imgPath = bean.getImgPath();
            // The web view is attached to tvData with MATCH_PARENT (-1) in both directions and
            // loads the article's content URL.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(tvData, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(contentUrl);
            dialogEditTitle.setText(type);
            tvTitle.setText(title);

            presenter.shareArticle(articleId, "6");
            // The article panel is shown by default, and the type then chooses what tvGreatTime
            // shows; the "著作" type swaps in the book panel with cover, title and time. A type
            // matching none of the branches leaves tvGreatTime unchanged.
            rlWritings.setVisibility(View.GONE);
            llArticle.setVisibility(View.VISIBLE);
            if ("文章".equals(type) || "媒体报道".equals(type)) {
                tvGreatTime.setText(author + "    " + createTime);
            } else if ("医案".equals(type) || "专栏".equals(type)) {
                tvGreatTime.setText(createTime);
            } else if ("著作".equals(type)) {
                rlWritings.setVisibility(View.VISIBLE);
                llArticle.setVisibility(View.GONE);
                ImageLoader.load(this, imgPath, ivBook, R.drawable.iv_class_defaultbackground_big);
                tvBookTime.setText(createTime);
                tvBookName.setText(title);
            }
        }
        // page is still 1 here on the first call, so this requests the first page of comments.
        loadComments(page);
    }

    /**
     * The refresh layout's state decides what the list does: a refresh replaces the list and
     * allows load-more again; a load-more appends, and an empty page marks that no more comments
     * exist. Any other load, such as the first one, replaces the list and shows either the list or
     * the no-data text. comments must not be null, since its size is read.
     */
    @Override
    public void showComments(ArrayList<ArticleCommentBean.CommentsListBean> comments) {
        if (smartRefresh.isRefreshing()) {
            commentAdapter.setComments(comments);
            smartRefresh.setLoadmoreFinished(false);
            smartRefresh.finishRefresh();
        } else if (smartRefresh.isLoading()) {
            smartRefresh.finishLoadmore();
            if (comments.size() > 0) {
                commentAdapter.addComments(comments);
            } else {
                // After an empty load-more page, page stays at the incremented value, so a refresh
                // is needed to start over from 1.
                smartRefresh.setLoadmoreFinished(true);
            }
        } else {
            if (comments.size() > 0) {
                rvComment.setVisibility(View.VISIBLE);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
                tvNoData.setVisibility(View.GONE);
            } else {
                rvComment.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            }
            commentAdapter.setComments(comments);
        }
    }

    @Override
    public void showFocusUpdate(UpdateFocusBean updateFocusBean) {
        if (updateFocusBean.isSuccess()) {
            ToastUtils.show(LabelDetailsActivity.this, getResources().getString(R.string.add_criticize_success));
            // Reloads page 1 after a posted comment and resets the page field to match.
            page = 1;
            // This request arrives while neither refreshing nor loading, so showComments takes its
            // last branch and replaces the whole list.
            presenter.loadComments(articleId, "1", "10");
        }else if (updateFocusBean.getCode() != null) {
            if (!updateFocusBean.getCode().equals("1000")) {
                ActivityNavigator.openResister(this);
            }
        } else {
            ToastUtils.show(LabelDetailsActivity.this, updateFocusBean.getErrorMessage());
        }
    }

    @Override
    public void showCourseList(CourseListBean courseListBean) {
        course = courseListBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the share SDK so that its callbacks for a share started here
        // can run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        // agentWeb is still null if showArticleDetail never got a non-null article, so the check
        // is needed before the web view is destroyed.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}
