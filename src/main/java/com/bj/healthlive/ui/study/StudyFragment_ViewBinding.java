/*
 * Butter Knife view binding for StudyFragment. The constructor assigns six required views to the
 * fragment's fields and forwards debounced clicks on ll_no_data to showChoseClass, keeping that
 * view so unbind can remove its listener. unbind nulls the fields, detaches the listener and
 * clears target, and it throws if run twice.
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

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
    protected T target;

    private View noDataClickView;

    @UiThread
    public StudyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.btn_goto_chose_class = Utils.findRequiredViewAsType(source, R.id.btn_goto_chose_class, "field 'btn_goto_chose_class'", Button.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.dialog_edit_left, "field 'iv_left'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dialog_edit_title, "field 'tv_title'", TextView.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.dialog_edit_right, "field 'iv_right'", ImageView.class);
        target.rv_continer = Utils.findRequiredViewAsType(source, R.id.rv_continer, "field 'rv_continer'", RecyclerView.class);
        // The empty-state view is the only clickable binding here. iv_right is bound without a
        // listener, and btn_goto_chose_class gets its listener from StudyFragment.initData
        // instead.
        view = Utils.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data' and method 'showChoseClass'");
        target.ll_no_data = Utils.castView(view, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        noDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showChoseClass();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btn_goto_chose_class = null;
        target.iv_left = null;
        target.tv_title = null;
        target.iv_right = null;
        target.rv_continer = null;
        target.ll_no_data = null;

        // The listener is detached through the saved view because target.ll_no_data was just
        // nulled.
        noDataClickView.setOnClickListener(null);
        noDataClickView = null;

        this.target = null;
    }
}
