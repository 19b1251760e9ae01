/*
 * Stores one search-history entry as a Realm object keyed by an int id, with a name, a text time
 * and a Date. Every public getter and setter goes through the matching realmGet$/realmSet$ pair of
 * the proxy interface rather than the field, so an override of that pair sees each read and write.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.HistorySearchBeanRealmProxyInterface;

import java.util.Date;

/**
 * @desc 历史搜索记录bean
 */

public class HistorySearchBean extends RealmObject implements HistorySearchBeanRealmProxyInterface{
    private String name;
    /**
     * Realm keeps one row per id. An id never set stays at Java's default 0, so two unset beans
     * share the key, and saving both would clash or overwrite.
     */
    @PrimaryKey
    private int id;
    private String time;
    private Date date;

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public Date getDate() {
        return realmGet$date();
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    @Override
    public Date realmGet$date() {
        return this.date;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$time() {
        return this.time;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
