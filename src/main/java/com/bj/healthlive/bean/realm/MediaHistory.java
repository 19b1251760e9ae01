/*
 * Records playback progress for a course as a Realm object keyed by courseid. It carries the
 * ablumid and userid the progress belongs to, a history position, a totaltime and three spare
 * keys. The constructor sets both long counters to 0 through their realmSet$ methods, and each
 * public getter and setter likewise goes through its realmGet$/realmSet$ pair.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.MediaHistoryRealmProxyInterface;

public class MediaHistory extends RealmObject implements MediaHistoryRealmProxyInterface{

    private String id;

    private String ablumid;

    private String userid;

    /**
     * courseid alone is the primary key, so only one row per course is kept whatever the userid;
     * two different userid values for the same course share one key.
     */
    @PrimaryKey
    private String courseid;

    /**
     * history and totaltime are primitive longs, so they never hold null and read as 0 until set.
     */
    private long history;


    private long totaltime;

    /**
     * key1, key2 and key3 are stored and returned exactly as given, and nothing here sets a
     * default for them, so key3 starts at 0 and key1 and key2 start at null.
     */
    private String key1;

    private String key2;

    private int key3;

    /**
     * Both counters are written through realmSet$ rather than by plain field assignment, which is
     * the same write path that setHistory and setTotaltime use. The values written equal Java's
     * default for long.
     */
    public MediaHistory() {
        realmSet$history(0L);
        realmSet$totaltime(0L);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setAblumid(String ablumid) {
        realmSet$ablumid(ablumid);
    }

    public String getAblumid() {
        return realmGet$ablumid();
    }

    public void setUserid(String userid) {
        realmSet$userid(userid);
    }

    public String getUserid() {
        return realmGet$userid();
    }

    public void setCourseid(String courseid) {
        realmSet$courseid(courseid);
    }

    public String getCourseid() {
        return realmGet$courseid();
    }

    public void setHistory(long history) {
        realmSet$history(history);
    }

    public long getHistory() {
        return realmGet$history();
    }

    public void setTotaltime(long totaltime) {
        realmSet$totaltime(totaltime);
    }

    public long getTotaltime() {
        return realmGet$totaltime();
    }

    public void setKey1(String key1) {
        realmSet$key1(key1);
    }

    public String getKey1() {
        return realmGet$key1();
    }

    public void setKey2(String key2) {
        realmSet$key2(key2);
    }

    public String getKey2() {
        return realmGet$key2();
    }

    public void setKey3(int key3) {
        realmSet$key3(key3);
    }

    public int getKey3() {
        return realmGet$key3();
    }

    @Override
    public String realmGet$ablumid() {
        return ablumid;
    }

    @Override
    public String realmGet$courseid() {
        return courseid;
    }

    @Override
    public long realmGet$history() {
        return history;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$key1() {
        return key1;
    }

    @Override
    public String realmGet$key2() {
        return key2;
    }

    @Override
    public int realmGet$key3() {
        return key3;
    }

    @Override
    public long realmGet$totaltime() {
        return totaltime;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$ablumid(String ablumid) {
        this.ablumid=ablumid;
    }

    @Override
    public void realmSet$courseid(String courseid) {
        this.courseid=courseid;
    }

    @Override
    public void realmSet$history(long history) {
        this.history=history;
    }

    @Override
    public void realmSet$id(String id) {
        this.id=id;
    }

    @Override
    public void realmSet$key1(String key1) {
        this.key1=key1;
    }

    @Override
    public void realmSet$key2(String key2) {
        this.key2=key2;
    }

    @Override
    public void realmSet$key3(int key3) {
        this.key3=key3;
    }

    @Override
    public void realmSet$totaltime(long totaltime) {
        this.totaltime=totaltime;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid=userid;
    }
}
