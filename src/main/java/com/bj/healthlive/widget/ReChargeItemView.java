/*
 * Builds a recharge option tile in code: a vertical LinearLayout holding two centred TextViews for
 * the coin amount and the price. A rounded GradientDrawable serves as the background.
 * setReChargeViewChecked switches the border and both text colours between the accent and the
 * normal colours, and mirrors the state in the view's selected flag.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 充值金额选项：上行熊猫币数，下行价格；选中时边框和文字变为主题色。
 */
public class ReChargeItemView extends LinearLayout {

    private static final int COLOR_CHECKED = 0xFFF97B49;
    private static final int COLOR_NORMAL = 0xFFDDDDDD;
    private static final int TEXT_NORMAL = 0xFF333333;
    private static final int TEXT_HINT = 0xFF999999;

    private final TextView coinText;
    private final TextView priceText;
    private final GradientDrawable border = new GradientDrawable();
    private final int strokeWidth;

    public ReChargeItemView(Context context) {
        this(context, null);
    }

    public ReChargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // A 1 dp border, rounded to whole pixels with a minimum of 1 px on common densities.
        strokeWidth = (int) (density + 0.5f);
        int pad = (int) (8 * density);
        setPadding(pad, pad, pad, pad);
        border.setCornerRadius(4 * density);
        border.setColor(0xFFFFFFFF);
        // The drawable itself is the background, so setStroke on the field later changes what is
        // shown.
        setBackgroundDrawable(border);

        coinText = new TextView(context);
        coinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        coinText.setGravity(Gravity.CENTER);
        priceText = new TextView(context);
        priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        priceText.setGravity(Gravity.CENTER);
        addView(coinText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(priceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Applies the unchecked colours right away, so a new tile never shows default black text
        // or no border.
        setReChargeViewChecked(false);
    }

    /**
     * @param coins e.g. "50 熊猫币"
     * @param price e.g. "5 元"
     */
    public void setData(String coins, String price) {
        coinText.setText(coins);
        priceText.setText(price);
    }

    public void setReChargeViewChecked(boolean checked) {
        border.setStroke(strokeWidth, checked ? COLOR_CHECKED : COLOR_NORMAL);
        coinText.setTextColor(checked ? COLOR_CHECKED : TEXT_NORMAL);
        priceText.setTextColor(checked ? COLOR_CHECKED : TEXT_HINT);
        // Keeps isSelected in step, so other code can read the checked state from the view.
        setSelected(checked);
        invalidate();
    }
}
