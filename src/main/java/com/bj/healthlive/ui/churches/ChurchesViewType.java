package com.bj.healthlive.ui.churches;

/**
 * 类描述: 布局
 */
public enum ChurchesViewType {
    /**
     * 标题
     */
    VT_TITLE(0, 2),
    /**
     * viewType 0 to 2 is unique per constant; title and recent rows span 2, while a course item
     * spans 1.
     */
    VT_RECENT(1, 2),
    /**
     * 课程中心
     */
    VT_COURSE(2, 1);


    /**
     * view type
     */
    private int viewType;

    /**
     * span size 宽度
     */
    private int spanSize;


    public int getViewType() {
        return viewType;
    }

    /**
     * Enum constants are shared, so these setters change the value everywhere in the process.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    ChurchesViewType(int viewType, int spanSize) {
        this.viewType = viewType;
        this.spanSize = spanSize;
    }
}
