/*
 * Holds one selectable type entry: an id, a type name and a selection flag. The setters and
 * getters store and return values unchanged, and the flag reads false until set.
 */
package com.bj.healthlive.bean.my;

public class LiveTypeSelectBean {

    private boolean isSelect;//是否选择
    private String id;//变量id
    private String mTypename;//类型名称

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setmTypename(String mTypename) {
        this.mTypename = mTypename;
    }

    public String getmTypename() {
        return mTypename;
    }
}
