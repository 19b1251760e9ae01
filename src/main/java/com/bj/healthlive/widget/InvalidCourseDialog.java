/*
 * Wraps a platform Dialog in a chained builder for an alert with an optional title, message and
 * icon, and one Button. build() must run first, because it inflates the layout, hides the views
 * and creates the Dialog that all setters use. The setters store text and raise flags. show() or
 * showAsSystemAlert() runs updateButtons, which turns those flags into visibility and button
 * backgrounds just before the dialog appears.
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

public class InvalidCourseDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout container;
    private TextView titleView;
    private TextView messageView;
    private Button positiveButton;

    private ImageView iconView;

    public CancelListener listener;


    /**
     * These flags are written by the setters and read only in updateButtons. They are never
     * cleared, so a reused instance keeps its earlier configuration.
     */
    private boolean titleSet = false;
    private boolean messageSet = false;
    private boolean positiveSet = false;
    private boolean negativeSet = false;


    public interface CancelListener {
        void onCancel();
    }


    public InvalidCourseDialog(Context context) {
        this.context = context;
    }

    public InvalidCourseDialog build() {
        //实现获取布局文件
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_invalid_course_alertdialog, null);
        //填充数值 实现类似于findViewById的功能
        container = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // Everything starts hidden, and updateButtons reveals only the parts that were configured.
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);

        iconView = (ImageView) view.findViewById(R.id.iv_updata);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        //定义Dialog布局和参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dp2px(context,277),LinearLayout.LayoutParams.WRAP_CONTENT);
        // The inner container is 277 dp wide, converted to pixels, and its height follows its
        // content.
        container.setLayoutParams(params);

        return this;
    }

    /**
     * Centers the message without raising messageSet, so the message stays hidden unless another
     * call sets that flag.
     */
    public void centerMessage() {
        // 设置提醒的文字居中
        messageView.setGravity(Gravity.CENTER);
    }

    public InvalidCourseDialog setTitle(String title) {
        titleSet = true;
        // Only the empty string falls back to the default title resource; null and any other value
        // go to setText unchanged.
        if ("".equals(title)) {
            titleView.setText(R.string.dialog_default_title);
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public InvalidCourseDialog setMessage(String msg) {
        messageSet = true;
        if ("".equals(msg)) {
            messageView.setText(R.string.dialog_default_mag);

        } else {
            messageView.setText(msg);
        }
        return this;
    }

    /**
     * Raising messageSet here means the message view also becomes visible on show, even without
     * setMessage.
     */
    public InvalidCourseDialog showIcon() {
        messageSet = true;
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Also raises messageSet, so centering by itself is enough to display the message view.
     */
    public InvalidCourseDialog showCenteredMessage() {
        messageSet = true;
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    public InvalidCourseDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InvalidCourseDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Unlike the text, the button's visibility is not changed here; updateButtons makes it visible
     * on show. A click calls the listener, which must be non-null, and then dismisses.
     */
    public InvalidCourseDialog setPositiveButton(String text, final View.OnClickListener listener) {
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

    public InvalidCourseDialog setNegativeButton(String text,
                                                 final View.OnClickListener listener) {
        // Only negativeSet is raised, because this layout keeps no negative button. When
        // positiveSet is false, the flag stops updateButtons from adding the default OK button.
        negativeSet = true;

        return this;
    }

    //设置button的显示
    private void updateButtons() {
        //设置标题
        if (!titleSet && !messageSet) {
            // When neither a title nor a message is set, the title view shows the default message
            // string rather than the default title.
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
            // When no button was configured, the default OK button gets the single-button
            // background and a click that only dismisses.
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
            // The right-side selector is used when both flags are set, even though only the
            // positive button exists in this layout.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_r_selector);//selector 背景

        }
        // 一个确定按钮
        if (positiveSet && !negativeSet) {
            // A positive button alone uses the single-button selector.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        // 一个取消按钮
        if (!positiveSet && negativeSet) {
        }
    }

    //显示Dialog
    public void show() {
        // Flags must be turned into visibility before the window appears, so updateButtons comes
        // first.
        updateButtons();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showAsSystemAlert(){
        updateButtons();
        // The system alert window type lets the dialog appear above other windows and needs the
        // overlay (system alert window) permission on Android.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
    /**
     * 判断是否展示
     *
     * @return
     */
    public boolean isShowing() {
        // Safe to call before build, because the null check returns false.
        return dialog != null && dialog.isShowing();
    }

    public InvalidCourseDialog setListener(final CancelListener listener){
        this.listener=listener;

        // Cancel fires for the back key or allowed outside touches, not for the dismiss() calls
        // the buttons make.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                InvalidCourseDialog.this.listener.onCancel();
            }
        });

        return this;
    }

}
