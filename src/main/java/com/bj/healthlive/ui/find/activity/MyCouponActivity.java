/*
 * Screen for the user's coupons: it sets the shared header's title, hides the right-hand header
 * icon and closes when the left icon is tapped. Views come from the generated binding, and
 * profilePresenter comes from the activity component.
 */
package com.bj.healthlive.ui.find.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.presenter.ProfilePresenter;
import com.bj.healthlive.presenter.view.SettingsContract;

import javax.inject.Inject;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity<ProfilePresenter> implements SettingsContract.SettingsEmptyView {
    @Inject
    ProfilePresenter profilePresenter;
    @BindView(R.id.dialog_edit_right)
    ImageView dialog_edit_right;
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.dialog_edit_left)
    ImageView dialog_edit_left;
    @BindView(R.id.rv_my_coupon)
    RecyclerView mRVcoupon;

    /**
     * The generated binding connects this to a debounced click on the back icon.
     */
    @OnClick(R.id.dialog_edit_left)
    public void finishAcivity() {
        finish();
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields, including profilePresenter, from the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData() {
        // Uses the bound header views, so it must run only after view binding has happened.
        dialog_edit_title.setText(R.string.find_my_coupon);
        dialog_edit_right.setVisibility(View.GONE);
    }

    @Override
    protected void initListeners() {
    }


}
