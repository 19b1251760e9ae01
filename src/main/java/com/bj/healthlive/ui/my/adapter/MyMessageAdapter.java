/*
 * Feeds a RecyclerView with message beans kept in a list owned by the adapter. Callers fill the
 * list with setItems, addItems or addItem, and each of these notifies the adapter. The
 * RecyclerView then calls onCreateViewHolder, which inflates a row into a MessageViewHolder, and
 * onBindViewHolder, which writes the title, the create time formatted to the minute and the
 * highlighted content into that row. A tap on a row reads the position stored as the row view's
 * tag and passes it to the OnItemClickListener, if one was set with setListener.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.MyMsgBean.ResultObjectBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.TextColorUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyMessageAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The adapter owns this list: setItems and addItems copy elements into it, so later changes to
     * a caller's list are not shown until one of these methods is called again.
     */
    private List<ResultObjectBean> messages = new ArrayList<ResultObjectBean>();

    private OnItemClickListener listener;

    public MyMessageAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ResultObjectBean item) {
        if (messages != null) {
            messages.add(item);
            // If the list already held items, only the new last position is announced, so the
            // RecyclerView can animate one insertion. For example, adding a fourth item leads to
            // notifyItemInserted(3). When this is the first item, a full refresh is used instead.
            if (messages.size() > 1) {
                notifyItemInserted(messages.size() - 1);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public ResultObjectBean getItem(int position) {
        return messages.get(position);
    }

    /**
     * Clears the list, copies each element in order and then refreshes everything once. An empty
     * list empties the view, and a null list throws NullPointerException in the loop.
     */
    public void setItems(List<ResultObjectBean> items) {
        messages.clear();
        for (ResultObjectBean o : items) {
            messages.add(o);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows but still refreshes the whole list rather than just the
     * inserted range.
     */
    public void addItems(List<ResultObjectBean> items) {
        for (ResultObjectBean o : items) {
            messages.add(o);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a MessageViewHolder.
        bindMessageViewHolder((MessageViewHolder) holder, position);
    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_message_layout, parent, false);
        return new MessageViewHolder(itemView);
    }

    public void bindMessageViewHolder(MessageViewHolder holder, final int position) {
        ResultObjectBean message = messages.get(position);
        holder.titleView.setText(message.getTitle());
        holder.dateView.setText(DateUtils.formatToMinute(message.getCreateTime()));
        // The raw content and two color resource ids go to TextColorUtils2.highlightSpans, and the
        // spanned text it returns is what the row shows.
        holder.contentView.setText(TextColorUtils2.highlightSpans(context, message.getContext(), R.color.color_666666, R.color.color_00BC12));
        // The tag is reset on every bind, so a recycled row reports the position it was last bound
        // to. For example, a row rebound from position 2 to position 7 reports 7 when tapped.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was stored as a boxed Integer, and this cast unboxes it.
                int index = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    static class MessageViewHolder extends RecyclerView.ViewHolder {

        TextView dateView;
        TextView titleView;
        TextView contentView;

        public MessageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            dateView = itemView.findViewById(R.id.tv_date_title);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row; getItem(position) returns the matching
     * bean.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
