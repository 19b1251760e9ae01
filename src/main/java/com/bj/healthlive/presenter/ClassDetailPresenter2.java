/*
 * Backs a class-detail and playback screen. Each request method reads the live token from the
 * first stored Session record, calls HealthApiClient, moves the result onto the Android main
 * thread and passes it to the attached PlayHistoryView. Every request's Subscription goes into one
 * shared list, so detachView can clear the view and unsubscribe whatever is still running. Several
 * callbacks use the view directly, so attachView is expected before those requests are made.
 * bindClassDetails fills widgets supplied by the caller from a ClassDetailsBean result.
 * getPlayPosition and getTotalPlayTime read saved playback data for a course id from the local
 * store.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.bean.realm.MediaHistory;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.PlayHistoryView;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class ClassDetailPresenter2 implements BasePresenter<PlayHistoryView> {

    /**
     * Holds the Subscription from every request method. Entries are only added here, and
     * detachView unsubscribes those still active, so one detach cancels all pending responses.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient api;
    private Context context;
    /**
     * Set by attachView and set to null by detachView. Only some callbacks check it before calling
     * it.
     */
    private PlayHistoryView view;
    private RealmManager realm;

    @Inject
    public ClassDetailPresenter2(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
    }

    @Override
    public void attachView(PlayHistoryView view) {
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
     * Records a play for vid, passing the fixed type argument "2" and the caller's userId. Only a
     * successful emission reaches the view, through showPlayHistoryAdded; transport errors are
     * ignored.
     */
    public void addPlayHistory(final String vid,final String userId) {
        // realm.findFirst(Session.class) is dereferenced before the request is built, so a Session
        // record must already be stored whenever a request method here runs.
        Subscription subscription = api.addPlayHistoryWithCollection(vid, realm.findFirst(Session.class).getLiveToken(), "2",userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddPlayHistory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AddPlayHistory addPlayHistory) {
                        // Drops a response that arrives after detachView has cleared the view.
                        if (view == null) return;
                        view.showPlayHistoryAdded(addPlayHistory);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Fetches class details. A response with the success flag passes its result object to
     * showClassDetailItem; any other response sends the fixed failure text to showError. Transport
     * errors are ignored.
     */
    public void loadClassDetails(final String id) {
        Subscription subscription = api.getClassDetails(id, realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ClassDetailsBean response) {
                        if (response.isSuccess()) {
                            view.showClassDetailItem(response.getResultObject());
                        } else {
                            view.showError("获取失败");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Makes the same request as loadClassDetails but carries the caller's pos through to
     * showClassDetailAt, so the view can place the result. A failed response and a transport error
     * both report "invalid".
     */
    public void loadClassDetailsForPlay(final String id,final int pos) {
        Subscription subscription = api.getClassDetails(id, realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(ClassDetailsBean response) {
                        if (response.isSuccess()) {
                            view.showClassDetailAt(response.getResultObject(), pos);

                        } else {
                            view.showError("invalid");
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uses getCourseDetails rather than getClassDetails and hands the whole response, success flag
     * included, to showClassDetailInfo. The view therefore does the success check itself.
     */
    public void loadClassInfo(final String id) {
        Subscription subscription = api.getCourseDetails(id, realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ClassDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("invalid");
                    }

                    @Override
                    public void onNext(ClassDetailsBean response) {
                        if (view == null) {
                            return;
                        }

                        view.showClassDetailInfo(response);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Requests a page of comments, with start and limit passed as strings. A successful page goes
     * to showCommentList; a failed one is only logged with its code.
     */
    public void loadCommentList(String userid, String userType,String start,String limit) {
        Subscription subscription = api.getCommentListByUserOrCourse(userid, userType, start, limit,realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CommentListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CommentListBean response) {
                        if (response.isSuccess()) {
                            view.showCommentList(response.getResultObject());
                        } else {
                            LogUtils.log("getCommentList =" + response.getCode());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Binds the view only and makes no network call. Images load through ImageLoader with default
     * drawables, text fields are set directly, and the result's type decides which status widgets
     * and link rows appear.
     */
    public void bindClassDetails(ClassDetailsBean.ResultObjectBean resultObject, ImageView cover, TextView tvTittle, TextView subTitle, RatingBar ratingBar, TextView tvCommentCount, CustomTextView tvLink, CustomTextView tvAddressLink, CustomTextView tvEpisodeLink, RelativeLayout rlBottom, TextView tvType, ImageView ivStatusType, Button btnSubscribeState,String isFavorite, CircleImageView ivHeadPortrait, TextView tvLecturerName) {
        String smallImgPath = resultObject.getSmallImgPath();
        String gradeName = resultObject.getGradeName();
        String subtitle = resultObject.getSubtitle();
        float startLevel = resultObject.getStartLevel();
        int criticizeCount = resultObject.getCriticizeCount();
        String heir = resultObject.getHeir();
        String headImg = resultObject.getHeadImg();
        String startTime = resultObject.getStartTime();
        String endTime = resultObject.getEndTime();
        String address = resultObject.getAddress();
        boolean isCollection = resultObject.isCollection();

        ImageLoader.loadImage(context, headImg, ivHeadPortrait, R.drawable.iv_default_headicon);
        ImageLoader.loadImage(context, smallImgPath, cover, R.drawable.iv_class_defaultbackground_big);

        tvLecturerName.setText(heir);
        tvTittle.setText(gradeName);
        subTitle.setText(subtitle);
        ratingBar.setStar(startLevel);
        // For example, criticizeCount 12 gives "共12条评价".
        tvCommentCount.setText("共" + criticizeCount + "条评价");

        final int type = resultObject.getType();
        int status = resultObject.getLineState();
        // Type 3 is labelled "直播". Line states 2, 5 and 6 show the subscribe button and hide the
        // status icon; every other state does the reverse.
        if (type == 3) {
            tvType.setText("直播");
            switch (status) {
                case 2:
                case 5:
                case 6:
                    ivStatusType.setVisibility(View.GONE);
                    btnSubscribeState.setVisibility(View.VISIBLE);
                    break;
                default:
                    btnSubscribeState.setVisibility(View.GONE);
                    ivStatusType.setVisibility(View.VISIBLE);
                    break;
            }
            tvLink.setVisibility(View.VISIBLE);
            tvLink.setTvTittle("直播时间: " + DateUtils.formatToMinute(startTime));
            // This second switch reads the same state and appends a suffix to both tvLink and
            // tvType. States 2, 4 and 5 add "预告", and state 3 adds "回放", giving "直播回放". State 6
            // and all other states add nothing.
            switch (status) {
                case 2:
                case 4:
                case 5:
                    tvLink.setTvLiveStatus(View.VISIBLE);
                    tvLink.setTvLiveStatus("预告");
                    tvType.append("预告");
                    break;
                case 3:
                    tvLink.setTvLiveStatus(View.VISIBLE);
                    tvLink.setTvLiveStatus("回放");
                    tvType.append("回放");
                    break;
                default:
                    break;
            }

        } else if (type == 4) {
            // Type 4 shows both the time row and the address row; the time row holds the start and
            // end times, each formatted to the minute.
            tvType.setText("线下课");

            tvLink.setVisibility(View.VISIBLE);
            tvLink.setIvBottom(View.VISIBLE);
            tvAddressLink.setVisibility(View.VISIBLE);

            tvLink.setTvTittle("上课时间: " + DateUtils.formatToMinute(startTime) + " - " + DateUtils.formatToMinute(endTime));
            tvAddressLink.setTvTittle("上课地址: " + address);
        } else {
            // Any type other than 3 or 4 gets the "课程" label and a hidden subscribe button; tvLink
            // keeps whatever visibility it already had.
            tvType.setText("课程");
            btnSubscribeState.setVisibility(View.GONE);
        }

    }

    /**
     * Fetches share data for museumId and from. Success goes to showCourseItems; a failed response
     * is only logged with its code.
     */
    public void loadShareData(String museumId, String from) {
        Subscription subscription = api.getShareData(museumId, from,realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ShareDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShareDataBean response) {
                        if (response.isSuccess()) {
                            view.showCourseItems(response.getResultObject());
                        } else {
                            LogUtils.log("getShareData =" + response.getCode());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Submits the three rating levels, the label, the text and the ids. setPlayHistoryState(true)
     * runs on both success and error, so the view's state is reset however the request ends; only
     * success also calls showCommentAdded.
     */
    public void submitComment(float overallLevel, float contentLevel, float deductiveLevel, String criticizeLable, String content,String courseId,String userId,String collectionId) {
        Subscription subscription = api.addCourseComment(overallLevel,contentLevel,deductiveLevel,criticizeLable, content,courseId,userId,realm.findFirst(Session.class).getLiveToken(),collectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setPlayHistoryState(true);
                        Log.e("Throwable",e.toString());
                    }

                    @Override
                    public void onNext(AddCommentBean response) {
                        view.setPlayHistoryState(true);
                        view.showCommentAdded(response);
                    }
                });
        subscriptions.add(subscription);

    }

    /**
     * Looks up the first MediaHistory whose courseid equals vid and returns its saved history
     * value. With no such record, the thrown exception is caught and printed and 0 is returned.
     * Locks the presenter, the same lock getTotalPlayTime uses.
     */
    public long getPlayPosition(String vid) {
        synchronized (this) {
            long pos = 0;
            MediaHistory history = new MediaHistory();
            history = realm.findFirst(MediaHistory.class, "courseid", vid);
            try {
                if (history == null) {
                    throw new Exception("mediaHistory is null");
                }
                pos = history.getHistory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return pos;
        }
    }

    /**
     * Does the same lookup as getPlayPosition but returns the record's total time, again 0 when no
     * record exists.
     */
    public long getTotalPlayTime(String vid) {
        synchronized (this) {
            long time = 0;
            MediaHistory history = new MediaHistory();
            history = realm.findFirst(MediaHistory.class, "courseid", vid);
            try {
                if (history == null) {
                    throw new Exception("mediaHistory is null");
                }
                time = history.getTotaltime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return time;
        }
    }

    /**
     * Requests the album list without a session token. A successful list goes to showAlbumItems, a
     * failed response sends null instead, and errors are only logged.
     */
    public void loadAlbumList(final String vId) {
        Subscription subscription = api.getAlbumList(vId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AlbumListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.log("getAlbumList error=" + e.toString());
                    }

                    @Override
                    public void onNext(AlbumListBean response) {
                        if (response.isSuccess()) {
                            view.showAlbumItems(response.getResultObject());
                        } else {
                            // The cast gives null the List type, so the call resolves to the
                            // showAlbumItems overload that takes a List.
                            view.showAlbumItems((List) null);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends the same request as loadAlbumList but passes the whole response to showAlbumInfo
     * whatever its success flag. Errors are ignored.
     */
    public void loadAlbumListSimple(String vId) {
        Subscription subscription = api.getAlbumList(vId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AlbumListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AlbumListBean response) {
                        view.showAlbumInfo(response);
                    }
                });
        subscriptions.add(subscription);
    }
}
