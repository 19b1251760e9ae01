/*
 * Binds CourseBusinessActivity's header title, loading layout and back-button click to views found
 * under a source view, and undoes that binding. The click listener is debounced and forwards to
 * the activity's onViewClicked. Unbind clears the two fields, the listener and the target, and it
 * works only once.
 */
package com.bj.healthlive.ui.model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class CourseBusinessActivity_ViewBinding<T extends CourseBusinessActivity> implements Unbinder {
    protected T target;

    private View headBackView;

    @UiThread
    public CourseBusinessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so layout edits must keep these ids and types.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLoadingLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadTitle = null;
        target.mLoadingLayout = null;
        headBackView.setOnClickListener(null);
        headBackView = null;
        this.target = null;
    }
}
