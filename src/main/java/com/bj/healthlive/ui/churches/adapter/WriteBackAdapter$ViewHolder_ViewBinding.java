/*
 * Binds the two text views of a WriteBackAdapter row holder through ButterKnife. The constructor
 * finds each view by id and fails if a view is missing or of the wrong class. unbind clears both
 * fields and the target. Calling unbind a second time throws IllegalStateException, because by
 * then the target is already null.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class WriteBackAdapter$ViewHolder_ViewBinding<T extends WriteBackAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public WriteBackAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvReplyName = null;
        target.tvReplyContent = null;

        this.target = null;
    }
}
