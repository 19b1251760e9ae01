/*
 * Gives DialogFragment subclasses a full-width panel docked at the bottom of the screen.
 * Subclasses supply the layout through getLayoutId and wire its views in initViews. They may
 * override getHeight, getDimAmount, isCanceledOnTouchOutside and getDialogTag. The framework calls
 * onCreate, onCreateView and onStart in that order, and each step applies part of the window
 * setup.
 */
package com.bj.healthlive.widget;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bj.healthlive.R;

/**
 * 底部弹出框基类
 */
public abstract class BaseBottomDialog extends DialogFragment {

    /**
     * 底部弹出框Tag
     */
    private static final String BASE_TAG = "base_bottom_dialog";
    /**
     * 背景透明度
     */
    private static final float DEFAULT_DIM_AMOUNT = 0.2f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the style in onCreate because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before any content is added to the window; onCreateView runs
        // before the fragment attaches its view, so the call is made here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // When the soft keyboard opens, the window resizes instead of being covered.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        // Window attributes are applied in onStart, when the dialog window exists, and again each
        // time the fragment restarts.
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = getDimAmount();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The default getHeight returns MATCH_PARENT, which is -1, so this test fails and the
        // height becomes WRAP_CONTENT. A subclass that returns 600 gets a window fixed at 600
        // pixels.
        if (getHeight() > 0) {
            attributes.height = getHeight();
        } else {
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    /**
     * 弹出框内容布局id
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化控件
     */
    public abstract void initViews(View v);

    /**
     * 弹出框高度
     *
     * @return
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 背景透明度
     *
     * @return
     */
    public float getDimAmount() {
        return DEFAULT_DIM_AMOUNT;
    }

    /**
     * 设置dialog是否可以点击消失
     *
     * @return true：可以  false：不可以
     */
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    /**
     * 返回底部弹出框Tag
     */
    public String getDialogTag() {
        return BASE_TAG;
    }

    /**
     * 显示弹出框
     *
     * @param manager
     */
    public void showDialog(FragmentManager manager) {
        // The tag is what the FragmentManager records the dialog under.
        show(manager, getDialogTag());
    }
}
