// Stand-in for the Realm 3.x annotation-processor-generated io.realm.SessionRealmProxyInterface.
package io.realm;

/**
 * Realm's proxy implements this; the stub store uses reflection.
 */
public interface SessionRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mPelvadorId();
    public void realmSet$mPelvadorId(String value);
    public String realmGet$mRegMobile();
    public void realmSet$mRegMobile(String value);
    public String realmGet$liveToken();
    public void realmSet$liveToken(String value);
    public String realmGet$liveUid();
    public void realmSet$liveUid(String value);
}
