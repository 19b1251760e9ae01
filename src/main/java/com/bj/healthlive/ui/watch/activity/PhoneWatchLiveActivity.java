/*
 * Phone screen for watching a live course: initData keeps the display on, reads the courseId
 * extra, asks the injected LiveWatchPresenter for the course details and places a
 * PhoneWatchLiveFragment in the fl_live_fragment container. showClassDetail, the view callback for
 * the loaded details, passes them to that fragment, so the fragment must exist before the details
 * arrive. Clicks on the four header icons arrive in mClickAction, and only back acts, removing the
 * fragment and finishing. Most LiveRoomPlayerView callbacks are empty.
 */
package com.bj.healthlive.ui.watch.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.presenter.LiveWatchPresenter;
import com.bj.healthlive.presenter.view.LiveRoomPlayerView;
import com.bj.healthlive.ui.watch.fragment.PhoneWatchLiveFragment;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

public class PhoneWatchLiveActivity extends BaseActivity<LiveWatchPresenter> implements LiveRoomPlayerView ,PhoneWatchLiveFragment.Action {

    private String courseId;

    private PhoneWatchLiveFragment liveFragment;
    @BindView(R.id.fl_live_fragment)
    android.widget.FrameLayout FrameLayout;
    @BindView(R.id.chatFrame)
    android.widget.FrameLayout chatFrame;
    private ClassDetailsBean.ResultObjectBean classDetails;
    @BindView(R.id.tv_anchor_avatar)
    CircleImageView tv_anchor_avatar;
    @BindView(R.id.tv_anchor_concern)
    TextView tv_anchor_concern;
    @BindView(R.id.tv_anchor_name)
    TextView tv_anchor_name;
    @BindView(R.id.tv_anchor_concern_count)
    TextView tv_anchor_concern_count;
    @BindView(R.id.tv_anchor_gift_count)
    TextView tv_anchor_gift_count;
    @BindView(R.id.ll_no_live)
    LinearLayout ll_no_live;
    @BindView(R.id.tv_class_time)
    TextView tv_class_time;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;

    @Override
    protected void initViews() {
        // Fills the injected fields, mPresenter among them, which initData then uses.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_watch_live;
    }

    @Override
    protected void initData() {
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // courseId is null if the starting intent carried no such extra, and it is passed to the
        // presenter unchecked.
        courseId = getIntent().getStringExtra("courseId");
        mPresenter.loadDetails(courseId);
        // The fragment is created after loadDetails is requested, so showClassDetail must not run
        // before this line completes.
        addLiveFragment();
    }

    /**
     * 添加直播fragment
     */
    private void addLiveFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        liveFragment = PhoneWatchLiveFragment.newInstance();
        fragmentTransaction.add(R.id.fl_live_fragment, liveFragment);
        // commit() schedules the add rather than running it at once, but liveFragment is already
        // assigned when it returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(String msg) {

    }
    @OnClick({R.id.iv_live_chat, R.id.iv_live_ranking, R.id.iv_live_gift, R.id.iv_watch_back})
    public void mClickAction(View view) {
        // Ranking and gift taps are routed here too but match no case, so they do nothing; chat
        // only logs.
        switch (view.getId()) {
            case R.id.iv_live_chat:
                Log.e("tag", "iv_live_chat");
                break;
            case R.id.iv_watch_back:
                // The fragment is removed before finish(). liveFragment must
                // already be set when back is tapped.
                getSupportFragmentManager().beginTransaction().remove(liveFragment).commit();
                this.finish();
                break;
        }
    }

    @Override
    public ContainerLayout getContainerLayout() {
        return null;
    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean details) {
        // Keeps the details on the activity and forwards them; liveFragment must be non-null,
        // which holds only after initData has run addLiveFragment.
        classDetails=details;
        liveFragment.setClassDetails(classDetails);
    }

    @Override
    public void setMuted(boolean muted) {

    }

    @Override
    public void showChatList(List<ChatServer.ChatInfo> list) {

    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void release() {

    }
}
