/*
 * ButterKnife binding for StartLiveActivity. The constructor looks up each required view by id in
 * the source view, casts it and stores it in the activity's field. It also attaches click
 * listeners that forward to onViewClicked, or to onclikAction for the quit button. Views carrying
 * listeners are kept here as well, so unbind can detach them. unbind reverses all of this and may
 * be called only once.
 */
package com.bj.healthlive.ui.anchor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.PlayBtn;
import com.pelvador.vhalllive.pushlive.CameraFilterView;

public class StartLiveActivity_ViewBinding<T extends StartLiveActivity> implements Unbinder {
    protected T target;
    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View liveChatView;
    private View playRlView;
    private View rankingView;
    private View toolsView;
    private View watchBackView;

    @UiThread
    public StartLiveActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the described field when the id is missing or the
        // view has another type.
        target.cameraFilterView = Utils.findRequiredViewAsType(source, R.id.broadcastFrame, "field 'cameraFilterView'", CameraFilterView.class);
        target.mRylChatView = Utils.findRequiredViewAsType(source, R.id.chatFrame, "field 'mRylChatView'", RecyclerView.class);
        target.mRylGiftView = Utils.findRequiredViewAsType(source, R.id.rlv_reward, "field 'mRylGiftView'", RecyclerView.class);
        // This view is both a field and a click target, so it is fetched untyped first, then cast,
        // and the same object gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_live_chat, "field 'mIvLiveChat' and method 'onViewClicked'");
        target.mIvLiveChat = Utils.castView(view, R.id.iv_live_chat, "field 'mIvLiveChat'", ImageView.class);
        this.liveChatView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so rapid taps reach the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play_btn, "field 'mPlayBtn'", PlayBtn.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_play_btn, "field 'mPlayRlBtn' and method 'onViewClicked'");
        target.mPlayRlBtn = Utils.castView(view2, R.id.rl_play_btn, "field 'mPlayRlBtn'", RelativeLayout.class);
        this.playRlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'mGiftCount'", TextView.class);
        target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'mTvOnlineCount'", TextView.class);
        target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
        target.mTvSpace2 = Utils.findRequiredViewAsType(source, R.id.tv_space2, "field 'mTvSpace2'", TextView.class);
        target.mTvSpace3 = Utils.findRequiredViewAsType(source, R.id.tv_space3, "field 'mTvSpace3'", TextView.class);
        target.mbaselayout = Utils.findRequiredViewAsType(source, R.id.rl_base_layout, "field 'mbaselayout'", RelativeLayout.class);
        // The ranking and tools views have no field; they are looked up only to get the shared
        // onViewClicked handler, which must tell views apart by v.
        View view3 = Utils.findRequiredView(source, R.id.iv_live_ranking, "method 'onViewClicked'");
        this.rankingView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_live_tools, "method 'onViewClicked'");
        this.toolsView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The quit view routes to onclikAction rather than onViewClicked.
        View view5 = Utils.findRequiredView(source, R.id.iv_live_quit, "method 'onclikAction'");
        this.watchBackView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclikAction(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target is nulled at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.cameraFilterView = null;
        target.mRylChatView = null;
        target.mRylGiftView = null;
        target.mIvLiveChat = null;
        target.mPlayBtn = null;
        target.mPlayRlBtn = null;
        target.mGiftCount = null;
        target.mTvOnlineCount = null;
        target.mTvSpace = null;
        target.mTvSpace2 = null;
        target.mTvSpace3 = null;
        target.mbaselayout = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        this.liveChatView.setOnClickListener(null);
        this.liveChatView = null;
        this.playRlView.setOnClickListener(null);
        this.playRlView = null;
        this.rankingView.setOnClickListener(null);
        this.rankingView = null;
        this.toolsView.setOnClickListener(null);
        this.toolsView = null;
        this.watchBackView.setOnClickListener(null);
        this.watchBackView = null;
        this.target = null;
    }
}
