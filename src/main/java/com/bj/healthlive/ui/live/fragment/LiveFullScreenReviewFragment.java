/*
 * Plays a recorded lesson full screen, using a PlaybackPresenter and lesson details that are
 * handed in through setData. The player reports back two ways: the Watch callback's playback-state
 * numbers toggle the spinner, resume from saved history and reset at the end, while onStateChange
 * swaps the play/pause icon. A main-thread handler polls the player position into the seek bar and
 * time label. A user seek and the end of play both save history through the player. Views must be
 * bound before initData runs, and the presenter injected before setData runs.
 */
package com.bj.healthlive.ui.live.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.ui.live.presenter.PlayHistoryPresenter;
import com.bj.healthlive.ui.live.presenter.PlayHistoryView;
import com.bj.healthlive.ui.live.watch.PlaybackPresenter;
import com.bj.healthlive.utils.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.pelvador.business.Watch;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.util.PelvadorUtil;

import javax.inject.Inject;

/**
 * 直播回放视频播放
 */
public class LiveFullScreenReviewFragment extends BaseFragment<PlayHistoryPresenter>
        implements PlayHistoryView, PlaybackPresenter.PlaybackEventListener {
    @Inject
    PlayHistoryPresenter playHistoryPresenter;
    @BindView(R.id.video_layout)
    ContainerLayout videoLayout;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.ibtn_play)
    ImageButton ibtnPlay;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.media_progress)
    SeekBar seekBar;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    /**
     * player stays null until setData runs, so the callback checks it before touching playback.
     */
    private Watch.WatchEventCallback watchCallback = new Watch.WatchEventCallback() {
        @Override
        public void onError(int errorCode, String errorMsg) {
            LogUtils.log("info", "WatchEventCallback##OnError--------> " + errorCode + " : " + errorMsg);
            // On an error, playback is restarted if the playback object reports itself available;
            // otherwise the error is only logged.
            if (player != null && player.getPlayback().isAvaliable()) {
                player.getPlayback().start();
            }
        }

        @Override
        public void onStateChanged(int state) {
            LogUtils.log("info", "WatchEventCallback##onStateChanged--------> " + state);
        }

        @Override
        public void onPelvadorPlayerStatue(boolean playWhenReady, int playbackState) {
            LogUtils.log("info",
                    "WatchEventCallback##onPelvadorPlayerStatue--------> playWhenReady[" + playWhenReady + "] -- playbackState["
                    + playbackState + "]");
            switch (playbackState) {
                // State 2 shows the spinner and asks the player to seek to the saved history for
                // this lesson, keyed by getDirectId. This step needs both player and classDetails.
                case 2:
                    setProgressVisible(true);
                    if (player != null && classDetails != null) {
                        player.seekToHistory(classDetails.getDirectId());
                    }
                    break;
                case 3:
                    setProgressVisible(true);
                    break;
                case 4: {
                    setProgressVisible(false);
                    // State 4 hides the spinner and sets the bar's max from the playback duration.
                    // Without a player it re-reads seekBar.getMax(), which leaves the max
                    // unchanged. The int cast keeps the duration only while it fits.
                    long duration = player != null ? player.getPlayback().getDuration() : seekBar.getMax();
                    seekBar.setMax((int) duration);
                    break;
                }
                case 5:
                    // 播放结束，回到开头并停止
                    setPlayIcon(true);
                    // The order is seek to 0, save history at position 0 with the full duration,
                    // reset the bar, then stop, so both the next start and the saved history begin
                    // at the top.
                    if (player != null) {
                        player.getPlayback().seekTo(0L);
                        player.saveHistory(classDetails.getDirectId(), 0L, player.getPlayback().getDuration());
                        seekBar.setProgress(0);
                        player.getPlayback().stop();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void uploadSpeed(String speed) {
            LogUtils.log("info", "WatchEventCallback##uploadSpeed--------> " + speed);
        }

        @Override
        public void videoInfo(int width, int height) {
            LogUtils.log("info", "WatchEventCallback##videoInfo--------> " + width + " : " + height);
        }
    };

    private PlaybackPresenter player;
    private ClassDetailsBean.ResultObjectBean classDetails;

    private static final int MSG_UPDATE_PROGRESS = 17;
    /**
     * Polling every 450 units gives roughly two updates of the bar and label per second.
     */
    private final long progressIntervalMs = 450;
    private String liveUrl;

    // 定时刷新播放进度
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPDATE_PROGRESS: {
                    if (player != null) {
                        if (player.getPlayback() != null) {
                            int position = (int) player.getPlayback().getCurrentPosition();
                            // setProgress also fires onProgressChanged with fromUser false, which
                            // refreshes both time labels on every poll.
                            seekBar.setProgress(position);
                            seekBar.setMax((int) player.getPlayback().getDuration());
                            tvCurrentTime.setText(PelvadorUtil.converLongTimeToStr(position));
                        }
                    }
                    // Each message reposts itself, so the single message sent from initData keeps
                    // polling until onDestroyView clears the queue. When player is null the update
                    // is skipped, but the poll still reschedules.
                    sendMessageDelayed(obtainMessage(MSG_UPDATE_PROGRESS), progressIntervalMs);

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 观看播放的回调监听，包括播放器状态的切换情况以及播放错误回调
     */
    public Watch.WatchEventCallback getWatchCallback() {
        return watchCallback;
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_full_screen_review;
    }

    @Override
    protected void initData() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvCurrentTime.setText(PelvadorUtil.converLongTimeToStr(progress));
                if (player != null) {
                    tvAllTime.setText(PelvadorUtil.converLongTimeToStr(player.getPlayback().getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A seek happens only on release. A paused player is started first, then moved to
                // the dragged position, and the position is saved with the duration when details
                // exist. For example, releasing at 60000 calls seekTo(60000), then saveHistory(id,
                // 60000, duration).
                if (player != null) {
                    int position = seekBar.getProgress();
                    if (!player.getPlayback().isPlaying()) {
                        player.play();
                    }
                    player.getPlayback().seekTo(position);
                    if (classDetails != null) {
                        player.saveHistory(classDetails.getDirectId(), position, player.getPlayback().getDuration());
                    }
                }
            }
        });
        // The first poll is sent at once; after that the handler reschedules itself.
        progressHandler.sendMessage(progressHandler.obtainMessage(MSG_UPDATE_PROGRESS));
    }

    @Override
    public void onDestroyView() {
        if (progressHandler != null) {
            // Removing every pending message stops the poll; otherwise the handler would keep
            // writing to seekBar and tvCurrentTime after the view is gone.
            progressHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_play)
    void play() {
        // A click starts playback only when player and details are set and getLineState() is 3; in
        // any other case the click does nothing.
        if (player != null) {
            if (classDetails != null) {
                if (classDetails.getLineState() == 3) {
                    player.play();
                }
            }
        }
    }

    private void setProgressVisible(boolean visible) {
        progressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setPlayIcon(boolean play) {
        if (play) {
            ivPlay.setImageResource(R.drawable.iv_vedio_play);
        } else {
            ivPlay.setImageResource(R.drawable.iv_vedio_play_pause);
        }
    }

    /**
     * 指定播放器对象和课程详情，并初始化播放
     */
    public void setData(PlaybackPresenter watchPlayer, ClassDetailsBean.ResultObjectBean details) {
        LogUtils.log("info", getClass().getSimpleName() + "  setData...........................................................");
        // watchPlayer must be non-null because player.setData is called right away.
        // playHistoryPresenter must already be injected by initViews, since it supplies the login
        // info.
        player = watchPlayer;
        classDetails = details;
        player.setData(classDetails, playHistoryPresenter.getLoginInfo());
    }

    @Override
    public void showMessage(String s) {

    }

    /**
     * 播放器状态回调
     */
    @Override
    public void onStateChange(int state) {
        // 257 and 260 show the pause drawable and 258 and 259 show the play drawable; any other
        // state leaves the icon unchanged.
        switch (state) {
            case 257:
            case 260:
                setPlayIcon(false);
                break;
            case 258:
            case 259:
                setPlayIcon(true);
                break;
            default:
                break;
        }
    }

    /**
     * 电话监听，来电时停止播放
     */
    @Subscribe(tags = {@Tag("incoming_call")})
    public void executePhoneCall(String type) {
        LogUtils.log("into", getClass().getSimpleName() + "##executePhoneCall##type=" + type);
        // Integer.valueOf throws NumberFormatException if type is not a decimal integer. Only type
        // 1 stops the player.
        switch (Integer.valueOf(type)) {
            case 1://来电
                if (player != null) {
                    player.stop();
                }
                break;
            default:
                break;
        }
    }

    public ContainerLayout getVideoLayout() {
        return videoLayout;
    }

}
