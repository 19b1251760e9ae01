/*
 * Immutable title row: a title, an optional menuType and the hasMore and hasChange flags, fixed at
 * construction since there are no setters.
 */
package com.bj.healthlive.bean;

public class FeedTitleBean {
    private String title;
    private String menuType;
    private boolean hasMore;
    private boolean hasChange;

    /**
     * Passes a null menuType and false hasChange to the four-argument constructor, so
     * getMenuType() returns null for titles built this way.
     */
    public FeedTitleBean(String title, boolean hasMore) {
        this(title, null, hasMore, false);
    }

    public FeedTitleBean(String title, String menuType, boolean hasMore) {
        this(title, menuType, hasMore, false);
    }

    public FeedTitleBean(String title, String menuType, boolean hasMore, boolean hasChange) {
        this.title = title;
        this.menuType = menuType;
        this.hasMore = hasMore;
        this.hasChange = hasChange;
    }

    public String getTitle() {
        return title;
    }

    public String getMenuType() {
        return menuType;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean isHasChange() {
        return hasChange;
    }
}
