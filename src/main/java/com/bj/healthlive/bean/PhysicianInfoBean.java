/*
 * Holds one person's portrait path, name, title, hospital name and id, plus view state for a list:
 * two line flags with setters, a row type and a position. The public fields mViewType and position
 * are written directly rather than through setters.
 */
package com.bj.healthlive.bean;

public class PhysicianInfoBean {
    private String headPortrait;
    private String hospitalName;
    private String id;
    private String name;
    private String title;
    private boolean line;
    private boolean lineTop;
    // 列表行的类型: 默认整行 (PhysicianAdapter.TYPE_CONTENT), 推荐宫格由页面改为 0x140
    public int mViewType = 0x120;
    public int position;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLine() {
        return line;
    }

    public void setLine(boolean line) {
        this.line = line;
    }

    public boolean isLineTop() {
        return lineTop;
    }

    public void setLineTop(boolean lineTop) {
        this.lineTop = lineTop;
    }
}
