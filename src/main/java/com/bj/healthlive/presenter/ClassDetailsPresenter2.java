/*
 * Drives a course-details screen. Each request method reads the live token from the first stored
 * Session, calls one HealthApiClient endpoint, and passes the decoded bean to the attached
 * ClassCommentView, or shows the server's error as a toast or view message. Every request's
 * Subscription goes into one list, which detachView walks to cancel requests still pending. The
 * response handlers call the view without a null check, so attachView must run before any response
 * arrives. bindClassDetails is separate synchronous code that fills already-inflated widgets from
 * one ClassDetailsBean result, choosing labels, visibility and button state from its type,
 * watchState and cutoff values.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.ClassCommentView;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomTextView;
import com.bj.healthlive.widget.RatingBar;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class ClassDetailsPresenter2 implements BasePresenter<ClassCommentView> {

    private RealmManager sessionManager;
    private HealthApiClient dataManager;
    private ClassCommentView view;
    /**
     * detachView cancels entries but never removes them, so the list keeps growing across
     * requests; isUnsubscribed lets a later pass skip subscriptions that are already done.
     */
    private List<Subscription> disposables = new ArrayList<>();
    /**
     * Used for the failure toasts and as the ImageLoader context in bindClassDetails.
     */
    private Context context;

    @Inject
    public ClassDetailsPresenter2(HealthApiClient dataManager, Context context, RealmManager sessionManager) {
        this.dataManager = dataManager;
        this.context = context;
        this.sessionManager = sessionManager;
    }


    @Override
    public void attachView(ClassCommentView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // The view is cleared before cancelling, but a handler already running can still reach it,
        // because the handlers here never check it for null.
        this.view = null;
        //取消所有订阅
        for (Subscription subscription : disposables) {
            // Skips subscriptions that have already completed or been cancelled, so only live
            // requests are unsubscribed.
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }

    }

    /**
     * 获取课程详情
     */
    public void loadClassDetails(String courseId) {
        // findFirst's result is dereferenced at once, so a stored Session is required; without one
        // the call fails before any request is sent.
        Subscription subscription = dataManager.getMyClasses(courseId, sessionManager.findFirst(Session.class).getLiveToken())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view gets no callback, so any loading
                        // state it shows stays as it is.
                        Log.e("e", e.toString());

                    }

                    @Override
                    public void onNext(Object o) {
                        handleDetails((ClassDetailsBean) o);
                    }

                    // On success the resultObject goes to showClassDetails; otherwise the server's
                    // errorMessage is toasted and the view is not called.
                    public void handleDetails(ClassDetailsBean bean) {
                        if (bean.isSuccess()) {
                            view.showClassDetails(bean.getResultObject());
                        } else {
                            ToastUtils.showToast(context, bean.getErrorMessage());
                        }
                    }

                });
        // Registered so detachView can cancel the request if the screen goes away before the
        // response.
        disposables.add(subscription);
    }

    /**
     * 获取课程评论
     */
    public void loadClassComments(String courseId, String pageIndex, String pageSize, String token) {
        //根据当前的课程id获取分页数据
        Subscription subscription = dataManager.getCommentList(courseId, pageIndex, pageSize, token, sessionManager.findFirst(Session.class).getLiveToken())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are dropped silently, so a failed page load leaves the comment list
                    // unchanged.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleComments((CommentListBean) o);
                    }

                    // The token argument and the session's live token are both sent with the
                    // request; a successful page goes to showClassComment, and a failure toasts
                    // errorMessage.
                    public void handleComments(CommentListBean bean) {
                        if (bean.isSuccess()) {
                            view.showClassComment(bean.getResultObject());
                        } else {
                            ToastUtils.showToast(context, bean.getErrorMessage());
                        }
                    }

                });
        disposables.add(subscription);
    }

    /**
     * 增加课程的历史
     */
    public void addPlayHistory(String sourceId) {

        String token = sessionManager.findFirst(Session.class).getLiveToken();
        // The third argument is the fixed string "1", sent with every history entry.
        Subscription subscription = dataManager.addPlayHistory(sourceId, token, "1").subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleHistory((AddPlayHistory) o);
                    }

                    // Success calls showClassEmpty. On failure, getCode() is turned into a string
                    // without a null check, so a failure response must carry a code.
                    public void handleHistory(AddPlayHistory bean) {
                        if (bean.isSuccess()) {
                            view.showClassEmpty();
                        } else {
                            view.showMessage(bean.getCode().toString());
                        }
                    }

                });
        disposables.add(subscription);

    }

    /**
     * 关注
     */


    public void follow() {
        String token = sessionManager.findFirst(Session.class).getLiveToken();
        // Sends only the live token to verifyToken, with no course or user id; success just calls
        // hideClassLoading.
        Subscription subscription = dataManager.verifyToken(token).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleFollow((UpdateFocusBean) o);
                    }

                    public void handleFollow(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            view.hideClassLoading();
                        } else {
                            view.showMessage(bean.getCode().toString());
                        }
                    }

                });
        disposables.add(subscription);
    }

    /**
     * 取消关注
     */
    public void unfollow() {
        String token = sessionManager.findFirst(Session.class).getLiveToken();
        // Makes the same verifyToken request as follow; the only difference is that success calls
        // finishClassLoad.
        Subscription subscription = dataManager.verifyToken(token).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleUnfollow((UpdateFocusBean) o);
                    }

                    public void handleUnfollow(UpdateFocusBean bean) {
                        if (bean.isSuccess()) {
                            view.finishClassLoad();
                        } else {
                            view.showMessage(bean.getCode().toString());
                        }
                    }

                });
        disposables.add(subscription);

    }

    //将课程详情绑定到各个视图
    public void bindClassDetails(ClassDetailsBean.ResultObjectBean data, ImageView ivImagePic, TextView tvTypeName, TextView tvtitle, RatingBar rbLiveStart, TextView tv_count, CustomTextView live_time, CustomTextView cosAddress, CustomTextView classIntroduce, TextView tvPrice
            , TextView tvLiveType, TextView tvClassBtn, TextView tvMoney, CircleImageView mIvHead, TextView tvHeir) {

        // data and every widget argument must be non-null, since each is used without checks. The
        // method only sets widget state and starts no API request.
        String smallImgPath = data.getSmallImgPath();
        String gradeName = data.getGradeName();
        String subtitle = data.getSubtitle();
        float startLevel = data.getStartLevel();
        int criticizeCount = data.getCriticizeCount();
        String heir = data.getHeir();
        String headImg = data.getHeadImg();
        String startTime = data.getStartTime();
        String endTime = data.getEndTime();
        String address = data.getAddress();
        int watchState = data.getWatchState();
        boolean collection = data.isCollection();

        // The drawable resource passed last to each loadImage call is a per-widget default image;
        // the course picture and the head image use different ones.
        ImageLoader.loadImage(context,smallImgPath, ivImagePic, R.drawable.iv_class_defaultbackground_big);
        ImageLoader.loadImage(context,headImg, mIvHead, R.drawable.iv_default_headicon);
        tvHeir.setText(heir);
        tvTypeName.setText(gradeName);
        tvtitle.setText(subtitle);
        rbLiveStart.setStar(startLevel);
        // For example, criticizeCount 12 gives "共12条评价".
        tv_count.setText("共" + criticizeCount + "条评价");
        int type = data.getType();
        int lineState = data.getLineState();
        // type selects the label and the extra rows. 3 gives "直播" with a start-time row, 4 gives
        // "线下课" with a time range and an address row, and any other value gives "课程" and makes
        // neither row visible.
        if (type == 3) {
            tvLiveType.setText("直播");
            live_time.setVisibility(View.VISIBLE);
            live_time.setTvTittle("直播时间: " + DateUtils.formatToMinute(startTime));
            // lineState 2, 4 or 5 sets the status to "预告", and 3 sets it to "回放". Any other value,
            // such as 1, leaves the status as it was. Both setTvLiveStatus overloads are used: the
            // int one first, then the string one.
            if (lineState == 2 || lineState == 4 || lineState == 5) {
//                直播预告 2
                live_time.setTvLiveStatus(0);
                live_time.setTvLiveStatus("预告");
            } else if (lineState == 3) {
                live_time.setTvLiveStatus(0);
                live_time.setTvLiveStatus("回放");
            }
        } else if (type == 4) {
            tvLiveType.setText("线下课");
            live_time.setVisibility(View.VISIBLE);
            live_time.setIvBottom(0);
            cosAddress.setVisibility(View.VISIBLE);
            // Joins the two formatted times with " - ", so a class that starts and ends on the
            // same day still shows both full stamps.
            live_time.setTvTittle("上课时间: "
                    + DateUtils.formatToMinute(startTime) + " - " + DateUtils.formatToMinute(endTime));
            cosAddress.setTvTittle("上课地址: " + address);
        } else {
            tvLiveType.setText("课程");
        }
        // The episode line is shown only for collections; otherwise its visibility is left as the
        // layout or an earlier bind set it. For example, courseNumber 10, dirtyNumber 4 and
        // dirtyDate D give "共10集,  已更新4集(D)".
        if (collection) {
            classIntroduce.setVisibility(View.VISIBLE);
            classIntroduce.setTvTittle("共" + data.getCourseNumber() + "集,  已更新" + data.getDirtyNumber() + "集(" + data.getDirtyDate() + ")");
        }
        int cutoff = data.getCutoff();
        int learning = data.getLearning();

        LogUtils.log("cutoff=" + cutoff + "learning=" + learning + "watchState=" + watchState +
                "submitted=" + data.getSubmitted());
//        learning 1为有权限学习
//        cutoff 截止报名  0未截止报名 1已截止报名
        if (watchState == 0) {
            tvMoney.setVisibility(View.VISIBLE);
            tvPrice.setText(StringUtils.formatDouble(data.getCurrentPrice()));
            if (type == 4) {
                //             线下课根据截止报名状态显示按钮
                if (cutoff == 1) {
                    tvClassBtn.setText("已结束报名");
                    tvClassBtn.setBackgroundResource(R.color.line_color);
                    tvClassBtn.setEnabled(false);
                } else {
                    // Only the text is set here. Enabled state and background are not restored, so
                    // a button disabled by an earlier bind on the same widgets stays disabled.
                    tvClassBtn.setText("购买");
                }
            } else {
                tvClassBtn.setText("购买");
            }
        } else {
            // The price for other watchStates: 2 always shows it, 3 shows it only when
            // currentPrice > 0 and otherwise shows "免费", and any other value shows "免费". tvMoney
            // is made visible only where a price appears and is never hidden here.
            if (watchState == 2) {
                tvMoney.setVisibility(View.VISIBLE);
                tvPrice.setText(StringUtils.formatDouble(data.getCurrentPrice()));

            } else if (watchState == 3) {

                if (data.getCurrentPrice() > 0) {
                    tvMoney.setVisibility(View.VISIBLE);
                    tvPrice.setText(StringUtils.formatDouble(data.getCurrentPrice()));
                } else {
                    tvPrice.setText("免费");
                }


            } else {
                tvPrice.setText("免费");
            }

            if (type == 4) {
                // In this branch any cutoff other than 0 closes sign-up, while the watchState 0
                // branch closes it only for cutoff 1.
                if (cutoff == 0) {
                    // && binds before ||, so this reads as (learning == 1 && watchState not 0 or
                    // 2) || watchState == 2. For example, watchState 2 with learning 0 gives
                    // "已报名,立即查看", as does watchState 3 with learning 1; watchState 1 with learning
                    // 0 gives "立即报名".
                    if (learning == 1 && watchState != 0 && watchState != 2 || watchState == 2) {
                        tvClassBtn.setText("已报名,立即查看");
                    } else {
                        tvClassBtn.setText("立即报名");
                    }
                } else {
                    tvClassBtn.setText("已结束报名");
                    tvClassBtn.setBackgroundResource(R.color.line_color);
                    tvClassBtn.setEnabled(false);
                }
            } else {
                // Types other than 4 always get "立即学习" here, whatever learning holds.
                tvClassBtn.setText("立即学习");
            }
        }
    }

    /**
     * Fetches share data for a course; success passes the result to showClassCourses, while
     * failures and errors give no feedback.
     */
    public void loadShareData(String courseId, String shareType) {
        Subscription subscription = dataManager.getShareData(courseId, shareType, sessionManager.findFirst(Session.class).getLiveToken())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleShare((ShareDataBean) o);
                    }

                    public void handleShare(ShareDataBean bean) {
                        if (bean.isSuccess()) {
                            view.showClassCourses(bean.getResultObject());
                        }
                    }

                });
        disposables.add(subscription);
    }

}
