// Stand-in for the Realm 3.x annotation-processor-generated io.realm.LoginStatusRealmProxyInterface.
package io.realm;

public interface LoginStatusRealmProxyInterface {
    public String realmGet$loginstatus();
    public void realmSet$loginstatus(String value);
    public String realmGet$appkey();
    public void realmSet$appkey(String value);
}
