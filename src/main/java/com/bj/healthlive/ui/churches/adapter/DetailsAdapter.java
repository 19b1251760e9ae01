/*
 * Shows a fixed array of strings, one item_details_rv row per entry, and writes each string into
 * the row's title view. The array is given once in the constructor and never replaced, so the row
 * count is always its length.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.ServiceDetailTextView;

public class DetailsAdapter extends RecyclerView.Adapter {

    private Context context;

    private String[] descriptions;

    public DetailsAdapter(Context context, String[] descriptions) {
        this.context = context;
        this.descriptions = descriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.expandable_text)
        TextView expandableText;
        @BindView(R.id.expand_collapse)
        TextView expandCollapse;
        @BindView(R.id.jianjie_text_view)
        ServiceDetailTextView jianjieTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the title is filled. The expandable text, the toggle and the detail view bound in
         * the holder stay as the layout inflates them.
         */
        public void bind(int position) {
            tvTittle.setText(descriptions[position]);

        }
    }

    @Override
    public int getItemCount() {
        // The array must be non-null; an empty array gives zero rows.
        return descriptions.length;
    }
}
