package com.bj.healthlive.widget;

/**
 * 观看直播/回放所需的参数，由各个观看 Presenter 填好后交给 PelvadorSDK.initWatch。
 * Plain public fields; a presenter fills only the ones its SDK call reads.
 */
public class WatchParams {
    public String watchId;
    public String directId;
    public String key;
    public String userId;
    public String userName;
    public String userCustomId;
    public String avatar;
    public String userAvatar;
    public String pelvadorId;
    public String pelvadorName;
    public String pelvadorPass;
    public String userPelvadorId;
}
