/*
 * Lists a user's bank accounts in a RecyclerView, one row per bean, and marks the chosen one.
 * setBeans swaps in the list and redraws. Each bind reads its bean by position for the account
 * name, a bank label and the mark. A row tap reports the view and its position through the
 * listener, and callers can turn that position back into a bean with getBean. Each holder keeps
 * the listener it was created with, so setOnItemClickListener must run before rows are first
 * created.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.UserBankListBean;

import java.util.ArrayList;
import java.util.List;

public class AnchorBankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * bind compares this with each bean's id, not its position, so -1 shows no mark unless a bean
     * has that id. Setting it does not redraw, so rows change only on their next bind.
     */
    private int selectedIndex = -1;
    private List<UserBankListBean.ResultObjectBean> beans = new ArrayList<>();

    public AnchorBankListAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Keeps the given list itself; a null list makes getItemCount throw.
     */
    public void setBeans(List<UserBankListBean.ResultObjectBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public UserBankListBean.ResultObjectBean getBean(int position){
        return beans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card_list_layout, parent, false);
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

        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_bank_name)
        TextView mTvBankName;
        @BindView(R.id.iv_bank_select)
        ImageView mBankSelect;
        ViewHolder(View view,OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this,view);

            this.listener=listener;
            view.setOnClickListener(this);
        }

        public void  bind(int position){

            mTvUserName.setText(beans.get(position).getAcctName());
            // Shows "bank name(last four digits of the account)"
            StringBuffer mStringBu = new StringBuffer().append(beans.get(position).getBankName()).append("(");
            String accountNumber = beans.get(position).getAcctPan();
            // Only the last four characters of the account are kept. Bank name "B" and account
            // "6222001234" give "B(1234)", while an account of four characters or fewer, such as
            // "123", is shown whole as "B(123)".
            StringBuffer bankLabel  = mStringBu.append(accountNumber.length() > 4 ? accountNumber.substring(accountNumber.length() - 4) : accountNumber).append(")");
            mTvBankName.setText(bankLabel.toString());

            if(getSelectedIndex()==beans.get(position).getId()){
                mBankSelect.setVisibility(View.VISIBLE);
            }else{
                mBankSelect.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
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
