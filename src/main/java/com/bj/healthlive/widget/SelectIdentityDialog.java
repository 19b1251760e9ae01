/*
 * Bottom dialog with one scroll picker listing the value strings of an AnchorDeskBankCardBean
 * supplied through setBankCardBean. initViews wires the Confirm and Cancel buttons and fills the
 * picker, whose listener keeps selectedPosition current. Confirm wraps that position into range
 * and passes the chosen entry's code and value to the IdentitySelectListener. setBankCardBean must
 * be called before the views are built, since initPickerData reads the bean then.
 */
package com.bj.healthlive.widget;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.forward.androids.views.ScrollPickerView;
import cn.forward.androids.views.StringScrollPicker;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.AnchorDeskBankCardBean;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectIdentityDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView confirmButton, cancelButton;
    private StringScrollPicker identityPicker;
    private List<String> identityNames = new ArrayList<>();
    private int selectedPosition;
    private AnchorDeskBankCardBean bankCardBean;
    private String selectedValue;
    private IdentitySelectListener identityListener;

    @Override
    public int getLayoutId() {
        return R.layout.item_select_shenfen_layout;
    }

    @Override
    public void initViews(View v) {
        confirmButton = v.findViewById(R.id.tv_confirm);
        cancelButton = v.findViewById(R.id.tv_cancel);
        identityPicker = v.findViewById(R.id.strsp_view_shenfen);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        initPickerData();

    }

    /**
     * Must be set before initViews runs, because initPickerData iterates this bean's result list.
     */
    public void setBankCardBean(AnchorDeskBankCardBean bankCardBean) {
        this.bankCardBean = bankCardBean;
     }

    private void initPickerData() {
        getArguments();
        // The dialog is shown again on the same screen, so each show starts from a fresh list.
        identityNames.clear();
        selectedPosition = 0;
       for (AnchorDeskBankCardBean.ResultObjectBean resultObjectBean : bankCardBean.getResultObject()) {
            identityNames.add(resultObjectBean.getValue());
        }
        identityPicker.setData(identityNames);
        // Each fill starts at the first entry, matching the reset selectedPosition.
        identityPicker.setSelectedPosition(0);
       identityPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView view, int position) {
                // Stored as reported; it may reach or pass the list size and is wrapped only on
                // Confirm.
                selectedPosition = position;
                Log.e("tag", "setOnSelectedListener mSelect=" + selectedPosition);
             }
        });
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
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Cancel reports type 0; both buttons do nothing when no listener is set.
                if (null != identityListener) {
                    identityListener.onCancel(0);
                }
                break;
            case R.id.tv_confirm:
                if (null != identityListener) {
                    LogUtils.d("mSelect1="+selectedPosition);
                    // Only positions at or past the entry count are wrapped, e.g. 5 with 3 entries
                    // becomes 2; smaller positions are used as they are.
                    if (selectedPosition >= bankCardBean.getResultObject().size()) {
                        selectedPosition = selectedPosition % bankCardBean.getResultObject().size();
                    }
                    LogUtils.d("mSelect2="+selectedPosition);
                    // Sends the entry's code together with its value, the same string the picker
                    // shows.
                    identityListener.onConfirm(bankCardBean.getResultObject().get(selectedPosition).getCode(), bankCardBean.getResultObject().get(selectedPosition).getValue());
                }
                break;
            default:
                break;
        }
    }

    public void setIdentityListener(IdentitySelectListener identityListener) {
        this.identityListener = identityListener;
    }

    public interface IdentitySelectListener {
        void onCancel(int cancelType);

        void onConfirm(int code, String value);
    }
}
