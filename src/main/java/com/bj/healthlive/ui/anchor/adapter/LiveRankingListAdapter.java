/*
 * Shows the gift contribution ranking of a live room, with one item_phone_live_ranking_list_layout
 * row per ResultObjectBean. setRankingList swaps in a list by reference, while addRankingList and
 * addItem append to the held list. All three redraw every row, and removeItem changes the list
 * without a redraw. bindData derives the rank from the row position, so entries must already be in
 * rank order.
 */
package com.bj.healthlive.ui.anchor.adapter;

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
import com.bj.healthlive.bean.live.LiveRankingListBean;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveRankingListBean.ResultObjectBean> rankingList = new ArrayList<>();

    public LiveRankingListAdapter(Context context) {
        this.context = context;
    }

    public void setRankingList(List<LiveRankingListBean.ResultObjectBean> list) {
        rankingList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_phone_live_ranking_list_layout, parent, false);
        return new LiveRankingListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveRankingListAdapter.ViewHolder) holder).bindData(position);
    }

    /**
     * Appends every ResultObjectBean of the page, in order, after the current entries and redraws
     * even when nothing was added. getResultObject() must not return null, or the loop throws.
     */
    public void addRankingList(LiveRankingListBean bean) {
        if (rankingList != null) {
            for (LiveRankingListBean.ResultObjectBean data : bean.getResultObject()) {
                rankingList.add(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rankingList.size();
    }


    public LiveRankingListBean.ResultObjectBean getItem(int pos) {
        return rankingList.get(pos);
    }

    /**
     * No notify here: callers must trigger a redraw themselves.
     */
    public void removeItem(int pos) {
        rankingList.remove(pos);
    }

    public void addItem(LiveRankingListBean.ResultObjectBean offerTemplate) {
        rankingList.add(offerTemplate);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_xuhao)
        TextView mTvxuhao;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_offer_num)
        TextView mTvOfferNum;
        @BindView(R.id.iv_user_icon)
        ImageView mIvUserIcon;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            // Sets the numeric rank first, so position 4 shows 5. The first three positions
            // overwrite it with their title strings.
            mTvxuhao.setText(String.valueOf(position + 1));
            // Every branch sets the icon visibility, so a recycled holder from a top-three row
            // does not keep its badge further down the list.
            switch (position) {
                case 0:
                    mIvIcon.setBackgroundResource(R.drawable.ranking_one);
                    mIvIcon.setVisibility(View.VISIBLE);
                    mTvxuhao.setText(context.getResources().getString(R.string.ranking_one_title));
                    break;
                case 1:
                    mIvIcon.setBackgroundResource(R.drawable.ranking_two);
                    mTvxuhao.setText(context.getResources().getString(R.string.ranking_two_title));
                    mIvIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mIvIcon.setBackgroundResource(R.drawable.ranking_three);
                    mTvxuhao.setText(context.getResources().getString(R.string.ranking_three_title));
                    mIvIcon.setVisibility(View.VISIBLE);
                    break;
                default:
                    mIvIcon.setVisibility(View.GONE);
                    break;
            }
            mTvUserName.setText(rankingList.get(position).getName());
            StringBuffer sb = new StringBuffer();
            // The contribution label is a fixed prefix plus the gift count, so a count of 12 gives
            // 贡献12.
            sb.append("贡献").append(rankingList.get(position).getGiftCount());
            mTvOfferNum.setText(sb.toString());

            ImageLoader.loadImage(context, rankingList.get(position).getSmallHeadPhoto(), mIvUserIcon, R.drawable.iv_default_headicon);
        }
    }

    public interface RankingListener {
    }

    private RankingListener listener;

    public void setListener(RankingListener mListener) {
        listener = mListener;
    }
}
