/*
 * Wraps a platform Dialog in a chained builder for an alert with an optional title and message, up
 * to two buttons and a close control. build() must run first: it inflates the layout, hides the
 * title, message, both buttons and the divider, creates the Dialog and wires the close view to
 * dismiss. The setters store text and raise titleSet, messageSet, positiveSet or negativeSet.
 * show() and showAsSystemAlert() call updateButtons, which turns those flags into visibility, the
 * selector backgrounds and the divider between two buttons.
 */
package com.bj.healthlive.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.DensityUtils;

public class LiveAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout container;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private TextView closeView;
    private ImageView lineView;

    public CancelListener listener;

    /**
     * The setters raise these flags and updateButtons reads them. None is ever reset, so showing
     * the same instance again keeps earlier choices.
     */
    private boolean titleSet = false;
    private boolean messageSet = false;
    private boolean positiveSet = false;
    private boolean negativeSet = false;



    public interface CancelListener {
        void onCancel();
    }


    public LiveAlertDialog(Context context) {
        this.context = context;
    }

    public LiveAlertDialog build() {
        //实现获取布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_live_alertdialog, null);
        //填充数值 实现类似于findViewById的功能
        container = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        lineView = (ImageView) view.findViewById(R.id.img_line);
        // The divider image only appears when both buttons are shown.
        lineView.setVisibility(View.GONE);
        closeView = (TextView) view.findViewById(R.id.tv_close);



        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //定义Dialog布局和参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(context,277),LinearLayout.LayoutParams.WRAP_CONTENT);
        // The inner container is fixed at 277 dp wide, converted to pixels, with a content-driven
        // height.
        container.setLayoutParams(params);

        // The close view calls dismiss rather than cancel, so a CancelListener registered through
        // setListener is not notified.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return this;
    }

    /**
     * Only the gravity changes here; the message remains hidden unless setMessage raised
     * messageSet.
     */
    public void centerMessage() {
        // 设置提醒的文字居中
        messageView.setGravity(Gravity.CENTER);
    }

    public LiveAlertDialog setTitle(String title) {
        titleSet = true;
        // Only the empty string falls back to the default title resource; null or any other value
        // goes to setText unchanged.
        if ("".equals(title)) {
            titleView.setText(R.string.dialog_default_title);
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public LiveAlertDialog setMessage(String msg) {
        messageSet = true;
        if ("".equals(msg)) {
            messageView.setText(R.string.dialog_default_mag);

        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public LiveAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public LiveAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * The click runs the listener and then dismisses. The listener is called without a null check,
     * so it must be non-null. Visibility is left to updateButtons.
     */
    public LiveAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        positiveSet = true;
        if ("".equals(text)) {
            positiveButton.setText(R.string.ysf_ok);
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike the positive button, the negative one accepts a null listener: the click then only
     * dismisses. An empty string selects the default cancel text.
     */
    public LiveAlertDialog setNegativeButton(String text,
                                             final View.OnClickListener listener) {
        negativeSet = true;
        if ("".equals(text)) {
            negativeButton.setText(R.string.ysf_cancel);
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    //设置button的显示
    private void updateButtons() {
        //设置标题
        if (!titleSet && !messageSet) {
            // When neither a title nor a message is set, the title view falls back to the default
            // message string.
            titleView.setText(R.string.dialog_default_mag);
            titleView.setVisibility(View.VISIBLE);
        }
        if (titleSet) {
            titleView.setVisibility(View.VISIBLE);
        }

        // display message if set
        if (messageSet) {
            messageView.setVisibility(View.VISIBLE);
        }

        // no buttons
        if (!positiveSet && !negativeSet) {
            // When no button was configured, the positive button becomes a default OK that only
            // dismisses.
            positiveButton.setText(R.string.ysf_ok);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.alertdialog_single_selector);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // 两个按钮
        if (positiveSet && negativeSet) {
            // With two buttons, the positive button takes the right-hand selector and the negative
            // button the left-hand one, with the divider shown between them.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_r_selector);//selector 背景

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_l_selector);//selector 背景

            lineView.setVisibility(View.VISIBLE);

        }
        // 一个确定按钮
        if (positiveSet && !negativeSet) {
            // A positive button alone takes the single-button selector.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        // 一个取消按钮
        if (!positiveSet && negativeSet) {
            // A negative button alone also takes the single-button selector, and the divider stays
            // hidden.
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    //显示Dialog
    public void show() {
        // updateButtons runs before show so the window appears with its final layout.
        updateButtons();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showAsSystemAlert(){
        updateButtons();
        // The system alert type lets the dialog appear above other windows, and Android requires
        // the overlay (system alert window) permission for it.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
    /**
     * 判断是否展示
     *
     * @return
     */
    public boolean isShowing() {
        // The null check means this returns false before build instead of throwing.
        return dialog != null && dialog.isShowing();
    }

    public LiveAlertDialog setListener(final CancelListener listener){
        this.listener=listener;

        // Fires when the dialog is cancelled by the back key or an allowed outside touch. Button
        // clicks and the close view dismiss instead, so this callback is skipped for them.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reads the field, so a later setListener call changes which listener receives the
                // event.
                LiveAlertDialog.this.listener.onCancel();
            }
        });

        return this;
    }

}
