/*
 * Shows a bottom-sheet scroll picker filled with the values from a MyShenfenBean passed in the
 * fragment arguments. The picker's selection callback keeps selectedIndex current. Confirm maps
 * that index back into the bean and reports the entry's id and value to a ShenfenSelectListener.
 * Cancel reports a fixed 0. Neither button dismisses the sheet, so closing it is left to the
 * listener.
 */
package com.bj.healthlive.widget;

import android.view.View;
import android.widget.TextView;

import cn.forward.androids.views.ScrollPickerView;
import cn.forward.androids.views.StringScrollPicker;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ShenfenPickerDialog extends BaseBottomDialog implements View.OnClickListener {

    private StringScrollPicker shenfenPicker;
    private TextView confirmButton;
    private TextView cancelButton;

    /**
     * The picker displays these strings, kept in the same order as the bean's entries so an index
     * resolves to the matching id.
     */
    private List<String> shenfenNames = new ArrayList<>();
    private String label;
    private ShenfenSelectListener listener;

    /**
     * Updated only by the picker's selection callback and reset to 0 on each load.
     */
    private int selectedIndex; // 当前选中索引
    private MyShenfenBean shenfenBean;

    public interface ShenfenSelectListener {
        void onConfirm(String id, String value);
        void onCancel(int value);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_shenfen_layout;
    }

    @Override
    public void initViews(View view) {
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm);
        cancelButton = (TextView) view.findViewById(R.id.tv_cancel);
        shenfenPicker = (StringScrollPicker) view.findViewById(R.id.strsp_view_shenfen);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The data has to load in initViews, because the picker view exists only after inflation.
        loadShenfenData(); // 加载身份数据
    }

    private void loadShenfenData() {
        // The arguments must already hold a parcelable bean under the key "shenfen" when the views
        // are built.
        shenfenBean = getArguments().getParcelable("shenfen");
        // The dialog is shown again on the same screen, so each show starts from a fresh list.
        shenfenNames.clear();
        selectedIndex = 0;
        for (MyShenfenBean.ResultObjectBean resultObjectBean : shenfenBean.getResultObject()){
            shenfenNames.add(resultObjectBean.getValue()); // 更新所有身份
        }
        shenfenPicker.setData(shenfenNames); // 设置数据
        // Selecting position 0 here matches the reset of selectedIndex, so confirming without
        // scrolling picks the first entry.
        shenfenPicker.setSelectedPosition(0); // 设置默认选中项
        shenfenPicker.setOnSelectedListener(new ScrollPickerView.OnSelectedListener() {
            @Override
            public void onSelected(ScrollPickerView scrollPickerView, int position) {
                selectedIndex = position;
                LogUtils.log("tag","setOnSelectedListener mSelect="+selectedIndex);
            }
        });
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                if (null != listener) {
                    LogUtils.log("mSelect1="+selectedIndex);
                    // The picker may report a position past the end; the modulo folds it back, so
                    // with 3 entries a position of 4 becomes 1.
                    if (selectedIndex >= shenfenBean.getResultObject().size()) {
                        selectedIndex %= shenfenBean.getResultObject().size();
                    }
                    LogUtils.log("mSelect2="+selectedIndex);
                    // Both id and value come from the same bean entry, so they always belong
                    // together.
                    listener.onConfirm(shenfenBean.getResultObject().get(selectedIndex).getId(), shenfenBean.getResultObject().get(selectedIndex).getValue());
                }
                break;
            case R.id.tv_cancel:
                if (null != listener) {
                    // Cancel always passes 0 and leaves the sheet open.
                    listener.onCancel(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置选择监听
     *
     * @param listener
     */
    public void setListener(ShenfenSelectListener listener) {
        this.listener = listener;
    }

}
