/*
 * Plays a live webinar stream and recovers from playback failures. start() records a start time
 * and asks the superclass for pull URLs. RefreshCallBack then plays the dispatched URL list for
 * the current definition, or falls back to URLs built from webinarInfo streams plus a converted
 * token. Player events from PelvadorPlayLive become WatchEventCallback calls, and connection
 * failures and CDN-switch events trigger a new dispatch or a capped retry. The class also owns the
 * message and chat servers, and it rebuilds a plain or VR GL view in the container whenever the
 * reported video size changes; setWebinarInfo must run before playback or URL building.
 */
package com.pelvador.business_support;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.MessageServer.SwitchVideoCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch.RefreshCallback;
import com.pelvador.business.data.DisPatchUrl;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.vhalllive.common.LiveParam;
import com.pelvador.vhalllive.common.NativeLive;
import com.pelvador.vhalllive.playlive.GLPlayInterface;
import com.pelvador.vhalllive.playlive.GLPlayView;
import com.pelvador.vhalllive.playlive.GLVRPlayView;
import com.pelvador.vhalllive.playlive.PelvadorPlayLive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WatchLive extends Watch_Support {
    /**
     * Selected definition, one of the DPI_ constants; read whenever a dispatch result arrives or
     * fallback URLs are built, so changing it alone does not change the running stream.
     */
    private int definition = 0;
    private LiveParam.WatchParam liveParam;
    private PelvadorPlayLive mPelvadorPlayLive = null;
    private MessageServer messageServer;
    private ChatServer chatServer;
    private GLPlayInterface mPlayView;
    private final Context context;
    private final ContainerLayout frameLayout;
    private WatchEventCallback watchEventCallback;
    /**
     * Set from webinarInfo.is_publish_vr in setWebinarInfo; initWH reads it to choose between
     * GLVRPlayView and GLPlayView.
     */
    private boolean VR = false;
    /**
     * VR draw mode and head tracking are kept here so that a view recreated in initWH gets the
     * same settings.
     */
    private int VRDrawMode = 0;
    private boolean VRHeadTracker = false;
    /**
     * JSON array string of candidate play URLs written by changeURL; every fallback path replays
     * this value.
     */
    private String mURL = "";
    private DisPatchUrl disPatchUrl;
    private String token;
    /**
     * Replaced on each switchUrl or changeURL call; the CDN-switch handler only logs its size.
     */
    private List<String> urlList;
    /**
     * Set by the SwitchVideoCallback common callback; the next setDefinition call or connection
     * failure clears it and requests a fresh dispatch instead of reusing the old URLs.
     */
    private boolean switchResultion = false;
    /**
     * Set only by start(); setDefinition returns early while it is null, and the elapsed time
     * since it decides whether failures re-dispatch.
     */
    private Long startTime;
    private Long errorTime;
    /**
     * True after the last dispatch succeeded, which lets setDefinition reuse disPatchUrl instead
     * of rebuilding URLs from webinar streams.
     */
    private boolean isSuccess = false;
    /**
     * Retries since start(), shared by the connection-failure and CDN-switch handlers; at 2
     * neither of them re-dispatches any more.
     */
    private int refreshCount = 0;
    /**
     * 5 * 60 * 1000 = 300000 ms; failures after this much time since start() request a new
     * dispatch rather than reusing the current URLs.
     */
    private static final int disPatchTime = 5 * 60 *1000;
    private static final String TAG = "WatchLive";

    /**
     * Definition codes; the dispatch lists map DPI_SD to LDR, DPI_HD to SDR and DPI_UHD to HDR, as
     * chosen in setCurrentVideoUrl.
     */
    public static final int DPI_DEFAULT = 0;
    public static final int DPI_SD = 1;
    public static final int DPI_HD = 2;
    public static final int DPI_UHD = 3;
    public static final int DPI_AUDIO = 4;

    public boolean isVR() {
        return VR;
    }

    public boolean isVRHeadTracker() {
        return VRHeadTracker;
    }

    /**
     * VR头部跟踪
     */
    public void setVRHeadTracker(boolean headTracker) {
        // Stored even when no view exists yet, so a VR view created later in initWH picks it up.
        VRHeadTracker = headTracker;
        if (mPlayView != null) {
            mPlayView.setIsHeadTracker(headTracker);
        }
    }

    /**
     * 当前分辨率
     */
    public int getDefinition() {
        return definition;
    }

    /**
     * 设置直播分辨率
     * 切换分辨率请在开始直播前切换
     */
    public void setDefinition(int definition) {
        WatchLive.this.definition = definition;
        if (startTime == null) {
            return;
        }
        // Elapsed time drives the choice: with start at t and now t+400000 ms, paused playback
        // re-dispatches because 400000 > 300000; at t+100000 ms it replays the stored dispatch
        // result if the last dispatch succeeded, otherwise it rebuilds URLs from webinar streams.
        errorTime = System.currentTimeMillis();
        int finalTime = (int) (errorTime - startTime);
        // A pending switch re-dispatches whether or not the stream is playing.
        if (switchResultion) {
            switchResultion = false;
            super.refreshPullURL();
        }else {
            // While playing with no pending switch, only the stored definition changes; it takes
            // effect on the next dispatch or retry.
            if (!isPlaying()) {//直播暂停的时候
                if (finalTime > disPatchTime) {
                    Log.e("WatchLive", "CDN_Start_Switch  重新请求调度 == " + finalTime);
                    super.refreshPullURL();
                }else {
                    if (isSuccess && disPatchUrl != null) {
                        setCurrentVideoUrl(definition, disPatchUrl);
                    }else {
                        setCurrentVideoDefinition(WatchLive.this.definition);
                        startPlaying(mURL);
                    }
                }
            }
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        super.setScaleType(scaleType);
        if (mPlayView != null) {
            // Recreated plain views read scaleType in initWH, so the value survives a size change.
            mPlayView.setDrawMode(scaleType);
        }
    }

    /**
     * VR模式
     */
    public void setVRDrawMode(int mode) {
        VRDrawMode = mode;
        // Only VR views take the VR draw mode; plain views use scaleType instead.
        if (mPlayView != null && mPlayView instanceof GLVRPlayView) {
            mPlayView.setDrawMode(mode);
        }
    }

    // WatchEventCallback is the SDK's Watch.WatchEventCallback, inherited through Watch_Support.

    public WatchLive(Builder builder) {
        // Builder values override the shared LiveParam defaults only when positive; zero means the
        // default is kept.
        context = builder.context;
        frameLayout = builder.frameLayout;
        if (builder.bufferDelay > 0) {
            getLiveParam().buffer_time = builder.bufferDelay;
        }
        if (builder.reconnectTimes > 0) {
            getLiveParam().watch_reconnect_times = builder.reconnectTimes;
        }
        if (builder.connectTimeout > 0) {
            getLiveParam().watch_timeout = builder.connectTimeout;
        }
        mPlayView = builder.playView;
        watchEventCallback = builder.watchEventCallback;
        mPelvadorPlayLive = new PelvadorPlayLive();
        // Translates player event codes into watchEventCallback calls and runs the retry policy;
        // watchEventCallback is used without a null check, so the builder must supply one.
        mPelvadorPlayLive.setPelvadorPlayEventDelegate(new PelvadorPlayLive.PelvadorPlayEventDelegate() {
            @Override
            public void onEvent(int what, String arg1) {
                switch (what) {
                    case 2:
                        watchEventCallback.onStateChanged(20251);
                        break;
                    case 3://连接失败
                        LogManager.e(TAG, "ERROR_WatchConnect == 连接失败");
                        watchEventCallback.onStateChanged(20256);
                        // Retry policy: a pending switch re-dispatches; otherwise, past five
                        // minutes with fewer than two retries, it re-dispatches; otherwise the
                        // first failure replays auto-definition URLs and later ones report 20208.
                        // Example: a failure 60 s in with refreshCount 0 sets it to 1 and replays
                        // mURL, and a second early failure sets it to 2 and reports the error.
                        if (switchResultion) {//切换清晰度
                            switchResultion = false;
                            refreshPullURL();
                        }else{
                            errorTime = System.currentTimeMillis();
                            // Milliseconds since start(), narrowed to int for the comparison with
                            // disPatchTime.
                            int finalCount = (int) (errorTime - startTime);
                            if (finalCount > disPatchTime && refreshCount < 2) {  //直播超过五分钟，重新调度
                                refreshCount ++;
                                refreshPullURL();
                            }else{
                                refreshCount ++;
                                if (refreshCount < 2) {//切换直播源
                                    setCurrentVideoDefinition(0);
                                    if (!TextUtils.isEmpty(mURL)) {
                                        startPlaying(mURL);
                                    }
                                }else{
                                    watchEventCallback.onError(20208, "连接失败!");
                                }
                            }
                        }
                        break;
                    case 4:
                        watchEventCallback.onStateChanged(20254);
                        break;
                    case 5:
                        watchEventCallback.onStateChanged(20255);
                        break;
                    case 7://获取数据失败
                        watchEventCallback.onError(20210, "获取数据失败!");
                        watchEventCallback.onStateChanged(20256);
                        break;
                    case 10://当前速度
                        // arg1 is passed through unchanged.
                        watchEventCallback.uploadSpeed(arg1);
                        break;
                    case 12://视频尺寸变化
                        try {
                            // arg1 is a JSON object with width and height; initWH rebuilds the
                            // view only when these differ from the stored size, and parse errors
                            // are only printed.
                            JSONObject obj = new JSONObject(arg1);
                            int width = obj.optInt("width");
                            int height = obj.optInt("height");
                            watchEventCallback.videoInfo(width, height);
                            initWH(width, height);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 16://CDN切换
                        // A CDN switch only re-dispatches after five minutes of play with fewer
                        // than two retries; otherwise it just logs.
                        Log.e(TAG,"CDN_Start_Switch  " + urlList.size());
                        errorTime = System.currentTimeMillis();
                        int finalTime = (int) (errorTime - startTime);
                        Log.e(TAG, "errorTime   == " + String.valueOf(errorTime) + "startTime == " + String.valueOf(startTime) + " finalTime == " + finalTime);
                        if (finalTime > disPatchTime && refreshCount < 2) {
                            Log.e(TAG, "CDN_Start_Switch  重新请求调度 == " + finalTime);
                            refreshCount ++;
                            refreshPullURL();
                        }
                        break;
                }
            }
        });
        messageServer = new MessageServer();
        messageServer.setCallback(builder.messageCallback);
        // The message server is given the player instance as well as its callback.
        messageServer.setmPlayLive(mPelvadorPlayLive);
        chatServer = new ChatServer();
        chatServer.setCallback(builder.chatCallback);

        if (frameLayout != null) {
            // On each container re-fix the plain GL view is resized to the container; see
            // handleScaleType.
            frameLayout.setReFix(new ContainerLayout.ReFixListener() {
                @Override
                public void onReFix() {
                    handleScaleType();
                }
            });
        }
        // Registered on a singleton and cleared in destory; any switch notification only marks a
        // pending definition switch.
        SwitchVideoCallback.getInstance().setCommonCallback(new SwitchVideoCallback.CommonCallback() {
            public void onCommon(String key, HashMap msg) {
                switchResultion = true;
                LogManager.e(TAG, "当前切换分辨率 ");
            }
        });
    }

    /**
     * 初始化播放参数
     */
    private LiveParam.WatchParam getLiveParam() {
        // Fetched once and reused, so the builder overrides and start() configure the same object.
        if (liveParam == null) {
            liveParam = LiveParam.getWarchParam();
        }
        return liveParam;
    }

    @Override
    protected void setWebinarInfo(WebinarInfo info) {
        super.setWebinarInfo(info);
        VR = (info.is_publish_vr == 1);
        messageServer.setWebinarInfo(info);
        chatServer.setWebinarInfo(info);
        // A new RefreshCallBack is installed with each webinar info, so dispatch results reach
        // this instance's handlers.
        setRefreshCallback(new RefreshCallBack());
    }

    public HashMap<String, Integer> getDefinitionAvailable() {
        // Returns the raw valid flags keyed SD, HD, UHD and A, or null before webinar info is set.
        if (webinarInfo == null) {
            return null;
        }
        HashMap<String, Integer> map = new HashMap<>();
        map.put("SD", webinarInfo.SD.valid);
        map.put("HD", webinarInfo.HD.valid);
        map.put("UHD", webinarInfo.UHD.valid);
        map.put("A", webinarInfo.A.valid);
        return map;
    }

    /**
     * DPI_DEFAULT is always available and unknown codes never are; webinarInfo must already be
     * set.
     */
    public boolean isDifinitionAvailable(int definition) {
        boolean result;
        switch (definition) {
            case DPI_DEFAULT:
                result = true;
                break;
            case DPI_SD:
                result = webinarInfo.SD.valid == 1;
                break;
            case DPI_HD:
                result = webinarInfo.HD.valid == 1;
                break;
            case DPI_UHD:
                result = webinarInfo.UHD.valid == 1;
                break;
            case DPI_AUDIO:
                result = webinarInfo.A.valid == 1;
                break;
            default:
                result = false;
        }
        return result;
    }

    /**
     * 开始直播
     */
    @Override
    public void start() {
        // Does nothing while playing. Without webinar info it reports 20202 and starts nothing.
        // Otherwise it resets retries, pushes the parameters and records the start; playback
        // itself begins when the dispatch result reaches RefreshCallBack.
        if (!isPlaying()) {
            if (!isAvaliable()) {
                watchEventCallback.onError(20202, "未初始化视频信息!");
                return;
            }
            refreshCount = 0;
            mPelvadorPlayLive.setWatchParam(getLiveParam());
            mPelvadorPlayLive.setMonitorLogParam(getDataCollectionStr());
            startTime = System.currentTimeMillis();
            super.refreshPullURL();
        }
    }

    private void startPlaying(String url) {
        int result = mPelvadorPlayLive.startPlay(url);
        // A negative result from startPlay is reported as error 20204.
        if (result < 0) {
            watchEventCallback.onError(20204, "观看地址有误!");
        }
    }

    private void setCurrentVideoUrl(int selectedDefinition, DisPatchUrl url) {
        // A null dispatch result or an unknown definition leaves playUrl null, and that null is
        // still passed to startPlaying.
        String playUrl = null;
        if (url != null) {
            switch (selectedDefinition) {
                case DPI_DEFAULT:
                    playUrl = switchUrl(url.valueRTMP.SAME);
                    break;
                case DPI_SD:
                    playUrl = switchUrl(url.valueRTMP.LDR);
                    break;
                case DPI_HD:
                    playUrl = switchUrl(url.valueRTMP.SDR);
                    break;
                case DPI_UHD:
                    playUrl = switchUrl(url.valueRTMP.HDR);
                    break;
                case DPI_AUDIO:
                    playUrl = switchUrl(url.valueRTMP.AUDIO);
                    break;
            }
        }
        LogManager.innerLog(TAG," current PlayIng url == " + playUrl);
        startPlaying(playUrl);
    }

    private String switchUrl(List<DisPatchUrl.ContainUrl> containUrlList) {
        // Returns a JSON array string of every containUrl and refills urlList; an empty list
        // yields a one-element array holding rtmp_video. Example: entries a and b give ["a","b"].
        JSONArray urlArray = new JSONArray();
        urlList = new ArrayList<>();
        if (containUrlList.size()>=0 && !containUrlList.isEmpty()) {
            for (int i = 0; i < containUrlList.size(); i ++) {
                String orignRUL = containUrlList.get(i).containUrl;
                urlList.add(orignRUL);
                urlArray.put(orignRUL);
            }
        }else {
            urlArray.put(webinarInfo.rtmp_video);
        }
        return urlArray.toString();
    }

    /**
     * Builds the monitor parameter from data_report plus the webinar id, adding the device IMEI
     * only when a context exists; it returns an empty string without data_report or on a JSON
     * error.
     */
    private String getDataCollectionStr(){
        String dataCollection = "";
        if (webinarInfo != null && webinarInfo.data_report!=null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put("topic", webinarInfo.data_report.topic);
                obj.put("vfid", webinarInfo.data_report.vfid);
                obj.put("vid", webinarInfo.data_report.vid);
                obj.put("vtype", webinarInfo.data_report.vtype);
                obj.put("aid", webinarInfo.webinar_id);
                if (context != null) {
                    obj.put("ndi", PhoneUtil.getIMEI(context));
                }
                dataCollection = obj.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dataCollection;
    }

    /**
     * 当前是否正在播放
     */
    public boolean isPlaying() {
        return mPelvadorPlayLive.getIsWatching();
    }

    private void setCurrentVideoDefinition(int selectedDefinition) {
        // The against_token is converted by NativeLive before changeURL appends it to each URL.
        String token = NativeLive.TokenTransition(webinarInfo.against_token);  //切换验证防盗链
        // Default and unknown codes use an empty definition value; a definition whose valid flag
        // is not 1 leaves mURL as the previous call left it.
        switch (selectedDefinition) {
            case DPI_DEFAULT: //auto
                changeURL("", token);
                break;
            case DPI_SD:
                if (webinarInfo.SD.valid == 1) {
                    changeURL(webinarInfo.SD.value, token);
                }
                break;
            case DPI_HD:
                if (webinarInfo.HD.valid == 1) {
                    changeURL(webinarInfo.HD.value, token);
                }
                break;
            case DPI_UHD:
                if (webinarInfo.UHD.valid == 1) {
                    changeURL(webinarInfo.UHD.value, token);
                }
                break;
            case DPI_AUDIO:
                if (webinarInfo.A.valid == 1) {
                    changeURL(webinarInfo.A.value, token);
                }
                break;
            default:
                changeURL("", token);
                break;
        }
        // 防盗链token不写入日志
        LogManager.innerLog(TAG,"url->" + mURL.replaceAll("token=[^\"&]*", "token=***"));
    }

    /**
     * Replaces {definition} in each stream src with value and appends ?token=; example: src
     * x/{definition}/live with value v and token t gives x/v/live?token=t. Without streams,
     * rtmp_video plus the token is used and urlList stays empty.
     */
    private void changeURL(String value, String accessToken) {
        JSONArray urlArray = new JSONArray();
        urlList = new ArrayList<>();
        if (webinarInfo.streams == null || webinarInfo.streams.size() <= 0) {
            urlArray.put(webinarInfo.rtmp_video + "?token=" + accessToken);
            mURL = urlArray.toString();
            return;
        }
        for (int i = 0; i < webinarInfo.streams.size(); i ++) {
            String orignRUL = webinarInfo.streams.get(i).src.replace("{definition}", value) + "?token=" + accessToken;
            urlList.add(orignRUL);
            urlArray.put(orignRUL);
        }
        mURL = urlArray.toString();
    }

    /**
     * Without hlsStreams it returns a JSON array holding rtmp_video; otherwise it returns a plain
     * string built from the last hlsStreams entry, not an array.
     */
    private String changeHLSURL(String value) {
        String finlyUrl = null;
        JSONArray urlArray = new JSONArray();
        if (webinarInfo.hlsStreams == null || webinarInfo.hlsStreams.size() <= 0) {
            urlArray.put(webinarInfo.rtmp_video);
            finlyUrl = urlArray.toString();
            return finlyUrl;
        }
        for (int i = 0; i < webinarInfo.hlsStreams.size(); i ++) {
            finlyUrl = webinarInfo.hlsStreams.get(i).src.replace("{definition}", value);
        }
        return finlyUrl;
    }

    /**
     * 结束直播
     */
    @Override
    public void stop() {
        mPelvadorPlayLive.stopPlay();
        // Reports the same state code that the connection-failure event uses.
        watchEventCallback.onStateChanged(20256);
    }

    /**
     * 发送聊天消息
     * @param msg      消息内容
     * @param callback 结束回调
     */
    public void sendChat(String msg, RequestCallback callback) {
        chatServer.sendChat(msg, callback);
    }

    /**
     * 发送自定义消息
     * @param custom   消息内容
     * @param callback 结束回调
     */
    public void sendCustom(String custom, RequestCallback callback) {
        chatServer.sendCustom(custom, callback);
    }

    /**
     * 发送问答
     *
     * @param question 问题
     * @param callback 结束回调
     */
    public void sendQuestion(String question, RequestCallback callback) {
        // When not logged in nothing is sent and the callback is not invoked.
        if (PelvadorSDK.isLogin()) {
            chatServer.sendQuestion(PelvadorSDK.user.user_id, question, callback);
        }
    }

    @Override
    public void destory() {
        // The player stops before the view is released; clearing the singleton callback stops
        // later switch notifications from reaching this instance.
        mPelvadorPlayLive.stopPlay();
        destoryPlayview();
        messageServer.disconnect();
        chatServer.disconnect();
        SwitchVideoCallback.getInstance().setCommonCallback(null);
    }

    /**
     * Size the current view was built for; initWH compares new sizes against it.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    @Override
    public void initWH(int videoWidth, int videoHeight) {
        // Non-positive sizes are ignored. For a new size, the old view is released and a VR or
        // plain view is built with the saved settings; for the same size the existing view is kept
        // and handed to the player again.
        if (videoWidth > 0 && videoHeight > 0) {
            if (frameLayout != null && (videoWidth != this.videoWidth || videoHeight != this.videoHeight)) {
                this.videoWidth = videoWidth;
                this.videoHeight = videoHeight;
                destoryPlayview();
                if (VR) {
                    mPlayView = new GLVRPlayView(context);
                    mPlayView.setDrawMode(VRDrawMode);
                    mPlayView.setIsHeadTracker(VRHeadTracker);
                } else {
                    mPlayView = new GLPlayView(context);
                    mPlayView.setDrawMode(scaleType);
                }
                mPlayView.init(this.videoWidth, this.videoHeight);
                frameLayout.addView(mPlayView);
            }
            mPelvadorPlayLive.setPlayView(mPlayView);
        }
    }

    /**
     * The view is removed from the container before release, and nulling it makes repeated calls
     * do nothing.
     */
    private void destoryPlayview() {
        if (mPlayView != null) {
            if (frameLayout != null) {
                frameLayout.removeView(mPlayView);
            }
            mPlayView.release();
            mPlayView = null;
        }
    }

    @Override
    public String getDLNAURI() {
        // Prefers HLS_HD, then HLS_SD, and returns null when neither is valid.
        if (webinarInfo.HLS_HD.valid == 1) {
            return changeHLSURL(webinarInfo.HLS_HD.value);
        }

        if (webinarInfo.HLS_SD.valid == 1) {
            return changeHLSURL(webinarInfo.HLS_SD.value);
        }
        return null;
    }

    /**
     * Collects construction settings; numeric options keep 0, which the constructor treats as
     * using the defaults.
     */
    public static class Builder {
        private Context context;
        private ContainerLayout frameLayout;
        private int bufferDelay;
        private int reconnectTimes;
        private int connectTimeout;
        private WatchEventCallback watchEventCallback;
        private MessageServer.Callback messageCallback;
        private ChatServer.Callback chatCallback;
        private GLPlayInterface playView;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout frameLayout) {
            this.frameLayout = frameLayout;
            return this;
        }

        public Builder callback(WatchEventCallback watchEventCallback) {
            this.watchEventCallback = watchEventCallback;
            return this;
        }

        public Builder messageCallback(MessageServer.Callback messageCallback) {
            this.messageCallback = messageCallback;
            return this;
        }

        public Builder chatCallback(ChatServer.Callback chatCallback) {
            this.chatCallback = chatCallback;
            return this;
        }

        public Builder bufferDelay(int bufferDelay) {
            // Non-positive values are ignored and leave any earlier value in place.
            if (bufferDelay > 0) {
                this.bufferDelay = bufferDelay;
            }
            return this;
        }

        public Builder reconnectTimes(int reconnectTimes) {
            if (reconnectTimes > 0) {
                this.reconnectTimes = reconnectTimes;
            }
            return this;
        }

        public Builder connectTimeoutMils(int connectTimeout) {
            if (connectTimeout > 0) {
                this.connectTimeout = connectTimeout;
            }
            return this;
        }

        public Builder playView(GLPlayInterface playView) {
            this.playView = playView;
            return this;
        }

        public WatchLive build() {
            // Returns null only when both context and playView are missing; either one alone is
            // enough to build.
            if (context == null && playView == null) {
                return null;
            }
            return new WatchLive(this);
        }
    }

    /**
     * Applies only to GLPlayView, which is cast to GLSurfaceView and given RelativeLayout params
     * matching the container's current width and height.
     */
    private void handleScaleType() {
        if (frameLayout != null) {
            if (mPlayView != null && mPlayView instanceof GLPlayView) {
                int viewWidth = frameLayout.getWidth();
                int viewHeight = frameLayout.getHeight();
                Log.e(TAG, "frameWidth:"+viewWidth + " frameHeight:"+viewHeight);
                ((GLSurfaceView)mPlayView).setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, viewHeight));
            }
        }
    }

    public void connectChatServer() {
        // The connect and disconnect methods act only after webinar info is available.
        if (chatServer != null && isAvaliable()) {
            chatServer.connect();
        }
    }

    public void disconnectChatServer() {
        if (chatServer != null && isAvaliable()) {
            chatServer.disconnect();
        }
    }

    public void connectMsgServer() {
        if (messageServer != null && isAvaliable()) {
            messageServer.connect();
        }
    }

    public void disconnectMsgServer() {
        if (messageServer != null && isAvaliable()) {
            messageServer.disconnect();
        }
    }

    public void acquireChatRecord(boolean chatOrQA, ChatServer.ChatRecordCallback callback) {
        chatServer.acquireChatRecord(chatOrQA, callback);
    }

    protected void startPlay(String url) {
        throw new AbstractMethodError();
    }

    protected void releasePlayer() {
        throw new AbstractMethodError();
    }

    /**
     * On success it stores the dispatch result and plays the selected definition from it; on
     * failure it plays URLs built from webinarInfo streams instead.
     */
    private class RefreshCallBack implements RefreshCallback {

        @Override
        public void refreshSuccess(DisPatchUrl url, String key) {
            disPatchUrl = url;
            token = key;
            isSuccess = true;
            setCurrentVideoUrl(definition, disPatchUrl);
        }

        @Override
        public void onError(int code, String message) {
            isSuccess = false;
            LogManager.innerLog(TAG, "调度请求失败" + message);
            setCurrentVideoDefinition(definition);
            startPlaying(mURL);
        }
    }
}
