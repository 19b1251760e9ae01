/*
 * Lists saved search keywords, each with a delete icon. setHistory swaps in the list and redraws
 * everything; each bound row sends taps on the icon to onDeleteClick and taps elsewhere on the row
 * to onItemClick of the listener set through setOnItemClickListener.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.realm.PhysicianHistorySearchBean;

import java.util.List;

public class PhysicianHistoryAdapter extends RecyclerView.Adapter {
    private List<PhysicianHistorySearchBean> searchHistory;
    private OnHistoryClickListener listener;

    public void setHistory(List<PhysicianHistorySearchBean> history) {
        // Keeps the caller's list reference, so later changes to it show only after another notify
        // call.
        this.searchHistory = history;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history_search_rv, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // A null list, including before the first setHistory, gives no rows.
        return searchHistory == null ? 0 : searchHistory.size();
    }

    /**
     * Click handlers read this field when clicked, so a listener set after rows are bound still
     * receives their taps; null silences them.
     */
    public void setOnItemClickListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnHistoryClickListener {
        void onDeleteClick(PhysicianHistorySearchBean item);

        void onItemClick(PhysicianHistorySearchBean item);
    }

    /**
     * Non-static so bind can read the adapter's searchHistory and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_keyword)
        TextView tvKeyword;
        @BindView(R.id.iv_delete_search)
        ImageView ivDeleteSearch;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both handlers are replaced on every bind and capture the item at this position, so a
         * recycled row never reports its earlier keyword.
         */
        public void bind(int position) {
            final PhysicianHistorySearchBean item = searchHistory.get(position);
            tvKeyword.setText(item.getName());
            ivDeleteSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(item);
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
        }
    }
}
