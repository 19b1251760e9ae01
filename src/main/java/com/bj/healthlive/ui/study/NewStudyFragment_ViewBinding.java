/*
 * Butter Knife view binding for NewStudyFragment. The constructor looks up each required view in
 * the source layout, casts it and writes it into the fragment's fields. It wires four views to
 * onViewClicked through debouncing click listeners and keeps those four views so unbind can detach
 * them. unbind nulls every bound field, removes the listeners and clears target, and a second call
 * throws.
 */
package com.bj.healthlive.ui.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.DispatchRecyclerView;

public class NewStudyFragment_ViewBinding<T extends NewStudyFragment> implements Unbinder {
    protected T target;

    /**
     * These are the four views that carry click listeners, kept only so unbind can remove those
     * listeners. Each is the same object as the matching target field.
     */
    private View rightClickView;
    private View myClassClickView;
    private View endClickView;
    private View noNetworkClickView;

    @UiThread
    public NewStudyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and
        // the quoted text names the field in that error message.
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
        // A clickable view is found once as a plain View and then cast for the field, so the same
        // object serves both the field and the listener.
        view = Utils.findRequiredView(source, R.id.dialog_edit_right, "field 'iv_right' and method 'onViewClicked'");
        target.iv_right = Utils.castView(view, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
        rightClickView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so
        // rapid taps reach onViewClicked once. Each of the four listeners passes the tapped view,
        // so the shared handler receives which view was clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.lv_study_history = Utils.findRequiredViewAsType(source, R.id.lv_study_history, "field 'lv_study_history'", RecyclerView.class);
        target.lv_my_class = Utils.findRequiredViewAsType(source, R.id.lv_my_class, "field 'lv_my_class'", RecyclerView.class);
        target.lv_over_class = Utils.findRequiredViewAsType(source, R.id.lv_over_class, "field 'lv_over_class'", RecyclerView.class);
        // lv_my_concern_anchor is bound as a DispatchRecyclerView, so the fragment field must
        // accept that type.
        target.lv_my_concern_anchor = Utils.findRequiredViewAsType(source, R.id.lv_my_concern_anchor, "field 'lv_my_concern_anchor'", DispatchRecyclerView.class);
        target.ll_his_data = Utils.findRequiredViewAsType(source, R.id.ll_his_data, "field 'll_his_data'", LinearLayout.class);
        target.ll_myclass_data = Utils.findRequiredViewAsType(source, R.id.ll_myclass_data, "field 'll_myclass_data'", LinearLayout.class);
        target.ll_end_data = Utils.findRequiredViewAsType(source, R.id.ll_end_data, "field 'll_end_data'", LinearLayout.class);
        target.ll_concern_data = Utils.findRequiredViewAsType(source, R.id.ll_concern_data, "field 'll_concern_data'", LinearLayout.class);
        target.ll_clear_history = Utils.findRequiredViewAsType(source, R.id.ll_clear_history, "field 'll_clear_history'", LinearLayout.class);
        // Like dialog_edit_right above, the ll_my_class and ll_end sections route taps to the same
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.ll_my_class, "field 'll_my_class' and method 'onViewClicked'");
        target.ll_my_class = Utils.castView(view, R.id.ll_my_class, "field 'll_my_class'", LinearLayout.class);
        myClassClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end, "field 'll_end' and method 'onViewClicked'");
        target.ll_end = Utils.castView(view, R.id.ll_end, "field 'll_end'", LinearLayout.class);
        endClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ll_guanzhu = Utils.findRequiredViewAsType(source, R.id.ll_guanzhu, "field 'll_guanzhu'", LinearLayout.class);
        target.btn_goto_chose_class = Utils.findRequiredViewAsType(source, R.id.btn_goto_chose_class, "field 'btn_goto_chose_class'", Button.class);
        target.tv_clear_history = Utils.findRequiredViewAsType(source, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        // The no-network text is also clickable and shares onViewClicked with the three views
        // above.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'tvNoNetwork' and method 'onViewClicked'");
        target.tvNoNetwork = Utils.castView(view, R.id.tv_no_network, "field 'tvNoNetwork'", TextView.class);
        noNetworkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // This is the last lookup. A missing id at any earlier step aborts the constructor and
        // leaves the fields only partly assigned.
        target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
        // fast instead of touching listeners that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
        target.iv_left = null;
        target.tv_title = null;
        target.iv_right = null;
        target.lv_study_history = null;
        target.lv_my_class = null;
        target.lv_over_class = null;
        target.lv_my_concern_anchor = null;
        target.ll_his_data = null;
        target.ll_myclass_data = null;
        target.ll_end_data = null;
        target.ll_concern_data = null;
        target.ll_clear_history = null;
        target.ll_my_class = null;
        target.ll_end = null;
        target.ll_guanzhu = null;
        target.btn_goto_chose_class = null;
        target.tv_clear_history = null;
        target.ll_no_data = null;
        target.tvNoNetwork = null;
        target.tvMessageNum = null;

        // Listeners are removed through the saved views because the target fields holding the same
        // views were nulled above.
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        myClassClickView.setOnClickListener(null);
        myClassClickView = null;
        endClickView.setOnClickListener(null);
        endClickView = null;
        noNetworkClickView.setOnClickListener(null);
        noNetworkClickView = null;

        // target is cleared last, after every use of it, to mark the binding as released.
        this.target = null;
    }
}
