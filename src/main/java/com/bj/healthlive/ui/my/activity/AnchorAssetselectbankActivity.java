/*
 * Shows a scroll picker of bank names and returns the chosen bank to the caller. initListeners
 * asks BankCardPresenter to load the banks. showBankCard collects their display values into
 * bankNames, keeps the full beans in bankCards, fills the picker and tracks the picked row in
 * selectedIndex. Cancel returns RESULT_OK with "confirm" set to -1; confirm returns RESULT_OK with
 * the bank's value, code and "confirm" 1 once a row is selected.
 */
package com.bj.healthlive.ui.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.views.ScrollPickerView;
import cn.forward.androids.views.StringScrollPicker;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.presenter.BankCardPresenter;
import com.bj.healthlive.presenter.view.BankCardView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnchorAssetselectbankActivity extends BaseActivity<BankCardPresenter> implements BankCardView {


    @BindView(R.id.strsp_view)
    StringScrollPicker mStrPickerView;
    @BindView(R.id.rl_select_bank)
    LinearLayout mRlSelectBank;
    /**
     * Display strings handed to the picker, in the same order as bankCards, so one picker position
     * indexes both lists.
     */
    private List<String> bankNames = new ArrayList<>();
    /**
     * Null until showBankCard runs; selectedIndex is -1 until then, which keeps confirm from
     * reading this list.
     */
    private List<AnchorDeskBankCardBean.ResultObjectBean> bankCards;
    /**
     * -1 means no bank is selected yet.
     */
    private int selectedIndex = -1;


    @Inject
    BankCardPresenter presenter;

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_select_bank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // Nothing can be picked until the presenter answers through showBankCard.
        presenter.loadBankCards();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                Intent intent = new Intent();
                // Cancel still reports RESULT_OK, so callers tell it apart from a confirm by
                // "confirm" being -1.
                intent.putExtra("confirm",-1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_confirm:
                Intent confirmIntent = new Intent();
                // Until a bank is selected, confirm returns a result with no "confirm",
                // "bankname" or "code" extras.
                if (selectedIndex != -1) {
                    // selectedIndex is a picker position, used directly as an index into bankCards
                    // for both the value and the code.
                    confirmIntent.putExtra("bankname", bankCards.get(selectedIndex).getValue());
                    confirmIntent.putExtra("confirm",1);
                    confirmIntent.putExtra("code", bankCards.get(selectedIndex).getCode());
                }
                setResult(RESULT_OK, confirmIntent);
                finish();
                break;
        }
    }

    @Override
    public void showBankCard(AnchorDeskBankCardBean mAnchorDeskBankCardBeans) {
        for (AnchorDeskBankCardBean.ResultObjectBean bean : mAnchorDeskBankCardBeans.getResultObject()) {
            bankNames.add(bean.getValue());
        }
        this.bankCards = mAnchorDeskBankCardBeans.getResultObject();
        mStrPickerView.setData(bankNames);
        // Takes the picker's current position at once, so confirming without scrolling returns
        // whichever row the picker reports as selected; an empty list keeps -1.
        selectedIndex = bankNames.isEmpty() ? -1 : mStrPickerView.getSelectedPosition();
        mStrPickerView.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                Log.e("tag", "onSelected==" + position);
                // Updated on every selection, so confirm uses the last row the picker settled on.
                selectedIndex = position;
            }
        });
    }


    @Override
    public void showSettle(AnchorDeskSettleBean mAnchorDeskSettleBeans) {
    }

    @Override
    public void showMessage(String msg) {

    }
}
