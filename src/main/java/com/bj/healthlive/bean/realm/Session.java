/*
 * Keeps a name, mPelvadorId, mRegMobile and a live token as a Realm object keyed by liveUid. Each
 * public getter and setter delegates to its realmGet$/realmSet$ pair rather than the field, so an
 * override of those pairs sees every read and write. The token and uid are stored as given, with
 * no checks.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.SessionRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class Session extends RealmObject implements SessionRealmProxyInterface{

    private String name;

    private String mPelvadorId;

    private String mRegMobile;

    /**
     * liveToken is a String with no default, so it reads null until setLiveToken is called.
     */
    private String liveToken;

    /**
     * liveUid is the primary key, so at most one Session row exists per liveUid. Saving a second
     * Session with the same liveUid either replaces the first or clashes with it, depending on how
     * it is written to Realm.
     */
    @PrimaryKey
    private String liveUid;

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * setmPelvadorId, getmPelvadorId, setmRegMobile and getmRegMobile keep the field's m prefix. Callers
     * and the realmGet$/realmSet$ pairs depend on these exact spellings.
     */
    public void setmPelvadorId(String mPelvadorId) {
        realmSet$mPelvadorId(mPelvadorId);
    }

    public String getmPelvadorId() {
        return realmGet$mPelvadorId();
    }

    public void setmRegMobile(String mRegMobile) {
        realmSet$mRegMobile(mRegMobile);
    }

    public String getmRegMobile() {
        return realmGet$mRegMobile();
    }

    public String getLiveToken() {
        return realmGet$liveToken();
    }

    public void setLiveToken(String liveToken) {
        realmSet$liveToken(liveToken);
    }

    public String getLiveUid() {
        return realmGet$liveUid();
    }

    public void setLiveUid(String liveUid) {
        realmSet$liveUid(liveUid);
    }

    @Override
    public String realmGet$liveToken() {
        return liveToken;
    }

    @Override
    public String realmGet$liveUid() {
        return liveUid;
    }

    @Override
    public String realmGet$mRegMobile() {
        return mRegMobile;
    }

    @Override
    public String realmGet$mPelvadorId() {
        return mPelvadorId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$liveToken(String liveToken) {
        this.liveToken=liveToken;
    }

    @Override
    public void realmSet$liveUid(String liveUid) {
        this.liveUid=liveUid;
    }

    @Override
    public void realmSet$mRegMobile(String mRegMobile) {
        this.mRegMobile=mRegMobile;
    }

    @Override
    public void realmSet$mPelvadorId(String mPelvadorId) {
        this.mPelvadorId=mPelvadorId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name=name;
    }
}
