/*
 * Popup window that inflates a shell layout and inserts the caller's layout into its content
 * container. The window fills the screen width, wraps its height, takes focus and has a
 * translucent dark background. Setting keyboardOnShow to true schedules a soft keyboard toggle one
 * second later on a Timer thread. The listener and the touch flag are only stored and returned by
 * accessors here.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj.healthlive.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 类：PopupWindow基类
 * 
 */
public class InputPopupWindow extends PopupWindow {

    private boolean keyboardOnShow = false;//键盘是否弹出
    private boolean dismissOnOutside = true;//点击外部是否关闭
    private boolean allowTouch = true;//是否允许接受点击事件
    protected Context context;
    private OnConfirmListener listener;
    private TextView messageView;//显示消息文案
    protected int largeTextSize = 24;
    protected int smallTextSize = 14;
    private View innerView;
    /**
     * 内容视图
     */
    protected View contentView;

    public boolean isDismissOnOutside() {
        return dismissOnOutside;
    }

    public void setDismissOnOutside(boolean dismissOnOutside) {
    }

    private void showKeyboardDelayed() {
        // Every call creates a new Timer that runs the task once after 1000 ms on its own
        // background thread. toggleSoftInput flips the keyboard state, so it hides the keyboard if
        // it is already showing.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 1000);
    }

    public boolean isKeyboardOnShow() {
        return keyboardOnShow;
    }

    /**
     * Only true triggers the delayed toggle; setting false does not hide the keyboard.
     */
    public void setKeyboardOnShow(boolean keyboardOnShow) {
        this.keyboardOnShow = keyboardOnShow;
        if (keyboardOnShow) {
            showKeyboardDelayed();//打开输入键盘
        }
    }

    public OnConfirmListener getListener() {
        return listener;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public InputPopupWindow(Context context, int layoutId) {

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.activity_popview_layout, null);
        LinearLayout linContent = (LinearLayout) contentView.findViewById(R.id.content);
        innerView = inflater.inflate(layoutId, null);
        // The inner layout is added with the container's own layout params, so it takes on the
        // container's sizing.
        linContent.addView(innerView, linContent.getLayoutParams());
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        if (keyboardOnShow) {
            showKeyboardDelayed();//打开输入键盘
        }
    }

    public boolean isAllowTouch() {
        return allowTouch;
    }

    public void setAllowTouch(boolean allowTouch) {
        this.allowTouch = allowTouch;
    }

    public void setMessage(String message) {
        // The null check turns this into a no-op while messageView is unassigned.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public Context getContext() {
        return context;
    }

    public interface OnConfirmListener {

        /**
         * 确定事件
         */
        public void onConfirm();

    }
}
