package com.bj.healthlive.common;

/**
 * Image styles
 */
public class ImageStyles {
    /**
     * 本地建议图片参数 w260*h147
     */
    public static final String THUMBNAIL_PARAMS = "?imageMogr2/thumbnail/!260x147r|imageMogr2/gravity/Center/crop/260x147";

}
