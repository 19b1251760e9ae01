// Stand-in for the Realm 3.x annotation-processor-generated io.realm.MediaHistoryRealmProxyInterface.
package io.realm;

/**
 * Realm's generated proxy implements these; the stub store copies model fields reflectively
 * instead.
 */
public interface MediaHistoryRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$ablumid();
    public void realmSet$ablumid(String value);
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public String realmGet$courseid();
    public void realmSet$courseid(String value);
    public long realmGet$history();
    public void realmSet$history(long value);
    public long realmGet$totaltime();
    public void realmSet$totaltime(long value);
    public String realmGet$key1();
    public void realmSet$key1(String value);
    public String realmGet$key2();
    public void realmSet$key2(String value);
    public int realmGet$key3();
    public void realmSet$key3(int value);
}
