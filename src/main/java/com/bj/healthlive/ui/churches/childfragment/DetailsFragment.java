/*
 * Shows a course's details page: the course id comes from the fragment arguments, and on every
 * resume the injected presenter fetches the course details and a first batch of comments. The view
 * callbacks then fill the header, rating, episode label, two embedded web pages and the comment
 * list. lecturerId and commentCode are captured from those callbacks and reused later by the click
 * handlers and the comment dialog, so navigation and posting depend on the responses having
 * arrived. Both AgentWeb instances are torn down and rebuilt each time details arrive or the
 * fragment becomes visible again.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.presenter.CommentPresenter;
import com.bj.healthlive.presenter.view.CommentDetailView;
import com.bj.healthlive.ui.churches.adapter.CommentListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.healthlive.widget.ReplyDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.just.agentweb.AgentWeb;
import com.pelvador.uilibs.util.CircleImageView;

import javax.inject.Inject;

public class DetailsFragment extends BaseFragment<CommentPresenter> implements CommentDetailView {
    /**
     * Filled by the inject call in initViews; the load and post calls below go through the base
     * class's presenter field instead.
     */
    @Inject
    CommentPresenter commentPresenter;

    @BindView(R.id.wv_speaker)
    FrameLayout wvSpeaker;
    @BindView(R.id.wv_introduction)
    FrameLayout wvIntroduction;
    @BindView(R.id.tv_comments)
    TextView tvComments;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommmentTips;
    @BindView(R.id.rl_go_comment)
    RelativeLayout rlGoComment;
    @BindView(R.id.tv_bottom_comment_count)
    TextView tvBottomCommentCount;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_detailed_name)
    TextView tvDetailedName;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.iv_doctor_head)
    CircleImageView ivDoctorHead;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.rl_doctor_name)
    RelativeLayout rlDoctorName;
    @BindView(R.id.ctv_number_episode)
    CustomTextView ctvNumberEpisode;

    private CommentListAdapter commentAdapter;
    private String courseId;
    /**
     * Set only by showClassDetails and null until the first details response, which is why the
     * click handlers check it before navigating.
     */
    private String lecturerId;
    /**
     * Taken from the latest comment-list response and handed to the reply dialog; it stays 0 until
     * a list has arrived.
     */
    private int commentCode;
    /**
     * Request code sent with every comment-list launch from this fragment.
     */
    private static final int REQUEST_CODE_COMMENT = 200;
    /**
     * Web containers for the host page and the course page; both are null until the first details
     * response and are replaced on each rebuild.
     */
    private AgentWeb speakerAgentWeb;
    private AgentWeb introAgentWeb;
    /**
     * Last details received, kept so onHiddenChanged can rebuild the web pages without a new
     * request.
     */
    private ClassDetailsBean.ResultObjectBean courseDetails;

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_details;
    }

    @Override
    protected void initData() {
        // Arguments and the list are set up here, but no loading happens until onResume.
        readArguments();
        setupComments();
    }

    private void readArguments() {
        // Reads the id under the key "coursId", which callers must use exactly; with no arguments
        // bundle set this throws a NullPointerException.
        courseId = getArguments().getString("coursId");
    }

    private void setupComments() {
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new CommentListAdapter(context);
        // Nested scrolling is off so the list moves with its enclosing scrolling page rather than
        // scrolling on its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        // Tapping a row, praising and replying all open the full comment list instead of acting in
        // place; the item and position passed in are not used.
        commentAdapter.setOnActionListener(new CommentListAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick() {
                ActivityNavigator.openCommentList(activity, lecturerId, courseId, true, REQUEST_CODE_COMMENT);
            }

            @Override
            public void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean item, int commentPosition) {
                ActivityNavigator.openCommentList(activity, lecturerId, courseId, true, REQUEST_CODE_COMMENT);
            }

            @Override
            public void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean item, int commentPosition) {
                ActivityNavigator.openCommentList(activity, lecturerId, courseId, true, REQUEST_CODE_COMMENT);
            }
        });
    }


    @Override
    public void showMessage(String s) {
    }

    @Override
    public void onResume() {
        // Both web instances exist only after the first details response, so these lifecycle calls
        // are skipped before that.
        if (speakerAgentWeb != null && introAgentWeb != null) {
            speakerAgentWeb.getWebLifeCycle().onResume();
            introAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
        // Reloading on each resume refreshes details and comments after returning from the comment
        // list or the lecturer page.
        loadData();
    }

    @Override
    public void onPause() {
        if (speakerAgentWeb != null && introAgentWeb != null) {
            speakerAgentWeb.getWebLifeCycle().onPause();
            introAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (speakerAgentWeb != null && introAgentWeb != null) {
            speakerAgentWeb.getWebLifeCycle().onDestroy();
            introAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Destroys any existing web instances and empties both containers, so a rebuild does not add a
     * second web view to the same frame.
     */
    private void releaseAgentWebs() {
        if (speakerAgentWeb != null) {
            speakerAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (introAgentWeb != null) {
            introAgentWeb.getWebLifeCycle().onDestroy();
        }
        wvSpeaker.removeAllViews();
        wvIntroduction.removeAllViews();
    }

    public void loadData() {
        // Two separate requests; each result comes back through its own view callback,
        // showClassDetails or showDetailCommentList.
        presenter.loadClassDetails(courseId);
        presenter.loadComments(null, courseId, "1", "6");
    }

    @Override
    public void showClassDetails(ClassDetailsBean.ResultObjectBean courseDetails) {
        this.courseDetails = courseDetails;
        String gradeName = courseDetails.getGradeName();
        String subtitle = courseDetails.getSubtitle();
        float startLevel = courseDetails.getStartLevel();
        int criticizeCount = courseDetails.getCriticizeCount();
        String heir = courseDetails.getHeir();
        String headImg = courseDetails.getHeadImg();
        // Captured here for the click handlers, the comment-row listener and postComment.
        lecturerId = courseDetails.getUserLecturerId();
        tvCourseName.setText(gradeName);
        tvDetailedName.setText(subtitle);
        rating.setStar(startLevel);
        tvComment.setText("共" + criticizeCount + "条评价");
        ImageLoader.loadImage(context, headImg, ivDoctorHead, R.drawable.iv_default_headicon);
        tvDoctorName.setText(heir);
        // Joins total episodes, updated episodes and the last update date into one label.
        ctvNumberEpisode.setTvTittle("共" + courseDetails.getCourseNumber()
                + "集,  已更新"
                + courseDetails.getDirtyNumber()
                + "集"
                + "(" + courseDetails.getDirtyDate() + "更新" + ")");
        // Old web views must go before new ones attach, since each build adds a fresh web view to
        // the same containers.
        releaseAgentWebs();
        // The host page fills wvSpeaker, with -1 for width and height meaning MATCH_PARENT, and no
        // progress indicator.
        speakerAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(wvSpeaker, new FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // A size-0 UNSPECIFIED spec lets the view measure to its full content
                        // size; once this page finishes, the other container's first child, the
                        // other web view, is re-measured too, so both resize when either loads.
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);
                        // The null checks cover views already unbound or the second web view not
                        // yet attached when this page finishes.
                        if (wvIntroduction != null && wvIntroduction.getChildAt(0) != null) {
                            wvIntroduction.getChildAt(0).measure(w, h);
                        }
                    }
                })
                .createAgentWeb().ready()
                .go(courseDetails.getRichHostDetailsUrl());
        // The course page loads into wvIntroduction with the same setup, and its finish handler
        // re-measures the host web view in turn.
        introAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(wvIntroduction, new FrameLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                        view.measure(w, h);
                        if (wvSpeaker != null && wvSpeaker.getChildAt(0) != null) {
                            wvSpeaker.getChildAt(0).measure(w, h);
                        }
                    }
                })
                .createAgentWeb().ready()
                .go(courseDetails.getRichCourseDetailsUrl());
        // Caps the bottom label: 1500 reviews show the fixed 999+ text, while 999 shows the number
        // itself.
        if (criticizeCount > 999) {
            tvBottomCommentCount.setText("评价999+");
        } else {
            tvBottomCommentCount.setText("评价" + criticizeCount);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rebuilds only when the fragment becomes visible and a details response has already
        // created both web instances; the cached details supply the URLs, so details are not
        // requested again.
        if (speakerAgentWeb != null && introAgentWeb != null && !hidden && courseDetails != null) {
            releaseAgentWebs();
            speakerAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(wvSpeaker, new FrameLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            view.measure(w, h);
                            if (wvIntroduction != null && wvIntroduction.getChildAt(0) != null) {
                                wvIntroduction.getChildAt(0).measure(w, h);
                            }
                        }
                    })
                    .createAgentWeb().ready()
                    .go(courseDetails.getRichHostDetailsUrl());
            introAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(wvIntroduction, new FrameLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            view.measure(w, h);
                            if (wvSpeaker != null && wvSpeaker.getChildAt(0) != null) {
                                wvSpeaker.getChildAt(0).measure(w, h);
                            }
                        }
                    })
                    .createAgentWeb().ready()
                    .go(courseDetails.getRichCourseDetailsUrl());
        }
    }


    @Override
    public void showDetailCommentList(CommentListBean.ResultObjectBean data) {
        // Saved before the empty check so the dialog gets the code even when there are no
        // comments.
        commentCode = data.getCommentCode();
        // An empty list only reveals the no-comment tip, and getItems() must not be null; a
        // non-empty list hides the tip and hands its items to the adapter.
        if (data.getItems().size() <= 0) {
            llNoCommmentTips.setVisibility(View.VISIBLE);
        } else {
            llNoCommmentTips.setVisibility(View.GONE);
            commentAdapter.setItems(data.getItems());
        }
    }

    @OnClick({R.id.rl_comment, R.id.ll_comment, R.id.rl_go_comment, R.id.ll_comment_bottom, R.id.rl_doctor_name})
    public void onViewClicked(View view) {
        // Three containers all lead to the comment list, but only once lecturerId is known;
        // ll_comment opens the rating dialog instead.
        switch (view.getId()) {
            case R.id.rl_comment:
            case R.id.rl_go_comment:
            case R.id.ll_comment_bottom:
                // isEmpty rejects both a null and an empty id.
                if (!TextUtils.isEmpty(lecturerId)) {
                    ActivityNavigator.openCommentList(activity, lecturerId, courseId, true, REQUEST_CODE_COMMENT);
                }
                break;
            case R.id.ll_comment:
                showCommentDialog("1");
                break;
            case R.id.rl_doctor_name:
                // Only null is checked here, so an empty id still opens the lecturer page.
                if (lecturerId != null) {
                    ActivityNavigator.openAnchorInfo(activity, lecturerId);
                }
                break;
        }
    }

    /**
     * 评价弹框
     */
    private void showCommentDialog(String type) {
        // The dialog gets the course id, the last commentCode and the type tag through its
        // arguments; the listener is attached after showDialog and, on submit, posts the three
        // scores, tags and text through the presenter before dismissing.
        ReplyDialog dialog = new ReplyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putInt("commentCode", commentCode);
        bundle.putString("tag", type);
        dialog.setArguments(bundle);
        dialog.showDialog(getChildFragmentManager());
        dialog.setListener(new ReplyDialog.ReplySubmitListener() {
            @Override
            public void onSubmit(float complete, float attitude, float money, String tags, String content) {
                presenter.postComment(complete, attitude, money, tags, content, courseId, lecturerId, courseId);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showDetailCommentAdded(AddCommentBean addCommentBean) {
        // On success, details and comments are reloaded so the counts and list show the new
        // review; on failure a fixed error toast appears and the current data stays.
        if (addCommentBean.isSuccess()) {
            loadData();
            ToastUtils.showToast(context, activity.getResources().getString(R.string.add_criticize_success));
        } else {
            ToastUtils.showToast(context, "评价失败");
        }
    }
}
