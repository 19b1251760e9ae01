/*
 * Arranges image cells in a grid of at most three rows and three columns, separated by a fixed
 * gap. setImagesData works out the rows and columns, creates or hides NineGridItem children to
 * match the list, stores the list, then sizes and places the children in layoutChildren. onLayout
 * is empty, so child positions come only from layoutChildren. gridWidth comes from the screen
 * width minus a styled dimension, or from the first measure pass. Taps report the cell index to
 * ItemClickListener.
 */
package com.bj.healthlive.ui.physician.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicImageBean;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.LogUtils;

import java.util.List;

/**
 * 九宫格
 * 自定义ViewGroup重写onMeasure（）和onlayout（）使用
 */
public class NineGridlayout extends ViewGroup {
    /**
     * 默认的间距
     */
    private int gap = 12;

    private int gridWidth;
    private int rows;
    private int columns;
    private int singleImageSize;
    private List<PhysicianDynamicImageBean> imagesData;
    private ItemClickListener itemClickListener;

    public NineGridlayout(Context context) {
        super(context);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridlayout_attr);
        try {
            // getDimension returns pixels, and a missing attribute defaults to 0, which makes
            // gridWidth the full screen width.
            int paddingdpValue = (int) typedArray.getDimension(0, 0f);
            if (paddingdpValue >= 0) {
                gridWidth = getResources().getDisplayMetrics().widthPixels - paddingdpValue;
            }
        } finally {
            typedArray.recycle();
        }

        // A single image is drawn in a box 160dp wide.
        singleImageSize = DensityUtils.dp2px(160f);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果xml对NineGridlayout设置宽有固定值 则调用super.onmMeasure()
        if (gridWidth > 0) {
            // Once gridWidth is known, from the attribute or from an earlier pass, normal
            // ViewGroup measuring is used.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = resolveWidth(widthMeasureSpec);
        // The measured width is stored for layoutChildren. Later passes then take the branch
        // above.
        gridWidth = width;
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * 对图片进行布局摆放处理
     */
    private void layoutChildren() {
        int totalCount = imagesData.size();
        // Three cells share the width left after two gaps: a 1080px grid with gap 12 gives
        // (1080-24)/3 = 352.
        int cellWidth = (gridWidth - gap * 2) / 3;
        LogUtils.print("info", (gridWidth) + " -- " + cellWidth);
        // Before any width is known, gridWidth is 0, so (0-24)/3 = -8 and the cell falls back to
        // 80dp.
        if (cellWidth <= 0) {
            cellWidth = DensityUtils.dp2px(80);
        }
        int singleWidth = cellWidth;
        int singleHeight = cellWidth;
        if (totalCount == 1) {
            try {
                // Both branches leave cellWidth equal to singleImageSize whenever the width string
                // parses.
                if (Integer.valueOf(imagesData.get(0).width) != singleImageSize) {
                    cellWidth = singleImageSize;
                } else {
                    cellWidth = Integer.valueOf(imagesData.get(0).width);
                }
                // The height keeps the image's aspect ratio: with singleImageSize 480 and an image
                // of 600x900, it gives 480*900/600 = 720. A width that is non-numeric or 0 throws
                // and reaches the fallback.
                singleHeight = singleImageSize * (Integer.valueOf(imagesData.get(0).height)) / (Integer.valueOf(imagesData.get(0).width));
                singleWidth = cellWidth;
            } catch (Exception e) {
                // 宽高无法解析时使用默认比例
                singleWidth = singleHeight = (int) (cellWidth * 1.4);
            }
        }

        LayoutParams layoutParams = this.getLayoutParams();
        // The grid height is rows times the cell height plus the gaps between rows: 2 rows of 352
        // with gap 12 give 716. getLayoutParams must be non-null here, so the view must already be
        // in a parent.
        layoutParams.height = (singleHeight * rows + gap * (rows - 1));
        setLayoutParams(layoutParams);

        for (int i = 0; i < totalCount; i++) {
            NineGridItem childrenView = (NineGridItem) getChildAt(i);
            childrenView.setVisibility(VISIBLE);
            childrenView.setImageUrl(imagesData.get(i).imgUrl);

            // position[0] is the row and position[1] is the column.
            int[] position = getCellPosition(i);

            // Index 4 in three columns is row 1, column 1, so with 352px cells and gap 12 the cell
            // starts at left 364 and top 364.
            int cl = (gap + singleWidth) * position[1];
            int tp = (gap + singleHeight) * position[0];
            int cr = cl + singleWidth;
            int cb = tp + singleHeight;
            childrenView.layout(cl, tp, cr, cb);
        }
    }

    /**
     * For an index below rows*columns, this returns row i/columns and column i%columns. Any other
     * index returns {0, 0}.
     */
    private int[] getCellPosition(int i) {
        int[] posi = new int[2];
        for (int k = 0; k < rows; k++) {
            for (int j = 0; j < columns; j++) {
                if (columns * k + j == i) {
                    posi[0] = k;
                    posi[1] = j;
                    break;
                }
            }
        }
        return posi;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * 填充九宫格图片数据
     */
    public void setImagesData(List<PhysicianDynamicImageBean> imagesData) {
        if (imagesData == null || imagesData.isEmpty()) {
            // An empty list hides every child but keeps the previous imagesData, so the next
            // non-empty call takes the reuse path.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
            return;
        }

        computeGridSize(imagesData.size());
        // On the first call, one child is created for each image. Later calls reuse existing
        // children and only add or hide some.
        if (this.imagesData == null) {
            for (int i = 0; i < imagesData.size(); i++) {
                NineGridItem iv_ngrid = createItem(i);
                addView(iv_ngrid, generateDefaultLayoutParams());
            }
        } else {
            int oldViewCount = getChildCount();
            int newViewCount = imagesData.size();
            // 原有ChildView比当前需要的多，隐藏多余ChildView
            if (oldViewCount > newViewCount) {
                // Hidden extras stay attached. layoutChildren sets reused children visible again
                // when a longer list arrives.
                for (int i = 0; i < (oldViewCount - newViewCount); i++) {
                    if (getChildAt(newViewCount + i) != null) {
                        getChildAt(newViewCount + i).setVisibility(View.GONE);
                    }
                }
            } else if (oldViewCount < newViewCount) {
                for (int i = 0; i < newViewCount - oldViewCount; i++) {
                    // Each new child is created with the index it will take, which is the position
                    // its click listener reports.
                    NineGridItem iv_ngrid = createItem(getChildCount());
                    addView(iv_ngrid, generateDefaultLayoutParams());
                }
            }
        }
        this.imagesData = imagesData;
        // layoutChildren reads this.imagesData, so the list must be stored first.
        layoutChildren();
    }

    /**
     * 确定行数和列数
     *
     * @param totalCount 张总数
     */
    private void computeGridSize(int totalCount) {
        if (totalCount <= 3) {
            this.rows = 1;
            this.columns = totalCount;
        } else if (totalCount <= 6) {
            this.rows = 2;
            this.columns = 3;
            // Four images form a 2x2 grid instead of filling three columns.
            if (totalCount == 4) {
                this.columns = 2;
            }
        } else {
            this.rows = 3;
            this.columns = 3;
        }
    }

    /**
     * 创建单个子view
     */
    private NineGridItem createItem(final int position) {
        final NineGridItem item = new NineGridItem(getContext());
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
        // The light grey background shows until the image loads.
        item.setBackgroundColor(Color.parseColor("#f5f5f5"));
        return item;

    }

    /**
     * 根据MeasureSpec重新测量view宽、高
     */
    private int resolveWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:  // match_parent
            case MeasureSpec.AT_MOST:  // wrap_content
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED: //MeasureSpec.UNSPECIFIED
                // UNSPECIFIED returns 0, so gridWidth stays 0, the next pass measures again, and
                // cells fall back to 80dp.
                break;
        }

        return result;
    }

    /**
     * 接口-点击item回调
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
