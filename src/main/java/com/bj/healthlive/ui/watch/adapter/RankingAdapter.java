/*
 * Shows the gift ranking, one row per RankingGiftBean.ResultObjectBean. onCreateViewHolder
 * inflates the row layout. bind fills in the name, contribution count and avatar, then derives the
 * rank label only from the row position. The list must therefore already be in rank order when it
 * is passed in.
 */
package com.bj.healthlive.ui.watch.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.bean.RankingGiftBean;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

/**
 * 礼物排行榜适配器
 */

public class RankingAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list; null gives zero rows.
     */
    private List<RankingGiftBean.ResultObjectBean> rankings;
    private Context context;

    public RankingAdapter(Context context, List<RankingGiftBean.ResultObjectBean> rankingInfo) {
        this.rankings = rankingInfo;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankingViewHolder(parent, viewType);

    }

    /**
     * The cast holds because createRankingViewHolder is the only holder factory.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RankingViewHolder) holder,position);
    }


    @Override
    public int getItemCount() {
        return rankings==null?0:rankings.size();
    }

    /**
     * 排行榜条目
     */

    public class RankingViewHolder extends RecyclerView.ViewHolder {
        TextView usernameView;
        TextView countView;
        CircleImageView headImageView;
        ImageView rankIconView;
        TextView rankNumberView;

        public RankingViewHolder(View itemView) {
            super(itemView);
            this.usernameView = itemView.findViewById(R.id.tv_sendgift_username);
            this.countView = itemView.findViewById(R.id.tv_sendgift_count);
            this.headImageView = itemView.findViewById(R.id.ci_sendgift_headimg);
            this.rankIconView = itemView.findViewById(R.id.iv_img_ranking);
            this.rankNumberView = itemView.findViewById(R.id.tv_ranking_number);
        }

        /**
         * Every value is read from the bean at position i. The count text is the contribution
         * label followed by giftCount exactly as returned.
         */
        public void bind(int i) {
            String name = rankings.get(i).getName();
            String userid = rankings.get(i).getUserId();
            String url = rankings.get(i).getSmallHeadPhoto();
            String giftCount = rankings.get(i).getGiftCount();
            usernameView.setText(name);
            countView.setText("贡献" + giftCount);

            //用于图片加载
            ImageLoader.loadImage(context, url, headImageView,R.drawable.iv_default_headicon);
            //设置排名显示

            if (i==0){
                rankIconView.setVisibility(View.VISIBLE);
                rankNumberView.setText("状元");
                rankIconView.setBackground(context.getDrawable(R.drawable.ranking_one));
            }else if (i==1){
                rankIconView.setVisibility(View.VISIBLE);
                rankNumberView.setText("榜眼");
                rankIconView.setBackground(context.getDrawable(R.drawable.ranking_two));
            }else if (i==2){
                rankIconView.setVisibility(View.VISIBLE);
                rankNumberView.setText("探花");
                rankIconView.setBackground(context.getDrawable(R.drawable.ranking_three));
            }else{
                // Each branch sets both the icon visibility and the label, so a recycled holder
                // never keeps a medal from a top-three row.
                rankIconView.setVisibility(View.GONE);
                rankNumberView.setText("第"+(i+1)+"名");

            }
        }
    }

    /**
     * 创建viewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public RankingViewHolder createRankingViewHolder(ViewGroup parent, int viewType) {
        View contentView = App.getInstance().getLayoutInflater().inflate(R.layout.pc_ranking_item, parent, false);
        return new RankingViewHolder(contentView);
    }

    /**
     * 绑定viewHodler
     *
     * @param holder
     * @param position
     */
    public void bindViewHolder(RankingViewHolder holder, int position) {
        // This only forwards the position; unlike the chat list, these holders stay recyclable.
        holder.bind(position);
    }
}
