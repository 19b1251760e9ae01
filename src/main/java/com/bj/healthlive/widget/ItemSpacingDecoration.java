/*
 * Adds a fixed left and right margin, given in dp, around every item of a RecyclerView. Two
 * neighbouring items are therefore separated by rightSpacing plus leftSpacing.
 */
package com.bj.healthlive.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.healthlive.utils.DensityUtils;

/**
 * 设置RecyclerView的Item之间的间隔
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * 间隔的单位为DP
     */
    private int leftSpacing;
    private int rightSpacing;

    public ItemSpacingDecoration(int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels on every call, and top and bottom offsets stay at zero. With 8 and
        // 8 dp, neighbours sit 16 dp apart.
        outRect.left = DensityUtils.dp2px(leftSpacing);
        outRect.right = DensityUtils.dp2px(rightSpacing);
    }
}
