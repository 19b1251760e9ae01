package com.bj.healthlive.bean;

public class PhysicianInfoBean {
    private String headPortrait;
    private String hospitalName;
    private String id;
    private String name;
    private String title;
    private boolean line;
    private boolean lineTop;
    public int mViewType;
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
