// Stand-in for the Realm 3.x annotation-processor-generated io.realm.PhysicianHistorySearchBeanRealmProxyInterface.
package io.realm;

/**
 * The stub store copies these fields reflectively instead.
 */
public interface PhysicianHistorySearchBeanRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public java.util.Date realmGet$date();
    public void realmSet$date(java.util.Date value);
}
