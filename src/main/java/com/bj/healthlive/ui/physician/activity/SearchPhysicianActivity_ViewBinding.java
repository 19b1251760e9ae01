/*
 * Binds SearchPhysicianActivity's eleven layout views to its fields and routes clicks on four of
 * them (back, search, clear, no network) to onViewClicked. Each lookup fails at bind time if the
 * id is missing or the view has another type, with the quoted text naming the field. unbind
 * reverses all of it and works only once.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.FlowLayout;

public class SearchPhysicianActivity_ViewBinding<T extends SearchPhysicianActivity> implements Unbinder {
    protected T target;
    /**
     * These four keep the clicked views so unbind can remove their listeners directly, after the
     * target's fields have already been nulled.
     */
    private View editLeftView;
    private View searchView;
    private View clearView;
    private View noNetworkView;

    @UiThread
    public SearchPhysicianActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views that are both a field and a click source are found untyped and then cast, so one
        // lookup serves both purposes.
        view = Utils.findRequiredView(source, R.id.dialog_edit_left, "field 'dialogEditLeft' and method 'onViewClicked'");
        target.dialogEditLeft = Utils.castView(view, R.id.dialog_edit_left, "field 'dialogEditLeft'", ImageView.class);
        editLeftView = view;
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click handler are fetched and type-checked in a single call.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
        // Typed as the app's FlowLayout, into which the activity adds one tag view per hot item.
        target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", FlowLayout.class);
        target.tvHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_history_search, "field 'tvHistorySearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This RecyclerView is the one the activity gives the history adapter and a linear layout
        // manager.
        target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
        target.rlHistorySearch = Utils.findRequiredViewAsType(source, R.id.rl_history_search, "field 'rlHistorySearch'", RelativeLayout.class);
        target.rlHotSearch = Utils.findRequiredViewAsType(source, R.id.rl_hot_search, "field 'rlHotSearch'", RelativeLayout.class);
        // The no-network view is both a field, shown or hidden by the activity, and a retry click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
        target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
        noNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled so the activity no longer refers to its views after unbinding.
        target.dialogEditLeft = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.tvHotSearch = null;
        target.rvHotSearch = null;
        target.tvHistorySearch = null;
        target.tvClear = null;
        target.rvHistorySearch = null;
        target.rlHistorySearch = null;
        target.rlHotSearch = null;
        target.tvNoNetwork = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through their handlers.
        editLeftView.setOnClickListener(null);
        editLeftView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        noNetworkView.setOnClickListener(null);
        noNetworkView = null;

        // Clearing target last is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
