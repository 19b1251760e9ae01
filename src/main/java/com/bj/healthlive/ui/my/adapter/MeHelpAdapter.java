/*
 * Lists help questions as text rows and reports row clicks with the clicked view and position to a
 * listener. Items are supplied by setItems, which redraws the list. Each holder captures the
 * listener when it is created, so setListener should come before the list first creates its rows.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.AnchorHelpBean;

import java.util.ArrayList;
import java.util.List;

public class MeHelpAdapter extends RecyclerView.Adapter {
    private List<AnchorHelpBean.ResultObjectBean> items = new ArrayList<>();
    private Context context;
    private OnHelpItemClickListener listener;
    /**
     * Starts at -1. setSelectedPosition only stores the index; bind does not read it and no redraw
     * follows.
     */
    private int selectedPosition = -1;

    public MeHelpAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setItems(List<AnchorHelpBean.ResultObjectBean> items) {
        this.items = items;
        // The list is kept by reference and must be non-null, because getItemCount calls size on
        // it.
        notifyDataSetChanged();
    }

    public AnchorHelpBean.ResultObjectBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_help_layout, parent, false);
        // The listener is copied into the holder here; changing it afterwards does not affect
        // existing holders.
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
        @BindView(R.id.tv_question)
        TextView mTvQuestion;
        private OnHelpItemClickListener listener;

        ViewHolder(View view, OnHelpItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            mTvQuestion.setText(items.get(position).getValue());
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position comes from getPosition at click time, not from bind, so it follows
                // the row after list changes.
                listener.onItemClick(v, getPosition());
            }
        }
    }

    public void setListener(OnHelpItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnHelpItemClickListener {
        void onItemClick(View view, int position);
    }
}
