/*
 * Finds each widget of the video player layout by resource id and stores it in a field of the
 * target activity. Twelve views get a debounced click listener, and every one of them forwards the
 * clicked view to the activity's single onViewClicked method. Each clickable view is also kept in
 * a private field of this binder. unbind() then clears the activity's fields, detaches those
 * listeners and drops the target. The constructor binds once and unbind() may run only once; a
 * second call throws.
 */
package com.bj.healthlive.ui.videoplayer.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.pelvador.uilibs.util.CircleImageView;

/**
 * T may be VideoPlayerActivity or any subclass; the target is held from construction until
 * unbind() sets it to null.
 */
public class VideoPlayerActivity_ViewBinding<T extends VideoPlayerActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here as well as in the activity, because unbind() must still reach
   * it to remove its listener after the activity's own fields are nulled.
   */
  private View dialogEditLeftView;

  private View dialogEditRightView;

  private View ivTittleView;

  private View rlCommentView;

  private View ctvNumberEpisodeView;

  private View ivPlayBtnView;

  private View rlGoCommentView;

  private View rlDoctorNameView;

  private View llCommentView;

  private View ivZhuanjiView;

  private View tvNoNetworkView;

  /**
   * ll_comment_bottom has no matching activity field, so this is its only reference, and the only
   * way unbind() can reach it.
   */
  private View llCommentBottomView;

  /**
   * source is the root view that is searched for every id. A required id that is missing, or a
   * view of the wrong class, stops the binding with an exception whose text includes the quoted
   * field description.
   */
  @UiThread
  public VideoPlayerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: find it, cast it into the activity field, keep it here, then
    // attach its listener.
    View view;
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView, so a layout change to another widget type
    // fails here instead of at first use.
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    dialogEditLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding one
    // through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, so onViewClicked can tell the twelve clickable views
        // apart, for example by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'dialogEditRight' and method 'onViewClicked'");
    target.dialogEditRight = Utils.castView(view, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    dialogEditRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tittle, "field 'ivTittle' and method 'onViewClicked'");
    target.ivTittle = Utils.castView(view, R.id.iv_tittle, "field 'ivTittle'", ImageView.class);
    ivTittleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDetailedName = Utils.findRequiredViewAsType(source, R.id.tv_detailed_name, "field 'tvDetailedName'", TextView.class);
    // rating is typed as the app's own RatingBar widget, not the Android one, so the layout must
    // hold that class.
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctvTime = Utils.findRequiredViewAsType(source, R.id.ctv_time, "field 'ctvTime'", CustomTextView.class);
    target.ctvAddress = Utils.findRequiredViewAsType(source, R.id.ctv_address, "field 'ctvAddress'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_number_episode, "field 'ctvNumberEpisode' and method 'onViewClicked'");
    target.ctvNumberEpisode = Utils.castView(view, R.id.ctv_number_episode, "field 'ctvNumberEpisode'", CustomTextView.class);
    ctvNumberEpisodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id iv_play_btn fills the field ivAudition, and this binder's copy is named after the id,
    // not the field.
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "field 'ivAudition' and method 'onViewClicked'");
    target.ivAudition = Utils.castView(view, R.id.iv_play_btn, "field 'ivAudition'", ImageView.class);
    ivPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_no_live_tips is cast to Button, so the layout element must be a Button or a subclass of
    // it.
    target.tvNoLiveTips = Utils.findRequiredViewAsType(source, R.id.tv_no_live_tips, "field 'tvNoLiveTips'", Button.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    // The id and field spellings must match the resource and the activity exactly as written.
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_comment, "field 'rlGoComment' and method 'onViewClicked'");
    target.rlGoComment = Utils.castView(view, R.id.rl_go_comment, "field 'rlGoComment'", RelativeLayout.class);
    rlGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_count, "field 'tvBottomCommentCount'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_doctor_name, "field 'rlDoctorName' and method 'onViewClicked'");
    target.rlDoctorName = Utils.castView(view, R.id.rl_doctor_name, "field 'rlDoctorName'", RelativeLayout.class);
    rlDoctorNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVideoProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progressbar, "field 'mVideoProgressBar'", ProgressBar.class);
    target.mFLvideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'mFLvideo'", FrameLayout.class);
    target.mLlDetailAnchro = Utils.findRequiredViewAsType(source, R.id.ll_detail_anchor, "field 'mLlDetailAnchro'", LinearLayout.class);
    target.mLlspeaker = Utils.findRequiredViewAsType(source, R.id.ll_speaker, "field 'mLlspeaker'", LinearLayout.class);
    // iv_zhuanji is bound as a RelativeLayout, so the cast fails if the layout uses an image view
    // there.
    view = Utils.findRequiredView(source, R.id.iv_zhuanji, "field 'mIvZhuanji' and method 'onViewClicked'");
    target.mIvZhuanji = Utils.castView(view, R.id.iv_zhuanji, "field 'mIvZhuanji'", RelativeLayout.class);
    ivZhuanjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The resource id is toobar as written; renaming it in the layout without changing this line
    // breaks binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toobar, "field 'mToolbar'", RelativeLayout.class);
    target.mRlvSpecial = Utils.findRequiredViewAsType(source, R.id.rlv_special, "field 'mRlvSpecial'", RecyclerView.class);
    target.mllother = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mllother'", LinearLayout.class);
    // wvSpeaker and wvIntroduction are plain FrameLayout fields.
    target.wvSpeaker = Utils.findRequiredViewAsType(source, R.id.wv_speaker, "field 'wvSpeaker'", FrameLayout.class);
    target.wvIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_introduction, "field 'wvIntroduction'", FrameLayout.class);
    target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
    target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
    target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
    target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
    tvNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is only a click target; the activity receives no field for it.
    view = Utils.findRequiredView(source, R.id.ll_comment_bottom, "method 'onViewClicked'");
    llCommentBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied and checked first, and it is nulled only at the end, so a second call
    // throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field is set to null, so after unbind() any access to these fields in the
    // activity sees null.
    target.llHeader = null;
    target.dialogEditLeft = null;
    target.dialogEditRight = null;
    target.dialogEditTitle = null;
    target.ivTittle = null;
    target.tvCourseName = null;
    target.tvDetailedName = null;
    target.rating = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ctvTime = null;
    target.ctvAddress = null;
    target.ctvNumberEpisode = null;
    target.ivAudition = null;
    target.tvNoLiveTips = null;
    target.tvComments = null;
    target.rvComment = null;
    target.llNoCommmentTips = null;
    target.rlGoComment = null;
    target.tvBottomCommentCount = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.rlDoctorName = null;
    target.llComment = null;
    target.mVideoProgressBar = null;
    target.mFLvideo = null;
    target.mLlDetailAnchro = null;
    target.mLlspeaker = null;
    target.mIvZhuanji = null;
    target.mToolbar = null;
    target.mRlvSpecial = null;
    target.mllother = null;
    target.wvSpeaker = null;
    target.wvIntroduction = null;
    target.mLyoutlstate = null;
    target.mLyoutloading = null;
    target.mLyoutnonet = null;
    target.mTvnonetwork = null;

    // Each listener captures target, so removing it stops the views from holding the activity. The
    // null check above relies on these fields being non-null until the first unbind() completes.
    dialogEditLeftView.setOnClickListener(null);
    dialogEditLeftView = null;
    dialogEditRightView.setOnClickListener(null);
    dialogEditRightView = null;
    ivTittleView.setOnClickListener(null);
    ivTittleView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    ctvNumberEpisodeView.setOnClickListener(null);
    ctvNumberEpisodeView = null;
    ivPlayBtnView.setOnClickListener(null);
    ivPlayBtnView = null;
    rlGoCommentView.setOnClickListener(null);
    rlGoCommentView = null;
    rlDoctorNameView.setOnClickListener(null);
    rlDoctorNameView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    ivZhuanjiView.setOnClickListener(null);
    ivZhuanjiView = null;
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
    llCommentBottomView.setOnClickListener(null);
    llCommentBottomView = null;

    // Clearing target last is what marks the bindings as cleared.
    this.target = null;
  }
}
