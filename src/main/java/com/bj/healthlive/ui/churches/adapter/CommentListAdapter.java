/*
 * Shows a list of comments in a RecyclerView, one layout_item_recomment row per entry. setItems
 * replaces the list and addItems appends to it, and each is followed by a full refresh.
 * getItemCount reports 0 while no list is set. Each ViewHolder binds by position: it fills the
 * author, star rating, status badge, label chips, time, praise count and a nested reply list from
 * the item. It then sends row, praise and reply taps to the listener from setOnActionListener,
 * which these taps call directly, so it needs to be set before rows are shown.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.comment.CommentListBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.widget.FlowLayout;
import com.bj.healthlive.widget.RatingBar;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter {

    /**
     * Shared with the caller: setItems stores the reference it is given, and addItems appends into
     * that same list object.
     */
    private List<CommentListBean.ResultObjectBean.ItemsBean> items;

    private OnCommentActionListener listener;

    private Context context;

    /**
     * Pixel equivalents of 15dp and 4dp, converted once when the adapter is built.
     */
    int spacingLarge = DensityUtils.dpToPx(15.0F);

    int spacingSmall = DensityUtils.dpToPx(4.0F);

    /**
     * Row callbacks. The praise and reply callbacks receive the bound item and its adapter
     * position so the caller can update that entry.
     */
    public interface OnCommentActionListener {
        void onItemClick();

        void onReplyClick(CommentListBean.ResultObjectBean.ItemsBean itemsBean, int position);

        void onPraiseClick(CommentListBean.ResultObjectBean.ItemsBean itemsBean, int postion);
    }

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_recomment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_headicon)
        CircleImageView tvCommentHeadicon;
        @BindView(R.id.iv_replay)
        ImageView ivReplay;
        @BindView(R.id.tv_zan_number)
        TextView tvZanNumber;
        @BindView(R.id.iv_zan)
        ImageView ivZan;
        @BindView(R.id.tv_creat_time)
        TextView tvCreatTime;
        @BindView(R.id.rv_replay)
        RecyclerView rvReplay;
        @BindView(R.id.tv_comment_text)
        TextView tvCommentText;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_live_status)
        TextView tvLiveStatus;
        @BindView(R.id.flow_layout)
        FlowLayout flowLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Rows are recycled, so each view whose state depends on the item is set in both branches
         * (visible or gone, selected or normal image). Otherwise a row could keep the previous
         * item's state.
         */
        public void bind(final int position) {
            final CommentListBean.ResultObjectBean.ItemsBean item = items.get(position);
            if (item != null) {
                CommentListBean.ResultObjectBean.ItemsBean.OnlineUserBean onlineuser = item.getOnlineUser();
                if (onlineuser != null) {
                    //评论人信息
                    String headphoto = onlineuser.getSmallHeadPhoto();
                    // An empty photo path skips loading and shows the default head icon.
                    if (!TextUtils.isEmpty(headphoto)) {
                        ImageLoader.loadImage(context, headphoto, tvCommentHeadicon, R.drawable.iv_default_headicon);
                    } else {
                        tvCommentHeadicon.setImageResource(R.drawable.iv_default_headicon);
                    }
                    tvCommentName.setText(onlineuser.getName());
                }

                // A star level of 0 hides the rating bar. Any other value, for example 3, shows
                // the bar with setStar(3.0f).
                if (item.getStarLevel() != 0) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setStar((float) item.getStarLevel());
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
                //评论内容
                tvCommentText.setText(item.getContent());
                // The status badge is visible only when isIsBuy() is true.
                if (item.isIsBuy()) {
                    tvLiveStatus.setVisibility(View.VISIBLE);
                } else {
                    tvLiveStatus.setVisibility(View.GONE);
                }

                //评论的标签：1表示“很赞”，2表示“干货很多”，3表示“超值推荐”，4表示“喜欢”，5表示“买对了”
                String criticizeLable = item.getCriticizeLable();
                // Chips left from a previously bound item are removed first, otherwise a recycled
                // row would keep adding labels.
                flowLayout.removeAllViews();
                if (TextUtils.isEmpty(criticizeLable)) {
                    flowLayout.setVisibility(View.GONE);
                } else {
                    flowLayout.setVisibility(View.VISIBLE);
                    flowLayout.clearFocus();
                    // A value such as "1,3" gives two chips. A code outside 1–5 still adds a chip
                    // but leaves it without text, and so does an empty middle segment such as the
                    // one in "1,,2".
                    String[] labels = criticizeLable.split(",");

                    for (int i = 0; i < labels.length; i++) {
                        TextView textView = new TextView(context);
                        textView.setTextColor(context.getResources().getColor(R.color.color_666666));
                        textView.setTextSize(12);
                        textView.setGravity(Gravity.CENTER);
                        textView.setBackgroundResource(R.drawable.evaluate_shap);
                        if ("1".equals(labels[i])) {
                            textView.setText("很赞");
                        } else if ("2".equals(labels[i])) {
                            textView.setText("干货很多");
                        } else if ("3".equals(labels[i])) {
                            textView.setText("超值推荐");
                        } else if ("4".equals(labels[i])) {
                            textView.setText("喜欢");
                        } else if ("5".equals(labels[i])) {
                            textView.setText("买对了");
                        }
                        flowLayout.addView(textView);
                    }

                }

                //评论时间
                tvCreatTime.setText(DateUtils.formatToMinute(item.getCreateTime()));

                //点赞数量
                tvZanNumber.setText(item.getPraiseSum() + "");
                // Both branches set the praise icon, so a recycled row never keeps the other
                // state.
                if (item.isIsPraise()) {
                    //已赞
                    ivZan.setImageResource(R.drawable.iv_zan_select);
                } else {
                    //没动
                    ivZan.setImageResource(R.drawable.iv_zan_normal);
                }
                // A null or empty reply list hides the nested list. Otherwise a new
                // LinearLayoutManager and WriteBackAdapter are created on every bind, replacing
                // whatever the recycled row held.
                if (item.getReply() != null && item.getReply().size() > 0) {
                    rvReplay.setVisibility(View.VISIBLE);
                    //回复列表
                    rvReplay.setLayoutManager(new LinearLayoutManager(context));
                    WriteBackAdapter writeBackAdapter = new WriteBackAdapter(context, item.getReply());
                    rvReplay.setAdapter(writeBackAdapter);

                } else {
                    rvReplay.setVisibility(View.GONE);
                }

            }

            // The listeners are replaced on every bind. They capture this bind's item and
            // position, so a tap reports the entry shown when the row was last bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick();
                }
            });
            ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPraiseClick(item, position);

                }
            });
            ivReplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onReplyClick(item, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // With no list set, the view is empty rather than failing.
        return items == null ? 0 : items.size();
    }

    /**
     * notifyDataSetChanged redraws every row; no per-item change events are sent.
     */
    public void setItems(List<CommentListBean.ResultObjectBean.ItemsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to setItems, so setItems has to be called first with a list that
     * can grow.
     */
    public void addItems(List<CommentListBean.ResultObjectBean.ItemsBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnActionListener(OnCommentActionListener listener) {
        this.listener = listener;
    }
}
