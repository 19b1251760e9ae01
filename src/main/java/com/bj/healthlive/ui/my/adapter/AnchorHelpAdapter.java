/*
 * Lists help entries as question and answer pairs in a RecyclerView, one row per bean. setBeans
 * replaces the list and redraws. Each bind reads the bean at its position: getValue fills the
 * question and getDescription the answer. A tap on a row passes the view and its position to the
 * listener, and getBean maps that position back to the entry.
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

public class AnchorHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    private int selectedIndex = -1;
    private List<AnchorHelpBean.ResultObjectBean> beans = new ArrayList<>();

    public AnchorHelpAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Holds the caller's list itself; passing null makes getItemCount throw.
     */
    public void setBeans(List<AnchorHelpBean.ResultObjectBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public AnchorHelpBean.ResultObjectBean getBean(int position){
        return beans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_help_layout, parent, false);
        // The holder keeps the listener it is handed here. A listener set after rows exist does
        // not reach those rows, and rows recycled later still carry the old one.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OnItemClickListener listener;

        @BindView(R.id.tv_question)
        TextView mTvQuestion;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;
        ViewHolder(View view,OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this,view);
            this.listener=listener;
            view.setOnClickListener(this);
        }

        /**
         * Overwrites both texts on every bind, so a recycled row shows nothing from its earlier
         * item.
         */
        public void  bind(int position){
            mTvQuestion.setText(beans.get(position).getValue());
            mTvAnswer.setText(beans.get(position).getDescription());

        }

        @Override
        public void onClick(View v) {
            // Taps made before any listener was set are dropped.
            if(listener!=null){
                listener.onItemClick(v,getPosition());
            }
        }
    }

    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }
}
