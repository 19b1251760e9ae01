/*
 * Connects the views of MeFragment's inflated layout to the fragment. The constructor looks up
 * each view by id and stores it in the matching target field. For clickable ids it also installs a
 * listener that forwards the clicked view to target.onViewClicked. Views that carry a listener are
 * kept in private fields so unbind can detach them. unbind releases every reference and may run
 * only once; a second call throws.
 */
package com.bj.healthlive.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj.healthlive.R;
import com.pelvador.uilibs.util.CircleImageView;

/**
 * T lets a subclass of MeFragment reuse this binding; target is the fragment while bound and null
 * after unbind.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
    protected T target;

    /**
     * Each of these holds a view whose click listener is set in the constructor; unbind uses them
     * to remove that listener.
     */
    private View viewIvIcon;
    private View viewRlToanchor;
    private View viewTvLogin;
    private View viewTvRegester;
    private View viewRlSettingLayout;
    private View viewRlMywallet;
    private View viewRlYigou;
    private View viewRlXiaomao;
    private View viewRlMyHelp;
    private View viewRlFeedback;
    private View viewRlYouhuijuan;
    private View viewRlMymsg;

    /**
     * Marked for the UI thread because it reads the view hierarchy and attaches listeners to its
     * views.
     */
    @UiThread
    public MeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing from source,
        // naming the field from the quoted description. A layout without any of these ids
        // therefore fails at bind time instead of leaving a null field.
        target.mRlAnchorDesk = Utils.findRequiredViewAsType(source, R.id.rl_anchordesk_btn, "field 'mRlAnchorDesk'", RelativeLayout.class);
        target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
        target.mRllogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'mRllogin'", RelativeLayout.class);
        // IV_icon is both a field and a click source: it is fetched once as a plain View, then
        // castView checks that it is a CircleImageView, so one lookup serves both uses.
        view = Utils.findRequiredView(source, R.id.IV_icon, "field 'mIvIcon' and method 'onViewClicked'");
        target.mIvIcon = Utils.castView(view, R.id.IV_icon, "field 'mIvIcon'", CircleImageView.class);
        // Kept so unbind can remove this listener; the target's mIvIcon field is cleared
        // separately.
        viewIvIcon = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one has finished,
        // so a fast double tap reaches onViewClicked once. The view is passed along so the
        // fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvXiaomao = Utils.findRequiredViewAsType(source, R.id.iv_xiaomao, "field 'mTvXiaomao'", TextView.class);
        target.mTvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.iv_youhuijuan, "field 'mTvYouhuijuan'", TextView.class);
        target.mTvYigou = Utils.findRequiredViewAsType(source, R.id.iv_yigou, "field 'mTvYigou'", TextView.class);
        // Same pattern as IV_icon: one lookup feeds both the mDoAnchor field, cast to
        // RelativeLayout, and the click listener.
        view = Utils.findRequiredView(source, R.id.rl_toanchor, "field 'mDoAnchor' and method 'onViewClicked'");
        target.mDoAnchor = Utils.castView(view, R.id.rl_toanchor, "field 'mDoAnchor'", RelativeLayout.class);
        viewRlToanchor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutlogin = Utils.findRequiredViewAsType(source, R.id.ll_login_layout, "field 'mLayoutlogin'", LinearLayout.class);
        target.mLayoutunlogin = Utils.findRequiredViewAsType(source, R.id.ll_unlogin_layout, "field 'mLayoutunlogin'", LinearLayout.class);
        target.mLoadinglayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLoadinglayout'", RelativeLayout.class);
        target.mGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'mGuanzhu'", TextView.class);
        target.mFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mFansNum'", TextView.class);
        target.mRlcount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'mRlcount'", RelativeLayout.class);
        target.mRlnum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'mRlnum'", TextView.class);
        // Click-only ids get no target field; the description names only the method, and the view
        // is reachable only through viewTvLogin.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regester, "method 'onViewClicked'");
        viewTvRegester = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining blocks repeat the click-only pattern, one holder field per id, all routed
        // to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_setting_layout, "method 'onViewClicked'");
        viewRlSettingLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mywallet, "method 'onViewClicked'");
        viewRlMywallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yigou, "method 'onViewClicked'");
        viewRlYigou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_xiaomao, "method 'onViewClicked'");
        viewRlXiaomao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_help, "method 'onViewClicked'");
        viewRlMyHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
        viewRlFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_youhuijuan, "method 'onViewClicked'");
        viewRlYouhuijuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mymsg, "method 'onViewClicked'");
        viewRlMymsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version so that these bindings are also
     * released.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Copying target to a local lets a single null check guard the clears below; a second
        // unbind throws here instead of failing on the already-null holder fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field keeps the fragment from holding on to views from a destroyed
        // layout.
        target.mRlAnchorDesk = null;
        target.mTvAnchorName = null;
        target.mRllogin = null;
        target.mIvIcon = null;
        target.mTvXiaomao = null;
        target.mTvYouhuijuan = null;
        target.mTvYigou = null;
        target.mDoAnchor = null;
        target.mLayoutlogin = null;
        target.mLayoutunlogin = null;
        target.mLoadinglayout = null;
        target.mGuanzhu = null;
        target.mFansNum = null;
        target.mRlcount = null;
        target.mRlnum = null;

        // Each listener captures target, so removing it breaks the reference from view to fragment
        // before the holder field is dropped.
        viewIvIcon.setOnClickListener(null);
        viewIvIcon = null;
        viewRlToanchor.setOnClickListener(null);
        viewRlToanchor = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewTvRegester.setOnClickListener(null);
        viewTvRegester = null;
        viewRlSettingLayout.setOnClickListener(null);
        viewRlSettingLayout = null;
        viewRlMywallet.setOnClickListener(null);
        viewRlMywallet = null;
        viewRlYigou.setOnClickListener(null);
        viewRlYigou = null;
        viewRlXiaomao.setOnClickListener(null);
        viewRlXiaomao = null;
        viewRlMyHelp.setOnClickListener(null);
        viewRlMyHelp = null;
        viewRlFeedback.setOnClickListener(null);
        viewRlFeedback = null;
        viewRlYouhuijuan.setOnClickListener(null);
        viewRlYouhuijuan = null;
        viewRlMymsg.setOnClickListener(null);
        viewRlMymsg = null;

        // Cleared last; this null is what marks the binding as released.
        this.target = null;
    }
}
