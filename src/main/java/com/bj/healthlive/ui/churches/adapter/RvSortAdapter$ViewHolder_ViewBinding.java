/*
 * Binds the two views of an RvSortAdapter row holder through ButterKnife. The constructor finds
 * each view by id in the row view and fails if a view is missing or of the wrong class. unbind
 * clears both fields and the target. Calling unbind a second time throws IllegalStateException,
 * because by then the target is already null.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class RvSortAdapter$ViewHolder_ViewBinding<T extends RvSortAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RvSortAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rvItemSort = Utils.findRequiredViewAsType(source, R.id.rv_item_sort, "field 'rvItemSort'", RecyclerView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rvItemSort = null;
        target.tvSort = null;

        this.target = null;
    }
}
