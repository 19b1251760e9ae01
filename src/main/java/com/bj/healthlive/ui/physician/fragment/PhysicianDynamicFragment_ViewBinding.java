/*
 * Binds the fragment's three view fields from the inflated layout and clears them again, in the
 * ButterKnife binding form. The constructor looks up each id in the source view and fails if that
 * view is missing. unbind sets the fields to null and works once, because a second call throws
 * IllegalStateException.
 */
package com.bj.healthlive.ui.physician.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhysicianDynamicFragment_ViewBinding<T extends PhysicianDynamicFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public PhysicianDynamicFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // tvEmpty is only looked up as a plain View, with no type cast, which matches its field
        // type.
        target.tvEmpty = Utils.findRequiredView(source, R.id.tv_dynamic_empty, "field 'tvEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.recyclerView = null;
        target.tvEmpty = null;

        this.target = null;
    }
}
