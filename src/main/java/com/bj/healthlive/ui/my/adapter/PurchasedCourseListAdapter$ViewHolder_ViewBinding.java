/*
 * Binds a PurchasedCourseListAdapter.ViewHolder to the title, author, time and status texts, the
 * cover and label images, and the clickable container of one course row. The constructor resolves
 * all seven views from the row. unbind nulls them and the target, and a repeated unbind throws.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class PurchasedCourseListAdapter$ViewHolder_ViewBinding<T extends PurchasedCourseListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasedCourseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id is looked up in the row and cast to the declared widget type. A missing id throws at
    // once, so bind never meets a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mAuchor = Utils.findRequiredViewAsType(source, R.id.tv_auchor, "field 'mAuchor'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvCourseSt = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseSt'", TextView.class);
    target.mIconImage = Utils.findRequiredViewAsType(source, R.id.iconImage, "field 'mIconImage'", ImageView.class);
    target.mRlCourseItem = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourseItem'", RelativeLayout.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, which is how a second unbind call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mAuchor = null;
    target.mTvTime = null;
    target.mTvCourseSt = null;
    target.mIconImage = null;
    target.mRlCourseItem = null;
    target.mIvLabel = null;

    this.target = null;
  }
}
