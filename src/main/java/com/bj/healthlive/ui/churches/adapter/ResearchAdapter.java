/*
 * Supplies a fixed list of rows that all use the same course-card layout. Binding only casts the
 * holder and sets no data, so each row shows the layout exactly as inflated.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj.healthlive.R;

public class ResearchAdapter extends RecyclerView.Adapter {
    private Context context;

    public ResearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_research_rv, parent, false);
        return new ResearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResearchViewHolder viewHolder = ((ResearchViewHolder) holder);

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four and does not depend on any data.
        return 4;
    }

    class ResearchViewHolder extends RecyclerView.ViewHolder {

        public ResearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
