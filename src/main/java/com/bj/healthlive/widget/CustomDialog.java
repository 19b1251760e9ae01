/*
 * Dialog subclass whose constructors apply a style and set the content from either a layout id or
 * a View. Each constructor can also set a window animation, sizes the window to fill the screen or
 * to wrap its content, and centres it. The soft input mode pans the window rather than resizing it
 * when the keyboard opens.
 */
package com.bj.healthlive.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 类：Dialog基类
 * 
 */
public class CustomDialog extends Dialog {
	/**
	 * 点击Dialog以外区域是否可以取消，默认可取消
	 */
	public boolean touchCancelable = true;

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param resLayout
	 *            ：对话框显示内容
	 * @param defStyle
	 *            ：样式文件
	 */
	public CustomDialog(Context context, int resLayout, int defStyle, int aniId, boolean fullScreen) {
		// The style has to reach the Dialog constructor so that the window returned by getWindow()
		// is created with it.
		super(context, defStyle);
		Window dialogWindow = getWindow();
		dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(resLayout);
		// An aniId of 0 means no explicit animation, so the style's own window animation stays in
		// effect.
		if(aniId != 0){
			dialogWindow.setWindowAnimations(aniId);
		}
		android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// fullScreen true makes the window match its parent in both directions; false makes it
		// wrap the content.
		if(fullScreen){
			lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
			lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
		}else{
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		}
		
		lp.gravity = Gravity.CENTER;
		// Changes to the LayoutParams object take effect only once it is passed back through
		// setAttributes.
		dialogWindow.setAttributes(lp);
	}

	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param contentView
	 *            ：对话框显示内容
	 * @param defStyle
	 *            ：样式文件
	 */
	public CustomDialog(Context context, View contentView, int defStyle, int aniId, boolean fullScreen) {
		// Same window setup as the layout-id constructor, but it takes an already built content
		// view.
		super(context, defStyle);
		Window dialogWindow = getWindow();
		dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(contentView);
		if(aniId != 0){
			dialogWindow.setWindowAnimations(aniId);
		}
		android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		if(fullScreen){
			lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
			lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
		}else{
			lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		}
		
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}
	
	/**
	 * 构造函数
	 * 
	 * @param context
	 * @param resLayout
	 *            ：对话框显示内容
	 * @param defStyle
	 *            ：样式文件
	 */
	public CustomDialog(Context context, int resLayout, int defStyle) {
		// Delegates with no animation and wrap-content sizing.
		this(context, resLayout, defStyle, 0, false);
	}

	/**
	 * dialog点击外部时是否可取消
	 * 
	 * @return
	 */
	public boolean isTouchCancelable() {
		return touchCancelable;
	}

	/**
	 * 设置dialog点击外部时是否可取消
	 * 
	 * @param touchCancelable
	 */
	public void setTouchCancelable(boolean touchCancelable) {
		this.touchCancelable = touchCancelable;
	}
}
