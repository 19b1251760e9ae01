/*
 * Playback screen with a media control bar, driven by the presenter through PlayerControlView
 * callbacks that toggle a loading bar, swap the play icon, set the progress bar and supply the
 * chat container. Taps on the play area go to presenter.togglePlay, setClassDetails passes the
 * course to presenter.setupWatch, and onDestroy detaches the presenter after the base teardown.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;
import com.bj.healthlive.presenter.view.PlayerControlView;
import com.bj.healthlive.utils.DebugLog;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

/**
 * 有媒体控制条,可以收回
 */

public class PhoneLivePlayBackFragment extends BaseFragment<PhonePlaybackPresenter> implements PlayerControlView {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_container)
    ContainerLayout rl_container;
    @BindView(R.id.media_controller_play)
    RelativeLayout mRlPlay;
    @BindView(R.id.media_controller_iv_play)
    ImageView mIvPlay;
    @BindView(R.id.media_controller_tv_current_time)
    TextView mTvCurTime;
    @BindView(R.id.media_controller_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.media_controller_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_media_contrl)
    LinearLayout mLLMediaContrl;
    @BindView(R.id.rl_play_back_layout)
    RelativeLayout mRlPlaylayout;
    private ClassDetailsBean.ResultObjectBean classDetails;
    /**
     * Hides the control bar when run; it touches a view, so it must run on the main thread while
     * the views are bound, because unbind sets mLLMediaContrl to null.
     */
    private Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            mLLMediaContrl.setVisibility(View.GONE);
        }
    };

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_live_play_back;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public static PhoneLivePlayBackFragment newInstance() {
        return new PhoneLivePlayBackFragment();
    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean resultObject) {
    }

    @Override
    public ContainerLayout getPlayerContainer() {
        return null;
    }

    @Override
    public ContainerLayout getChatContainer() {
        // Returns the bound container, which is null once the bindings have been cleared.
        return rl_container;
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void setMuted(boolean b) {
        // true shows the loading bar and false hides it, e.g. setMuted(true) makes progressbar
        // VISIBLE, while GONE also frees its layout space.
        if (b) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }

    }

    @Override
    public void setFullscreen(boolean b) {
        // true sets the play drawable and false the pause drawable on the button inside the
        // tappable play area.
        if (b) {
            mIvPlay.setBackgroundResource(R.drawable.ic_media_play);
        } else {
            mIvPlay.setBackgroundResource(R.drawable.ic_media_pasue);
        }
    }

    @Override
    public TextureView getTextureView() {
        return null;
    }

    @Override
    public void showChatList(List<ChatServer.ChatInfo> chatInfoList) {
        // Only logs; the chat list passed in is not shown anywhere.
        DebugLog.logDebug("初始化回放失败 %s", "WatchLiveFragment");
    }

    @Override
    public void showInfo(String text, String info) {

    }

    @Override
    public void setDuration(int progress) {

    }

    @Override
    public void setBrightness(int progress) {

    }

    @Override
    public void setVolume(int progress) {

    }

    @Override
    public void setViewerCount(int count) {
        // Goes to the media progress bar; ProgressBar clamps to its range, so with a max of 100 a
        // count of 150 shows as full and a negative one as empty.
        mProgressBar.setProgress(count);
    }

    @Override
    public void setLiked(boolean isLike) {

    }

    @Override
    public void setRecording(boolean isRecord) {

    }

    @OnClick(R.id.media_controller_play)
    public void mClickAction(View view) {
        // Only media_controller_play is bound to this handler, so the single case covers every
        // click that reaches it.
        switch (view.getId()) {
            case R.id.media_controller_play:
                presenter.togglePlay();
                break;
        }
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public int getIndex() {
        return 0;
    }

    public void setClassDetails(ClassDetailsBean.ResultObjectBean classDetails) {
        this.classDetails = classDetails;
        // The details are stored before this call either way, but presenter must already be set
        // when setClassDetails runs.
        presenter.setupWatch(classDetails);
    }
}
