/*
 * Holds one category or search entry: id, name, city name, icon and image paths, a link type code,
 * a target and a url, plus a check flag. Only id, name and check can be changed after the object
 * is built. check stays false until setCheck is called.
 */
package com.bj.healthlive.bean;

public class ResultSortBean {
    private String cityName;
    private String icon;
    private String id;
    private String imgPath;
    private int linkType;
    private String name;
    private String target;
    private String url;
    private boolean check;

    public String getCityName() {
        return cityName;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
