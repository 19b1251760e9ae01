package com.bj.healthlive.bean.realm;

import io.realm.ac;
import io.realm.ai;
import io.realm.annotations.d_2;

/**
 * Session strings stored per uId. The public pair is spelled getUId/setUId, while the field and
 * the realmGet$/realmSet$ pair use uId. Keep both spellings when renaming.
 */
public class SDKSession extends ac implements ai{
    private String autkey;
    private String session;
    @d_2
    private String uId;

    /**
     * Accessors route through realmGet$/realmSet$ so an override of those methods sees each
     * access.
     */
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
