/*
 * Shows the user's bank cards in a list so one can be picked, and returns the pick to the caller
 * as an activity result. initListeners sets up the RecyclerView and adapter, preselects the index
 * passed in the "mSelectCertId" extra, and asks the injected BankSettlePresenter to load the list.
 * The presenter answers through showBankList, which fills the adapter. Tapping a row marks it
 * selected, puts the holder name, id and a "bank (last four digits)" label on the intent, returns
 * it with RESULT_OK and closes; the add-bank row opens the screen for adding a new card.
 */
package com.bj.healthlive.ui.my.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.presenter.BankSettlePresenter;
import com.bj.healthlive.presenter.view.BankListView;
import com.bj.healthlive.ui.my.adapter.AnchorBankListAdapter;
import com.bj.healthlive.utils.ActivityNavigator;

import javax.inject.Inject;

public class AnchorAssetBankListActivity extends BaseActivity<BankSettlePresenter> implements BankListView {


    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.RecyclerView_bank)
    RecyclerView mBankRecyclerView;

    private AnchorBankListAdapter adapter;

    /**
     * Static, so one value is shared by every instance of this activity; it is overwritten from
     * the launching intent in initListeners and is 0, the first row, when that extra is missing.
     */
    private static int selectCertId = 0;

    @Inject
    BankSettlePresenter presenter;

    @Override
    protected void initViews() {
        // Fills the @Inject field presenter; initListeners calls presenter.loadBankList, so it
        // relies on this having run first.
        buildActivityComponent().inject(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_bank_select;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_head_back, R.id.rl_addbank})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_addbank:
                ActivityNavigator.openAnchorAssetAddNewBank(this);
                break;
        }
    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText("选择银行卡");
        mBankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorBankListAdapter(this);
        Intent intent = getIntent();
        selectCertId = intent.getIntExtra("mSelectCertId",0);
        adapter.setSelectedIndex(selectCertId);
        mBankRecyclerView.setAdapter(adapter);
        // The load starts only after the adapter is created and attached, so showBankList always
        // has an adapter to fill.
        presenter.loadBankList();
        adapter.setOnItemClickListener(new AnchorBankListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e("tag","position===="+position);
                adapter.setSelectedIndex(position);
                adapter.notifyDataSetChanged();
                // Reads the tapped card's bean at the same position the adapter has just marked as
                // selected.
                UserBankListBean.ResultObjectBean bean = adapter.getBean(position);
                String acctpan = adapter.getBean(position).getAcctPan();
                // only the last four digits of the card number are shown
                String subStr = acctpan;
                // Example: an account number of sixteen digits ending in 1234 keeps "1234"; a
                // number of four digits or fewer is shown whole.
                if(acctpan.length()>4){
                    subStr = acctpan.substring(acctpan.length()-4);
                }
                // Reuses the intent this activity was started with as the result, so the caller's
                // own extras go back alongside acctname, id and bankname.
                Intent intent = getIntent();
                intent.putExtra("acctname",bean.getAcctName());
                intent.putExtra("id",bean.getId());
                intent.putExtra("bankname",bean.getBankName()+"("+subStr+")");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void showBankList(UserBankListBean mUserBankListBean) {
        // Called by the presenter once loadBankList has data; hands the result list to the adapter
        // for display.
        adapter.setBeans(mUserBankListBean.getResultObject());

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showSettleInfo(AnchorDeskSettleBean mAnchorDeskSettleBean) {

    }
}
