/*
 * Backs a host and course detail screen through CourseDetailView2. It fetches host info, host
 * courses, course comments, share data and course status, submits comments, updates follow state
 * and records plays. Requests follow one pattern: the token comes from the first stored Session,
 * results move to the main thread, and each Subscription is collected for detachView to cancel.
 * setFollowButton styles a TextView for a follow state, and getUserId reads the id of the stored
 * login result.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.AddPlayHistory;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.HostCourseBean;
import com.bj.healthlive.bean.HostInfoBean;
import com.bj.healthlive.bean.ShareDataBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.CourseDetailView2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityScope
public class HostPresenter implements BasePresenter<CourseDetailView2> {

    /**
     * Collects the Subscription of each request so detachView can unsubscribe every one still
     * running.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    private HealthApiClient api;
    private Context context;
    private CourseDetailView2 view;
    private RealmManager realm;

    @Inject
    public HostPresenter(HealthApiClient api, Context context,RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
    }

    @Override
    public void attachView(CourseDetailView2 view) {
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
     * Only successful responses reach the view. Failures are dropped; errors are shown.
     */
    public void loadHostInfo(final String  hostId) {
        Subscription subscription = api.getHostInfo(hostId,realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HostInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(HostInfoBean response) {
                        if (response.isSuccess()) {
                            view.showHostDetail(response.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Sends hostId with the is_focus string. Any non-null response goes to showFocusUpdated
     * whether or not it reports success; errors are ignored.
     */
    public void updateFocus(String hostId,String is_focus) {
        Subscription subscription = api.updateFocus(hostId,is_focus,realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<UpdateFocusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(UpdateFocusBean response) {
                        if (response != null) {
                            view.showFocusUpdated(response);
                        }
                    }
                });
        subscriptions.add(subscription);

    }


    /**
     * Requests a page of a host's courses without a session token. The result object goes to the
     * view with no success check, and errors are ignored.
     */
    public void loadHostCourses(final String id, String start, String limit) {
        Subscription subscription = api.getHostCourses(id, start, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<HostCourseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HostCourseBean response) {
                        view.showDetailHostCourses(response.getResultObject());
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Only successful responses reach showDetailCommentItem; failed responses and transport errors
     * are dropped without notice.
     */
    public void loadCourseComments(final String courseId, String start, String limit,String retType) {
        Subscription subscription = api.getCommentListByUserOrCourse(courseId,start,limit,retType,realm.findFirst(Session.class).getLiveToken())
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
                            view.showDetailCommentItem(response.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Errors go to showError; otherwise showDetailComment is the sign that the request finished.
     */
    public void submitComment(float overallLevel, float contentLevel, float deductiveLevel, String criticizeLable, String content,String courseId,String userId,String collectionId){
        Subscription subscription = api.addCourseComment(overallLevel,contentLevel,deductiveLevel,criticizeLable, content,courseId,userId,realm.findFirst(Session.class).getLiveToken(),collectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddCommentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(AddCommentBean response) {
                        // The response reaches showDetailComment whatever its success flag.
                        view.showDetailComment(response);
                    }
                });
        subscriptions.add(subscription);

    }


    /**
     * State 0 gives the "加关注" style with a green text colour and the follow icon. State 1 gives
     * "已关注" with grey text and the followed icon. Any other value leaves the button as it was.
     */
    public void setFollowButton(int state, TextView followButton) {
        if (state == 0) {
            followButton.setText("加关注");
            followButton.setTextColor(context.getResources().getColor(R.color.color_00BC12));
            followButton.setBackgroundResource(R.drawable.shap_concern_text_bg);
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_follow);
            // setCompoundDrawables draws using the drawable's own bounds, so the bounds are set to
            // its minimum size first; without this the icon would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followButton.setCompoundDrawables(drawable, null, null, null);
        } else if (state == 1){
            followButton.setText("已关注");
            followButton.setTextColor(context.getResources().getColor(R.color.color_999999));
            followButton.setBackgroundResource(R.drawable.shap_concern_default_bg);
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_followed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            followButton.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Fetches share data. Success goes to showCourseDetailList; failed responses and errors are
     * dropped.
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
                            view.showCourseDetailList(response.getResultObject());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Passes the whole status response to showCourseDetailStatus without checking success. Errors
     * reach showError as text once a view is attached.
     */
    public void loadCourseStatus(final String courseId) {
        Subscription subscription = api.getCourseStatus(courseId,realm.findFirst(Session.class).getLiveToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CourseStatusBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(CourseStatusBean response) {
                        view.showCourseDetailStatus(response);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Records a play with the fixed type argument "1", using a token read once before the request.
     * Success calls finishDetailLoad; a failed response passes its code as text to
     * showDetailError.
     */
    public void recordPlayHistory(String id) {
        final String token = realm.findFirst(Session.class).getLiveToken();
        Subscription subscription = api.addPlayHistory(id,token,"1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<AddPlayHistory>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showError(e.toString());
                    }

                    @Override
                    public void onNext(AddPlayHistory response) {
                        if (response.isSuccess()) {
                            view.finishDetailLoad();
                        } else {
                            view.showDetailError(response.getCode().toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Reads the id of the first stored ResultObjectBean, so a login result must already be saved.
     */
    public String getUserId() {
        return realm.findFirst(ResultObjectBean.class).getId();
    }

}
