/*
 * Bottom dialog built on BaseBottomDialog that supplies its layout, a 0.5 dim amount and two
 * buttons. The confirm and cancel buttons both report the held bank card id to a
 * BankCardDeleteListener. Neither click dismisses the dialog, so closing it is left to the
 * listener.
 */
package com.bj.healthlive.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;

public class DeleteBankCardDialog extends BaseBottomDialog implements View.OnClickListener {

    private TextView confirmView;
    private TextView cancelView;
    private BankCardDeleteListener listener;
    /**
     * Stays 0 until setBankCardId or loadBankCardId assigns it, and that value is what the
     * listener receives.
     */
    private int bankCardId;

    @Override
    public int getLayoutId() {
        return R.layout.item_delete_bank_card_layout;
    }

    @Override
    public void initViews(View view) {
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        cancelView = (TextView) view.findViewById(R.id.tv_cancel);

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void loadBankCardId() {
        Bundle args = getArguments();
        // Reads the id stored under the key "bankcardid" in the fragment arguments.
        bankCardId = args.getInt("bankcardid");
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    @Override
    public float getDimAmount() {
        // Dims the content behind the dialog to half strength.
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons do nothing.
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (listener != null) {
                    listener.onConfirm(bankCardId);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCancel(bankCardId);
                }
                break;
        }
    }

    public void setListener(BankCardDeleteListener listener) {
        this.listener = listener;
    }

    public interface BankCardDeleteListener {
        void onConfirm(int bankCardId);

        void onCancel(int bankCardId);
    }
}
