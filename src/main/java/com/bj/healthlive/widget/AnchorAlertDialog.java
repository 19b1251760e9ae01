/*
 * Wraps a platform Dialog in a chained builder for an alert with an optional title, message and
 * icon, and one button. build() must run first: it inflates the layout, hides the title, message
 * and button, and creates the Dialog, so any setter called before it would hit null views. The
 * setters fill in text and raise titleSet, messageSet, positiveSet or negativeSet. show() and
 * showAsSystemAlert() pass these flags to updateButtons, which decides what becomes visible just
 * before the dialog appears.
 */
package com.bj.healthlive.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.DensityUtils;

public class AnchorAlertDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout container;
    private TextView titleView;
    private TextView messageView;
    private TextView positiveButton;

    private ImageView iconView;

    public CancelListener listener;



    /**
     * These flags are raised by the setters and read only by updateButtons. Nothing resets them,
     * so showing the same instance again keeps earlier choices.
     */
    private boolean titleSet = false;
    private boolean messageSet = false;
    private boolean positiveSet = false;
    private boolean negativeSet = false;


    public interface CancelListener {
        void onCancel();
    }


    public AnchorAlertDialog(Context context) {
        this.context = context;
    }

    public AnchorAlertDialog build() {
        //实现获取布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_anchor_alertdialog, null);
        //填充数值 实现类似于findViewById的功能
        container = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // The title, message and button start hidden, and updateButtons later reveals only the
        // parts the caller set.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);

        positiveButton = (TextView) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);

        iconView = (ImageView) view.findViewById(R.id.iv_updata);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //定义Dialog布局和参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(context,277),LinearLayout.LayoutParams.WRAP_CONTENT);
        // The inner container is fixed at 277 dp wide, converted to pixels for this screen's
        // density, and its height follows its content.
        container.setLayoutParams(params);

        return this;
    }

    /**
     * This has the same effect on gravity as showCenteredMessage, but it returns nothing and
     * leaves messageSet alone, so the message view stays hidden unless another call sets that
     * flag.
     */
    public void centerMessage() {
        // 设置提醒的文字居中
        messageView.setGravity(Gravity.CENTER);
    }

    public AnchorAlertDialog setTitle(String title) {
        titleSet = true;
        // Only the empty string falls back to the default title resource. Any other value,
        // including null, goes to setText unchanged.
        if ("".equals(title)) {
            titleView.setText(R.string.dialog_default_title);
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public AnchorAlertDialog setMessage(String msg) {
        messageSet = true;
        if ("".equals(msg)) {
            messageView.setText(R.string.dialog_default_mag);

        } else {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * Raises messageSet, so updateButtons shows the message view even when setMessage was never
     * called. The icon itself becomes visible at once.
     */
    public AnchorAlertDialog showIcon() {
        messageSet = true;
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Also raises messageSet, so centering alone is enough to make the message view appear.
     */
    public AnchorAlertDialog showCenteredMessage() {
        messageSet = true;
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    public AnchorAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AnchorAlertDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A click runs the caller's listener first and then dismisses the dialog. The listener is
     * called without a null check, so it must be non-null. The button becomes visible here, and
     * updateButtons only restyles it later.
     */
    public AnchorAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        positiveSet = true;
        if ("".equals(text)) {
            positiveButton.setText(R.string.ysf_ok);
        } else {
            positiveButton.setText(text);
        }
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public AnchorAlertDialog setNegativeButton(String text,
                                             final View.OnClickListener listener) {
        // Only negativeSet is raised; this layout has no negative button view. The flag matters in
        // updateButtons: when no positive button was set, no default OK button is added.
        negativeSet = true;

        return this;
    }

    //设置button的显示
    private void updateButtons() {
        //设置标题
        if (!titleSet && !messageSet) {
            // When neither a title nor a message was set, the title view shows the default title
            // so the dialog still has text.
            titleView.setText(R.string.dialog_default_title);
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
            // When no button was configured, a default OK button is added that only dismisses the
            // dialog.
            positiveButton.setText(R.string.ysf_ok);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton
                    .setBackgroundResource(R.drawable.shape_ractangle_green_btn);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        // 两个按钮
        if (positiveSet && negativeSet) {
            // With both flags set, the single button gets the same green background as in the
            // positive-only case below.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.shape_ractangle_green_btn);//selector 背景

        }
        // 一个确定按钮
        if (positiveSet && !negativeSet) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.shape_ractangle_green_btn);
        }
        // 一个取消按钮
        if (!positiveSet && negativeSet) {
        }
    }

    //显示Dialog
    public void show() {
        // updateButtons must run before dialog.show() so visibility reflects every setter called
        // since build.
        updateButtons();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showAsSystemAlert(){
        updateButtons();
        // Switches the window to a system alert type so it can appear over other windows; Android
        // requires the overlay (system alert window) permission for this type.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
    /**
     * 判断是否展示
     *
     * @return
     */
    public boolean isShowing() {
        // The null check lets this be called before build without throwing.
        return dialog != null && dialog.isShowing();
    }

    public AnchorAlertDialog setListener(final CancelListener listener){
        this.listener=listener;

        // The platform fires cancel for the back key, or an outside touch where setCancelable and
        // setCanceledOnTouchOutside allow it. dismiss(), which the button clicks call, does not
        // fire it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // This reads the field, not the parameter, so a later setListener call changes the
                // target of the earlier registration.
                AnchorAlertDialog.this.listener.onCancel();
            }
        });

        return this;
    }

}
