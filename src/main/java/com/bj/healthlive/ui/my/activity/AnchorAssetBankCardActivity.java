/*
 * Lists the user's bank cards and lets them unbind one or go on to add a new one. initListeners
 * shows the loading overlay, attaches the adapter and asks the presenter for the list.
 * showBankList fills the adapter and hides the overlay, while a message containing "invalid"
 * switches to a no-network view whose text retries the load. Tapping a row opens a delete dialog;
 * confirming calls loadDeskSettle with that card id, and showSettleInfo removes the remembered row
 * on success. A successful return from the add screen reloads the list.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.presenter.BankSettlePresenter;
import com.bj.healthlive.presenter.view.BankListView;
import com.bj.healthlive.ui.my.adapter.AnchorBankCardAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.DeleteBankCardDialog;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

public class AnchorAssetBankCardActivity extends BaseActivity<BankSettlePresenter> implements BankListView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.RecyclerView_bank)
    RecyclerView mBankRecyclerView;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @Inject
    BankSettlePresenter presenter;
    @Inject
    Activity activity;

    private AnchorBankCardAdapter adapter;
    /**
     * One dialog instance is reused for every row tap.
     */
    final DeleteBankCardDialog unbindDialog = new DeleteBankCardDialog();
    /**
     * Remembers the row last tapped so that showSettleInfo knows which adapter item to remove.
     * Being static, it is shared by all instances of this screen.
     */
    private static int selectedPosition = 0;

    /**
     * SUCCESS hides the whole overlay. LOADING shows the spinner part and NO_NETWORK shows the
     * retry part. Any other value leaves visibility unchanged.
     */
    private void updateLoadingState(int state) {
        if (state == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);

        } else if (state == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);

        } else if (state == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String msg) {
        if (msg != null) {
            // Only messages containing "invalid" change the view; other messages leave the loading
            // overlay showing.
            if (msg.contains("invalid")) {
                updateLoadingState(LoadState.NO_NETWORK);
            }
        }
    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_bank_select;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        updateLoadingState(LoadState.LOADING);
        mHeadTitle.setText("银行卡");
        mBankRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnchorBankCardAdapter(this);
        adapter.setOnItemClickListener(new AnchorBankCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Log.e("tag", "AnchorBankCardAdapter onclick position=" + position);
                // The card id reaches the dialog both as an argument bundle and through the
                // setter. The listener is set after showDialog and replaced on each tap.
                Bundle bundle = new Bundle();
                bundle.putInt("bankcardid", adapter.getItem(position).getId());
                selectedPosition = position;
                unbindDialog.setArguments(bundle);
                unbindDialog.setBankCardId(adapter.getItem(position).getId());
                unbindDialog.showDialog(getSupportFragmentManager());
                unbindDialog.setListener(new DeleteBankCardDialog.BankCardDeleteListener() {
                    @Override
                    public void onConfirm(int cardId) {
                        // The loading indicator stays until showSettleInfo dismisses it.
                        LoadingHelper.getInstance().showLoading(activity,"解除银行");
                        Log.e("tag", "AnchorBankCardAdapter onclick cardid=" + cardId);
                        presenter.loadDeskSettle(cardId);

                    }

                    @Override
                    public void onCancel(int cardId) {
                        unbindDialog.dismiss();
                    }
                });
            }
        });
        mBankRecyclerView.setAdapter(adapter);
        presenter.loadBankList();
    }

    @Override
    public void showBankList(UserBankListBean bean) {
        // Hands the fetched list to the adapter, then hides the overlay.
        adapter.setItems(bean.getResultObject());
        updateLoadingState(LoadState.SUCCESS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result is OK, the request is REQUEST_ADD_BANK, data is present and
        // addstatus is 1, which is the add screen's plain success path.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCodes.REQUEST_ADD_BANK) {
                if (data != null) {
                    int addStatus = data.getIntExtra("addstatus", 0);
                    if (addStatus == 1) {
                        presenter.loadBankList();
                    }
                }
            }
        }
    }

    @OnClick({R.id.rl_head_back, R.id.rl_addbank, R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.tv_no_network:
                // The no-network text acts as a retry: it shows loading again and re-requests the
                // list.
                updateLoadingState(LoadState.LOADING);
                presenter.loadBankList();
                break;
            case R.id.rl_addbank:
                ActivityNavigator.openAnchorAssetAddNewBank(this);
                break;
        }
    }

    @Override
    public void showSettleInfo(AnchorDeskSettleBean bean) {
        // The loading indicator and the dialog are closed whether the unbind succeeded or failed.
        LoadingHelper.getInstance().dismissWithTip("");
        if (bean.isSuccess()) {
            // Removes the row at selectedPosition, which is set when the row is tapped.
            adapter.removeItem(selectedPosition);
            Toast.makeText(this, "解除银行卡成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "解除银行卡失败", Toast.LENGTH_SHORT).show();
        }
        unbindDialog.dismiss();
    }
}
