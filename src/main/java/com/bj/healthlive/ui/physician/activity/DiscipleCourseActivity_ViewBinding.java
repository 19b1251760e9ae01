/*
 * Binds DiscipleCourseActivity's refresh layout, list, title views and close button to a layout
 * root, and forwards taps on the close view to close(). unbind clears the fields and the listener,
 * and throws if the bindings were already cleared.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 弟子课程
 */
public class DiscipleCourseActivity_ViewBinding<T extends DiscipleCourseActivity>
        implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove its click listener; the close view has no field on the target.
     */
    private View closeView;

    @UiThread
    public DiscipleCourseActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, so layout
        // mismatches fail at bind time.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view,
                "field 'refreshView'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right,
                "field 'tvRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title,
                "field 'tvTitle'", TextView.class);
        View viewdialogEditLeft = Utils.findRequiredView(source, R.id.dialog_edit_left,
                "method 'close'");
        closeView = viewdialogEditLeft;
        viewdialogEditLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind again after target was nulled below throws instead of touching the
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshView = null;
        target.recyclerView = null;
        target.tvRight = null;
        target.tvTitle = null;
        // The listener is detached so the view no longer holds a callback into the finished
        // activity.
        closeView.setOnClickListener(null);
        closeView = null;
        this.target = null;
    }
}
