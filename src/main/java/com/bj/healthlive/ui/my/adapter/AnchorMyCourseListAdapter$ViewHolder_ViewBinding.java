/*
 * Looks up each of the row holder's views by resource id inside the inflated item view and stores
 * them in the holder's package-visible fields. unbind() sets the same fields back to null. The
 * binding keeps the holder in `target` between the two calls. unbind() can succeed only once: it
 * clears `target` at the end, so a second call finds null and throws.
 */
package com.bj.healthlive.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

/**
 * Bound to the holder type so the field assignments below are checked against that holder's
 * declared field types.
 */
public class AnchorMyCourseListAdapter$ViewHolder_ViewBinding<T extends AnchorMyCourseListAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind() runs, then null; unbind() uses the null to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Runs each lookup in turn. If any id is missing from `source` or names a view of another class,
   * the Butter Knife lookup throws, and the quoted field name goes into its message.
   */
  @UiThread
  public AnchorMyCourseListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds and casts the view, so a layout whose view class differs from the
    // holder field's type fails here rather than later in the adapter.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'mDate'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);
    target.mRlcoursecount = Utils.findRequiredViewAsType(source, R.id.rl_learn_count, "field 'mRlcoursecount'", RelativeLayout.class);
    target.mLearnCount = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'mLearnCount'", TextView.class);
    target.mRLAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'mRLAddress'", RelativeLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mRLdate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'mRLdate'", RelativeLayout.class);
    target.mRLVideoList = Utils.findRequiredViewAsType(source, R.id.rl_video_list, "field 'mRLVideoList'", RelativeLayout.class);
    target.mVideoList = Utils.findRequiredViewAsType(source, R.id.tv_video_list, "field 'mVideoList'", TextView.class);
    target.mRLLiveTime = Utils.findRequiredViewAsType(source, R.id.rl_live_time, "field 'mRLLiveTime'", RelativeLayout.class);
    target.mLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'mLiveTime'", TextView.class);
    target.mPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mPriceTitle'", TextView.class);
    target.mLiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_live_btn, "field 'mLiveBtn'", TextView.class);
    // This field is bound as a LinearLayout, matching the holder's declared type for it.
    target.mRlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'mRlCourse'", LinearLayout.class);
    target.mTv_Course_Name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTv_Course_Name'", TextView.class);
    target.mRltoliveBtn = Utils.findRequiredViewAsType(source, R.id.livebutton, "field 'mRltoliveBtn'", RelativeLayout.class);
    target.mTvapplyLabel = Utils.findRequiredViewAsType(source, R.id.tv_apply_label, "field 'mTvapplyLabel'", TextView.class);
    target.mStopLiveBtn = Utils.findRequiredViewAsType(source, R.id.stop_livebutton, "field 'mStopLiveBtn'", RelativeLayout.class);
    target.mRlmoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'mRlmoney'", RelativeLayout.class);
    target.mIvLiveTime = Utils.findRequiredViewAsType(source, R.id.iv_live_time, "field 'mIvLiveTime'", ImageView.class);
  }

  /**
   * Releases the view references so the holder no longer reaches the item views through these
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // `target` is null only after an earlier unbind(), so this check stops bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDate = null;
    target.mPrice = null;
    target.mRlcoursecount = null;
    target.mLearnCount = null;
    target.mRLAddress = null;
    target.mAddress = null;
    target.mRLdate = null;
    target.mRLVideoList = null;
    target.mVideoList = null;
    target.mRLLiveTime = null;
    target.mLiveTime = null;
    target.mPriceTitle = null;
    target.mLiveBtn = null;
    target.mRlCourse = null;
    target.mTv_Course_Name = null;
    target.mRltoliveBtn = null;
    target.mTvapplyLabel = null;
    target.mStopLiveBtn = null;
    target.mRlmoney = null;
    target.mIvLiveTime = null;

    // Dropping `target` last puts this binding in the cleared state that the check above looks
    // for.
    this.target = null;
  }
}
