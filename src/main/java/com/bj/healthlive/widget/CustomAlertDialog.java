/*
 * Builder-style wrapper around a Dialog inflated from view_alertdialog. build() must run first,
 * since it creates the views and the Dialog that every setter touches, and it hides the title,
 * message, both buttons and the divider. The setters fill in text and record flags saying what was
 * set. show() and showAsSystemAlert() call applyButtonLayout, which turns those flags into
 * visibility and button backgrounds just before the dialog appears. Most setters return this, so
 * calls can be chained.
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

/**
 * 自定义Alertdialog
 * 
 */
public class CustomAlertDialog {

	private Context context;

	private Dialog dialog;

	private LinearLayout contentLayout;

	private TextView titleView;

	private TextView messageView;

	private Button negativeButton;

	private Button positiveButton;

	private ImageView updateIcon;

	private ImageView divider;

	/**
	 * These four flags are read only in applyButtonLayout, so any setter call made before show
	 * still counts.
	 */
	private boolean titleSet = false;

	private boolean messageSet = false;

	private boolean positiveSet = false;

	private boolean negativeSet = false;

	/**
	 * Also assigned by setCancelListener. The cancel callback reads this field when the dialog is
	 * cancelled.
	 */
	public OnDialogCancelListener listener;

	public CustomAlertDialog(Context context) {
		this.context = context;
	}

	/**
	 * Every setter dereferences views or the dialog created here, so this must be called once
	 * before any of them.
	 */
	public CustomAlertDialog build() {

		View layout = LayoutInflater.from(context).inflate(
				R.layout.view_alertdialog, null);
		// 对话框布局
		contentLayout = (LinearLayout) layout.findViewById(R.id.lLayout_bg);
		// 设置对话框标题样式
		titleView = (TextView) layout.findViewById(R.id.txt_title);
		// 先隐藏对话框标题(默认不显示)
		titleView.setVisibility(View.GONE);
		// 设置对话框内容样式
		messageView = (TextView) layout.findViewById(R.id.txt_msg);
		// 隐藏对话框内容(默认不显示)
		messageView.setVisibility(View.GONE);
		// 设置取消按钮样式
		negativeButton = (Button) layout.findViewById(R.id.btn_neg);
		// 隐藏取消按钮(默认不显示)
		negativeButton.setVisibility(View.GONE);
		// 设置确定按钮样式
		positiveButton = (Button) layout.findViewById(R.id.btn_pos);
		// 隐藏确定按钮(默认不显示)
		positiveButton.setVisibility(View.GONE);
		// 两个按钮之间的分割线
		divider = (ImageView) layout.findViewById(R.id.img_line);
		// The update icon is not hidden here. Its starting visibility is whatever the layout
		// declares.
		updateIcon = (ImageView) layout.findViewById(R.id.iv_updata);
		// 隐藏分割线(默认不显示)
		divider.setVisibility(View.GONE);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(layout); 
		// Fixes the dialog width at 277 dp, converted to pixels with DensityUtils.dp2px, and lets
		// the height wrap its content.
		contentLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(context,277),
				FrameLayout.LayoutParams.WRAP_CONTENT));// 设置大小
		return this;
	}
	/**
	 * <b>Function:</b> centerMessage
	 * @Comment: 内容居中显示
	 */
	public void centerMessage() {
		messageView.setGravity(Gravity.CENTER);
	}
	/**
	 * <b>Function:</b> setTitle
	 * @Comment: 设置标题
	 * @param title
	 * @return
	 */
	public CustomAlertDialog setTitle(String title) {
		titleSet = true;
		// An empty title falls back to the default title string. A null title is passed to setText
		// unchanged, because "".equals(null) is false.
		if ("".equals(title)) {
			titleView.setText(R.string.dialog_default_title);
		} else {
			titleView.setText(title);
		}
		return this;
	}
	/**
	 * <b>Function:</b> setMessage
	 * @Comment: 设置消息
	 * @param msg
	 * @return
	 */
	public CustomAlertDialog setMessage(String msg) {
		messageSet = true;
		if ("".equals(msg)) {
			messageView.setText(R.string.dialog_default_mag);
		} else {
			messageView.setText(msg);
		}
		return this;
	}

	/**
	 * Marks the message as set, so at show time the message view becomes visible, possibly with
	 * empty text, and the default title is no longer used.
	 */
	public CustomAlertDialog showUpdateIcon() {
		messageSet = true;
		updateIcon.setVisibility(View.VISIBLE);
		return this;
	}

	public CustomAlertDialog showCenteredMessage() {
		messageSet = true;
		messageView.setGravity(Gravity.CENTER);
		return this;
	}

	/**
	 * Goes straight to the underlying Dialog, so build() must already have run.
	 */
	public CustomAlertDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public CustomAlertDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * 设置“确定”按钮和点击事件
	 */
	public CustomAlertDialog setPositiveButton(String text,
			final View.OnClickListener listener) {
		positiveSet = true;
		if ("".equals(text)) {
			positiveButton.setText(R.string.ysf_ok);
		} else {
			positiveButton.setText(text);
		}

		// Wraps the caller's listener so the dialog always dismisses after it runs, even when the
		// listener is null.
		positiveButton.setOnClickListener(new View.OnClickListener() {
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
	/**
	 * <b>Function:</b> setNegativeButton
	 * @Comment: 设置取消按钮和点击事件
	 * @param text
	 * @param listener
	 * @return
	 */
	public CustomAlertDialog setNegativeButton(final String text,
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
				// The dialog stays open only when the button label equals the
				// me_setting_version_update_confirm string. Any other label dismisses it after the
				// listener runs.
				if (!text.equals(context.getResources().getString(R.string.me_setting_version_update_confirm)))
				{
					dialog.dismiss();
				}
			}
		});
		return this;
	}

	/**
	 * Applied at show time. The four button cases are exclusive. For example, with only the
	 * negative button set, it becomes visible with the single-button background and the positive
	 * button stays GONE as build() left it.
	 */
	private void applyButtonLayout() {

		// 未设置标题和内容时显示默认标题
		if (!titleSet && !messageSet) {
			// With neither a title nor a message set, the dialog_default_mag string is shown in
			// the title view.
			titleView.setText(R.string.dialog_default_mag);
			titleView.setVisibility(View.VISIBLE);
		}

		// 显示标题
		if (titleSet) {
			titleView.setVisibility(View.VISIBLE);
		}
		// 显示内容
		if (messageSet) {
			messageView.setVisibility(View.VISIBLE);
		}

		// 只有确定
		if (positiveSet && (!negativeSet)) {
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton
					.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		// 只有取消
		if ((!positiveSet) && negativeSet) {
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton
					.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
		// 如果没有设置弹出框按钮 显示默认确认按钮
		if (!positiveSet && !negativeSet) {
			// No button was set, so this default OK button gets a listener that only dismisses the
			// dialog.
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

		// 两个按钮 都显示
		if (positiveSet && negativeSet) {
			// With both buttons set, they take the left and right background selectors and the
			// divider between them is shown.
			positiveButton.setVisibility(View.VISIBLE);
			positiveButton
					.setBackgroundResource(R.drawable.alertdialog_r_selector);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton
					.setBackgroundResource(R.drawable.alertdialog_l_selector);
			divider.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Applies the layout on every call, so setters used between two show calls take effect on the
	 * second one.
	 */
	public void show() {
		applyButtonLayout();
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	/**
	 * Sets the window type to TYPE_SYSTEM_ALERT before showing. Android requires the
	 * SYSTEM_ALERT_WINDOW permission for this window type.
	 */
	public void showAsSystemAlert() {
		applyButtonLayout();
		dialog.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	public boolean isShowing() {
		// Returns false before build() has created the dialog.
		if (dialog == null) {
			return false;
		}
		return dialog.isShowing();
	}

	public CustomAlertDialog setCancelListener(OnDialogCancelListener listener) {
		this.listener = listener;
		// The callback reads the public field when the dialog is cancelled, not the argument, so a
		// later assignment to that field changes what runs. Dialog cancellation fires on back
		// press, outside touch or cancel(), but not on dismiss().
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				CustomAlertDialog.this.listener.onCancel();
			}
		});
		return this;
	}

	/**
	 * 对话框取消时 执行回调函数
	 */
	public interface OnDialogCancelListener {
		public void onCancel();
	}

}
