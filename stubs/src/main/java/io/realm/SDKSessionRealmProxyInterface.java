// Stand-in for the Realm 3.x annotation-processor-generated io.realm.SDKSessionRealmProxyInterface.
package io.realm;

/**
 * Stub store copies fields reflectively instead.
 */
public interface SDKSessionRealmProxyInterface {
    public String realmGet$autkey();
    public void realmSet$autkey(String value);
    public String realmGet$session();
    public void realmSet$session(String value);
    public String realmGet$uId();
    public void realmSet$uId(String value);
}
