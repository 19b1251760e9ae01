/*
 * Serializable holder of integer request codes and of per-instance setting fields with defaults.
 * The CODE_ fields are static but not final, so a write to one is seen by every user of the class;
 * the codes from 300 to 306 are constants.
 */
package com.bj.healthlive.utils;

import java.io.Serializable;

public class RequestCodes implements Serializable {


    /**
     * Static fields are not written when an instance is serialized; only the instance fields below
     * are.
     */
    public static int CODE_109 = 109;
    public static int CODE_110 = 110;
    public static int CODE_111 = 111;
    public static int CODE_112 = 112;
    public static int CODE_113 = 113;
    public static int CODE_114 = 114;
    public static int CODE_115 = 115;
    public static final int REQUEST_CASH = 300;
    public static final int REQUEST_ADD_BANK = 301;
    public static final int REQUEST_SELECT_BANK = 302;
    public static final int REQUEST_CHANGE_MOBILE = 303;
    public static final int EDIT_USER_INFO = 304;
    public static final int REQUEST_CLIP_PICTURE = 305;
    public static final int REQUEST_CLIP_TYPE = 306;
    public String title = "";

    public String subtitle = "";

    public int quality = 1;
    /**
     * Evaluates to 900.
     */
    public int timeout = 15 * 60;

    public int pageSize = 20;
    public String language = "";

    public String format = "";

    public int retryCount = 6;

    public int speed = 1;

    public int position = 0;


    public String path = "";

    public int offset = 0;
    public String token = "";

    public int repeatMode = 1;

    public String broId = "";

    public String broToken = "";

    public String imRoomId = "";

    public int courseId = 0;

    public int liveState = 0;

    public int stopLiveMode = 0;

    public int fromFragment = 0;

    public String anchor = "";

    /**
     * These three have no initializer, so each starts at 0.
     */
    public int frameRate;

    public int videoBitrate;

    public int bufferDelay;

}
