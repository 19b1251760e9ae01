/*
 * Connects a comment row holder to the views of its inflated layout, and later releases them. The
 * constructor looks up each view id in the source view and assigns the view, cast to the expected
 * type, to the matching holder field. Unbind sets the same fields and the stored target back to
 * null.
 */
package com.bj.healthlive.ui.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.FlowLayout;
import com.bj.healthlive.widget.RatingBar;
import com.pelvador.uilibs.util.CircleImageView;

public class RecommentItemAdapter$RecommentViewHolder_ViewBinding<T extends RecommentItemAdapter.RecommentViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public RecommentItemAdapter$RecommentViewHolder_ViewBinding(T target, View source)
  {
    // The target is kept so that unbind can clear the same holder; it also serves as the flag that
    // the bindings are still live.
    this.target = target;
    // Each lookup fails at construction if the layout lacks the id or the view is of another type.
    // The head icon field is read from the tv_comment_headicon id.
    target.iv_head_icon = Utils.findRequiredViewAsType(source, R.id.tv_comment_headicon, "field 'iv_head_icon'", CircleImageView.class);
    target.tv_live_status = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tv_live_status'", TextView.class);
    target.tv_comment_name = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tv_comment_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.tv_comment_text = Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tv_comment_text'", TextView.class);
    target.tv_zan_number = Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tv_zan_number'", TextView.class);
    target.tv_creat_time = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tv_creat_time'", TextView.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.rv_replay = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'rv_replay'", RecyclerView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    RecommentItemAdapter.RecommentViewHolder holder = (RecommentItemAdapter.RecommentViewHolder)this.target;
    // A second unbind finds the target already null and throws instead of passing silently.
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");
    holder.iv_head_icon = null;
    holder.tv_live_status = null;
    holder.tv_comment_name = null;
    holder.rating_bar = null;
    holder.tv_comment_text = null;
    holder.tv_zan_number = null;
    holder.tv_creat_time = null;
    holder.iv_zan = null;
    holder.rv_replay = null;
    holder.flowLayout = null;
    this.target = null;
  }
}
