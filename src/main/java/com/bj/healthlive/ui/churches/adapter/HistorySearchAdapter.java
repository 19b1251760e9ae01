/*
 * Shows stored HistorySearchBean entries as rows of keyword text, each with a delete icon.
 * setHistories replaces the list and redraws. Each holder's bind reads its entry and installs two
 * click handlers, one on the delete icon and one on the whole row, and both hand the same bean to
 * the OnHistoryClickListener. Both handlers check for a null listener, so taps do nothing until
 * setOnHistoryClickListener is called.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.realm.HistorySearchBean;

import java.util.List;

public class HistorySearchAdapter extends RecyclerView.Adapter {

    private List<HistorySearchBean> histories;
    private OnHistoryClickListener clickListener;

    public void setHistories(List<HistorySearchBean> histories) {
        this.histories = histories;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_search_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return histories == null ? 0 : histories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R.id.iv_delete_search)
        ImageView ivDeleteSearch;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(int position) {
            // The callbacks capture the bean rather than the position, so they receive the entry
            // that was shown even if the list is swapped before the tap.
            final HistorySearchBean bean = histories.get(position);
            tvKeyword.setText(bean.getName());
            ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onDeleteClick(bean);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(bean);
                    }
                }
            });
        }
    }

    public void setOnHistoryClickListener(OnHistoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The adapter removes nothing itself: onDeleteClick only reports the bean. The caller must
     * change the list and call setHistories for the row to disappear.
     */
    public interface OnHistoryClickListener {
        void onDeleteClick(HistorySearchBean bean);

        void onItemClick(HistorySearchBean bean);
    }
}
