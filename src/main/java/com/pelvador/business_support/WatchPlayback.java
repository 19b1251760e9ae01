/*
 * Plays back a recorded webinar on a SurfaceView placed in a ContainerLayout, and replays the
 * recorded document and whiteboard events in step with the playback position. The Builder supplies
 * the context, container and callbacks, and setWebinarInfo registers a refresh callback and, when
 * a document callback exists, creates a Document that loads the event list and runs its own
 * polling thread. URL lists from a refresh feed reInitVideo, which builds a PelvaDorPlayer; its
 * listener forwards state, retries the next URL or refreshes on error, and resizes the surface
 * from the video size and scaleType. seekTo moves both the player and the document replay, and the
 * class also fetches comment history and sends comments.
 */
package com.pelvador.business_support;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.pelvador.business.ChatServer;
import com.pelvador.business.ChatServer.ChatInfo;
import com.pelvador.business.MessageServer;
import com.pelvador.business.MessageServer.MsgInfo;
import com.pelvador.business.MessageServer.Step;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch.RefreshCallback;
import com.pelvador.business.data.DisPatchUrl;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.PlaybackDocumentDataSource;
import com.pelvador.business.data.source.PlaybackDocumentRepository;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.PlaybackDocumentLocalDataSource;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.PlaybackDocumentRemoteDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.business.data.source.remote.WebinarInfoRemoteDataSource;
import com.pelvador.business.utils.LogManager;
import com.pelvador.business.utils.PhoneUtil;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.playersdk.player.util.Util;
import com.pelvador.playersdk.player.vhallplayer.ExtractorRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.HlsRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingRendererBuilder;
import com.pelvador.playersdk.player.vhallplayer.SmoothStreamingTestMediaDrmCallback;
import com.pelvador.playersdk.player.vhallplayer.PelvaDorPlayer;
import com.pelvador.vhalllive.common.NativeLive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**   
 *< p>Description:视频观看-回放</p>
 */

public class WatchPlayback extends Watch_Support {
    /**
     * Code passed to DocumentEventCallback.onEvent(String, List) when the list holds whiteboard
     * events rather than the events of one document page.
     */
    public static final String BOARD_KEY = "board";
    /**
     * In milliseconds: 5 * 60 * 1000 = 300000. The player listener's onError compares the time
     * since startTime against it to choose between fetching fresh URLs and trying the next URL.
     */
    private static final int disPatchTime = 5 * 60 * 1000;//最少刷新间隔5分钟
    /**
     * Set true only when the document list loads non-empty; Document.run loops while it holds and
     * seek returns early without it, so destory ends the replay thread after its current sleep.
     */
    private boolean flag = false;
    /**
     * Set by start and again by onError when it refreshes; errorTime minus this value is the
     * elapsed time onError tests against disPatchTime.
     */
    private Long startTime;
    private Long errorTime;
    private WatchEventCallback watchEventCallback;
    private DocumentEventCallback docEventCallback;
    /**
     * Number of entries in completeUrl, set by switchUrl; onError stops moving to the next URL
     * once useCompleteUrlPaire reaches it.
     */
    private int switchUrlMax = 0;
    private final ContainerLayout frameLayout;
    /**
     * Playable URLs with the token appended, rebuilt by switchUrl on each refresh success and
     * indexed by useCompleteUrlPaire in getRendererBuilder.
     */
    private List<String> completeUrl = new ArrayList<>();
    private final Context context;
    private SurfaceView surfaceView;
    private PelvaDorPlayer player;
    /**
     * Stays true within this class, so preparePlayer calls prepare on every call.
     */
    private boolean playerNeedsPrepare = true;
    /**
     * False within this class, so onHidden releases the player instead of backgrounding it.
     */
    private boolean enableBackgroundAudio = false;
    /**
     * Null unless a DocumentEventCallback was given before setWebinarInfo; every use checks for
     * null first.
     */
    Document document;
    /**
     * Both stay 0 until onVideoSizeChanged reports a nonzero size, and handleScaleType does
     * nothing while either is 0.
     */
    int videoWidth = 0;
    int videoHeight = 0;

    /**
     * Static handler on the main looper, replaced by each new instance; the Document thread posts
     * dealNewPosition through it so document callbacks run on the main thread.
     */
    private static Handler mDelivery;
    /**
     * Index into completeUrl; -1 makes getRendererBuilder fall back to webinarInfo.video with the
     * converted against_token, and onError increments it to try the next URL.
     */
    int useCompleteUrlPaire = 0;
    private static final String TAG = "WatchPlayback";

    /**
     * 创建一个构造器
     */
    public static class Builder {
        /**
         * Values are handed unchanged to the constructor; context and containerLayout must be set
         * before build because the constructor uses both at once.
         */
        private Context context;
        private ContainerLayout frameLayout;
        private WatchEventCallback watchEventCallback;
        private DocumentEventCallback docCallback;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder containerLayout(ContainerLayout frameLayout) {
            this.frameLayout = frameLayout;
            return this;
        }

        public Builder callback(WatchPlayback.WatchEventCallback watchEventCallback) {
            this.watchEventCallback = watchEventCallback;
            return this;
        }

        public Builder docCallback(DocumentEventCallback docCallback) {
            this.docCallback = docCallback;
            return this;
        }
        public WatchPlayback build() {
            return new WatchPlayback(this);
        }
    }

    /**
     * The surface is added to the container here, and handleScaleType later casts its layout
     * params to RelativeLayout.LayoutParams, so the container must give its children params of
     * that kind.
     */
    public WatchPlayback(Builder builder) {
        context = builder.context;
        frameLayout = builder.frameLayout;
        refreshLayout();
        surfaceView = new SurfaceView(context);
        frameLayout.addView(surfaceView);
        watchEventCallback = builder.watchEventCallback;
        docEventCallback = builder.docCallback;
        mDelivery = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void setWebinarInfo(WebinarInfo webinarInfo){
        // The super call comes first because the Document constructor reads webinarInfo and starts
        // loading the event list right away.
        super.setWebinarInfo(webinarInfo);
        setRefreshCallback(new RefreshCallBack());
        // Without a document callback no Document is made, so seekTo, reInitVideo and the event
        // replay skip the document side entirely.
        if (docEventCallback != null) {
            document = new Document();
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        // Re-running handleScaleType applies the new mode at once when a video size is already
        // known; otherwise it takes effect on the next onVideoSizeChanged.
        super.setScaleType(scaleType);
        handleScaleType();
    }

    public boolean isPlaying() {
        // True means play-when-ready is set; the player may still be buffering or ended.
        return player != null && player.getPlayWhenReady();
    }

    private void refreshLayout(){
        // The container calls back on re-fix so the surface size follows changes in the
        // container's own size.
        frameLayout.setReFix(new ContainerLayout.ReFixListener() {
            @Override
            public void onReFix() {
                handleScaleType();
            }
        });
    }

    @Override
    public void start() {
        // Webinar info must be set first; otherwise the caller gets onError 20001 and nothing
        // starts.
        if (!isAvaliable()) {
            if(watchEventCallback!=null)
                watchEventCallback.onError(20001, "请先初始化视频信息！");
            return;
        }
        // Restarts the window onError uses, so errors within five minutes after this call try the
        // next URL instead of refreshing.
        startTime = System.currentTimeMillis();
        // The first start builds no player itself: it asks the base class for URLs, and the
        // RefreshCallBack registered in setWebinarInfo builds the player from the result. Later
        // calls resume the existing player and clear its backgrounded state.
        if (player == null) {
            super.refreshPullURL();
        } else {
            player.setBackgrounded(false);
            player.setPlayWhenReady(true);
        }

    }



    /**
     * Any existing player is released and a new one is built for the given URL index, playing at
     * once; the document replay is sought to 0 because the new player starts from the beginning.
     */
    private void reInitVideo(int useCompleteUrlPaire) {
        if (player == null) {
            preparePlayer(true,useCompleteUrlPaire);
            if (document != null) document.seek(0);
        }else {
            try {
                player.release();
                player = null;
            } catch (Exception e) {
                player.release();
                player = null;
            }
            preparePlayer( true,useCompleteUrlPaire);
            if (document != null) document.seek(0);
        }
    }

    /**
     * Example: two entries "a" and "b" with token "t" give "a?token=t" and "b?token=t" and
     * switchUrlMax 2; an empty valueVideo gives the single entry webinarInfo.video without a
     * token, so completeUrl is never left empty.
     */
    private void switchUrl( String token, DisPatchUrl item) {
        completeUrl.clear();
        if (item.valueVideo.size() >= 0 && !item.valueVideo.isEmpty()) {
            for (int i = 0; i < item.valueVideo.size(); i++) {
                String containStr = item.valueVideo.get(i).containUrl;
                containStr += "?token=" + token;
                completeUrl.add(containStr);
            }
        } else {
            completeUrl.add(webinarInfo.video);
        }
        switchUrlMax = completeUrl.size();
    }

    /**
     * A refresh success starts from the first URL of the new list; a refresh error sets the index
     * to -1 so the player is built from webinarInfo.video with the converted token.
     */
    private class RefreshCallBack implements RefreshCallback {

        @Override
        public void refreshSuccess(DisPatchUrl item, String token) {
            switchUrl(token, item);
            useCompleteUrlPaire = 0;
            reInitVideo(useCompleteUrlPaire);
        }

        @Override
        public void onError(int errorCode, String message) {
            useCompleteUrlPaire = -1;
            reInitVideo(useCompleteUrlPaire);
        }
    }
    /**
     * Keeps the player and its position; the Document thread stops dispatching because it checks
     * play-when-ready on each pass.
     */
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /** For the host's onPause: playback holds where it is. */
    public void onPause() {
        pause();
    }

    /** For the host's onResume: plays on only if it was playing before the pause. */
    public void onResume(boolean wasPlaying) {
        if (wasPlaying && isAvaliable()) {
            start();
        }
    }

    /** The player's state (5 = ended), or 0 when no player is built. */
    @Override
    public int getPlayerState() {
        return player != null ? player.getPlaybackState() : 0;
    }

    /**
     * A player is created, and its listener attached, only when none exists; the surface and
     * play-when-ready are set on every call.
     */
    private void preparePlayer(boolean playWhenReady,int useCompleteUrlPaire) {
        if (player == null) {
            player = new PelvaDorPlayer(getRendererBuilder(useCompleteUrlPaire),getDataCollectionStr());
            player.addListener(new PelvadorPlayerListener());
        }
        if (playerNeedsPrepare) {
            player.prepare();
        }
        player.setSurface(surfaceView.getHolder().getSurface());
        player.setPlayWhenReady(playWhenReady);
    }
    /**
     * Builds the JSON string handed to the player with the webinar, session, join and data_report
     * ids plus the PhoneUtil.getIMEI value when a context exists; it stays empty when webinarInfo
     * is null or a JSONException occurs.
     */
    private String getDataCollectionStr(){
        String dataCollectStr="";
        if(webinarInfo!=null){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("aid", webinarInfo.webinar_id);
                jsonObject.put("sessionId", webinarInfo.session_id);
                jsonObject.put("uid", webinarInfo.join_id);
                jsonObject.put("pf", 5);
                jsonObject.put("topic", webinarInfo.data_report.topic);
                jsonObject.put("vfid", webinarInfo.data_report.vfid);
                jsonObject.put("vid", webinarInfo.data_report.vid);
                jsonObject.put("vtype", webinarInfo.data_report.vtype);
                if(context!=null)jsonObject.put("ndi",PhoneUtil.getIMEI(context));
                dataCollectStr=jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dataCollectStr;
    }
    private PelvaDorPlayer.RendererBuilder getRendererBuilder(int useCompleteUrlPaire) {
        String videoUri;
        // With a non-empty list the index must be below its size: refreshSuccess passes 0, and
        // onError calls reInitVideo only while the index is below switchUrlMax.
        if (!completeUrl.isEmpty() && completeUrl.size() >= 0 && useCompleteUrlPaire>=0) {
            videoUri = completeUrl.get(useCompleteUrlPaire);
        } else {
            videoUri = webinarInfo.video;
            videoUri += "?token=" + NativeLive.TokenTransition(webinarInfo.against_token);
        }
        String userAgent = Util.getUserAgent(context, "ExoPlayerDemo");
        // 1: smooth streaming, 2: HLS, 3: mp4
        int type = videoUri.contains("m3u8") ? 2 : (videoUri.contains("mp4") ? 3 : 1);
        final Uri uri = Uri.parse(videoUri);
        switch (type) {
            case 1:
                return (new SmoothStreamingRendererBuilder(context, userAgent, uri.toString(),new SmoothStreamingTestMediaDrmCallback()));
            case 2:
                return (new HlsRendererBuilder(context, userAgent, uri.toString()));
            case 3:
                return (new ExtractorRendererBuilder(context, userAgent, uri));
            default:
                throw new IllegalStateException("Unsupported type: " + type);
        }
    }

    /**
     * Play-when-ready is cleared unless the player has already ended, then the player is released
     * and the field set to null so start and preparePlayer build a new one.
     */
    private void releasePlayerSafely() {
        if (player != null) {
            if (player.getPlayWhenReady()) {
                if(player.getPlaybackState() != 5){//5: ended
                    player.setPlayWhenReady(false);
                }
            }
            try {
                player.release();
                player = null;
            } catch (Exception e) {
                // swallow error, we don't care about silent errors during release
            }
        }
    }

    private void onHidden() {
        // With background audio the player keeps running in the background; otherwise it is
        // released like in stop.
        if (!enableBackgroundAudio) {
            releasePlayerSafely();
        } else {
            player.setBackgrounded(true);
        }
    }
    @Override
    public void stop() {
        releasePlayerSafely();
    }

    @Override
    public void destory() {
        releasePlayerSafely();
        // Clearing flag lets the Document thread leave its loop and blocks further document seeks.
        flag = false;
    }
    @Override
    public String getDLNAURI() {
        // Returns the raw video address, without the token that completeUrl entries and the
        // fallback path append.
        return webinarInfo.video;
    }

    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }
    public long getDuration() {
        return player != null ? player.getDuration() : 0;
    }
    /**
     * position is in milliseconds for both; the document side compares it against event times in
     * seconds.
     */
    public void seekTo(long position){
        if(player!=null){
            player.seekTo(position);
        }
        if(document!=null){
            document.seek(position);
        }
    }



    /**
     * The single-event form carries one new message; the list form carries a "doc/page" code,
     * BOARD_KEY or "empty" with the events that rebuild that state.
     */
    public interface DocumentEventCallback {
        void onEvent(MsgInfo msgInfo);
        void onEvent(String code, List<MsgInfo> list);
    }

    private void handleScaleType() {
        // Example for mode 0: container 1080x1920 and video 1280x720 give 0.5625 < 1.78, so width
        // 1080 and height 1080 * 720 / 1280 = 607. Modes 2 and 3 scale the other side from the
        // container's width or height, mode 4 stretches to the container, and any other mode
        // leaves both sizes 0.
        if (videoWidth != 0 && videoHeight != 0) {
            int fixedWidth = 0;
            int fixedHeight = 0;
            switch (scaleType) {
                case 0://fit inside the container, keep ratio
                    if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                        int containerWidth = frameLayout.getWidth();
                        int containerHeight = frameLayout.getHeight();
                        if (containerWidth * 1f / containerHeight < videoWidth * 1f / videoHeight) {
                            fixedHeight = containerWidth * videoHeight / videoWidth;
                            fixedWidth = containerWidth;
                        } else {
                            fixedWidth = containerHeight * videoWidth / videoHeight;
                            fixedHeight = containerHeight;
                        }
                    }
                    break;
                case 1://original video size
                    if (videoWidth > 0&&videoHeight > 0) {
                        fixedWidth=videoWidth;
                        fixedHeight=videoHeight;
                    }
                    break;
                case 2://fit container width
                    if (frameLayout != null && videoWidth > 0 && videoHeight > 0) {
                        fixedWidth = frameLayout.getWidth();
                        fixedHeight = videoHeight * fixedWidth / videoWidth;

                    }
                    break;
                case 3://fit container height
                    if (frameLayout != null && videoHeight > 0 && videoWidth > 0) {
                        fixedHeight = frameLayout.getHeight();
                        fixedWidth = videoWidth * fixedHeight / videoHeight;
                    }
                    break;
                case 4://fill the container
                    if (frameLayout != null ) {
                        fixedWidth = frameLayout.getWidth();
                        fixedHeight = frameLayout.getHeight();
                    }

                    break;
            }
            // Nothing is applied when a size is 0, e.g. before the container has been laid out and
            // reports width 0.
            if (surfaceView != null && fixedWidth > 0 && fixedHeight > 0) {
                ((RelativeLayout.LayoutParams) surfaceView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                surfaceView.getHolder().setFixedSize(fixedWidth, fixedHeight);
            }
            LogManager.innerLog(TAG, "videowidth:" + videoWidth + "videoheight:" + videoHeight + "fixwidth:" + fixedWidth + "fixheight:" + fixedHeight+" frameWidth："+frameLayout.getWidth()+" frameHeight:"+frameLayout.getHeight());
        }
    }

    // 播放器状态的一些回调: WatchEventCallback is the SDK's Watch.WatchEventCallback, inherited through
    // Watch_Support; player states reach it through onPelvadorPlayerStatue.
    private class PelvadorPlayerListener implements PelvaDorPlayer.Listener {

        @Override
        public void onStateChanged(boolean playWhenReady, int playbackState) {
            // Every state change is forwarded as is, including the ended state 5 that the Document
            // thread and releasePlayerSafely check.
            if(watchEventCallback!=null)watchEventCallback.onPelvadorPlayerStatue(playWhenReady,playbackState);
        }

        /**
         * Errors more than five minutes after start() or the last refresh fetch fresh URLs
         * through refreshPullURL. Earlier errors move to the next entry of completeUrl, and the
         * caller's onError fires only once the index has reached switchUrlMax.
         */
        @Override
        public void onError(Exception e) {
            errorTime=System.currentTimeMillis();
            // Example: start at 0 and an error at 6 minutes refreshes the URLs; with three URLs,
            // errors at 1 minute move the index 0 to 1 to 2, and the next one reports 20210 to the
            // caller.
            if((int) (errorTime-startTime)>disPatchTime){
                startTime = errorTime;
                refreshPullURL();
            }else {
                useCompleteUrlPaire++;
                if(useCompleteUrlPaire<switchUrlMax){
                    reInitVideo(useCompleteUrlPaire);
                }else {
                    if(watchEventCallback!=null)watchEventCallback.onError(20210, String.valueOf(e.getMessage()));
                }
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // The caller is told every size, but zero sizes are not stored, so the last usable
            // size keeps governing the surface.
            if (watchEventCallback != null)
                watchEventCallback.videoInfo(width, height);
            if (width == 0 || height == 0) {
                return;
            }
            videoWidth = width;
            videoHeight = height;
            handleScaleType();
        }
    }

    /**
     * After the event list loads, polls every 500 ms and dispatches, in list order, each event
     * whose created_at (seconds) the playback position has passed.
     */
    class Document extends Thread {
        /**
         * seek stops at the first entry later than the position, so this list is treated as
         * ordered by created_at.
         */
        private List<MsgInfo> documentList;
        /**
         * Whiteboard events 19 to 23 in document-list order, filled by separateData.
         */
        private ArrayList<MsgInfo> boardList = new ArrayList<MsgInfo>();
        /**
         * Maps a "doc/page" key to that page's first change event followed by the page events
         * filed under it.
         */
        private HashMap<String, ArrayList<MsgInfo>> docMap = new HashMap<>();
        /**
         * Index of the next event to dispatch; run and seek both change it, and both hold this
         * object's lock while doing so.
         */
        private int currentPosition = 0;
        private boolean seeking = false;

        public Document() {
            if(webinarInfo!=null) {
                // The thread starts only when a non-empty list arrives; an empty list or
                // onDataNotAvailable leaves flag false and no replay runs.
                PlaybackDocumentRepository.getInstance(PlaybackDocumentLocalDataSource.getInstance(),PlaybackDocumentRemoteDataSource.getInstance()).getDocumentList(webinarInfo, new PlaybackDocumentDataSource.LoadDocumentCallback() {
                    @Override
                    public void onLoaded(WebinarInfo webinarInfo, List<MsgInfo> documentList) {
                        LogManager.innerLog(TAG,"document has been loaded...");
                        Document.this.documentList = documentList;
                        if (Document.this.documentList != null && Document.this.documentList.size() > 0) {
                            flag = true;
                            separateData();
                            Document.this.start();
                        }else {
                            flag = false;
                        }
                    }

                    @Override
                    public void onDataNotAvailable(String errorMsg) {
                    }
                });
            }
        }

        @Override
        public void run() {
            super.run();
            while (flag) {
                try {
                    // seek is synchronized on the same object, so a seek and a dispatch pass never
                    // interleave.
                    synchronized (this) {
                    if (player != null) {
                        //判断播放器状态
                        if (player.getPlaybackState() != 5 && player.getPlayWhenReady()) {
                            if (player.getPlayWhenReady() && currentPosition < documentList.size()) {
                                if (seeking) {
                                    LogManager.innerLog(TAG,
                                            "seeking------->");
                                    continue;
                                }
                                final MsgInfo info = documentList.get(currentPosition);
                                // Integer division to seconds and a strict greater-than: an event
                                // at 12 s fires only at 13000 ms, since 12999 / 1000 is 12.
                                long playerPosition = player.getCurrentPosition() / 1000;
                                int create_at = info.created_at;
                                if (playerPosition > create_at) {
                                    LogManager.innerLog(TAG,
                                            "playerPosition:" + playerPosition + "create_at:" + create_at + "currentPosition:" + currentPosition);
                                    mDelivery.post(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    LogManager.innerLog(TAG, "currentPosition:"+currentPosition);
                                                    dealNewPosition(info);
                                                }
                                            }
                                    );
                                    // At most one event advances per pass, so events that fall due
                                    // together go out one per half second.
                                    currentPosition++;
                                }
                            }
                        }
                    }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        //seek到某个位置
        public synchronized void seek(long position) {
            LogManager.innerLog(TAG,"seek-->position:"+position);
            if (documentList == null || documentList.size() <= 0) return;
            if (boardList == null || docMap == null) return;
            if (!flag) return;
            seeking = true;
            String code = "";
            int boardPosition = 0;
            int startSize = 0;
            int finishSize = 0;
            //seek到当前位置
            for (int i = 0; i < documentList.size(); i++) {
                currentPosition = i;
                MessageServer.MsgInfo msgInfo = documentList.get(i);
                if (msgInfo.created_at > position / 1000) {
                    break;
                } else {
                    switch (msgInfo.event) {
                        // Case 6 falls through into the page-event cases, so a document change
                        // also moves startSize; case 23 likewise falls through and counts itself
                        // in boardPosition.
                        case 6://文档更换
                            code = msgInfo.doc + "/" + msgInfo.page;
                        case 24:
                        case 25:
                        case 32://文档页上的事件
                            startSize = i;
                            break;
                        case 23:
                            finishSize = boardPosition;
                        case 19:
                        case 20:
                        case 21:
                        case 22://白板事件
                            boardPosition++;
                            break;
                    }
                }
            }
            //剔除
            if (boardList != null && boardList.size() > 0) {
                // finishSize is the count of board events before the last 23. Example: 19, 20, 23
                // give boardPosition 3 and finishSize 2, and the first 3 board events are sent.
                if ((boardPosition-finishSize)>0) {
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, boardPosition));
                }
            }
            ArrayList<MsgInfo> pageList = docMap.get(code);
            if (pageList != null && pageList.size() > 0) {
                // When the last page event is the last document event, the whole page list is
                // sent; otherwise it is cut at that event's time.
                if (startSize >= documentList.size() - 1) {
                    docEventCallback.onEvent(code, pageList);
                } else {
                    MsgInfo temp = documentList.get(startSize);
                    if (pageList != null && pageList.size() > 0) {
                        int i = 0;
                        // Example: page times 10, 15, 40 and a startSize event at 15 stop the loop
                        // at 40, so the first two entries are sent.
                        for (i = 0; i < pageList.size(); i++) {
                            MsgInfo item = pageList.get(i);
                            if (item.created_at > temp.created_at) {
                                break;
                            }
                        }
                        docEventCallback.onEvent(code, pageList.subList(0, i));
                    }
                }
            } else {
                // No known page, e.g. a position before any document change, sends "empty" with
                // one event-6 message so the receiver can clear its page.
                ArrayList<MsgInfo> emptyList = new ArrayList<>();
                MsgInfo emptyInfo = new MsgInfo();
                emptyInfo.event = 6;
                emptyList.add(emptyInfo);
                docEventCallback.onEvent("empty", emptyList);
            }
            seeking = false;
        }

        /**
         * Runs on the main thread through mDelivery and turns one due event into either a single
         * event or a list that restores the whole page or board.
         */
        private void dealNewPosition(MsgInfo msgInfo) {
            if (msgInfo.event == 6) {
                String code = msgInfo.doc + "/" + msgInfo.page;
                ArrayList<MsgInfo> pageList = docMap.get(code);
                if (pageList != null && pageList.size() > 0) {
                    int i = 0;
                    int last = 0;
                    // Example: a page revisited by a change at 50 with entries 10, 20, 30 gives i
                    // = 3 and sends all three; a page holding only its change event gives i = 1
                    // and last 0, which is reset to 0 below.
                    for (i = 0; i < pageList.size(); i++) {
                        MsgInfo item = pageList.get(i);
                        if (item.created_at > msgInfo.created_at) {
                            break;
                        }
                        last = i;
                    }
                    // a lone page change with nothing later goes out as a single event
                    if (i >= pageList.size() && last == 0) {
                        i = last;
                    }
                    if (i == 0) {
                        docEventCallback.onEvent(msgInfo);
                    }else {
                        docEventCallback.onEvent(code, pageList.subList(0, i));
                    }

                }
            } else if (msgInfo.event == 19 && msgInfo.showType == 1) {
                int i = 0;
                for (i = 0; i < boardList.size(); i++) {
                    MsgInfo item = boardList.get(i);
                    // Events are matched by created_at; an event found at index 4 sends the first
                    // five board events.
                    if (item.created_at == msgInfo.created_at) {
                        break;
                    }
                }
                if (i >= boardList.size()) {
                    i = 0;
                }
                if (i == 0) {
                    docEventCallback.onEvent(msgInfo);
                }else {
                    docEventCallback.onEvent(BOARD_KEY, boardList.subList(0, i + 1));
                }

            } else {
                docEventCallback.onEvent(msgInfo);
            }
        }

        /**
         * Single pass that splits documentList into boardList and docMap, tracking the key of the
         * latest document change as it goes.
         */
        private void separateData() {
            String code = "";
            for (int i = 0; i < documentList.size(); i++) {
                MsgInfo temp = documentList.get(i);
                switch (temp.event) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23://白板事件
                        boardList.add(temp);
                        break;
                    case 6://文档更换
                        code = temp.doc + "/" + temp.page;
                        // Only the first change event for a key heads its list; later changes to
                        // the same page add nothing to docMap.
                        if (!docMap.keySet().contains(code)) {
                            ArrayList<MsgInfo> newPage = new ArrayList<>();
                            newPage.add(temp);
                            docMap.put(code, newPage);
                        }
                        break;
                    case 24:
                    case 25:
                    case 32://文档页上的事件
                        String itemCode = code;
                        Step tempStep = temp.step;
                        if (tempStep != null) {
                            if (!TextUtils.isEmpty(tempStep.pageID)) {
                                // A non-empty pageID in the step overrides the current page;
                                // events with no key, or a key that has no list yet, are dropped.
                                itemCode = tempStep.pageID;
                            }
                        }
                        if (!TextUtils.isEmpty(itemCode)) {
                            ArrayList<MsgInfo> arraylist = docMap.get(itemCode);
                            if (arraylist != null) {
                                arraylist.add(temp);
                            }
                        }
                        break;
                }
            }
        }
    }

    public void requestCommentHistory(String keyword, int page_size, int pos,final ChatServer.ChatRecordCallback callback) {
        // Results and failures from the repository reach the caller unchanged; page_size and pos
        // are sent as strings.
        if(!checkCommentParameter(page_size,pos,callback))return;
        WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance()).getCommentHistory(webinarInfo.join_id,keyword, String.valueOf(page_size),String.valueOf(pos), new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatInfo> list) {
                callback.onDataLoaded(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code,msg);
            }
        });
    }

    /**
     * A null callback throws; otherwise either one onFailed is called and false returned, or true
     * is returned with no callback call. The local flag has nothing to do with the Document field
     * of the same name.
     */
    private boolean checkCommentParameter(int page_size, int pos, ChatServer.ChatRecordCallback callback) {
        boolean flag=false;
        if (callback == null) {
            throw new IllegalArgumentException("callback should not be null!");
        }
        // Comment history is refused while status is 1, as shown by the 20003 message.
        if (!isAvaliable() || TextUtils.isEmpty(webinarInfo.join_id)) {
            callback.onFailed(20001, "获取视频信息失败！");
        }else if (webinarInfo.status == 1){
            callback.onFailed(20003, "当前视频正在直播！");
        }else if (page_size <= 0 || pos < 0) {
            callback.onFailed(20003, "error param !");
        } else {
            flag= true;
        }
        return flag;
    }

    public void sendComment(String content,final RequestCallback callback){
        // Login is checked before the webinar, so a logged-out caller gets 20003 even without
        // webinar info.
        if(!PelvadorSDK.isLogin()){
            PelvadorCallback.ErrorCallback(callback, 20003,"请先登录!");
            return;
        }
        if (isAvaliable()&&!TextUtils.isEmpty(webinarInfo.webinar_id)) {
            if(webinarInfo.filters!=null){
                for (int i=0;i<webinarInfo.filters.size();i++){
                    // Plain substring match: the first filter word found anywhere in content
                    // rejects the whole message with 20020.
                    if((content).contains(webinarInfo.filters.get(i))){
                        PelvadorCallback.ErrorCallback(callback,20020,"消息中含有禁用关键字");
                        return;
                    }
                }
            }
            UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(),UserInfoLocalDataSource.getInstance()).sendComment(webinarInfo.webinar_id,content, PelvadorSDK.user.user_id,callback);
        } else {
            PelvadorCallback.ErrorCallback(callback, 20001,"获取视频信息失败！");
        }
    }

    // base-class hooks this player does not implement
    protected void initWH(int width, int height) {
        throw new AbstractMethodError();
    }

    protected void releasePlayer() {
        throw new AbstractMethodError();
    }

    /**
     * URLs reach the player through switchUrl and getRendererBuilder instead, so a call to this
     * hook throws.
     */
    protected void startPlay(String url) {
        throw new AbstractMethodError();
    }


}
