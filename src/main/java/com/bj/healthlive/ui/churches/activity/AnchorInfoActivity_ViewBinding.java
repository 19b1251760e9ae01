package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.GradationScrollView;
import com.pelvador.uilibs.util.CircleImageView;

public class AnchorInfoActivity_ViewBinding<T extends AnchorInfoActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null target means the bindings are already cleared.
   */
  protected T target;

  /**
   * These twelve fields keep only the views that got a click listener, so unbind can detach each
   * one.
   */
  private View ivFinishView;

  private View ivShareView;

  private View tvAddFriendsView;

  private View rlLiveInfoView;

  private View tvPhoneView;

  private View tvCommentView;

  private View ivVideoStartView;

  private View tvNoNetworkView;

  private View tvCourseView;

  private View tvCommentTagView;

  private View llCommentView;

  private View llCommentBottomView;

  /**
   * Must run on the UI thread once the layout exists. Every lookup below is required, so a missing
   * id or a wrong view type throws, with the field name in the message.
   */
  @UiThread
  public AnchorInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Field-only binding with no listener, so nothing for this view is kept for unbind. The layout
    // must use this exact CircleImageView class, or the type check fails.
    target.civAnchorHead = Utils.findRequiredViewAsType(source, R.id.civ_anchor_head, "field 'civAnchorHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    // Every clickable view routes to the same onViewClicked, which has to tell them apart by id.
    // Debouncing drops a repeat click until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvConcern = Utils.findRequiredViewAsType(source, R.id.tv_concern, "field 'tvConcern'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friends, "field 'tvAddFriends' and method 'onViewClicked'");
    target.tvAddFriends = Utils.castView(view, R.id.tv_add_friends, "field 'tvAddFriends'", TextView.class);
    tvAddFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCourseMap = Utils.findRequiredViewAsType(source, R.id.iv_course_map, "field 'ivCourseMap'", ImageView.class);
    target.tvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
    target.tvLiveRoom = Utils.findRequiredViewAsType(source, R.id.tv_live_room, "field 'tvLiveRoom'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_live_info, "field 'rlLiveInfo' and method 'onViewClicked'");
    target.rlLiveInfo = Utils.castView(view, R.id.rl_live_info, "field 'rlLiveInfo'", RelativeLayout.class);
    rlLiveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDoctorIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduce, "field 'tvDoctorIntroduce'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    target.tvClinic = Utils.findRequiredViewAsType(source, R.id.tv_clinic, "field 'tvClinic'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.rlCourseDetails = Utils.findRequiredViewAsType(source, R.id.rl_course_details, "field 'rlCourseDetails'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.rlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'rlLive'", RelativeLayout.class);
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
    target.llDoctorClinic = Utils.findRequiredViewAsType(source, R.id.ll_doctor_clinic, "field 'llDoctorClinic'", LinearLayout.class);
    target.tvClinicDoctor = Utils.findRequiredViewAsType(source, R.id.tv_clinic_doctor, "field 'tvClinicDoctor'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvDoctorOration = Utils.findRequiredViewAsType(source, R.id.tv_doctor_oration, "field 'tvDoctorOration'", TextView.class);
    target.tvBottomCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_count, "field 'tvBottomCommentCount'", TextView.class);
    target.flVideoPlay = Utils.findRequiredViewAsType(source, R.id.fl_video_play, "field 'flVideoPlay'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_start, "field 'ivVideoStart' and method 'onViewClicked'");
    target.ivVideoStart = Utils.castView(view, R.id.iv_video_start, "field 'ivVideoStart'", ImageView.class);
    ivVideoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare a GradationScrollView here, not a plain ScrollView, or the type
    // check throws.
    target.slAnchor = Utils.findRequiredViewAsType(source, R.id.sl_anchor, "field 'slAnchor'", GradationScrollView.class);
    // Field names stand as declared on the activity: iv_anchor_bg keeps the id's name, while
    // mllother is bound from ll_other.
    target.iv_anchor_bg = Utils.findRequiredViewAsType(source, R.id.iv_anchor_bg, "field 'iv_anchor_bg'", ImageView.class);
    target.mllother = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mllother'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
    target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
    tvNoNetworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for clicks only. tv_course, tv_comment_tag, ll_comment and
    // ll_comment_bottom have no activity field.
    view = Utils.findRequiredView(source, R.id.tv_course, "method 'onViewClicked'");
    tvCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_tag, "method 'onViewClicked'");
    tvCommentTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    T target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from referencing views after teardown; each line must
    // mirror an assignment in the constructor.
    target.civAnchorHead = null;
    target.ivFinish = null;
    target.ivShare = null;
    target.tvDoctorName = null;
    target.tvConcern = null;
    target.tvFan = null;
    target.tvAddFriends = null;
    target.ivCourseMap = null;
    target.tvLiveName = null;
    target.tvLiveRoom = null;
    target.tvLiveStatus = null;
    target.rlLiveInfo = null;
    target.tvDoctorIntroduce = null;
    target.rlIntroduce = null;
    target.tvClinic = null;
    target.tvTime = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rvCourseList = null;
    target.rlCourseDetails = null;
    target.tvComment = null;
    target.rvComment = null;
    target.rlLive = null;
    target.llNoCommmentTips = null;
    target.llDoctorClinic = null;
    target.tvClinicDoctor = null;
    target.rlCourse = null;
    target.rlComment = null;
    target.tvDoctorOration = null;
    target.tvBottomCommentCount = null;
    target.flVideoPlay = null;
    target.ivVideoStart = null;
    target.slAnchor = null;
    target.iv_anchor_bg = null;
    target.mllother = null;
    target.tvNoNetwork = null;

    // Listeners go next, because each anonymous listener holds the target.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvAddFriendsView.setOnClickListener(null);
    tvAddFriendsView = null;
    rlLiveInfoView.setOnClickListener(null);
    rlLiveInfoView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivVideoStartView.setOnClickListener(null);
    ivVideoStartView = null;
    tvNoNetworkView.setOnClickListener(null);
    tvNoNetworkView = null;
    tvCourseView.setOnClickListener(null);
    tvCourseView = null;
    tvCommentTagView.setOnClickListener(null);
    tvCommentTagView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llCommentBottomView.setOnClickListener(null);
    llCommentBottomView = null;

    // Cleared last, so if anything above throws, the target stays set.
    this.target = null;
  }
}
