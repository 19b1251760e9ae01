/*
 * Wraps an Android Dialog built from one fixed layout and configured through chained setters.
 * create() must run first: it inflates the layout, finds the child views and builds the dialog,
 * and setCancelable, setOkButton and setKnowButton reach into those fields straight away.
 * setTitle, setMessage, setOkEnabled, setDividerVisible and setCloseVisible only record flags and
 * texts. show() passes those values into the views through refresh() and then displays the dialog.
 * dismiss() drops the dialog, so the helper needs another create() before it can be shown again.
 */
package com.bj.healthlive.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;

/**
 * Holds the pending configuration in the boolean and String fields until refresh() copies it onto
 * the view fields that create() filled.
 */
public class AlertDialogHelper {
    private Dialog dialog;
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasOk = false;
    private boolean hasKnow = false;
    private boolean showDivider = false;
    private boolean showClose = true;
    private boolean okEnabled = true;
    private String titleText;
    private String messageText;
    private String okText;
    private TextView titleView;
    private TextView messageView;
    private TextView okButton;
    private ImageView closeView;
    private View dividerView;
    private Context context;
    private TextView knowButton;
    private String knowText;

    public AlertDialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Calling this again inflates a fresh layout and builds a new dialog, which discards any click
     * listeners that setOkButton or setKnowButton attached to the old views.
     */
    public AlertDialogHelper create() {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_disciple_alertdialog, null);
        titleView = (TextView) layout.findViewById(R.id.txt_title);
        messageView = (TextView) layout.findViewById(R.id.txt_msg);
        okButton = (TextView) layout.findViewById(R.id.tv_button_ok);
        closeView = (ImageView) layout.findViewById(R.id.iv_finish);
        knowButton = (TextView) layout.findViewById(R.id.tv_i_know);
        dividerView = layout.findViewById(R.id.cut_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(layout);

        return this;
    }

    /**
     * 设置对话框标题
     *
     * @param text
     * @return
     */
    public AlertDialogHelper setTitle(String text) {
        return setTitle(true, text);
    }

    /**
     * The text is stored even when hasTitle is false. A null or empty text falls back to a fixed
     * default title, so refresh() never shows a blank title when hasTitle is true.
     */
    public AlertDialogHelper setTitle(boolean hasTitle, String text) {
        this.hasTitle = hasTitle;
        titleText = TextUtils.isEmpty(text) ? "温馨提示" : text;
        return this;
    }

    /**
     * 设置对话框消息
     *
     * @param text
     * @return
     */
    public AlertDialogHelper setMessage(String text) {
        return setMessage(true, text);
    }

    /**
     * Follows the same pattern as setTitle: an empty or null text becomes a fixed default message,
     * and visibility is decided only by the hasMessage flag.
     */
    public AlertDialogHelper setMessage(boolean hasMessage, String text) {
        this.hasMessage = hasMessage;
        messageText = TextUtils.isEmpty(text) ? "提示内容" : text;
        return this;
    }

    /**
     * 设置对话框是否可以取消
     */
    public AlertDialogHelper setCancelable(boolean isCancel) {
        // Acts on the dialog at once, so it must follow create().
        dialog.setCancelable(isCancel);

        return this;
    }

    public AlertDialogHelper setOkEnabled(boolean okEnabled) {
        this.okEnabled = okEnabled;
        return this;
    }

    /**
     * 设置OK按钮
     *
     * @param text
     * @param listener
     * @return
     */
    public AlertDialogHelper setOkButton(boolean hasOk, String text, final View.OnClickListener listener) {
        // When hasOk is true, the caller's listener runs first and the dialog is then dismissed,
        // so the listener must not be null. When hasOk is false, the click listener is cleared and
        // refresh() hides the button.
        this.hasOk = hasOk;
        okText = TextUtils.isEmpty(text) ? "确定" : text;
        if (hasOk) {
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            });
        } else {
            okButton.setOnClickListener(null);
        }
        return this;
    }

    /**
     * 设置KnowButton
     * @param hasKnow
     * @param text
     * @return
     */
    public AlertDialogHelper setKnowButton(boolean hasKnow, String text) {
        this.hasKnow = hasKnow;
        knowText = TextUtils.isEmpty(text) ? "我知道了" : text;
        // The dismiss listener is attached whatever hasKnow is. The null and isShowing check keeps
        // a click from failing once dismiss() has set the dialog to null.
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog !=  null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * 设置分割线是否显示
     */
    public AlertDialogHelper setDividerVisible(boolean flag) {
        this.showDivider = flag;
        return this;
    }

    public AlertDialogHelper setCloseVisible(boolean flag) {
        this.showClose = flag;
        return this;
    }

    /**
     * 刷新对话框布局
     */
    private void refresh() {
        // If neither a title nor a message was requested, the title view shows a string resource
        // instead. The title and message are only ever made visible here, so their hidden state
        // comes from the layout.
        if (!hasTitle && !hasMessage) {
            titleView.setText(R.string.dialog_default_mag);
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasMessage) {
            messageView.setText(messageText);
            messageView.setVisibility(View.VISIBLE);
        }

        // The divider is checked for null because the inflated layout may not contain the cut_line
        // view.
        if (dividerView != null) {
            dividerView.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        }

        if (hasOk) {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
            // okEnabled is applied only while the OK button is shown. With okEnabled false, the
            // button is visible but ignores clicks.
            okButton.setEnabled(okEnabled);
        } else {
            okButton.setVisibility(View.GONE);
        }

        if (hasKnow) {
            knowButton.setVisibility(View.VISIBLE);
            knowButton.setText(knowText);
        } else {
            knowButton.setVisibility(View.GONE);
        }

        if (showClose) {
            closeView.setVisibility(View.VISIBLE);
            // A new close listener is attached on every refresh, that is on every show().
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    public void show() {
        // refresh() must come before dialog.show() so that the first frame already reflects the
        // configured texts and visibility.
        refresh();
        dialog.show();
    }

    public void dismiss() {
        if(dialog != null ){
            dialog.dismiss();
            // After this, show() and setCancelable would dereference a null dialog until create()
            // is called again.
            dialog=null;
        }
    }
}
