/*
 * Bottom dialog with a confirm and a cancel text view that reads an integer card id from its
 * arguments and reports it through an OnCardSelectListener. initViews wires both clicks to onClick
 * and then loads the id. A tap on tv_cancel passes the stored id to the listener. The tv_confirm
 * branch makes no call.
 */
package com.bj.healthlive.widget;

import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;

public class BankCardDialogFragment extends BaseBottomDialog implements
        View.OnClickListener {

    private TextView confirmButton;
    private TextView cancelButton;
    /**
     * Stays 0 when the dialog has no arguments or the "bankcardid" key is absent, because
     * Bundle.getInt returns 0 for a missing key.
     */
    private int     bankCardId;
    private OnCardSelectListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_select_user_icon_layout;
    }

    @Override
    public void initViews(View view) {

        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton .setOnClickListener(this);
        // readArguments calls getArguments() with no check of its own, so this guard is what keeps
        // it from running on a null Bundle.
        if (getArguments() != null) {
            readArguments();
        }
    }

    private void readArguments() {
        bankCardId = getArguments().getInt("bankcardid");
    }


    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // The listener is null until setSelectListener runs, so each branch checks it before
        // calling.
        switch (v.getId()){
            case R.id.tv_confirm:
                if (listener != null){
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onCardSelected(bankCardId);
                }
                break;
        }
    }
    /**
     * Keeps only one listener; a later call replaces it, and passing null stops the callbacks.
     */
    public void setSelectListener(OnCardSelectListener listener){

        this.listener = listener;
    }

    public interface OnCardSelectListener{

        void onCardSelected(int bankCardId);
        void onCardNameSelected(String bankCardName);
    }
}
