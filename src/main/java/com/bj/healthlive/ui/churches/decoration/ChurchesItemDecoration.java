package com.bj.healthlive.ui.churches.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.healthlive.utils.DensityUtils;

public class ChurchesItemDecoration extends
        RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect  outRect,
            View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        // Even positions get 10dp on the right and odd positions 13dp. NO_POSITION (-1) gives -1 %
        // 2 == -1, so it gets 13dp. Other edges are left unset.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = DensityUtils.dp2px(10.0f);
        } else {
            outRect.right = DensityUtils.dp2px(13.0f);
        }
    }

}
