/*
 * Shows a list of comments, each with avatar, name, star rating, purchase badge, like count and
 * toggle, creation time, an optional nested list of replies and a row of tag chips. The list is
 * held by reference and can be replaced, appended to or cleared, with a refresh after each change.
 * Tapping the like icon hands the comment id, its position and the wanted new state as the text
 * "true" or "false" to the playback activity. updatePraise takes that same position and text to
 * store the result and redraw the row.
 */
package com.bj.healthlive.ui.find.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.bean.comment.CommentPaiseBean;
import com.bj.healthlive.ui.watch.activity.WatchLivePlayBackActivity;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.widget.FlowLayout;
import com.bj.healthlive.widget.RatingBar;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

/**
 * 评论列表Adapter
 */
public class RecommentItemAdapter extends RecyclerView.Adapter {

    /**
     * The list is shared with whoever passed it in, so changes made outside show up after the next
     * refresh.
     */
    private List<CommentListBean.ResultObjectBean.ItemsBean> items;
    private WatchLivePlayBackActivity activity;
    //评价标签内边距
    int horizontalPadding = DensityUtils.dp2px(15.0F);
    int verticalPadding = DensityUtils.dp2px(4.0F);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecommentViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecommentItemAdapter(WatchLivePlayBackActivity activity, List<CommentListBean.ResultObjectBean.ItemsBean> items) {
        this.items = items;
        this.activity = activity;
    }

    public RecommentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = App.getInstance().getLayoutInflater().inflate(R.layout.layout_item_recomment, null);
        return new RecommentViewHolder(view);
    }

    public void bindItem(RecommentViewHolder holder, int position) {
        //回复数据隐藏与显示
        if (items.get(position).getReply().size() != 0) {
            holder.rv_replay.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity,
                    LinearLayoutManager.VERTICAL, false);
            holder.rv_replay.setLayoutManager(linearLayoutManager);
            // A fresh layout manager and reply adapter are made on each bind. The reply count is
            // fixed at the size of the reply list at this moment.
            holder.rv_replay.setAdapter(new ReplyAdapter(items.get(position).getReply().size(), items.get(position).getReply()));
        } else {
            holder.rv_replay.setVisibility(View.GONE);
        }

        //头像
        String smallHeadPhoto = items.get(position).getOnlineUser().getSmallHeadPhoto();

        String content = items.get(position).getContent();

        ImageLoader.loadImage(activity, smallHeadPhoto,
                holder.iv_head_icon, R.drawable.iv_default_headicon);
        //内容
        holder.tv_comment_text.setText(content);
        //星级评分
        holder.rating_bar.setStar((float) items.get(position).getStarLevel());
        //用户名称
        holder.tv_comment_name.setText(items.get(position).getOnlineUser().getName());
        //是否购买过该直播
        if (items.get(position).isIsBuy()) {
            holder.tv_live_status.setVisibility(View.VISIBLE);
        } else {
            holder.tv_live_status.setVisibility(View.GONE);
        }
        //点赞数
        holder.tv_zan_number.setText(items.get(position).getPraiseSum() + "");
        //时间
        holder.tv_creat_time.setText(items.get(position).getCreateTime() + "");
        //判断是否已点赞
        if (items.get(position).isIsPraise()) {
            holder.iv_zan.setImageResource(R.drawable.iv_zan_select);

        } else {
            holder.iv_zan.setImageResource(R.drawable.iv_zan_normal);

        }
        //点赞点击事件监听
        if (items.get(position).isIsPraise()) {
            // A praised comment asks to unpraise with "false", and an unpraised one asks to praise
            // with "true". The listener keeps the position seen at bind time.
            holder.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.sendCommentReply(items.get(position).getId(), position, "false");

                }
            });
        } else {
            holder.iv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.sendCommentReply(items.get(position).getId(), position, "true");
                }
            });
        }
        //评价标签
        String criticizeLable = items.get(position).getCriticizeLable();
        // An empty or null tag string hides the whole tag row.
        if (TextUtils.isEmpty(criticizeLable)) {
            holder.flowLayout.setVisibility(View.GONE);
        } else {
            holder.flowLayout.setVisibility(View.VISIBLE);
            // Old chips are removed first, since a recycled row would otherwise pile the new chips
            // onto the last comment's ones.
            holder.flowLayout.removeAllViews();
            // Tags arrive as comma-separated codes: "1,3" yields two chips, showing the first and
            // third fixed texts.
            String[] split = criticizeLable.split(",");
            for (int i = 0; i < split.length; i++) {
                TextView textView = new TextView(activity);
                textView.setTextColor(Color.WHITE);

                //设置文字大小
                textView.setTextSize(14);
                //设置文字内边距
                textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                //设置文字居中
                textView.setGravity(Gravity.CENTER);
                //设置背景
                textView.setBackgroundResource(R.drawable.resister_btn_press);
                // Codes 1 to 5 select fixed texts. Any other code, or a blank piece from a string
                // like "1,,2", still adds a chip, but with no text.
                if ("1".equals(split[i])) {
                    textView.setText("很赞");
                } else if ("2".equals(split[i])) {
                    textView.setText("干货很多");
                } else if ("3".equals(split[i])) {
                    textView.setText("超值推荐");
                } else if ("4".equals(split[i])) {
                    textView.setText("喜欢");
                } else if ("5".equals(split[i])) {
                    textView.setText("买对了");
                }

                holder.flowLayout.addView(textView);
            }
        }

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows rather than failing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<CommentListBean.ResultObjectBean.ItemsBean> items) {
        // Null clears the held list in place, which empties the caller's list too. Any other value
        // replaces the reference without copying.
        if (items == null) {
            this.items.clear();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }


    public void addItems(List<CommentListBean.ResultObjectBean.ItemsBean> items) {
        // Null input is ignored and triggers no refresh. Otherwise the new items go onto the end
        // of the held list and every row is redrawn.
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public class RecommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_live_status)
        TextView tv_live_status;
        @BindView(R.id.tv_comment_text)
        TextView tv_comment_text;
        @BindView(R.id.tv_zan_number)
        TextView tv_zan_number;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_creat_time)
        TextView tv_creat_time;
        @BindView(R.id.tv_comment_headicon)
        CircleImageView iv_head_icon;
        @BindView(R.id.rating_bar)
        RatingBar rating_bar;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.rv_replay)
        RecyclerView rv_replay;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        /**
         * Binding fills the annotated fields from the row view by id.
         */
        public RecommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows one comment's replies, each as "name :" followed by the reply text.
     */
    private class ReplyAdapter extends RecyclerView.Adapter {
        private List<CommentListBean.ResultObjectBean.ItemsBean.ReplyBean> replies;
        /**
         * Item count as given at construction, used instead of the list's current size.
         */
        private int count;

        public ReplyAdapter(int count, List<CommentListBean.ResultObjectBean.ItemsBean.ReplyBean> replies) {
            this.count = count;
            this.replies = replies;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = App.getInstance().getLayoutInflater().inflate(R.layout.replay_item_layout, null);
            return new ReplyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ReplyViewHolder reply = (ReplyViewHolder) holder;
            // A null reply leaves the row unbound, so a recycled view keeps whatever text it last
            // had.
            if (replies.get(position) == null) {
                return;
            }
            if (replies != null) {
                reply.nameView.setText(String.format("%s :", replies.get(position).getOnlineUser().getLoginName()));
                reply.contentView.setText(replies.get(position).getReplyContent());
            }
        }

        @Override
        public int getItemCount() {
            return count;
        }

        private class ReplyViewHolder extends RecyclerView.ViewHolder {
            TextView contentView;
            TextView nameView;

            public ReplyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The two text views are read by id here, since these fields carry no binding
                // annotations.
                contentView = (TextView) itemView.findViewById(R.id.tv_reply_content);
                nameView = (TextView) itemView.findViewById(R.id.tv_reply_name);
            }
        }
    }

    /**
     * 通过传入对应评论的position 及 "true" or "false"更新对应评论的 1.点赞数 2.点赞状态
     *
     * @param itemsBean 点赞后返回的数据
     * @param position  当前点赞评论的position
     * @param b         true代表点赞  false 代表取消点赞
     */
    public void updatePraise(CommentPaiseBean itemsBean, int position, String b) {
        if (this.items != null) {
            // Only the exact text "false" unsets the flag. Any other value, including "False",
            // marks the comment as praised.
            if (b.equals("false")) {
                this.items.get(position).setIsPraise(false);
            } else {
                this.items.get(position).setIsPraise(true);
            }
            // The like count is copied from the result object rather than counted up or down here.
            this.items.get(position).setPraiseSum(itemsBean.getResultObject().getPraiseSum());
            // Passing a payload still leads to a full rebind of that row, since only the
            // two-argument bind is overridden. A null items list skips the update entirely.
            notifyItemChanged(position, false);
        }
    }

}
