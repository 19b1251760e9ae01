/*
 * Shows a settings-style row by inflating layout_text_item into this RelativeLayout. The attribute
 * constructor reads CustomTextView styleable values by index once, setting the icons, texts,
 * colors and sizes. The public setters change the text or visibility afterwards. settvMessage
 * colors all of the message except its last three characters.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;

/**
 * 设置key对应的value框
 */

public class CustomTextView extends RelativeLayout{
	ImageView leftIcon;
	TextView titleView;
	TextView messageView;
	ImageView rightIcon;
	View bottomView;
	TextView liveStatusView;

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Because attachToRoot is true, the row's children go straight under this layout, so
		// findViewById on the returned view finds them.
		View view = LayoutInflater.from(context).inflate(R.layout.layout_text_item,this,true);
		leftIcon = (ImageView)view.findViewById(R.id.iv_left);
		titleView = (TextView)view.findViewById(R.id.tv_tittle);
		messageView = (TextView)view.findViewById(R.id.tv_message);
		rightIcon = (ImageView)view.findViewById(R.id.iv_right);
		bottomView = view.findViewById(R.id.iv_bottom);
		liveStatusView = (TextView)view.findViewById(R.id.tv_live_status);
		TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.CustomTextView);
		if(null != ta){
			// Indices follow the order of the CustomTextView styleable. The background defaults to
			// white.
			setBackgroundResource(ta.getResourceId(0, R.color.white));
			// Both icons default to visible. A hidden icon is INVISIBLE rather than GONE, so it
			// keeps its space and the texts do not shift.
			if (ta.getBoolean(1, true)) {
				leftIcon.setVisibility(View.VISIBLE);
			} else {
				leftIcon.setVisibility(View.INVISIBLE);
			}
			// A resource id of 0 means no drawable was given, so the layout's own image is kept.
			int lefsrc = ta.getResourceId(3, 0);
			if (lefsrc != 0) {
				leftIcon.setImageResource(lefsrc);
			}
			String title = ta.getString(5);
			if (!TextUtils.isEmpty(title)) {
				titleView.setText(title);
			}
			int titleColor = ta.getColor(7, getResources().getColor(R.color.text_normal));
			titleView.setTextColor(titleColor);
			if (ta.getBoolean(2, true)) {
				rightIcon.setVisibility(View.VISIBLE);
			} else {
				rightIcon.setVisibility(View.INVISIBLE);
			}
			int rightsrc = ta.getResourceId(4, 0);
			if (rightsrc != 0) {
				rightIcon.setImageResource(rightsrc);
			}
			String message = ta.getString(6);
			if (!TextUtils.isEmpty(message)) {
				messageView.setText(message);
			}
			int messageColor = ta.getColor(8, getResources().getColor(R.color.color_00BC12));
			messageView.setTextColor(messageColor);
			// getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX. The 13sp
			// default is converted first; for example, at scaledDensity 2 it gives 26px.
			float mTitleSize = ta.getDimension(9, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);

			float mMessageSize = ta.getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
			messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMessageSize);
			// The array is recycled only after every index has been read.
			ta.recycle();
		}
	}

	public void setTvTittle(String tittleStr) {
		titleView.setText(tittleStr);
	}

	public void settvMessage(String ivMessageStr) {
		SpannableStringBuilder style = new SpannableStringBuilder(ivMessageStr);
		// The span covers index 0 up to length−3; for "1234abc" (7 characters) only "1234" is
		// colored. The string needs at least three characters.
		style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_F97B49)), 0 ,ivMessageStr.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		messageView.setText(style);
	}
	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE.
	 */
	public void setIvBottom(int visibility) {
		bottomView.setVisibility(visibility);
	}
	public void setTvLiveStatus(int visibility) {
		liveStatusView.setVisibility(visibility);
	}
	/**
	 * Same name as the visibility overload, but this one sets the label's text.
	 */
	public void setTvLiveStatus(String content) {
		liveStatusView.setText(content);
	}
}
