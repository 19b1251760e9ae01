// Stand-in for the Realm 3.x annotation-processor-generated io.realm.pushMessageRealmProxyInterface.
package io.realm;

/**
 * Stub Realm copies fields reflectively, not via these.
 */
public interface pushMessageRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$msgid();
    public void realmSet$msgid(String value);
    public int realmGet$read();
    public void realmSet$read(int value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$msgtype();
    public void realmSet$msgtype(int value);
}
