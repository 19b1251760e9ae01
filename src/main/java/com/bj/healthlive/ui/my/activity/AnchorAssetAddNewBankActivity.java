/*
 * Collects a cardholder name, card number, ID number and bank choice, then asks the injected
 * presenter to add the card. Tapping the bank label makes the presenter load the bank list, and
 * showBankCard passes that list to a picker dialog. The picker's confirm callback stores the
 * chosen position in bankCode and fills the label. Text watchers and the picker make the next
 * button active once both text fields and the bank label have text. The next button submits with
 * flag 0; showSettle then finishes with a result, shows an error, or on code 201 asks the user and
 * resubmits with flag 1.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.bean.my.AnchorDeskSettleBean;
import com.bj.healthlive.presenter.BankCardPresenter;
import com.bj.healthlive.presenter.view.BankCardView;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.SelectIdentityDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Form values are copied into fields at submit time so that a confirmation from showSettle can
 * resend exactly what was first submitted.
 */
public class AnchorAssetAddNewBankActivity extends BaseActivity<BankCardPresenter> implements BankCardView {
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_cardtype)
    TextView mTvCardType;
    @BindView(R.id.et_username)
    EditText mEtUserName;
    @BindView(R.id.et_cardname)
    EditText mEtCardName;
    @BindView(R.id.et_shenfennumber)
    EditText mShenfenNumber;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @Inject
    Activity activity;
    @Inject
    BankCardPresenter presenter;
    /**
     * Set only by the next-button handler and read again by the resubmit in showSettle.
     */
    private String userName;
    private String cardNumber;
    private String idCardNumber;
    /**
     * Zero means no bank chosen, and the next handler refuses to submit while it is zero. It is
     * set from the picker position or from the "code" extra in onActivityResult.
     */
    private int bankCode = 0;
    /**
     * One picker instance is reused for every tap on the bank label; its listener is installed
     * once in initListeners.
     */
    final SelectIdentityDialog bankPicker = new SelectIdentityDialog();
    private List<AnchorDeskBankCardBean.ResultObjectBean> bankCardList;
    private int selectedIndex = -1;
    private CustomAlertDialog exitDialog;
    private CustomAlertDialog resultDialog;
    private List<String> bankNames = new ArrayList<>();
    @Override
    protected void initViews() {
        // Fills the injected activity and presenter fields that the click handlers and callbacks
        // use.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_anchor_asset_addnew_bank;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Replaces the default back behaviour with a confirmation dialog. Only the "是" button finishes
     * the screen; "否" just closes the dialog.
     */
    @Override
    public void onBackPressed() {
        exitDialog = new CustomAlertDialog(AnchorAssetAddNewBankActivity.this);
        exitDialog.build()
                .setTitle(activity.getResources().getString(R.string.abort_addbank_card_warning_title))
                .setCancelable(false)
                .setPositiveButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                    }
                })
                .setNegativeButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        finish();
                    }
                })
                .show();

    }

    @Override
    protected void initListeners() {
        mHeadTitle.setText("添加银行卡");
        // The next button starts inactive and is only enabled by the watchers or the picker below.
        mTvNext.setClickable(false);
        bankPicker.setIdentityListener(new SelectIdentityDialog.IdentitySelectListener() {
            @Override
            public void onConfirm(int position, String bankName) {
                bankCode = position;
                mTvCardType.setText(bankName);
                bankPicker.dismiss();
                // The bank label has just been filled, so both text fields decide whether the
                // button becomes active. Nothing here disables it again; the next handler
                // re-checks the fields before submitting.
                if (!mEtUserName.getText().toString().isEmpty() && !mEtCardName.getText().toString().isEmpty()) {
                    mTvNext.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                    mTvNext.setClickable(true);
                }
            }

            @Override
            public void onCancel(int position) {
                bankPicker.dismiss();
            }
        });
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing the first character of the name while the card number and
                // bank label already have text turns the button active. An emptied field (length
                // 0) changes nothing.
                if (s.length() > 0) {
                    if (mEtCardName.getText().toString().isEmpty() || mTvCardType.getText().toString().isEmpty()) {
                        return;
                    }
                    mTvNext.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                    mTvNext.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the name watcher, with the card number and name roles swapped.
                if (s.length() > 0) {
                    if (mEtUserName.getText().toString().isEmpty() || mTvCardType.getText().toString().isEmpty()) {
                        return;
                    }
                    mTvNext.setBackgroundResource(R.drawable.shape_ractangle_mycourse_createlive_btn);
                    mTvNext.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Receives the presenter's answer to addBankCard. Code 201 leads to the same
     * confirm-and-resend dialog whether isSuccess is true or false; only the title source differs
     * (resultObject or errorMessage).
     */
    @Override
    public void showSettle(AnchorDeskSettleBean bean) {
        // Code 201 asks the user to confirm; on "yes" the card is submitted again with flag 1
        if (bean.isSuccess()) {
            if (bean.getCode() == 201) {
                resultDialog = new CustomAlertDialog(this);
                resultDialog.build()
                        .setTitle(bean.getResultObject())
                        .setCancelable(false)
                        .setPositiveButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                            }
                        })
                        .setNegativeButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                                presenter.addBankCard(userName, idCardNumber, cardNumber, String.valueOf(bankCode), 1);
                            }
                        })
                        .show();

            } else {
                // On a plain success the screen returns RESULT_OK with addstatus 1. The bank list
                // screen reloads its list when it sees that value.
                Intent intent = new Intent();
                intent.putExtra("addstatus", 1);
                setResult(Activity.RESULT_OK, intent);
                finish();
                Toast.makeText(this, "添加银行卡成功", Toast.LENGTH_SHORT).show();

            }

        } else {

            if (bean.getCode() == 201) {
                resultDialog = new CustomAlertDialog(this);
                resultDialog.build()
                        .setTitle(bean.getErrorMessage())
                        .setCancelable(false)
                        .setPositiveButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                            }
                        })
                        .setNegativeButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resultDialog.dismiss();
                                presenter.addBankCard(userName, idCardNumber, cardNumber, String.valueOf(bankCode), 1);
                            }
                        })
                        .show();

            } else {
                Toast.makeText(this, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Handles a bank chosen on a separate screen under REQUEST_SELECT_BANK. A "confirm" index of 0
     * or more means a choice was made, and bankCode comes from the "code" extra. A missing extra
     * gives 0, which still counts as no bank.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_SELECT_BANK) {
            if (resultCode == RESULT_OK) {
                int bankIndex = data.getIntExtra("confirm", -1);
                if (bankIndex >= 0) {
                    String bankName = data.getStringExtra("bankname");
                    bankCode = data.getIntExtra("code", 0);
                    mTvCardType.setText(bankName);
                }
            }
        }

    }


    /**
     * Makes the label clickable again, after it was disabled when tapped, and shows the picker
     * with the loaded banks.
     */
    @Override
    public void showBankCard(AnchorDeskBankCardBean bean) {
        mTvCardType.setClickable(true);
        bankPicker.setBankCardBean(bean);
        bankPicker.showDialog(getSupportFragmentManager());
    }

    /**
     * True for null or zero-length text; whitespace-only input counts as text.
     */
    private boolean isEmptyText(String text) {
        if (text == null || text.equals("") || text.isEmpty())
            return true;

        return false;
    }

    @OnClick({R.id.tv_cardtype, R.id.tv_next, R.id.rl_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head_back:
                exitDialog = new CustomAlertDialog(AnchorAssetAddNewBankActivity.this);
                exitDialog.build()
                        .setTitle(activity.getResources().getString(R.string.abort_addbank_card_warning_title))
                        .setCancelable(false)
                        .setPositiveButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitDialog.dismiss();
                            }
                        })
                        .setNegativeButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitDialog.dismiss();
                                finish();
                            }
                        })
                        .show();
                break;
            case R.id.tv_cardtype:
                // Disabling the label blocks repeated load requests until showBankCard arrives.
                mTvCardType.setClickable(false);
                presenter.loadBankCards();
                break;
            case R.id.tv_next:
                // Checks run in order: name, then card number, then bank. The first failure shows
                // a toast and stops. The ID number is read but not checked, so it may be empty.
                userName = mEtUserName.getText().toString();
                if (isEmptyText(userName)) {
                    Toast.makeText(this, "请输入持卡人真实姓名", Toast.LENGTH_SHORT).show();
                    break;
                }

                cardNumber = mEtCardName.getText().toString();
                if (isEmptyText(cardNumber)) {
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    break;
                }
                idCardNumber = mShenfenNumber.getText().toString();

                if (bankCode == 0) {
                    Toast.makeText(this, "请选择持卡银行", Toast.LENGTH_SHORT).show();
                    break;
                }

                Log.e("tag", "mTelCode=" + bankCode);
                // Flag 0 marks the first submission; showSettle resends with 1 after the user
                // confirms a 201 prompt.
                presenter.addBankCard(userName, idCardNumber, cardNumber, String.valueOf(bankCode), 0);
                break;
            default:
        }
    }

}
