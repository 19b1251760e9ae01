/*
 * Shows cash-transaction records in a RecyclerView, one row per
 * AssettradecashBean.ResultObjectBean, reusing the same trade-record row layout as the settlement
 * list. appendItems adds a page of results and setItems replaces the data, and both read
 * getResultObject from the bean. getItems exposes the live list. Each row shows label, unit, time
 * and value, hides the content text, and hides the divider on the last row.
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
import com.bj.healthlive.bean.AssettradecashBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorAssettradecashAdapter extends RecyclerView.Adapter {

    private static final long HOUR_MILLIS = 60 * 60 * 1000; //1小时
    private Context context;
    private List<AssettradecashBean.ResultObjectBean> items = new ArrayList<>();


    public AnchorAssettradecashAdapter(Context context) {
        this.context = context;
    }

    //添加
    public void appendItems(AssettradecashBean beans) {

        // A null bean or a null result list throws here before anything is added.
        for (AssettradecashBean.ResultObjectBean item : beans.getResultObject()) {
            items.add(item);
        }
        // The check is on the whole list, not the new page, so an empty page still triggers a
        // refresh whenever earlier rows exist.
        if (items.size() > 0) {
            notifyDataSetChanged();
        }
    }
    //设置
    public void setItems(AssettradecashBean itemsBean) {

        // The list is replaced even when the new one is empty, and kept by reference.
        this.items = itemsBean.getResultObject();
        notifyDataSetChanged();

    }

    /**
     * Returns the adapter's own list, so changes made through it alter what the rows show without
     * any refresh call.
     */
    public List<AssettradecashBean.ResultObjectBean> getItems(){
        return this.items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        @BindView(R.id.line)
        TextView mTvLine;
        @BindView(R.id.tv_create_time)
        TextView mCreateTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(int i) {
            // Here the label, not a grade name, is shortened through StringUtils.ellipsize with a
            // length argument of 8.
            mTvOPTitle.setText(StringUtils.ellipsize(items.get(i).getLabel(), 8));
            // This record type has no second text, so the content view is hidden in every row.
            mTvOPcontent.setVisibility(View.GONE);
            mTvUnit.setText(items.get(i).getUnit());
            mCreateTime.setText(DateUtils.formatToMinute(items.get(i).getCreateTime()));
            mTvCoinNum.setText(String.valueOf(items.get(i).getValue()));
            // The last position hides the divider; for 2 items, row 0 shows it and row 1 hides it.
            if (i == items.size() - 1) {
                mTvLine.setVisibility(View.GONE);
            } else {
                mTvLine.setVisibility(View.VISIBLE);
            }
        }
    }
}
