/*
 * Describes one selectable entry with catena and group ints, a code, id, name and value, plus a
 * selected flag; code and id are fixed, the rest can be set.
 */
package com.bj.healthlive.bean;

public class DoctorsType {
    private int catena;
    private String code;
    private int group;
    private String id;
    private String name;
    private String value;
    /**
     * selected starts false on every new instance and changes only through setSelected, so a list
     * of these can track its chosen entries.
     */
    private boolean selected;

    public int getCatena() {
        return catena;
    }

    public void setCatena(int catena) {
        this.catena = catena;
    }

    public String getCode() {
        return code;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
