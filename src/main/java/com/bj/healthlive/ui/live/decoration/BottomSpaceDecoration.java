/*
 * Gives every item in a RecyclerView 8 dp of empty space below it, converting dp to pixels each
 * time offsets are requested.
 */
package com.bj.healthlive.ui.live.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.healthlive.utils.DensityUtils;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = DensityUtils.dp2px(8f);
    }
}
