/*
 * Binds PlayVideoFragment's player views and click handlers from an inflated layout. The
 * constructor looks up each view by id, stores it in the target's fields and attaches click
 * listeners to four of them, and unbind reverses all of this. The four clickable views are also
 * held here so their listeners can still be detached after the target's fields are cleared.
 * Construction comes first, and unbind may run only once per instance.
 */
package com.bj.healthlive.ui.videoplayer.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;

public class PlayVideoFragment_ViewBinding<T extends PlayVideoFragment> implements Unbinder {

    /**
     * This is the fragment being bound. unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    protected T target;

    /**
     * These are the clickable views, kept only so unbind can remove their listeners. Each is
     * assigned once, in the constructor.
     */
    private android.view.View playView, fullscreenView, shareView, backView;

    @UiThread
    public PlayVideoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted field description appears in that error message.
        target.mPlaySurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView,
                "field 'mPlaySurfaceView'", TextureView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_loadding_bg, "field 'mProgressbar'",
                RelativeLayout.class);
        // Lookup and cast are split for clickable views because the same View object is needed
        // both for the field and for the listener. The description names onViewClicked so that a
        // missing view reports both uses.
        View play = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onViewClicked'");
        target.mPlayBtn = Utils.castView(play, R.id.play, "field 'mPlayBtn'",
                ImageView.class);
        playView = play;
        // DebouncingOnClickListener ignores clicks on any debounced view until its posted
        // re-enable runs on the main thread, so a quick double tap reaches onViewClicked only
        // once.
        play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                // Play, fullscreen, share and back all route to the same onViewClicked, which has
                // to tell them apart by the view it receives.
                target.onViewClicked(view);
            }
        });
        target.mPlaySeekBar = Utils.findRequiredViewAsType(source, R.id.media_progress,
                "field 'mPlaySeekBar'", SeekBar.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time,
                "field 'mTvCurrentTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time,
                "field 'mTvEndTime'", TextView.class);
        android.view.View fullscreen = Utils.findRequiredView(source, R.id.fullscreen, "field 'mFullscreen' and method 'onViewClicked'");
        target.mFullscreen = Utils.castView(fullscreen, R.id.fullscreen,
                "field 'mFullscreen'", ImageView.class);
        fullscreenView = fullscreen;
        fullscreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        target.mMediaController = Utils.findRequiredViewAsType(source, R.id.layout_media_controller,
                "field 'mMediaController'", LinearLayout.class);
        android.view.View rshare = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlshare' and method 'onViewClicked'");
        target.mRlshare = Utils.castView(rshare, R.id.rl_share,
                "field 'mRlshare'", RelativeLayout.class);
        shareView = rshare;
        rshare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        android.view.View rlback = Utils.findRequiredView(source, R.id.rl_back, "field 'mRlBack' and method 'onViewClicked'");
        target.mRlBack = Utils.castView(rlback, R.id.rl_back,
                "field 'mRlBack'", RelativeLayout.class);
        backView = rlback;
        rlback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onViewClicked(view);
            }
        });
        target.mRlheadbar = Utils.findRequiredViewAsType(source, R.id.rl_head_bar,
                "field 'mRlheadbar'", RelativeLayout.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name,
                "field 'mTvCourseName'", TextView.class);
        target.mRlplayerlayout = Utils.findRequiredViewAsType(source, R.id.rl_player_bg,
                "field 'mRlplayerlayout'", RelativeLayout.class);
        target.mRlaudioLayout = Utils.findRequiredViewAsType(source, R.id.rl_audio_adjust_layout,
                "field 'mRlaudioLayout'", RelativeLayout.class);
        target.mRlbrinessLayout = Utils.findRequiredViewAsType(source, R.id.rl_brightness_adjust_layout,
                "field 'mRlbrinessLayout'", RelativeLayout.class);
        target.mTvAudioBar = Utils.findRequiredViewAsType(source, R.id.tv_audio_bar,
                "field 'mTvAudioBar'", ProgressBar.class);
        target.mTvBrightnessBar = Utils.findRequiredViewAsType(source, R.id.tv_brightness_bar,
                "field 'mTvBrightnessBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here, before it can reach the
        // nulled click-view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the fragment from holding on to views of a layout that is
        // being torn down.
        target.mPlaySurfaceView = null;
        target.mProgressbar = null;
        target.mPlayBtn = null;
        target.mPlaySeekBar = null;
        target.mTvCurrentTime = null;
        target.mTvEndTime = null;
        target.mFullscreen = null;
        target.mMediaController = null;
        target.mRlshare = null;
        target.mRlBack = null;
        target.mRlheadbar = null;
        target.mTvCourseName = null;
        target.mRlplayerlayout = null;
        target.mRlaudioLayout = null;
        target.mRlbrinessLayout = null;
        target.mTvAudioBar = null;
        target.mTvBrightnessBar = null;

        // Listeners are removed through the saved views because each anonymous listener captures
        // target and would otherwise keep it reachable from the view tree.
        playView.setOnClickListener(null);
        playView = null;
        fullscreenView.setOnClickListener(null);
        fullscreenView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;

        // This is nulled last so the guard at the top trips on any later call.
        this.target = null;
    }
}
