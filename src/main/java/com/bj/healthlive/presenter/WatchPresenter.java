/*
 * Drives a live-course watch screen, which has two sides. The first is REST calls for follow
 * changes, gift ranking, play history, course details and share data; each call is observed on the
 * main thread and tracked for cancellation in detachView. The second is a player that getWatchLive
 * builds lazily. Its order is that setupWatch fills the watch parameters from the course and the
 * stored user profile, then initPelvador initializes the SDK, and on success startWatch and
 * loadChatRecord run. Three inner callbacks forward player states, message events and chat to the
 * view, and they share the isWatching flag with startWatch and stopWatch.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.LivePlaybackView;
import com.bj.healthlive.utils.DebugLog;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.WatchParams;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.Watch;
import com.pelvador.business_support.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.vhalllive.common.Constants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WatchPresenter implements BasePresenter<LivePlaybackView> {

  private HealthApiClient apiService;
  private Context context;
  private RealmManager dataManager;
  private LivePlaybackView view;
  private List<rx.Subscription> subscriptions = new ArrayList<>();
  /**
   * watchParams is filled by setupWatch and read by initPelvador, so initPelvador depends on
   * setupWatch having run.
   */
  private WatchParams watchParams;
  private WatchLive watchLive;
  /**
   * playerConfig is created in setupWatch. The first getWatchLive call reads its bufferDelay, so
   * that call must come after setupWatch.
   */
  private RequestCodes playerConfig;
  /**
   * isWatching is set by startWatch and stopWatch, and also by the WatchCallback states commented
   * as connection success and stop.
   */
  public boolean isWatching = false;
  private ClassDetailsBean classDetails;

  @Inject
  public WatchPresenter(HealthApiClient apiService, Context context, RealmManager dataManager) {
    this.apiService = apiService;
    this.context = context;
    this.dataManager = dataManager;

  }

  @Override
  public void attachView(LivePlaybackView view) {
    this.view = view;
  }

  /**
   * Returns the first stored ResultObjectBean, which is the profile that login saves, or null if
   * none is stored.
   */
  public ResultObjectBean getUserInfo(){
    return dataManager.findFirst(ResultObjectBean.class);
  }
  public HealthApiClient getApiService() {
    return apiService;
  }

  @Override
  public void detachView() {
    view = null;
    for (rx.Subscription subscription : subscriptions) {
      if (!subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
    }
    // The player is destroyed only if it was ever built, and only after the pending requests are
    // cancelled.
    if (watchLive != null) {
      watchLive.destory();
    }
  }

  /**
   * 关注或者取消关注
   *
   */
  public void updateFocus(final String userId, int focusAction) {
    // The token comes from the first stored Session, so a Session must exist. The focus action is
    // sent as its decimal string. The response goes to the view without a success check, and
    // errors are ignored.
    rx.Subscription subscription = apiService
        .updateFocus(userId, String.valueOf(focusAction), dataManager.findFirst(Session.class).getLiveToken()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
          @Override
          public void onNext(Object o) {
            a((UpdateFocusBean) o);
          }

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          public void a(final UpdateFocusBean updateFocusBean) {
            view.showFocusUpdate(updateFocusBean);
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * 排行榜
   */
  public void loadRankingGift(String userId,int type,int unm) {
    // The ranking bean is passed straight to the view. Errors are silently dropped.
    rx.Subscription subscription = apiService.getGiftRanking(userId,type,unm).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
      @Override
      public void onNext(Object o) {
        a((RankingGiftBean) o);
      }

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {

      }

      public void a(RankingGiftBean giftBean) {
        view.showRankingGift(giftBean);
      }
    });

    subscriptions.add(subscription);
  }

  /**
   * 保存播放历史
   */
  public void addPlayHistory(String classId) {
    String token = dataManager.findFirst(Session.class).getLiveToken();
    String category = "2";
    rx.Subscription subscription = apiService
        .addPlayHistory(classId, token, category).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
          @Override
          public void onNext(Object o) {
            a((AddPlayHistory) o);
          }

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          // A successful history save is only logged. Failures have no effect on the view.
          public void a(AddPlayHistory history) {
            if (history.isSuccess()) {
              Log.e("===保存播放课程",history.getResultObject());
            }
          }
        });
    subscriptions.add(subscription);
  }

  /**
   * 获取课程详情
   */
  public void loadClassDetails(final String classId) {
    // Each details load also sends a play-history request. The two requests run independently, so
    // their responses can arrive in either order.
    addPlayHistory(classId);
    String token = dataManager.findFirst(Session.class).getLiveToken();
    rx.Subscription subscription = apiService
        .getCourseDetails(classId,token).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
          @Override
          public void onNext(Object o) {
            a((ClassDetailsBean) o);
          }

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {

          }

          public void a(final ClassDetailsBean classDetailsBean) {
            if (classDetailsBean.isSuccess()) {
              // The details are kept in classDetails before they are shown.
              classDetails = classDetailsBean;
              view.showClassDetail(classDetailsBean.getResultObject());
            } else {
              // On failure the view receives the response code, not an error message.
              view.showError(classDetailsBean.getCode().toString());
            }
          }
        });

    subscriptions.add(subscription);
  }

  /**
   * 获取分享数据
   */
  public void loadShareData(String teamId,String schedulesId){
    String token = dataManager.findFirst(Session.class).getLiveToken();
    rx.Subscription subscription = apiService
            .getShareData(teamId, schedulesId,token).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
              @Override
              public void onNext(Object o) {
                a((ShareDataBean) o);
              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {

              }
              public void a(ShareDataBean shareDataBean){
                // Share data reaches the view only on success. Failures and errors show nothing.
                if(shareDataBean.isSuccess()){
                  view.showCourseList(shareDataBean.getResultObject());
                }
              }
            });
    subscriptions.add(subscription);

  }

  /* 初始化观看参数
  * */
  public void setupWatch(ClassDetailsBean.ResultObjectBean resultObjectBean) {
    // Each call replaces the params and the player config. The stored user profile is read without
    // a null check, so login must have saved it. The watch id comes from the course's directId,
    // and the key comes from the profile's pelvadorPass.
    watchParams = new WatchParams();
    playerConfig = new RequestCodes();
    ResultObjectBean userInfo = dataManager.findFirst(ResultObjectBean.class);


    watchParams.watchId = resultObjectBean.getDirectId();
    watchParams.userCustomId = userInfo.getUserId();
    watchParams.pelvadorId = userInfo.getPelvadorId();
    watchParams.avatar = userInfo.getSmallHeadPhoto();
    watchParams.key = userInfo.getPelvadorPass();
    watchParams.userName = userInfo.getName();
    //设置 LiveWatch 视频模式为填充模式
    getWatchLive().setScaleType(Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue());
    initPelvador();

  }


  /**
   * 初始化播放器
   */
  public void initPelvador() {
    LogUtils.log("mParam.watchId"+watchParams.watchId+"mParam.userCustomId="+watchParams.userCustomId+"mParam.userName"+watchParams.userName);
    // Initialization is asynchronous. Playback and chat-history loading start only in onSuccess,
    // and a failure is only logged.
    PelvadorSDK.initWatch(watchParams.watchId, watchParams.userCustomId, watchParams.userName,
            watchParams.key, getWatchLive(), 1, new RequestCallback() {
              @Override
              public void onSuccess() {
                LogUtils.log("初始化观看直播页面成功");
                startWatch();
                loadChatRecord();
              }

              @Override
              public void onError(int i, String s) {
                //初始化失败
                LogUtils.logFormat("初始化观看失败 %s", new Object[]{s});
              }
            });
  }

  /**
   * 开始播放
   **/
  public void startWatch() {
    DebugLog.logDebug("startWatch,mIsWatching",isWatching);
    // The guard stops a second start while playback is active. After starting, an empty chat
    // message is sent, and its result is only logged.
    if (!isWatching) {
      getWatchLive().start();
      isWatching = true;
      getWatchLive().sendChat("",new RequestCallback(){

        @Override
        public void onSuccess() {
          DebugLog.logDebug("startWatch,onSuccess",isWatching);
        }

        @Override
        public void onError(int i, String s) {
          DebugLog.logDebug("startWatch,onError error=",s);
        }
      });
    }
  }

  /**
   * 停止播放
   */
  public void stopWatch() {
    // Stopping is skipped when the flag is already false. The stop state callback can also clear
    // the flag.
    if (isWatching) {
      getWatchLive().stop();
      isWatching = false;
    }
  }

  /**
   * 发送聊天
   */
  public void sendChat(final String msg) {
    // The result of sending is only logged on success. Errors are ignored.
    getWatchLive().sendChat(msg, new RequestCallback() {
      @Override
      public void onSuccess() {

        Log.e("===发送聊天消息成功",msg);
      }

      @Override
      public void onError(int i, String s) {

      }
    });
  }


  /**
   * 消息加载
   */
  public void loadChatRecord(){
    getWatchLive().acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
      @Override
      public void onDataLoaded(final List<ChatServer.ChatInfo> mInfos) {
        // The record can arrive after detachView has cleared the view, so it is dropped in that
        // case.
        if (view != null) {
          view.showChatList(mInfos);
        }
      }

      @Override
      public void onFailed(int errorCode, String msg) {

      }
    });
  }

  /**
   * 获取直播实例
   */
  public WatchLive getWatchLive() {
    // The player is built once and then reused, even if a different view is attached later. The
    // first call needs an attached view and a playerConfig from setupWatch. The connection timeout
    // is 5000 ms.
    if (watchLive == null) {


      watchLive = new WatchLive.Builder()
          .context(context)
          .containerLayout(view.getContainerLayout()) //设置视频布局
          .bufferDelay(playerConfig.bufferDelay) //设置卡顿时长级别
          .callback(new WatchCallback())     //设置视频回调
          .messageCallback(new MessageCallback()) // 设置消息回调
          .connectTimeoutMils(5000) //超时时间五秒
          .chatCallback(new ChatCallback())  //设置聊天回调

          .build();
    }
    return watchLive;
  }


  /**
   * 视频回调   主要是针对于缓冲回调，分辨率回调，错误回调等在这里处理
   */
  private class WatchCallback implements Watch.WatchEventCallback {
    @Override
    public void onStateChanged(int state) {
      // Audio is muted while buffering, but only if playback is active. It is unmuted when the
      // connection succeeds and when buffering ends. State codes not listed here are ignored.
      switch (state) {
        case 20251:    //连接成功
          LogUtils.logTag("info", "STATE_CONNECTED .......................");
          isWatching = true;
          if (view != null)  view.setMuted(false);
          break;
        case 20257:    //切换清晰度回调

          LogUtils.logTag("info", "STATE_CHANGE_DEFINITION .......................");
          break;
        case 20254:   // 缓冲开始
          LogUtils.logTag("info", "STATE_BUFFER_START .......................");
          if(isWatching && view != null) view.setMuted(true);
          break;
        case 20255:   // 缓冲结束
          LogUtils.logTag("info", "STATE_BUFFER_STOP .......................");
          if(view != null) view.setMuted(false);
          break;
        case 20256:       //停止回调
          LogUtils.logTag("info", "STATE_STOP .......................");
          isWatching = false;
          break;
      }
    }

    @Override
    public void onPelvadorPlayerStatue(boolean status, int liveType) {


    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void videoInfo(int width, int height) {

    }

    @Override
    public void uploadSpeed(String speed) {   //获取当前码率回调

    }
  }

  /**
   * 消息回调
   */
  private class MessageCallback implements MessageServer.Callback {


    @Override
    public void onEvent(MessageServer.MsgInfo event) {

      // Events are dropped when there is no event or no attached view.
      if (event != null) {
        if(view!=null){
          LogUtils.logTag("info", getClass().getSimpleName() + " ## onEvent ## " + event.event);
          // Events 19 to 23 are appended, and events 6, 24, 25 and 32 remove a message. Event 1
          // sets the viewer count to the fixed value 1, and any other event is ignored.
          switch (event.event) {
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
              view.appendMessage(event);
              break;
            case 6:
              view.removeMessage(event);
              break;

            case 24:
              view.removeMessage(event);
              break;
            case 25:
            case 32:
              view.removeMessage(event);
              break;
            case 1:
              view.setViewerCount(1);
              break;
          }
        }

      }
    }

    @Override
    public void onMsgServerConnected() {   //连接成功回调

    }

    @Override
    public void onConnectFailed() {     //连接失败回调
      DebugLog.logDebug("消息发送失败 ");
    }

    @Override
    public void onMsgServerClosed() {    //消息服务器被关闭

    }
  }

  //与聊天相关的回调
  private class ChatCallback implements ChatServer.Callback {


    //与聊天服务连接成功
    @Override
    public void onChatServerConnected() {

    }

    //与聊天服务连接失败回调
    @Override
    public void onConnectFailed() {

      DebugLog.logDebug("链接聊天室失败 ");
    }

    //聊天服务器关闭
    @Override
    public void onChatServerClosed() {

    }

    //聊天消息回调
    @Override
    public void onChatMessageReceived(ChatServer.ChatInfo info) {

      LogUtils.logTag("info", getClass().getSimpleName() + " ## onChatMessageReceived ## " + info.event);
      // Chat messages, online notices and offline notices are all appended to the chat list the
      // same way. Questions, custom broadcasts and unknown events are ignored.
      switch (info.event) {

        case "msg": {//聊天消息
          Log.e("===打印聊天消息",info.msgData.text);
          if (view != null && info != null) {
            view.appendChat(info);
          }
          break;
        }
        case "online"://用户上线
          if (info != null && view != null) {
            view.appendChat(info);
          }

          break;
        case "offline":  //用户下线
          if (view != null && info != null) {
            view.appendChat(info);
          }
          break;
        case "question":
          break;
        case "custom_broadcast":
          break;
      }
    }

  }

  private void handleChatInfo(ChatServer.ChatInfo chatInfo) {
  }


}
