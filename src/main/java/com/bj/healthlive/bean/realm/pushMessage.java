/*
 * Stores one push message as a Realm object keyed by msgid, with an id, text content, a read flag
 * and a message type. The constructor sets read and msgtype to -1, and each public accessor
 * delegates to its realmGet$/realmSet$ pair instead of the field.
 */
package com.bj.healthlive.bean.realm;

import io.realm.RealmObject;
import io.realm.pushMessageRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class pushMessage extends RealmObject implements pushMessageRealmProxyInterface{
    private String id;

    /**
     * msgid is the primary key, so Realm keeps one row per msgid, while id may repeat.
     */
    @PrimaryKey
    private String msgid;

    /**
     * The constructor starts read and msgtype at -1 rather than Java's 0. A new object reads -1
     * until setRead or setMsgtype is called, which tells it apart from one that was set to 0.
     */
    private int read;

    private String content;

    private int msgtype;

    public pushMessage() {
        realmSet$read(-1);
        realmSet$msgtype(-1);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setMsgid(String msgid) {
        realmSet$msgid(msgid);
    }

    public String getMsgid() {
        return realmGet$msgid();
    }

    public void setRead(int read) {
        realmSet$read(read);
    }

    public int getRead() {
        return realmGet$read();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setMsgtype(int msgtype) {
        realmSet$msgtype(msgtype);
    }

    public int getMsgtype() {
        return realmGet$msgtype();
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$msgid() {
        return msgid;
    }

    @Override
    public int realmGet$msgtype() {
        return msgtype;
    }

    @Override
    public int realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$content(String content) {
        this.content=content;
    }

    @Override
    public void realmSet$id(String id) {
        this.id=id;
    }

    @Override
    public void realmSet$msgid(String msgid) {
        this.msgid=msgid;
    }

    @Override
    public void realmSet$msgtype(int msgtype) {
        this.msgtype=msgtype;
    }

    @Override
    public void realmSet$read(int read) {
        this.read=read;
    }
}
