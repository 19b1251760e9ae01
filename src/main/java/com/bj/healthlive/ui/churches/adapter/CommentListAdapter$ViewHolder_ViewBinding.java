/*
 * Finds the eleven views of one comment row inside the source view, stores each in the matching
 * field of the holder, and nulls them all again on unbind. The constructor keeps the holder in
 * target. unbind uses target both to reach the fields it clears and as a once-only flag: after the
 * first unbind it is null, so a second call fails.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.FlowLayout;
import com.bj.healthlive.widget.RatingBar;
import com.pelvador.uilibs.util.CircleImageView;

public class CommentListAdapter$ViewHolder_ViewBinding<T extends CommentListAdapter.ViewHolder> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and null afterwards.
     */
    protected T target;

    @UiThread
    public CommentListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist under source and the view to have the given class.
        // The quoted field name is the label ButterKnife reports when a lookup fails.
        target.tvCommentHeadicon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_comment_headicon, "field 'tvCommentHeadicon'", CircleImageView.class);
        target.tvLiveStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'tvLiveStatus'", TextView.class);
        target.tvCommentName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.ratingBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.tvCommentText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_comment_text, "field 'tvCommentText'", TextView.class);
        target.rvReplay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'rvReplay'", RecyclerView.class);
        target.tvCreatTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
        target.ivZan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'ivZan'", ImageView.class);
        target.tvZanNumber = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_zan_number, "field 'tvZanNumber'", TextView.class);
        target.flowLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
        target.ivReplay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCommentHeadicon = null;
        target.tvLiveStatus = null;
        target.tvCommentName = null;
        target.ratingBar = null;
        target.tvCommentText = null;
        target.rvReplay = null;
        target.tvCreatTime = null;
        target.ivZan = null;
        target.tvZanNumber = null;
        target.flowLayout = null;
        target.ivReplay = null;

        // Dropping the holder reference marks the binding as cleared, which the check at the top
        // of unbind relies on.
        this.target = null;
    }
}
