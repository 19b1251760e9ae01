/*
 * Backs the live chat screen. It asks the API client for course details, gift ranking, follow
 * status, share data and play history, and asks the playback presenter for stored comments. Each
 * API call is observed on the Android main thread, and its Subscription goes into one list that
 * detachView walks to stop pending work. attachView must come before any call whose result reaches
 * the view, and setLiveRoom must come before loadChatHistory. Most calls read the live token from
 * the Session record in local storage.
 */
package com.bj.healthlive.ui.live.presenter;

import android.content.Context;
import android.text.TextUtils;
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
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.ui.live.watch.PlaybackPresenter;
import com.bj.healthlive.utils.LogUtils;
import com.pelvador.business.ChatServer;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ChatPresenter implements BasePresenter<ChatView> {
    /**
     * Null while no view is attached. It is set by attachView and cleared by detachView.
     */
    private ChatView view;
    private Context context;
    private HealthApiClient apiService;
    private RealmManager storage;
    /**
     * Set through setLiveRoom. loadChatHistory reads comments through its playback object, so that
     * call needs this field set first.
     */
    private PlaybackPresenter liveRoom;
    /**
     * Every API Subscription started here is appended and none is ever removed, so the list grows
     * by one per call for the presenter's whole life.
     */
    private List<Subscription> subscriptions=new ArrayList<>();
    @Inject
    public ChatPresenter(Context context, HealthApiClient apiService, RealmManager storage) {
        this.context = context;
        this.apiService = apiService;
        this.storage = storage;
    }

    @Override
    public void attachView(ChatView view) {
        this.view=view;
    }

    /**
     * The view is cleared before the handles. Then unsubscribe() is called on each handle whose isUnsubscribed() is
     * false.
     */
    @Override
    public void detachView() {
        this.view=null;
        for(Subscription subscription:subscriptions){
            if(!subscription.isUnsubscribed()){
                subscription.unsubscribe();
            }
        }
    }

    public RealmManager getStorage(){
        return storage;
    }

    /**
     * Reads the pelvador id from the first stored login record, so a login result must already be
     * saved when this is called.
     */
    public String getUserPelvadorId() {
        return storage.findFirst(ResultObjectBean.class).getPelvadorId();
    }
    public void setLiveRoom(PlaybackPresenter playbackPresenter) {
        this.liveRoom=playbackPresenter;
    }

    /**
     * s is the course id, passed with the Session's live token. A request error and a response
     * whose isSuccess() is false both end in the same fixed message on the view.
     */
    public void loadClassDetails(String s) {
        Subscription subscription=apiService.getCourseDetails(s,storage.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The null check lets an error that arrives after detachView pass with no
                        // effect.
                        if(view!=null){
                            view.showMessage("获取失败");
                        }
                    }

                    @Override
                    public void onNext(ClassDetailsBean classDetailsBean) {
                        onClassDetails(classDetailsBean);
                    }

                    public void onClassDetails(ClassDetailsBean classDetailsBean) {
                        // Only a successful response hands its result object to showClassDetails.
                        if(classDetailsBean.isSuccess()){
                            view.showClassDetails(classDetailsBean.getResultObject());
                        }else {
                            view.showMessage("获取失败");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Passes roomId and the fixed values 50 and 0 to the playback object's comment-history
     * request. The list reaches the view only while one is attached. On failure only the code and
     * text are logged, and the view hears nothing.
     */
    public void loadChatHistory(String roomId){
        liveRoom.getPlayback().requestCommentHistory(roomId, 50, 0,new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                if(view!=null){
                    view.showChatHistory(list);
                }
            }

            @Override
            public void onFailed(int paramInt, String paramString) {
                LogUtils.log("info", "getChatList Error : " + paramInt + " = " + paramString);
            }
        });
    }

    /**
     * Sends the request only when a Session with a non-null live token is stored, though the token
     * itself is not passed; otherwise it logs and does nothing. The refresh flag handed to the
     * view is pageIndex > 1, so page 1 gives false and page 2 gives true.
     */
    public void loadRanking(String liveId, int pageIndex,int pageSize) {
        if (storage.findFirst(Session.class) != null && storage.findFirst(Session.class).getLiveToken() != null) {
            Subscription subscription=apiService.getLiveRanking(liveId, pageIndex,pageSize)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RankingGiftBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are dropped, so a failed page leaves the view unchanged.
                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(RankingGiftBean rankingGiftBean) {
                            onRankingLoaded(rankingGiftBean);
                        }

                        public void onRankingLoaded(RankingGiftBean rankingGiftBean) {
                            view.showRanking(rankingGiftBean,pageIndex>1);
                        }
                    });
            subscriptions.add(subscription);
        } else {
            Log.e("tag", "get token fail");
        }
    }

    /**
     * focusStatus is sent as text, so 1 becomes "1", together with the Session's live token.
     * Whatever response arrives is passed to showFocusResult without checking for success.
     */
    public void updateFocus(String liveId,int focusStatus){
        Subscription subscription=apiService.updateFocus(liveId,String.valueOf(focusStatus),storage.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(UpdateFocusBean updateFocusBean) {
                        onFocusUpdated(updateFocusBean);
                    }

                    public void onFocusUpdated(UpdateFocusBean updateFocusBean){
                        view.showFocusResult(updateFocusBean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * A null or empty liveId sends nothing. Otherwise it records a view of liveId with the fixed
     * type "2" and the Session token, and both the result and any error are ignored.
     */
    public void addPlayHistory(String liveId){
        if(!TextUtils.isEmpty(liveId)){
            String liveToken = storage.findFirst(Session.class).getLiveToken();
            Subscription subscription=apiService.addPlayHistory(liveId, liveToken, "2")
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AddPlayHistory>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(AddPlayHistory addPlayHistory) {
                            onHistoryAdded(addPlayHistory);
                        }

                        public void onHistoryAdded(AddPlayHistory addPlayHistory){
                        }
                    });
            subscriptions.add(subscription);
        }
    }

    /**
     * The course list is shown only when the response reports success. A failed response or a
     * request error changes nothing on the view.
     */
    public void loadShareData(String liveId,String shareType) {
        Subscription subscription = apiService.getShareData(liveId, shareType, storage.findFirst(Session.class).getLiveToken())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(ShareDataBean shareDataBean) {
                        onShareData(shareDataBean);
                    }

                    public void onShareData(ShareDataBean shareDataBean) {
                        if(shareDataBean.isSuccess()){
                            view.showCourseList(shareDataBean.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
