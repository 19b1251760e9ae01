/*
 * Links an ablumid to an id and a directid as a Realm object, with each public accessor delegating
 * to its realmGet$/realmSet$ pair instead of the field.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.MediaAlbumRealmProxyInterface;

public class MediaAlbum extends RealmObject implements MediaAlbumRealmProxyInterface{

    private String id;

    /**
     * ablumid, spelled this way here and in both of its accessors, is the primary key. Realm
     * therefore holds one row per ablumid, while id and directid may repeat across rows.
     */
    @PrimaryKey
    private String ablumid;

    private String directid;

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setAblumid(String ablumid) {
        realmSet$ablumid(ablumid);
    }

    public String getAblumid() {
        return realmGet$ablumid();
    }

    public void setDirectid(String directid) {
        realmSet$directid(directid);
    }

    public String getDirectid() {
        return realmGet$directid();
    }


    @Override
    public String realmGet$ablumid() {
        return ablumid;
    }

    @Override
    public String realmGet$directid() {
        return directid;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$ablumid(String ablumid) {
        this.ablumid=ablumid;
    }

    @Override
    public void realmSet$directid(String directid) {
        this.directid=directid;
    }

    @Override
    public void realmSet$id(String id) {
        this.id=id;
    }
}
