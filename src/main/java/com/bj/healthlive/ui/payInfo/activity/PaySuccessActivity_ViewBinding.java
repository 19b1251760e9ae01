/*
 * ButterKnife binding for PaySuccessActivity. The constructor looks up each annotated view in the
 * source view, stores it on the activity, and wires the four clickable views to onViewClicked;
 * unbind undoes all of this. The clickable views are also kept in this object's own fields, so
 * unbind can clear their listeners after the activity's fields are nulled. The target is held
 * until unbind, and a second unbind throws.
 */
package com.bj.healthlive.ui.payInfo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three view
   * fields below.
   */
  private View rlQuitLeftView;

  private View tvGoPlayView;

  private View tvGoStudyView;

  private View tvGoSchoolView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and this text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_quit_left, "field 'rlQuitLeft' and method 'onViewClicked'");
    target.rlQuitLeft = Utils.castView(view, R.id.rl_quit_left, "field 'rlQuitLeft'", RelativeLayout.class);
    rlQuitLeftView = view;
    // The debouncing listener drops taps that come too quickly after one another, then passes the
    // view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.ivCourseMap = Utils.findRequiredViewAsType(source, R.id.iv_course_map, "field 'ivCourseMap'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_play, "field 'tvGoPlay' and method 'onViewClicked'");
    target.tvGoPlay = Utils.castView(view, R.id.tv_go_play, "field 'tvGoPlay'", TextView.class);
    tvGoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_study, "field 'tvGoStudy' and method 'onViewClicked'");
    target.tvGoStudy = Utils.castView(view, R.id.tv_go_study, "field 'tvGoStudy'", TextView.class);
    tvGoStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_school, "field 'tvGoSchool' and method 'onViewClicked'");
    target.tvGoSchool = Utils.castView(view, R.id.tv_go_school, "field 'tvGoSchool'", TextView.class);
    tvGoSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The list, the success label and the offline sign-up views are bound the same way. All are
    // required, so a layout missing any of them fails here.
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", RecyclerView.class);
    target.mTvPaySucess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'mTvPaySucess'", TextView.class);
    target.mOfflineinfo = Utils.findRequiredViewAsType(source, R.id.ll_offlineinfo, "field 'mOfflineinfo'", LinearLayout.class);
    target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvname'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'mTvWechat'", TextView.class);
    target.mTvsex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvsex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this check makes a second unbind fail instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlQuitLeft = null;
    target.ivCourseMap = null;
    target.tvCourseName = null;
    target.tvTeacherName = null;
    target.tvPrice = null;
    target.tvGoPlay = null;
    target.tvGoStudy = null;
    target.tvGoSchool = null;
    target.rvCourseList = null;
    target.mTvPaySucess = null;
    target.mOfflineinfo = null;
    target.mTvname = null;
    target.mTvPhone = null;
    target.mTvWechat = null;
    target.mTvsex = null;

    // Listeners are removed through the saved views, because the activity fields that held those
    // same views are already null by now.
    rlQuitLeftView.setOnClickListener(null);
    rlQuitLeftView = null;
    tvGoPlayView.setOnClickListener(null);
    tvGoPlayView = null;
    tvGoStudyView.setOnClickListener(null);
    tvGoStudyView = null;
    tvGoSchoolView.setOnClickListener(null);
    tvGoSchoolView = null;

    this.target = null;
  }
}
