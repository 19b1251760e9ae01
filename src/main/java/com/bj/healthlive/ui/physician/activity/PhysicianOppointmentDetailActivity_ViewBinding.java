/*
 * Binds the views of a PhysicianOppointmentDetailActivity's layout to its fields and routes clicks
 * from two views to its onViewClicked. The constructor looks up every view under source by id and
 * fails if one is missing or has the wrong type; unbind undoes the fields and listeners and may
 * run only once.
 */
package com.bj.healthlive.ui.physician.activity;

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

public class PhysicianOppointmentDetailActivity_ViewBinding<T extends PhysicianOppointmentDetailActivity> implements Unbinder {
    protected T target;
    /**
     * The clicked views are held here so unbind can detach their listeners; headBackView is the
     * only reference to the back area, because the target has no field for it.
     */
    private View noNetworkView;
    private View headBackView;

    @UiThread
    public PhysicianOppointmentDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws at bind time if the id is absent or the view's class does not
        // match, and the quoted text names the field in that error.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mTvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvname'", TextView.class);
        target.mEtphone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mEtphone'", TextView.class);
        target.mTvYuyueTime = Utils.findRequiredViewAsType(source, R.id.tv_oppointment_time, "field 'mTvYuyueTime'", TextView.class);
        target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", TextView.class);
        target.mLyoutlstate = Utils.findRequiredViewAsType(source, R.id.ll_loading_state_layout, "field 'mLyoutlstate'", LinearLayout.class);
        target.mLyoutloading = Utils.findRequiredViewAsType(source, R.id.ll_loading_layout, "field 'mLyoutloading'", RelativeLayout.class);
        target.mLyoutnonet = Utils.findRequiredViewAsType(source, R.id.ll_nonetwork_layout, "field 'mLyoutnonet'", RelativeLayout.class);
        // An untyped lookup is used here because the same view both fills mTvnonetwork and
        // receives a listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_no_network, "field 'mTvnonetwork' and method 'onViewClicked'");
        target.mTvnonetwork = Utils.castView(view, R.id.tv_no_network, "field 'mTvnonetwork'", TextView.class);
        noNetworkView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the clicked view so
        // onViewClicked can tell the two sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_back, "method 'onViewClicked'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mHeadTitle = null;
        target.mTvname = null;
        target.mEtphone = null;
        target.mTvYuyueTime = null;
        target.mEtQuestion = null;
        target.mLyoutlstate = null;
        target.mLyoutloading = null;
        target.mLyoutnonet = null;
        target.mTvnonetwork = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through their click handlers.
        noNetworkView.setOnClickListener(null);
        noNetworkView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;

        this.target = null;
    }
}
