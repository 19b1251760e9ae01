/*
 * Phone screen for watching a recorded course: like the live screen, initData keeps the display
 * on, reads the courseId extra, asks the injected PhonePlaybackPresenter for details and adds a
 * PhoneLivePlayBackFragment to the ll_vedio_continer container. showClassDetail hands the loaded
 * details to that fragment, and mClickAction handles the header icons, with back tearing the
 * fragment down and finishing. Apart from showClassDetail, all the view callback methods are empty
 * or return null or 0.
 */
package com.bj.healthlive.ui.watch.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;
import com.bj.healthlive.presenter.view.PlayerControlView;
import com.bj.healthlive.ui.watch.fragment.PhoneLivePlayBackFragment;
import com.bj.healthlive.ui.watch.fragment.PhoneWatchLiveFragment;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

public class PhoneWatchLivePlayBackActivity extends BaseActivity<PhonePlaybackPresenter>  implements
        PlayerControlView, PhoneWatchLiveFragment.Action {

    /**
     * Named FrameLayout like its type; it is the same ll_vedio_continer container that
     * addPlayBackFragment fills.
     */
    @BindView(R.id.ll_vedio_continer)
    FrameLayout FrameLayout;

    @BindView(R.id.chatFrame)
    FrameLayout chatFrame;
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
    private String courseId;
    /**
     * Set only by addPlayBackFragment; both showClassDetail and the back click dereference it.
     */
    private PhoneLivePlayBackFragment playBackFragment;
    private ClassDetailsBean.ResultObjectBean classDetails;

    @Override
    protected void initViews() {
        // Runs the component injection that supplies mPresenter for initData.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_watch_live_play_back;
    }

    @Override
    protected void initData() {
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // With no courseId extra this is null and still goes to loadDetails.
        courseId = getIntent().getStringExtra("courseId");
        mPresenter.loadDetails(courseId);
        // Added after the details request, so showClassDetail assumes this has already run.
        addPlayBackFragment();
    }

    /**
     * 添加回播fragment
     */
    private void addPlayBackFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        playBackFragment = PhoneLivePlayBackFragment.newInstance();
        // The fragment is placed in ll_vedio_continer, not in chatFrame; the add takes effect when
        // the transaction is executed.
        fragmentTransaction.add(R.id.ll_vedio_continer, playBackFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public ContainerLayout getChatContainer() {

        return null;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {

    }

    @Override
    public void onBackPress() {

    }

    @OnClick({R.id.iv_live_chat, R.id.iv_live_ranking, R.id.iv_live_gift, R.id.iv_watch_back})
    public void mClickAction(View view) {
        // Ranking and gift clicks reach the switch without a matching case and are ignored; chat
        // only writes a log line.
        switch (view.getId()) {
            case R.id.iv_live_chat:
                Log.e("tag", "iv_live_chat");
                break;
            case R.id.iv_watch_back:
                // The fragment's onDestroy is called directly before finish(); playBackFragment
                // must already be set, or this throws.
                playBackFragment.onDestroy();
                this.finish();
                break;
        }
    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean details) {
        // Stores the details and forwards them to the playback fragment, which must exist by now.
        classDetails=details;
        playBackFragment.setClassDetails(classDetails);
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

    /**
     * From here on the player callbacks ignore their arguments: counts, progress, volume,
     * brightness and flags are dropped, and the getters return null.
     */
    @Override
    public void setViewerCount(int count) {

    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayError() {

    }

    @Override
    public void showInfo(String type, String message) {

    }

    @Override
    public void setDuration(int progress) {

    }

    @Override
    public void setLiked(boolean liked) {

    }

    @Override
    public TextureView getTextureView() {
        return null;
    }

    @Override
    public void setVolume(int percent) {

    }

    @Override
    public void setBrightness(int percent) {

    }

    @Override
    public ContainerLayout getPlayerContainer() {
        return null;
    }

    @Override
    public void setRecording(boolean checked) {

    }
}
