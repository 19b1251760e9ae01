/*
 * Bottom dialog listing appointment time slots in a RecyclerView with one highlighted entry. The
 * list and the selected index live in the dialog and are pushed into PhysicianTimeSelectAdapter. A
 * tap on a row reports the index and its time bean to TimeSelectListener, then moves the highlight
 * and updates selectedIndex so the two stay in step.
 */
package com.bj.healthlive.ui.physician.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianYuYueTimeBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianTimeSelectAdapter;
import com.bj.healthlive.widget.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 *	时间选择列表
 */
public class TimeSelectDialog extends BaseBottomDialog implements View.OnClickListener {
    private Context context;

    private TimeSelectListener listener;

    private RecyclerView timeList; //时间选择列表
    private PhysicianTimeSelectAdapter adapter;
    private List<PhysicianYuYueTimeBean> times = new ArrayList<>();
    /**
     * Zero-based position of the highlighted slot; it is applied to the adapter each time
     * initViews creates one.
     */
    private int selectedIndex = 0;

    public TimeSelectDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.physician_dialog_yuyue_time_select_layout;
    }

    public void setTimes(List<PhysicianYuYueTimeBean> times) {
        this.times = times;
        // Before initViews the adapter is null, so the list is only stored here.
        if (adapter != null) {
            adapter.setTimes(this.times);
        }
    }

    /**
     * Dereferences the adapter, so it can only be called after initViews has run.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        adapter.setSelectedPosition(index);
    }

    @Override
    public void initViews(View view) {
        timeList = (RecyclerView) view.findViewById(R.id.rlv_type);
        timeList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PhysicianTimeSelectAdapter(getContext());
        adapter.setOnTimeSelectListener(new PhysicianTimeSelectAdapter.OnTimeSelectListener() {
            @Override
            public void onTimeClick(View view, PhysicianYuYueTimeBean device, int index) {
                if (listener != null) {
                    // The bean is taken from this dialog's own list at the tapped index, so that
                    // list must match what the adapter shows; index 2 yields times.get(2).
                    listener.onTimeItemSelected(index, times.get(index));
                }
                adapter.setSelectedPosition(index);
                selectedIndex = index;
            }
        });
        timeList.setAdapter(adapter);
        adapter.setSelectedPosition(selectedIndex);
        // Fixed size tells the RecyclerView that content changes do not alter its own size, and
        // disabling nested scrolling keeps it from passing scrolls on to a parent.
        timeList.setHasFixedSize(true);
        timeList.setNestedScrollingEnabled(false);

        // Once the views exist, the listener receives index 0 through onIndexSelected.
        if (listener != null) {
            listener.onIndexSelected(0);
        }
    }

    public void setContext(Context context) {
    }

    private void prepare() {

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
        v.getId();
    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public interface TimeSelectListener {
        void onIndexSelected(int index);

        void onTimeItemSelected(int index, PhysicianYuYueTimeBean selectedTime);
    }
}
