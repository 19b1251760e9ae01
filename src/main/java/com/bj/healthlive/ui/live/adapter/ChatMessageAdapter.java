/*
 * Renders live chat events as single text rows: joins, leaves and messages, with gift messages
 * styled apart from normal ones. New events are appended through addMessage to a list shared with
 * the caller, and each append triggers the matching refresh. Each row colors the sender's name by
 * whether the sender is the anchor. Rows whose account matches the current user also show an
 * identity marker.
 */
package com.bj.healthlive.ui.live.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.utils.TextColorUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.uilibs.util.emoji.EmojiUtils;

import java.util.List;

/**
 * 自定义聊天消息弹幕adapter
 */
public class ChatMessageAdapter extends RecyclerView.Adapter {

    /**
     * Messages starting with this text are treated as gifts and shown without emoji conversion.
     */
    private final String giftPrefix = "赠送给主播";

    static class ChatMessageViewHolder extends RecyclerView.ViewHolder {

        TextView identifyView;
        TextView messageView;


        public ChatMessageViewHolder(View itemView) {
            super(itemView);
            identifyView = (TextView) itemView.findViewById(R.id.tv_anchor_identify);
            messageView = (TextView) itemView.findViewById(R.id.tv_chat_msg);
        }
    }

    private int count;

    private List<ChatServer.ChatInfo> chatInfos;

    private String currentUserId;
    private String anchorAccountId;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChatMessageViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    public ChatMessageAdapter(Context context, List<ChatServer.ChatInfo> chatInfos, int maxCount, String currentUserId, String anchorAccountId) {
        this.chatInfos = chatInfos;
        this.count = maxCount;
        this.currentUserId = currentUserId;
        this.anchorAccountId = anchorAccountId;
        this.context = context;
    }

    public void addMessage(ChatServer.ChatInfo chatInfo) {
        // With no list, the message is dropped silently.
        if (chatInfos != null) {
            chatInfos.add(chatInfo);
            if (chatInfos.size() > 1) {
                // For example, the fifth message gives size 5 and an insertion at index 4. The
                // very first message refreshes the whole set instead.
                notifyItemInserted(chatInfos.size() - 1);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public ChatMessageViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_live_chat, parent, false);
        return new ChatMessageViewHolder(view);
    }

    public void bindViewHolder(ChatMessageViewHolder holder, int position) {
        ChatServer.ChatInfo info = chatInfos.get(position);
        String account_id = info.account_id;
        // With no current user id, the marker's visibility is left untouched, so a recycled row
        // keeps its previous state.
        if (!StringUtils.isEmpty(currentUserId)) {
            if (currentUserId.equals(account_id)) {
                holder.identifyView.setVisibility(View.VISIBLE);
            } else {
                holder.identifyView.setVisibility(View.GONE);
            }
        }

        // Join and leave rows show the name in its role color, then a fixed phrase; -1 is passed
        // where a chat message gets a second color resource. Events other than the three known
        // ones leave the row's text as a previous bind set it.
        if (TextUtils.equals(info.event, "online")) {
            holder.messageView.setText(
                    TextColorUtils.buildColoredText(context,
                            info.user_name, "进入直播间", "",
                            getNameColorRes(account_id),
                            -1)
            );
        } else if (TextUtils.equals(info.event, "offline")) {
            holder.messageView.setText(
                    TextColorUtils.buildColoredText(context,
                            info.user_name, "退出直播间", "",
                            getNameColorRes(account_id), -1
                    )
            );
        } else if (TextUtils.equals(info.event, "msg")) {
            String chatMsg = info.msgData.text;
            if (TextUtils.isEmpty(chatMsg)) {
                holder.messageView.setText("");
            } else {
                boolean isGift = false;
                String prefix = "";
                String suffix = "";
                // For a message of the gift text followed by "X", the gift text becomes the
                // colored prefix and "X" the suffix. Plain messages keep both empty.
                if (chatMsg.startsWith(giftPrefix)) {
                    isGift = true;
                    suffix = chatMsg.substring(giftPrefix.length());
                    prefix = giftPrefix;
                }
                holder.messageView.setText(
                        TextColorUtils.buildColoredText(context,
                                info.user_name + ": ",
                                prefix,
                                suffix,
                                getNameColorRes(account_id), R.color.color_f9f7b49)
                );
                // Only non-gift messages append the full text after the name, with its emoji codes
                // converted by the emoji helper.
                if (!isGift) {
                    holder.messageView.append(EmojiUtils.getEmojiText(context, chatMsg));
                }

            }
        }
    }

    @ColorRes
    private int getNameColorRes(String accountId) {
        // The anchor's name gets the highlight color that is also used for gift text; everyone
        // else gets the plain color.
        return accountId.equals(anchorAccountId) ? R.color.color_f9f7b49 : R.color.color_DEDEDE;
    }

    @Override
    public int getItemCount() {
        return chatInfos == null ? 0 : chatInfos.size();
    }
}
