/*
 * Shows wallet records in a RecyclerView, one inflated row per record. The owner loads a first
 * page with setRecords and further pages with appendRecords. getItemCount and ViewHolder.bind both
 * read the same records list by position, so each change to that list is followed by
 * notifyDataSetChanged to keep rows and data in step.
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
import com.bj.healthlive.bean.my.MyWalletBean;

import java.util.ArrayList;
import java.util.List;

public class MyWalletRecordAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<MyWalletBean.ResultObjectBean> records = new ArrayList<>();

    public MyWalletRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later appendRecords adds into that
     * same list object. A null argument would make getItemCount throw.
     */
    public void setRecords(List<MyWalletBean.ResultObjectBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    /**
     * Adds the new records after the existing ones, in order. results must be non-null. An empty
     * page skips the redraw.
     */
    public void appendRecords(List<MyWalletBean.ResultObjectBean> results) {
        for (MyWalletBean.ResultObjectBean bean : results) {
            records.add(bean);
        }
        if (results.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mywallet_record_list_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_op_title)
        TextView mTvOPTitle;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_coin_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_coin_num)
        TextView mTvCoinNum;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Subject, creation time and amount each fall back to an empty string when null, so a
         * recycled row does not keep text from an earlier record. The amount is turned into text
         * with String.valueOf.
         */
        public void bind(int position) {
            if(records.get(position).getSubject()!=null){
                mTvOPTitle.setText(records.get(position).getSubject());
            } else {
                mTvOPTitle.setText("");
            }
            if(records.get(position).getGmtCreate()!=null){
                mTvTime.setText(records.get(position).getGmtCreate());
            } else {
                mTvTime.setText("");
            }

            mTvUnit.setText(records.get(position).getUnit());
            if(records.get(position).getTotalAmount()!=null){
                mTvCoinNum.setText(String.valueOf(records.get(position).getTotalAmount()));
            } else {
                mTvCoinNum.setText("");
            }

        }
    }
}
