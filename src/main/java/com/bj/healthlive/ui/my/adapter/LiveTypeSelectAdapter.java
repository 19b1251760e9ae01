/*
 * Lists live types with a selection mark on the single row whose index equals selectedPosition.
 * Row clicks only report the view and position to the listener and do not change the selection.
 * The caller must call setSelectedPosition, which redraws every row so the mark moves.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.LiveTypeSelectBean;

import java.util.ArrayList;
import java.util.List;

public class LiveTypeSelectAdapter extends RecyclerView.Adapter {
    private List<LiveTypeSelectBean> items = new ArrayList<>();
    private Context context;
    private OnTypeSelectListener listener;
    /**
     * Defaults to 0, so the first row shows as selected before any call. A value outside
     * 0..count-1 marks no row.
     */
    private int selectedPosition = 0;

    public LiveTypeSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses its mark and the new one gains
     * it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The list is kept by reference and must not be null, since getItemCount calls size on it.
     */
    public void setItems(List<LiveTypeSelectBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public LiveTypeSelectBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_type_list_layout, parent, false);
        // Each holder keeps the listener present when it is created. A listener set later does not
        // reach holders that already exist.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_live_type)
        TextView mTvLiveName;
        @BindView(R.id.iv_select)
        ImageView mTypeSelect;
        private OnTypeSelectListener listener;

        ViewHolder(View view, OnTypeSelectListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            Log.e("tag", "initView!position=" + position + "getSelectitem=" + getSelectedPosition());
            // The mark is shown or hidden on every bind, so a recycled holder never keeps a stale
            // mark.
            mTvLiveName.setText(items.get(position).getmTypename());
            if (getSelectedPosition() == position) {
                mTypeSelect.setVisibility(View.VISIBLE);
            } else {
                mTypeSelect.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getPosition is RecyclerView's older position accessor and can be
                // RecyclerView.NO_POSITION while the row is being removed.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectListener {
        void onItemClick(View view, int position);
    }
}
