/*
 * Lists the replies to a comment, one row each, showing the replier's name and the reply text. The
 * reply list is kept as passed and may be null, which gives no rows. Each holder binds its two
 * text views through ButterKnife and fills them from the reply at its position.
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
import com.bj.healthlive.bean.comment.CommentListBean;

import java.util.List;

public class WriteBackAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CommentListBean.ResultObjectBean.ItemsBean.ReplyBean> replies;

    public WriteBackAdapter(Context context, List<CommentListBean.ResultObjectBean.ItemsBean.ReplyBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.replay_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return replies == null ? 0 : replies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_reply_name)
        TextView tvReplyName;
        @BindView(R.id.tv_reply_content)
        TextView tvReplyContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            CommentListBean.ResultObjectBean.ItemsBean.ReplyBean item = replies.get(position);
            // A colon and two spaces are appended so the name reads as a prefix to the content.
            // getOnlineUser must not return null.
            tvReplyName.setText(item.getOnlineUser().getName() + ":  ");
            tvReplyContent.setText(item.getReplyContent());
        }
    }
}
