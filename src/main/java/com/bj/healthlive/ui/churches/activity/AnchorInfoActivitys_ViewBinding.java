/*
 * Butter Knife binding for AnchorInfoActivitys: the constructor looks up root_layout in the source
 * view and assigns it to mRootLayout, failing if the view is missing or of another type. unbind
 * clears that field and the target, and throws if it is called a second time.
 */
package com.bj.healthlive.ui.churches.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class AnchorInfoActivitys_ViewBinding<T extends AnchorInfoActivitys> implements Unbinder {
    protected T target;

    @UiThread
    public AnchorInfoActivitys_ViewBinding(T target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRootLayout = null;

        this.target = null;
    }
}
