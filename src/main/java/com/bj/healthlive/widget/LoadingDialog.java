/*
 * Creates a plain Dialog with the given theme. Its content is a layout inflated from the dialog's
 * context, and the standard loading layout is used when no layout id is passed.
 */
package com.bj.healthlive.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;

import com.bj.healthlive.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId) {
        this(context, themeResId, R.layout.dialog_loading);
    }

    public LoadingDialog(@NonNull Context context, @StyleRes int themeResId,@LayoutRes int layoutResId) {
        super(context, themeResId);
        setContentView(LayoutInflater.from(context).inflate(layoutResId, null));
    }
}
