/*
 * Connects a PcWatchLiveActivity instance to the views of an already inflated layout: the
 * constructor looks up nine views by id and writes each into a field of the target, failing fast
 * if one is missing or of the wrong type. unbind later nulls the same fields and drops the target,
 * so it may run only once per binding.
 */
package com.bj.healthlive.ui.watch.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.bj.healthlive.gift.GiftFrameLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * T lets the binding serve PcWatchLiveActivity or any subclass, since it only touches fields the
 * base type declares.
 */
public class PcWatchLiveActivity_ViewBinding<T extends PcWatchLiveActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PcWatchLiveActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.liwu_ceshi = Utils.findRequiredViewAsType(source, R.id.liwu_ceshi, "field 'liwu_ceshi'", LinearLayout.class);
        target.giftlayout1 = Utils.findRequiredViewAsType(source, R.id.giftlayout1, "field 'giftlayout1'", GiftFrameLayout.class);

        target.giftlayout2 = Utils.findRequiredViewAsType(source, R.id.giftlayout2, "field 'giftlayout2'", GiftFrameLayout.class);
        target.fl_watch = Utils.findRequiredViewAsType(source, R.id.fl_watch, "field 'fl_watch'", FrameLayout.class);
        // The field name differs from the id here (watchliveTab for st_pc_watchlive); the quoted
        // string names the field in the error message.
        target.watchliveTab = Utils.findRequiredViewAsType(source, R.id.st_pc_watchlive, "field 'watchliveTab'", SmartTabLayout.class);
        target.vp_pc_live = Utils.findRequiredViewAsType(source, R.id.vp_pc_live, "field 'vp_pc_live'", ViewPager.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_comment_live = Utils.findRequiredViewAsType(source, R.id.ll_comment_live, "field 'll_comment_live'", LinearLayout.class);
        target.fr_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fr_bottom'", FrameLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.liwu_ceshi = null;
        target.giftlayout1 = null;
        target.giftlayout2 = null;
        target.fl_watch = null;
        target.watchliveTab = null;
        target.vp_pc_live = null;
        target.ll_bottom = null;
        target.ll_comment_live = null;
        target.fr_bottom = null;
        this.target = null;
    }
}
