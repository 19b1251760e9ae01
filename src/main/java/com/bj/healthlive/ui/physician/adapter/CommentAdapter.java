/*
 * Shows a list of article comments in a RecyclerView, one row per comment, with the author's
 * avatar and name, the text, an optional reply line, the time and a praise count with its icon.
 * The framework callbacks hand off to the public createHolder and bindHolder, which build and fill
 * the CommentViewHolder. setComments replaces the list and must be called before addComments,
 * which appends to it; both redraw every row. Taps on a row's reply button or praise count go to
 * the OnCommentClickListener, which must be set before any row is tapped.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.ArticleCommentBean;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    private Context context;
    /**
     * Holds the caller's list itself, not a copy, so addComments also grows the list that was
     * passed to setComments.
     */
    private ArrayList<ArticleCommentBean.CommentsListBean> comments;
    private OnCommentClickListener listener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final CommentAdapter.CommentViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
     */
    public CommentViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tarticle_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    public void bindHolder(CommentViewHolder holder, int position) {
        // position indexes straight into comments, so it must be below getItemCount.
        final ArticleCommentBean.CommentsListBean comment = comments.get(position);

        final String commentId = comment.getId();
        ArticleCommentBean.Author author = comment.getAuthor();
        String id = author.getId();
        String name = author.getName();
        String headPath = author.getSmallHeadPhoto();
        ImageLoader.loadImage(context,headPath,holder.avatarView,R.drawable.iv_default_headicon);
        holder.nameView.setText(name);

        String commentText = comment.getContent();
        holder.contentView.setText(commentText);

        // Both branches set the visibility because rows are recycled; without the GONE branch, a
        // reused row would keep an earlier comment's reply. A reply by author "A" with content
        // "ok" shows as "A : ok".
        final ArticleCommentBean.CommentsListBean reply = comment.getReply();
        if (reply != null){
            holder.replyView.setVisibility(View.VISIBLE);
            String replyName = reply.getAuthor().getName();
            String replyText = reply.getContent();
            String replyString = replyName + " : " + replyText;
            holder.replyView.setText(replyString);
        }else {
            holder.replyView.setVisibility(View.GONE);
        }

        String createTime = comment.getCreateTime();
        String praiseCount = comment.getPraiseCnt();
        holder.timeView.setText(createTime);
        holder.praiseView.setText(praiseCount);
        // setCompoundDrawables draws nothing unless the drawable has bounds, hence setBounds with
        // the minimum size. The icon goes in the left slot, before the count.
        if (comment.isPraised()){
            Drawable top = context.getResources().getDrawable(R.drawable.iv_zan_select);
            top.setBounds(0,0,top.getMinimumWidth(),top.getMinimumHeight());
            holder.praiseView.setCompoundDrawables(top,null,null,null);
        }else {
            Drawable top = context.getResources().getDrawable(R.drawable.iv_zan_normal);
            top.setBounds(0,0,top.getMinimumWidth(),top.getMinimumHeight());
            holder.praiseView.setCompoundDrawables(top,null,null,null);
        }

        // Listeners are set again on every bind so that each one captures this row's comment and
        // id rather than those of a row bound earlier.
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReplyClick(commentId);
            }
        });

        holder.praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPraiseClick(comment);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before setComments is
        // called.
        return comments == null ? 0 : comments.size();
    }

    /**
     * Looks up each child view once per inflated row so that binding does not search the layout
     * again.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView contentView;
        private TextView replyView;
        private TextView timeView;
        private TextView praiseView;
        private TextView replyButton;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.tv_comment_headicon);
            nameView = (TextView) itemView.findViewById(R.id.tv_comment_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_comment_text);
            replyView = (TextView) itemView.findViewById(R.id.tv_reply_name_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_creat_time);
            praiseView = (TextView) itemView.findViewById(R.id.tv_zan_number);
            replyButton = (TextView) itemView.findViewById(R.id.iv_replay);
        }
    }

    /**
     * notifyDataSetChanged redraws every row, because the old and new lists are not compared.
     */
    public void setComments(ArrayList<ArticleCommentBean.CommentsListBean> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public void addComments(ArrayList<ArticleCommentBean.CommentsListBean> comments){
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public interface OnCommentClickListener{
        void onReplyClick(String commentId);
        void onPraiseClick(ArticleCommentBean.CommentsListBean comment);
    }

    public void setOnCommentClickListener(OnCommentClickListener listener){
        this.listener = listener;
    }

}
