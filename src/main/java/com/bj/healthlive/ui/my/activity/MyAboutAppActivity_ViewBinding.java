/*
 * Connects MyAboutAppActivity's three text fields and its click handler to the views under a given
 * root view. The constructor looks up each required view by id and assigns the target's fields.
 * For four clickable views it keeps a reference and installs a debouncing listener that forwards
 * to onViewClicked, which switches on the view id. unbind clears the fields and listeners and can
 * run only once.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MyAboutAppActivity_ViewBinding<T extends MyAboutAppActivity> implements Unbinder {
    protected T target;

    private View view2131755439;
    private View view2131755455;
    private View view2131755442;
    private View view2131755441;

    @UiThread
    public MyAboutAppActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mRightTitle'", TextView.class);
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        // The version label is both bound to mTvVersion and clickable, so a single lookup serves
        // the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onViewClicked'");
        target.mTvVersion = Utils.castView(view, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        view2131755439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back, agreement and check-version views only need listeners. Their lookups are
        // stored here but never assigned to the target.
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        view2131755455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xieyi_btn, "method 'onViewClicked'");
        view2131755442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'onViewClicked'");
        view2131755441 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means the bindings were already cleared. Calling unbind again throws
        // instead of failing on null view references.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRightTitle = null;
        target.mHeadTitle = null;
        target.mTvVersion = null;

        // Each stored clickable view loses its listener before its reference is dropped, so no
        // view can still call onViewClicked on the released activity.
        view2131755439.setOnClickListener(null);
        view2131755439 = null;
        view2131755455.setOnClickListener(null);
        view2131755455 = null;
        view2131755442.setOnClickListener(null);
        view2131755442 = null;
        view2131755441.setOnClickListener(null);
        view2131755441 = null;

        this.target = null;
    }
}
