/*
 * Holds an autkey and a session string per uId as a Realm object, with each public accessor
 * delegating to its realmGet$/realmSet$ pair.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.SDKSessionRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class SDKSession extends RealmObject implements SDKSessionRealmProxyInterface{
    private String autkey;
    private String session;
    /**
     * uId is the primary key, so Realm keeps one autkey/session pair per uId. Its accessors are
     * spelled getUId and setUId, and the field stays null until setUId is called.
     */
    @PrimaryKey
    private String uId;

    public String getAutkey() {
        return realmGet$autkey();
    }

    public void setAutkey(String autkey) {
        realmSet$autkey(autkey);
    }

    public String getSession() {
        return realmGet$session();
    }

    public void setSession(String session) {
        realmSet$session(session);
    }

    public String getUId() {
        return realmGet$uId();
    }

    public void setUId(String uId) {
        realmSet$uId(uId);
    }

    @Override
    public String realmGet$autkey() {
        return autkey;
    }

    @Override
    public String realmGet$session() {
        return session;
    }

    @Override
    public String realmGet$uId() {
        return uId;
    }

    @Override
    public void realmSet$autkey(String autkey) {
        this.autkey=autkey;
    }

    @Override
    public void realmSet$session(String session) {
        this.session=session;
    }

    @Override
    public void realmSet$uId(String uId) {
        this.uId=uId;
    }
}
