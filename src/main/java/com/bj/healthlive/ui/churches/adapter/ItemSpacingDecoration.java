/*
 * Pads items in a horizontal list, with every value given in dp and converted to pixels on each
 * call. Every item gets the top padding. The first item gets firstLeft and the others get left,
 * and only the last item gets right padding. A single-item list therefore gets both firstLeft and
 * right.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.healthlive.utils.DensityUtils;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int top;
    private int firstLeft;
    private int left;
    private int right;

    public ItemSpacingDecoration(int top, int firstLeft, int left, int right) {
        this.top = top;
        this.firstLeft = firstLeft;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DensityUtils.dp2px(top);
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = DensityUtils.dp2px(firstLeft);
        } else {
            outRect.left = DensityUtils.dp2px(left);
        }
        // Reads the item count from the parent's adapter, so the list must already have an adapter
        // set.
        if(parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1){
            outRect.right = DensityUtils.dp2px(right);
        }
    }
}
