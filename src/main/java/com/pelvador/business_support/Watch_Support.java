package com.pelvador.business_support;

import com.pelvador.business.Watch;
import com.pelvador.business.data.DisPatchUrl;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.vhalllive.common.NativeLive;

/**
 * Shared base of the live and playback watches. PelvadorSDK.initWatch hands the joined room to
 * setWebinarInfo; from then on the watch is available. refreshPullURL asks for the room's pull
 * addresses and answers through the RefreshCallback the subclass set.
 */
public abstract class Watch_Support extends Watch {
    protected WebinarInfo webinarInfo;
    /** 0 fit inside, 1 original size, 2 fit width, 3 fit height, 4 fill. */
    protected int scaleType;
    private RefreshCallback refreshCallback;

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo) {
        this.webinarInfo = webinarInfo;
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public boolean isAvaliable() {
        return webinarInfo != null;
    }

    protected void setRefreshCallback(RefreshCallback callback) {
        refreshCallback = callback;
    }

    /**
     * No CDN dispatch service answers here, so the dispatch comes back empty with the room's
     * token, and the subclass falls back to the room's own addresses (rtmp_video / video).
     */
    protected void refreshPullURL() {
        if (refreshCallback == null) {
            return;
        }
        if (webinarInfo == null) {
            refreshCallback.onError(20001, "获取视频信息失败！");
            return;
        }
        refreshCallback.refreshSuccess(new DisPatchUrl(), NativeLive.TokenTransition(webinarInfo.against_token));
    }

    public abstract String getDLNAURI();

    protected abstract void initWH(int width, int height);

    protected abstract void releasePlayer();

    protected abstract void startPlay(String url);
}
