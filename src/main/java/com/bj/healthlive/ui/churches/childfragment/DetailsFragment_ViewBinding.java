/*
 * Binds DetailsFragment's annotated fields to views in the inflated layout and sends clicks on
 * five views to its onViewClicked method. The constructor finds each id in the source view, casts
 * it to the field's type, and keeps the clickable views in its own fields; unbind undoes all of
 * this. The target reference is the shared state: it is set once in the constructor and cleared at
 * the end of unbind, which also marks the binding as used up.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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

public class DetailsFragment_ViewBinding<T extends DetailsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Clickable views are also held here so unbind can detach their listeners; ll_comment and
   * ll_comment_bottom have no field on the target at all.
   */
  private View viewRlGoComment;

  private View viewRlComment;

  private View viewRlDoctorName;

  private View viewLlComment;

  private View viewLlCommentBottom;

  @UiThread
  public DetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or of another type, so the layout must contain every id bound here.
    target.wvSpeaker = Utils.findRequiredViewAsType(source, R.id.wv_speaker, "field 'wvSpeaker'", FrameLayout.class);
    target.wvIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_introduction, "field 'wvIntroduction'", FrameLayout.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.llNoCommmentTips = Utils.findRequiredViewAsType(source, R.id.ll_no_commment_tips, "field 'llNoCommmentTips'", LinearLayout.class);
    // Found once as a plain View, then cast for the field, so the same instance serves both the
    // field and the click listener.
    viewRlGoComment = Utils.findRequiredView(source, R.id.rl_go_comment, "field 'rlGoComment' and method 'onViewClicked'");
    target.rlGoComment = Utils.castView(viewRlGoComment, R.id.rl_go_comment, "field 'rlGoComment'", RelativeLayout.class);
    // DebouncingOnClickListener ignores repeat clicks that arrive right after one is handled,
    // which stops a quick double tap from opening two screens.
    viewRlGoComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_count, "field 'tvBottomCommentCount'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvDetailedName = Utils.findRequiredViewAsType(source, R.id.tv_detailed_name, "field 'tvDetailedName'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    viewRlComment = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
    target.rlComment = Utils.castView(viewRlComment, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.iv_doctor_head, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    viewRlDoctorName = Utils.findRequiredView(source, R.id.rl_doctor_name, "field 'rlDoctorName' and method 'onViewClicked'");
    target.rlDoctorName = Utils.castView(viewRlDoctorName, R.id.rl_doctor_name, "field 'rlDoctorName'", RelativeLayout.class);
    viewRlDoctorName.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ctvNumberEpisode = Utils.findRequiredViewAsType(source, R.id.ctv_number_episode, "field 'ctvNumberEpisode'", CustomTextView.class);
    // This view and the next only carry click handling, so the error text names just the method.
    viewLlComment = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    viewLlComment.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewLlCommentBottom = Utils.findRequiredView(source, R.id.ll_comment_bottom, "method 'onViewClicked'");
    viewLlCommentBottom.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call fails here before reaching the listener views, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the view tree once the fragment's view
    // is gone.
    target.wvSpeaker = null;
    target.wvIntroduction = null;
    target.tvComments = null;
    target.rvComment = null;
    target.llNoCommmentTips = null;
    target.rlGoComment = null;
    target.tvBottomCommentCount = null;
    target.tvCourseName = null;
    target.tvDetailedName = null;
    target.rating = null;
    target.tvComment = null;
    target.rlComment = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.rlDoctorName = null;
    target.ctvNumberEpisode = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    viewRlGoComment.setOnClickListener(null);
    viewRlGoComment = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewRlDoctorName.setOnClickListener(null);
    viewRlDoctorName = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlCommentBottom.setOnClickListener(null);
    viewLlCommentBottom = null;

    // Cleared last, which marks the binding as used up for the check above.
    this.target = null;
  }
}
