/*
 * Shows a dimmed bottom sheet with a single-choice list of live types and reports the confirmed
 * choice to one OnTypeSelectListener. setData and setSelected store their values and also push
 * them into the adapter once initViews has built it. Tapping an item moves the adapter's selection
 * and selectedIndex together. The confirm label reports the adapter's selected position through
 * onTypeSelected.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.LiveTypeSelectBean;
import com.bj.healthlive.ui.my.adapter.LiveTypeSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeSelectDialog extends BaseBottomDialog implements View.OnClickListener {

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    private RecyclerView recyclerView;
    private LiveTypeSelectAdapter adapter;
    private int typeIndex;
    private TextView confirmView;
    private Context context;
    private OnTypeSelectListener listener;
    /**
     * Starts as an empty list so initViews can hand something to the adapter when setData was
     * never called. setData replaces the reference, not the contents.
     */
    private List<LiveTypeSelectBean> typeList = new ArrayList<>();
    /**
     * Kept here as well as in the adapter so the choice carries over when initViews builds a new
     * adapter.
     */
    private int selectedIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_type_select_list_layout;
    }

    /**
     * Before initViews the list is only stored; after it, the list goes straight to the adapter.
     */
    public void setData(List<LiveTypeSelectBean> list) {
        this.typeList = list;
        Log.e("tag", "222222222222222222222" + (adapter!=null));
        if (adapter != null ) {
            Log.e("tag","setdata!1");
            adapter.setItems(typeList);
        }
    }

    public void attachContext(Context context) {
    }

    /**
     * Before initViews only the index is stored; initViews applies it to the new adapter.
     */
    public void setSelected(int index) {
        selectedIndex = index;
        if (adapter != null) {
            adapter.setSelectedPosition(index);
        }
    }


    @Override
    public void initViews(View view) {
        Log.e("tag", "222222222222222222222");
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_live_type);
        confirmView = (TextView)view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the position from the adapter rather than from selectedIndex; each tap
                    // updates both together.
                    listener.onTypeSelected(adapter.getSelectedPosition());
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made each time the views are created, so it gets typeList and
        // selectedIndex again below.
        adapter = new LiveTypeSelectAdapter(getContext());
        adapter.setItems(typeList);
        adapter.setListener(new LiveTypeSelectAdapter.OnTypeSelectListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelectedPosition(position);
                selectedIndex = position;
            }
        });
        recyclerView.setAdapter(adapter);
        // Applied after setAdapter so that a value given to setSelected before the views existed
        // shows up. For example, setSelected(2) before showing marks the third row.
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Sends onConfirm(0) each time the views are built, whatever the current selection is.
        if (listener != null) {
            listener.onConfirm(0);
        }
    }

    private void resetState() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bg:
                break;
            case R.id.tv_close:
                break;
        }
    }

    public void setOnTypeSelectListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int position);    // 选中某一项

        void onConfirm(int position);
    }
}
