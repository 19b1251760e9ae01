// Stand-in for the Realm 3.x annotation-processor-generated io.realm.MediaAlbumRealmProxyInterface.
package io.realm;

/**
 * Stub store copies fields reflectively instead.
 */
public interface MediaAlbumRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$ablumid();
    public void realmSet$ablumid(String value);
    public String realmGet$directid();
    public void realmSet$directid(String value);
}
