/*
 * Pairs one album entry from AlbumListBean.ResultObjectBean with two long counters. The counters
 * start at zero and the album reference at null until set, and the setter stores the given
 * reference without copying, so edits made elsewhere show here.
 */
package com.bj.healthlive.bean.find;

public class SpecialBean {
    private AlbumListBean.ResultObjectBean albumlistbean;
    private long playrecord;//浏览人数
    private long recordtotal;//播放次数

    public void setAlbumlistbean(AlbumListBean.ResultObjectBean albumlistbean) {
        this.albumlistbean = albumlistbean;
    }

    public AlbumListBean.ResultObjectBean getAlbumlistbean() {
        return albumlistbean;
    }

    public void setPlayrecord(long playrecord) {
        this.playrecord = playrecord;
    }

    public long getPlayrecord() {
        return playrecord;
    }

    public void setRecordtotal(long recordtotal) {
        this.recordtotal = recordtotal;
    }

    public long getRecordtotal() {
        return recordtotal;
    }
}
