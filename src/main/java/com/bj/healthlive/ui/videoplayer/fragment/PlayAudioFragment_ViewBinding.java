/*
 * Connects the fragment's bound fields to views in the inflated layout and reverses that on
 * unbind. The constructor finds each required view in source, casts it to the field's type and
 * assigns it, and gives the play and fullscreen views debounced click listeners that both call
 * onViewClicked. Those two views are kept so their listeners can be cleared. Unbind nulls every
 * field, both listeners and the target, so it can run only once.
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

public class PlayAudioFragment_ViewBinding<T extends PlayAudioFragment> implements Unbinder {

    /**
     * Cleared by unbind; a null target means the bindings are already gone.
     */
    protected T target;

    private View playButtonView;

    private View fullscreenView;

    /**
     * Source is the fragment's inflated root; each lookup throws an exception whose text includes
     * the quoted description if the id is missing or the view has the wrong type.
     */
    @UiThread
    public PlayAudioFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPlaySurfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'mPlaySurfaceView'", TextureView.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.rl_loadding_bg, "field 'mProgressbar'", RelativeLayout.class);

        // The play view backs both a field and a click handler, so it is found once, cast for the
        // field, and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.play, "field 'mPlayBtn' and method 'onViewClicked'");
        target.mPlayBtn = Utils.castView(view, R.id.play, "field 'mPlayBtn'", ImageView.class);
        playButtonView = view;
        // The debouncing listener drops a click that follows another too quickly, then forwards to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mPlaySeekBar = Utils.findRequiredViewAsType(source, R.id.media_progress, "field 'mPlaySeekBar'", SeekBar.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);

        View view2 = Utils.findRequiredView(source, R.id.fullscreen, "field 'mFullscreen' and method 'onViewClicked'");
        target.mFullscreen = Utils.castView(view2, R.id.fullscreen, "field 'mFullscreen'", ImageView.class);
        fullscreenView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRlAudioPlayerBg = Utils.findRequiredViewAsType(source, R.id.rl_player_bg, "field 'mRlAudioPlayerBg'", RelativeLayout.class);
        target.mMediaController = Utils.findRequiredViewAsType(source, R.id.layout_media_controller, "field 'mMediaController'", LinearLayout.class);
        target.mRlaudioLayout = Utils.findRequiredViewAsType(source, R.id.rl_audio_adjust_layout, "field 'mRlaudioLayout'", RelativeLayout.class);
        target.mRlbrinessLayout = Utils.findRequiredViewAsType(source, R.id.rl_brightness_adjust_layout, "field 'mRlbrinessLayout'", RelativeLayout
            .class);
        target.mTvAudioBar = Utils.findRequiredViewAsType(source, R.id.tv_audio_bar, "field 'mTvAudioBar'", ProgressBar.class);
        target.mTvBrightnessBar = Utils.findRequiredViewAsType(source, R.id.tv_brightness_bar, "field 'mTvBrightnessBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPlaySurfaceView = null;
        target.mProgressbar = null;
        target.mPlayBtn = null;
        target.mPlaySeekBar = null;
        target.mTvCurrentTime = null;
        target.mTvEndTime = null;
        target.mFullscreen = null;
        target.mRlAudioPlayerBg = null;
        target.mMediaController = null;
        target.mRlaudioLayout = null;
        target.mRlbrinessLayout = null;
        target.mTvAudioBar = null;
        target.mTvBrightnessBar = null;

        // Removing the listeners stops their anonymous classes, which capture the target, from
        // keeping the fragment reachable through the views.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        fullscreenView.setOnClickListener(null);
        fullscreenView = null;

        this.target = null;
    }
}
