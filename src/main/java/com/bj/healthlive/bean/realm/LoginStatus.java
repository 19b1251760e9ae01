/*
 * Holds a login status string as a Realm object keyed by appkey, with each accessor routed through
 * its realmGet$/realmSet$ pair.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.LoginStatusRealmProxyInterface;

public class LoginStatus extends RealmObject implements LoginStatusRealmProxyInterface{
    private String loginstatus;

    /**
     * appkey is the primary key, so Realm keeps at most one status row per appkey. As a String it
     * stays null until setAppkey is called.
     */
    @PrimaryKey
    private String appkey;

    public void setAppkey(String appkey) {
        realmSet$appkey(appkey);
    }

    public String getAppkey() {
        return realmGet$appkey();
    }

    public void setLoginstatus(String loginstatus) {
        realmSet$loginstatus(loginstatus);
    }

    public String getLoginstatus() {
        return realmGet$loginstatus();
    }

    @Override
    public String realmGet$appkey() {
        return appkey;
    }

    @Override
    public String realmGet$loginstatus() {
        return loginstatus;
    }

    @Override
    public void realmSet$appkey(String appkey) {
        this.appkey=appkey;
    }

    @Override
    public void realmSet$loginstatus(String loginstatus) {
        this.loginstatus=loginstatus;
    }
}
