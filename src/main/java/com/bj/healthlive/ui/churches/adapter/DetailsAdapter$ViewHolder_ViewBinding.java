/*
 * Finds the title, expandable text, expand/collapse toggle and ServiceDetailTextView of one
 * details row, stores them in the holder, and clears them again on unbind. A second unbind throws
 * because the first one leaves target null.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.ServiceDetailTextView;

public class DetailsAdapter$ViewHolder_ViewBinding<T extends DetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DetailsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTittle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
        target.expandableText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'expandableText'", TextView.class);
        target.expandCollapse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", TextView.class);
        // This lookup requires the view to be a ServiceDetailTextView, not just any TextView.
        target.jianjieTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.jianjie_text_view, "field 'jianjieTextView'", ServiceDetailTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTittle = null;
        target.expandableText = null;
        target.expandCollapse = null;
        target.jianjieTextView = null;

        // Nulling target is what lets a later unbind call be detected.
        this.target = null;
    }
}
