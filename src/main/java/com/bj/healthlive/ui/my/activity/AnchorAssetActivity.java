/*
 * Shows the anchor's asset screen as a two-page ViewPager with tabs. An "assetid" extra read from
 * the launching intent picks the starting page and decides whether the right title opens the
 * bank-card screen. initViews runs dependency injection to fill assetPresenter and activity.
 * initListeners sets the titles, builds the pager and selects the page. The AssetView callbacks
 * are empty here, so the two fragments carry all displayed content.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskConsoleBean;
import com.bj.healthlive.presenter.AnchorAssetPresenter;
import com.bj.healthlive.presenter.view.AssetView;
import com.bj.healthlive.ui.churches.adapter.FragmentPagerListAdapter;
import com.bj.healthlive.ui.my.fragment.MyAssetSettleFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetTradecashFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnchorAssetActivity extends BaseActivity<AnchorAssetPresenter>  implements AssetView {

    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.pullload_trade_record)
    PullLoadMoreRecyclerView mAssetRecyclerView;
    @Inject
    AnchorAssetPresenter assetPresenter;
    @Inject
    Activity activity;
    @BindView(R.id.vp_myasset)
    ViewPager vpmyasset;
    @BindView(R.id.tl_myasset)
    SmartTabLayout tlmyasset;
    @BindView(R.id.tv_rmb_title)
    TextView mTvRmbTitle;
    /**
     * 可提现rmb数量
     */
    @BindView(R.id.tv_rmb_number)
    TextView mTvRmbNum;
    /**
     * 提现
     */
    @BindView(R.id.tv_tixian)
    TextView mTvtixian;
    /**
     * Starts at 1 and is overwritten in initListeners from the intent; 1 and 2 each select a page
     * and enable the bank-card link.
     */
    private int assetId=1;
    /**
     * Page order matters: index 0 is the settlement fragment, index 1 the trade-cash fragment, and
     * the tab titles are matched to them by position.
     */
    List<Fragment> fragments=new ArrayList<>();

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        // Fills the @Inject fields, which stay null until this runs.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset;
    }

    @Override
    protected void initData() {

    }

    /**
     * For tv_right_title, only assetId 1 or 2 opens the bank-card screen, and any other value does
     * nothing; ids without a case fall through the switch untouched.
     */
    @OnClick({R.id.rl_head_back, R.id.tv_right_title, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.tv_right_title:
                if(assetId==2||assetId==1){
                    ActivityNavigator.openAnchorAssetBankCard(this);
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void requestData() {
        assetPresenter.loadConsole();
    }
    /**
     * Rounds up before truncating: 2.1 gives 3 and -2.5 gives -2, and values outside int range are
     * clamped by the cast.
     */
    public static int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }
    @Override
    protected void initListeners() {
        mRightTitle.setText(getString(R.string.me_anchor_desk_asset_right));
        mHeadTitle.setText(getString(R.string.me_anchor_desk_myasset));
        mRightTitle.setVisibility(View.VISIBLE);
        // A missing extra yields 1, so the settlement page is shown.
        assetId=getIntent().getIntExtra("assetid",1);
        // mTitles supplies one title per page, in the same order as fragments.
        String[] mTitles = getResources().getStringArray(R.array.mycourse_tabs);
        Fragment myAssetSettleFragment = new MyAssetSettleFragment();
        Fragment myAssetTradecashFragment=new MyAssetTradecashFragment();
        fragments.add(myAssetSettleFragment);
        fragments.add(myAssetTradecashFragment);
        vpmyasset.setAdapter(new FragmentPagerListAdapter(getSupportFragmentManager(),fragments,mTitles));
        tlmyasset.setViewPager(vpmyasset);

        // Example: assetid 2 opens on index 1, the trade-cash page, while 1 or any other value
        // such as 5 opens on index 0.
        if (assetId==1){
            vpmyasset.setCurrentItem(0);
        }else if(assetId==2){
            vpmyasset.setCurrentItem(1);
        }else{
            vpmyasset.setCurrentItem(0);
        }
    }
    @Override
    public void showAssetSettlement(AssetsettlementBean bean) {

    }

    @Override
    public void showAssetCash(AssettradecashBean bean) {

    }

    @Override
    public void showAssetBanks(UserBankListBean bean) {

    }

    @Override
    public void showConsoleInfo(AnchorDeskConsoleBean.ResultObjectBean bean) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
