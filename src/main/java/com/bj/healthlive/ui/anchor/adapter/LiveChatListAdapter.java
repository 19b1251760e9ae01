/*
 * Feeds a RecyclerView of live chat messages from a list of LiveChatBean, inflating one
 * item_live_chat_list_layout row per entry. The adapter holds the list by reference: setChatList
 * and replaceChatList swap it in and redraw all rows, addItem appends and redraws, and removeItem
 * removes without redrawing. Each holder reads its bean from that shared list by position in
 * bindData, so the list and the row count RecyclerView last saw must agree.
 */
package com.bj.healthlive.ui.anchor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.live.LiveChatBean;
import com.pelvador.uilibs.util.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveChatListAdapter extends RecyclerView.Adapter {

    private static final int MAX_ITEMS = 6;

    private Context context;
    /**
     * Replaced by reference in setChatList and replaceChatList, so later changes the caller makes
     * to its own list show here after the next notify.
     */
    private List<LiveChatBean> chatList = new ArrayList<>();

    public LiveChatListAdapter(Context context) {
        this.context = context;
    }

    public void setChatList(List<LiveChatBean> list) {
        chatList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_live_chat_list_layout, parent, false);
        return new LiveChatListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveChatListAdapter.ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }


    public LiveChatBean getItem(int pos) {
        return chatList.get(pos);
    }

    /**
     * Does not call notifyDataSetChanged, so rows keep showing the removed entry until something
     * else notifies the adapter.
     */
    public void removeItem(int pos){
        chatList.remove(pos);
    }

    public void addItem(LiveChatBean chatBean){
        chatList.add(chatBean);
        notifyDataSetChanged();
    }

    public void replaceChatList(List<LiveChatBean> list) {
        chatList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_anchor_identify)
        TextView mAnchorIdentify;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_gift_title)
        TextView mTvgift;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            // The anchor badge is hidden first so that a recycled holder that showed it for an
            // anchor row does not keep it for a viewer row.
            mAnchorIdentify.setVisibility(View.GONE);
            if (chatList.get(position).getmIsAnchor()) {
                mAnchorIdentify.setVisibility(View.VISIBLE);
            }
            mTvName.setText(chatList.get(position).getmViewerName());
            mTvContent.setText(EmojiUtils.getEmojiText(context, chatList.get(position).getmMsgcontent()));
            // Type 2 rows show the gift description. Any other type clears the gift text so a
            // reused row drops an earlier gift line.
            if(chatList.get(position).getmMsgType()==2){
                mTvgift.setText(chatList.get(position).getmGiftDescribe());
            } else {
                mTvgift.setText("");
            }

            if(chatList.get(position).getmMsgFrom()==1){
                mTvName.setTextColor(context.getResources().getColor(R.color.color_F97B49));
            }
            // Viewer name and message shown in one line, with the name colored
            StringBuffer sb = new StringBuffer();
            // Name and content are joined with no separator, and the span colors the first len
            // characters. For example, name "Ann" and content "hi" give "Annhi" with 0..3 colored,
            // so only the name part changes color. A null name is appended as text but then fails
            // on length().
            sb.append(chatList.get(position).getmViewerName()).append(chatList.get(position).getmMsgcontent());
            Spannable spanText = new SpannableString(sb.toString());
            int len = chatList.get(position).getmViewerName().length();
            spanText.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_DEDEDE)), 0, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The name is now part of mTvContent, so the separate name view is hidden, and this
            // spanned text replaces the plain content set above.
            mTvName.setVisibility(View.GONE);
            mTvContent.setText(EmojiUtils.getEmojiText(context, spanText));

        }
    }

    public interface ChatListener {
    }

    private ChatListener listener;

    public void setListener(ChatListener mListener) {
        listener = mListener;
    }
}
