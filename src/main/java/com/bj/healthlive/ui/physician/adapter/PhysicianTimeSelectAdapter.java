/*
 * Shows appointment time slots with a mark on the selected one. Each row shows getEndtime of its
 * slot; a tap is passed with the slot and its position to the OnTimeSelectListener, and the
 * adapter does not move the mark itself, so the caller must call setSelectedPosition to change it.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianYuYueTimeBean;

import java.util.ArrayList;
import java.util.List;

public class PhysicianTimeSelectAdapter extends RecyclerView.Adapter {

    private int selectedPosition = 0;//默认选中第一个
    private OnTimeSelectListener listener;
    private Context context;
    /**
     * Starts empty so getItemCount works before setTimes; setTimes stores the given list itself.
     */
    private List<PhysicianYuYueTimeBean> times = new ArrayList<>();

    public PhysicianTimeSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Redraws all rows so both the old and the new selected row update their mark.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public void setTimes(List<PhysicianYuYueTimeBean> times) {
        this.times = times;
        notifyDataSetChanged();
    }

    /**
     * Throws for a position outside the current list.
     */
    public PhysicianYuYueTimeBean getTime(int position) {
        return times.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.physician_item_yuy_time_list_layout, parent, false);
        // The listener is copied into each holder at creation, so setOnTimeSelectListener must run
        // before rows are created; holders made earlier keep the old listener.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return times.size();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_yuy_time)
        TextView mTvYuyTime;
        @BindView(R.id.iv_select)
        ImageView mTypeSelect;
        private OnTimeSelectListener listener;

        ViewHolder(View itemView, OnTimeSelectListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            mTvYuyTime.setText(times.get(position).getEndtime());
            // With the default selectedPosition of 0 the first slot is marked until another is
            // chosen; a position past the list marks nothing.
            if (getSelectedPosition() == position) {
                mTypeSelect.setVisibility(View.VISIBLE);
            } else {
                mTypeSelect.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the reported slot follows list changes;
            // NO_POSITION, seen while a row is being removed or before layout, is ignored.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onTimeClick(v, times.get(position), position);
            }
        }
    }

    public interface OnTimeSelectListener {
        void onTimeClick(View view, PhysicianYuYueTimeBean time, int position);
    }
}
