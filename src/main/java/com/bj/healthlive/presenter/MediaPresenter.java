/*
 * Serves an AlbumListView with album lists fetched from the API and reads locally stored playback
 * progress and album records from Realm. loadAlbum follows the same main-thread delivery and
 * subscription list as the other presenters, which detachView cancels. getHistory, getTotalTime
 * and getAlbum query Realm synchronously and lock on the presenter, so those three lookups never
 * overlap each other. The class is annotated @AppScope rather than @ActivityScope like the
 * presenters around it.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.bean.realm.MediaAlbum;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.presenter.view.AlbumListView;
import com.bj.healthlive.di.AppScope;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@AppScope
public class MediaPresenter implements BasePresenter<AlbumListView> {


    private AlbumListView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient apiService;
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public MediaPresenter(HealthApiClient apiService,
                          Context context,
                          RealmManager realmHelper) {
        this.apiService = apiService;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(AlbumListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }



    /**
     * Returns the stored playback position for courseId, looked up by the "courseid" field, or 0
     * when no record exists. Callers therefore cannot tell a missing record from a stored position
     * of 0.
     */
    public long getHistory(String courseId) {
        synchronized (this) {
            // This instance is replaced by the lookup result on the next line, so only the query
            // result is used.
            MediaHistory mediaHistory = new MediaHistory();
            mediaHistory = realmHelper.findFirst(MediaHistory.class,"courseid",courseId);
            long history=0;
            if (mediaHistory != null){
                history = mediaHistory.getHistory();
            }else{
                // The exception is thrown and caught in place, so it never leaves the method; it
                // only prints a stack trace before 0 is returned.
                try {
                    throw new Exception("mediaHistory is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return history;
        }
    }
    /**
     * Same lookup as getHistory, but returns the stored total time, again 0 when no record matches
     * courseId.
     */
    public long getTotalTime(String courseId) {
        synchronized (this) {
            MediaHistory mediaHistory = new MediaHistory();
            mediaHistory = realmHelper.findFirst(MediaHistory.class,"courseid",courseId);
            long totalTime=0;
            if (mediaHistory != null){
                totalTime = mediaHistory.getTotaltime();
            }else{
                try {
                    throw new Exception("mediaHistory is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return totalTime;
        }
    }


    /**
     * Fetches albums for albumId without sending a token. Request errors are ignored, and an
     * unsuccessful response does not reach the view.
     */
    public void loadAlbum(String albumId) {
        Subscription subscription = apiService.getAlbumList(albumId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((AlbumListBean)o);
                    }

                    public void handleResult(AlbumListBean data) {
                        if(data.isSuccess()){
                            view.showAlbums(data.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }
    /**
     * Looks up a stored album by the "ablumid" field and returns what findFirst gives, with no
     * handling of a missing album here.
     */
    public MediaAlbum getAlbum(String albumId) {
        synchronized (this) {
            MediaAlbum album = new MediaAlbum();
            album = realmHelper.findFirst(MediaAlbum.class,"ablumid",albumId);
            return album;
        }
    }
}
