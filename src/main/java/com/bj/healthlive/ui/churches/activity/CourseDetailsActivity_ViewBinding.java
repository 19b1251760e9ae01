/*
 * Binds the views of a CourseDetailsActivity layout into that activity's fields and sends clicks
 * on eight of them to its onViewClicked method, then undoes all of it in unbind. The constructor
 * looks up each view by id inside the source view. A missing id, or a view of the wrong class,
 * fails right there with an exception whose message names the field. Each clickable view is also
 * kept in a private field of this class, so unbind can detach its listener after the activity's
 * own fields have been cleared. unbind may run once per binding; a second call throws
 * IllegalStateException because target is already null.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.pelvador.uilibs.util.CircleImageView;

public class CourseDetailsActivity_ViewBinding<T extends CourseDetailsActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that carry a click listener are held here as well as in the target, because unbind nulls
   * the target's fields before it removes the listeners.
   */
  private View viewDialogEditLeft;

  private View viewDialogEditRight;

  private View viewRlComment;

  private View viewCtvNumberEpisode;

  private View viewTvPay;

  private View viewTvCommentTag;

  private View viewRlGoComment;

  private View viewRlDoctorName;

  /**
   * Must run on the UI thread. Every lookup is a required lookup, so the layout has to contain all
   * of these ids or construction fails partway.
   */
  @UiThread
  public CourseDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // One local is reused for every clickable view. Each view is found once, cast into its target
    // field, remembered for unbind, and then given its listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports both
    // bindings at once.
    view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
    target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
    viewDialogEditLeft = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been posted back to the view. A quick double tap therefore runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All eight listeners call the same onViewClicked. The activity tells the sources apart by
        // view id.
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'dialogEditRight' and method 'onViewClicked'");
    target.dialogEditRight = Utils.castView(view, R.id.dialog_edit_right, "field 'dialogEditRight'", ImageView.class);
    viewDialogEditRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Plain fields are found and cast in one call. A class mismatch fails here in the same way a
    // missing id does.
    target.dialogEditTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'dialogEditTitle'", TextView.class);
    target.ivTittle = Utils.findRequiredViewAsType(source, R.id.iv_tittle, "field 'ivTittle'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDetailedName = Utils.findRequiredViewAsType(source, R.id.tv_detailed_name, "field 'tvDetailedName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ctvTime = Utils.findRequiredViewAsType(source, R.id.ctv_time, "field 'ctvTime'", CustomTextView.class);
    target.ctvAddress = Utils.findRequiredViewAsType(source, R.id.ctv_address, "field 'ctvAddress'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_number_episode, "field 'ctvNumberEpisode' and method 'onViewClicked'");
    target.ctvNumberEpisode = Utils.castView(view, R.id.ctv_number_episode, "field 'ctvNumberEpisode'", CustomTextView.class);
    viewCtvNumberEpisode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvXiongMao = Utils.findRequiredViewAsType(source, R.id.tv_xiong_mao, "field 'tvXiongMao'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.ivAudition = Utils.findRequiredViewAsType(source, R.id.iv_audition, "field 'ivAudition'", ImageView.class);
    // The cast target is Button. The view at this id must be a Button or a subclass of it.
    target.tvNoLiveTips = Utils.findRequiredViewAsType(source, R.id.tv_no_live_tips, "field 'tvNoLiveTips'", Button.class);
    // Bound as a plain View with no cast, so any view class is accepted at this id.
    target.bgV = Utils.findRequiredView(source, R.id.bg_v, "field 'bgV'");
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_comment, "field 'rlGoComment' and method 'onViewClicked'");
    target.rlGoComment = Utils.castView(view, R.id.rl_go_comment, "field 'rlGoComment'", RelativeLayout.class);
    viewRlGoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_doctor_name, "field 'rlDoctorName' and method 'onViewClicked'");
    target.rlDoctorName = Utils.castView(view, R.id.rl_doctor_name, "field 'rlDoctorName'", RelativeLayout.class);
    viewRlDoctorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Both of these ids are bound as FrameLayout. The view at each id must be a FrameLayout or a
    // subclass.
    target.wvSpeaker = Utils.findRequiredViewAsType(source, R.id.wv_speaker, "field 'wvSpeaker'", FrameLayout.class);
    target.wvIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_introduction, "field 'wvIntroduction'", FrameLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    // This id gets a click listener but no target field. The only reference to it is
    // viewTvCommentTag, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_tag, "method 'onViewClicked'");
    viewTvCommentTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Clears every reference this binding created, so the activity's fields are null afterwards.
   * Callers must not touch bound views after this point.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run. Failing here keeps the listener-removal code
    // below from dereferencing the fields it nulled on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvPrice = null;
    target.tvPay = null;
    target.tvXiongMao = null;
    target.llPay = null;
    target.ivAudition = null;
    target.tvNoLiveTips = null;
    target.bgV = null;
    target.tvComments = null;
    target.rvComment = null;
    target.llNoCommmentTips = null;
    target.rlGoComment = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.rlDoctorName = null;
    target.wvSpeaker = null;
    target.wvIntroduction = null;
    target.mLoadingLayout = null;

    // Listeners are removed through the private copies, since the target's fields were nulled
    // above. Without this step the views would keep listeners that hold the activity.
    viewDialogEditLeft.setOnClickListener(null);
    viewDialogEditLeft = null;
    viewDialogEditRight.setOnClickListener(null);
    viewDialogEditRight = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewCtvNumberEpisode.setOnClickListener(null);
    viewCtvNumberEpisode = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewRlGoComment.setOnClickListener(null);
    viewRlGoComment = null;
    viewRlDoctorName.setOnClickListener(null);
    viewRlDoctorName = null;
    viewTvCommentTag.setOnClickListener(null);
    viewTvCommentTag = null;

    // Cleared last so that any later call to unbind hits the guard at the top.
    this.target = null;
  }
}
