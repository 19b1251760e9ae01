/*
 * Connects MehelpActivity's annotated fields and its click handler to the views under a given root
 * view. The constructor looks up each view by id and stores it in the target's fields. For the two
 * clickable views it also keeps its own reference and installs a debouncing listener that forwards
 * to onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.bj.healthlive.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class MehelpActivity_ViewBinding<T extends MehelpActivity> implements Unbinder {
    protected T target;

    private View view2131755292;
    private View view2131755455;

    @UiThread
    public MehelpActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the quoted field, if the id is missing or the view
        // has another type. A layout lacking any of these ids therefore cannot be bound.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHelpRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_help, "field 'mHelpRecyclerView'", RecyclerView.class);
        target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
        target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
        target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
        // The no-network text is both a field and a click target. It is looked up once, cast for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
        target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
        view2131755292 = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single call to
        // onViewClicked, so a quick double tap on retry does not issue two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        view2131755455 = view;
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
        // A cleared target means unbind already ran. A second call throws instead of touching view
        // fields that are already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadTitle = null;
        target.mHelpRecyclerView = null;
        target.mLyoutlstate = null;
        target.mLyoutloading = null;
        target.mLyoutnonet = null;
        target.mTvnonetwork = null;

        // Listeners are removed from the stored views, so the views no longer reach the activity
        // after unbinding.
        view2131755292.setOnClickListener(null);
        view2131755292 = null;
        view2131755455.setOnClickListener(null);
        view2131755455 = null;

        this.target = null;
    }
}
