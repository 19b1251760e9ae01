/*
 * Loads the user's message list page by page for a MyMsgView. Both outcomes arrive through
 * showMessages, with a failure turned into a local bean marked unsuccessful. loadMessages reads
 * the token from the stored Session on each call rather than using the field cached at
 * construction. A fixed array of link strings can also be turned into message beans by
 * buildMessageList. Pending requests are cancelled in detachView.
 */
package com.bj.healthlive.presenter;

import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.MyMsgBean;
import com.bj.healthlive.bean.realm.Session;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.MyMsgView;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的消息Presenter/Controller
 */

@ActivityScope
public class MessagePresenter implements BasePresenter<MyMsgView> {
    private final HealthApiClient api;
    private final Context context;
    private MyMsgView view;
    private RealmManager realm;
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Cached at construction. loadMessages and getLiveToken read the Session again instead.
     */
    private String liveToken;

    /**
     * Each entry becomes one message whose url, title and context are all this same string, in
     * array order.
     */
    private String[] messageUrls = {"xczh://app.example/learningCourseDetail?id={2539}",
            "xczh://app.example/doctorPost?id={0}",
            "xczh://app.example/publicCourseList?courseType={1}&isFree={0}",
            "xczh://app.example/specialColumn?id={0}",
            "xczh://app.example/h5?url={url}&needLogin={true}",
            "xczh://app.example/learningCourseDetail?id={2454}&collection={true}&courseType={2}",
            "xczh://app.example/learningCourseDetail?id={611}&collection={false}&courseType={2}"};

    @Inject
    public MessagePresenter(HealthApiClient api, Context context, RealmManager realm) {
        this.api = api;
        this.context = context;
        this.realm = realm;
        // A Session record must already be stored, because the query result is dereferenced
        // directly.
        liveToken = this.realm.findFirst(Session.class).getLiveToken();
    }

    @Override
    public void attachView(MyMsgView view) {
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
     * Queries Realm on every call, so it reflects a token stored after construction. It needs a
     * Session to exist.
     */
    public String getLiveToken() {
        return realm.findFirst(Session.class).getLiveToken();
    }

    /**
     * 获取我的消息列表的相关信息
     */
    public void loadMessages(int pageIndex, int pageSize) {
        // Page numbers are sent as decimal strings, so pageIndex 2 and pageSize 20 become "2" and
        // "20".
        Subscription subscription = api.getMyMessages(realm.findFirst(Session.class).getLiveToken(), String.valueOf(pageIndex), String.valueOf(pageSize)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("onError===" + e.toString());
                        // A network error becomes a bean with success false, so the view handles
                        // every failure through showMessages.
                        MyMsgBean bean = new MyMsgBean();
                        bean.setSuccess(false);
                        view.showMessages(bean);
                    }

                    @Override
                    public void onNext(Object response) {
                        onSuccess((MyMsgBean) response);
                    }

                    public void onSuccess(MyMsgBean bean) {
                        LogUtils.d("onNext===" + bean.isSuccess());
                        // The server's bean is passed on unchanged. Its own success flag tells the
                        // view whether to render it.
                        view.showMessages(bean);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds one bean per array entry. The seven strings above give seven messages in the same
     * order.
     */
    private List<MyMsgBean.ResultObjectBean> buildMessageList() {
        List<MyMsgBean.ResultObjectBean> messages = new ArrayList<>();
        for (String url : messageUrls) {
            MyMsgBean.ResultObjectBean bean = new MyMsgBean.ResultObjectBean();
            bean.setUrl(url);
            bean.setTitle(url);
            bean.setContext(url);
            messages.add(bean);
        }
        return messages;
    }

}
