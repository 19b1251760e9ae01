/*
 * Shows settlement records in a RecyclerView, one row per AssetsettlementBean.ResultObjectBean,
 * inflating the trade-record row layout and filling it through the inner ViewHolder. Callers
 * either replace the data with setItems or add more with appendItems, and both refresh every row
 * with notifyDataSetChanged. Binding reads the entry at the bound position and hides the divider
 * on the last row.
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
import com.bj.healthlive.bean.AssetsettlementBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorAssetsettlementAdapter extends RecyclerView.Adapter {

    private static final long HOUR_MILLIS = 60 * 60 * 1000; //1小时
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<AssetsettlementBean.ResultObjectBean> items = new ArrayList<>();

    public AnchorAssetsettlementAdapter(Context context) {
        this.context = context;
    }

    //添加
    public void appendItems(List<AssetsettlementBean.ResultObjectBean> beans) {
        // A null list throws here; an empty one adds nothing and, through the size check below,
        // skips the refresh.
        for (AssetsettlementBean.ResultObjectBean item : beans) {
            items.add(item);
        }
        if (beans.size() > 0) {
            notifyDataSetChanged();
        }
    }
    //设置
    public void setItems(List<AssetsettlementBean.ResultObjectBean> itemsBean) {
        // An empty list is ignored, so the rows shown before stay on screen; a non-empty list is
        // kept by reference, not copied.
        if (itemsBean.size()>0){
            this.items = itemsBean;
            notifyDataSetChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // attaching it, which RecyclerView requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_trade_record_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_op_title)
        TextView mTvOPTitle;
        @BindView(R.id.tv_content)
        TextView mTvOPcontent;
        @BindView(R.id.tv_coin_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_coin_num)
        TextView mTvCoinNum;
        @BindView(R.id.tv_create_time)
        TextView mTvCreateTime;
        @BindView(R.id.line)
        TextView mTvLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int i) {
            mTvOPTitle.setText(items.get(i).getLabel());
            // The grade name is shortened through StringUtils.ellipsize with a length argument of
            // 8 so it fits the content column.
            mTvOPcontent.setText(StringUtils.ellipsize(items.get(i).getGradeName(), 8));
            mTvUnit.setText(items.get(i).getUnit());
            // The value is turned to text with String.valueOf, so it shows without unit or number
            // formatting; the unit goes in its own view.
            mTvCoinNum.setText(String.valueOf(items.get(i).getValue()));
            mTvCreateTime.setText(DateUtils.formatToMinute(items.get(i).getCreateTime()));
            // With 3 items, rows 0 and 1 show the divider and row 2 hides it; because appending
            // refreshes all rows, the old last row gets its divider back.
            if (i == items.size() - 1) {
                mTvLine.setVisibility(View.GONE);
            } else {
                mTvLine.setVisibility(View.VISIBLE);
            }
        }


    }
}
