/*
 * Turns a list of ChatServer.ChatInfo events into rows of the live-room chat list.
 * onBindViewHolder passes each position to ChatViewHolder.bind, which picks the text and colours
 * by event type. bind also compares the sender with the current user to set the status label and
 * the name colour. The list is shared with the caller; addChatInfo appends to it and redraws every
 * row.
 */
package com.bj.healthlive.ui.watch.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.utils.StringUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.uilibs.util.emoji.EmojiUtils;

import java.util.List;

/**
 * 直播界面的聊天列表适配器
 */

public class ChatListAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list. When it is null, the adapter reports zero rows and ignores
     * addChatInfo.
     */
    private List<ChatServer.ChatInfo> chatInfos;

    private int sourceType;
    private String currentAccountId;
    private String hostName;
    private Context context;

    private String currentUserName;
    /**
     * When this five-character marker appears inside a message, the text after it gets the
     * highlight colour.
     */
    private final String giftKeyword = "赠送给主播";

    public ChatListAdapter(Context mcontext, List<ChatServer.ChatInfo> chatInfos, int sourceType, String currentUid, String hostname, String currentusername) {
        this.chatInfos = chatInfos;
        this.sourceType = sourceType;
        this.currentAccountId = currentUid;
        this.hostName = hostname;
        this.context = mcontext;
        this.currentUserName = currentusername;
    }


    /**
     * notifyDataSetChanged rebinds every row, not only the new one.
     */
    public void addChatInfo(ChatServer.ChatInfo chatInfo) {
        if (chatInfos != null) {
            chatInfos.add(chatInfo);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChatViewHolder((ChatViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return chatInfos == null ? 0 : chatInfos.size();
    }


    /**
     * Returning the default keeps a single view type, which is what lets onBindViewHolder cast
     * every holder to ChatViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Chat 显示
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {
        String role;
        TextView nameView;
        TextView contentView;

        TextView statusView;
        TextView giftView;

        public ChatViewHolder(View itemView) {
            super(itemView);
            this.contentView = itemView.findViewById(R.id.tv_livechat_content);
            this.nameView = itemView.findViewById(R.id.tv_user_name_chat);
            this.statusView = itemView.findViewById(R.id.tv_live_status);
            this.giftView = itemView.findViewById(R.id.tv_gift_show);
        }

        /**
         * Events other than online, offline and msg go straight to the status and colour steps
         * below. event must be non-null or the first comparison throws.
         */
        public void bind(int i) {
            String eventType = chatInfos.get(i).event;
            if (chatInfos.get(i).event.equals("online")) {
                role = chatInfos.get(i).onlineData.role;
                contentView.setVisibility(View.GONE);
                String onlineShow = chatInfos.get(i).user_name + " 进入直播间";
                onlineShow.trim();
                // The range passed is the last five characters. For user Tom the text "Tom 进入直播间"
                // is 9 long, so the range 4 to 9 covers the phrase and leaves the name outside it.
                StringUtils.setTextColorSpan(context,nameView,onlineShow,onlineShow.length()-5,onlineShow.length(),R.color.color_333333);
            } else if (eventType.equals("offline")) {
                role = chatInfos.get(i).onlineData.role;
                contentView.setVisibility(View.GONE);
                String offlineShow = chatInfos.get(i).user_name + " 退出直播间";
                offlineShow.trim();
                StringUtils.setTextColorSpan(context,nameView,offlineShow,offlineShow.length()-5,offlineShow.length(),R.color.color_333333);
            } else if (eventType.equals("msg")) {
                String msg = chatInfos.get(i).msgData.text;
                role = msg;
                // An empty text hides both views, so the row shows at most the status label.
                if (!StringUtils.isEmpty(msg)) {
                    String user_name = chatInfos.get(i).user_name;

                    nameView.setText(user_name + ":");
                    String account_id = chatInfos.get(i).account_id;

                    //消息显示格式

                    StringBuffer odBuffer = new StringBuffer();
                    odBuffer.append(user_name);
                    odBuffer.append(": ");
                    odBuffer.append(msg);

                    Spannable spannable = new SpannableString(odBuffer.toString());

                    // Only the name part, 0 to its length, gets the sender colour: color_f9f7b49
                    // for other users and color_666666 for the current user. currentUserName must
                    // be non-null here.
                    int length = user_name.length();
                    if (!currentUserName.equals(user_name)) {
                        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_f9f7b49)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_666666)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //这里是如果字符串中间含有给主播发送的文字，就更改部分字符串的颜色
                    if (msg.contains(giftKeyword)) {
                        // The colour runs from just after the first keyword in the combined text
                        // to its end. For "Bob: 赠送给主播 rose" the keyword starts at 5, so the span
                        // covers 10 to 15.
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor
                                        (context, R.color.color_f9f7b49))
                                , odBuffer.toString()
                                        .indexOf(giftKeyword) + giftKeyword.length()
                                , odBuffer.toString().length()
                                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // The name is already part of the spannable, so only contentView carries chat
                    // messages, after passing through EmojiUtils.getEmojiText.
                    nameView.setVisibility(View.GONE);
                    contentView.setText(EmojiUtils.getEmojiText(context, spannable));
                } else {
                    contentView.setVisibility(View.GONE);
                    nameView.setVisibility(View.GONE);
                }
            }
            String account_id = chatInfos.get(i).account_id;
            String user_name = chatInfos.get(i).user_name;
            // The status label is left unchanged if either name is empty and hidden on the current
            // user's own rows. It is shown when the account id matches currentAccountId under a
            // different name, and hidden otherwise.
            if (StringUtils.isEmpty(currentUserName) || StringUtils.isEmpty(user_name)) {
                //当前用户名或发送者用户名为空时，不更改状态显示
            } else if (TextUtils.equals(currentUserName, user_name)) {
                statusView.setVisibility(View.GONE);
            } else if (TextUtils.equals(currentAccountId, account_id)) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }

            if (!TextUtils.equals(currentUserName, user_name)) {
                nameView.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
            } else {
                nameView.setTextColor(context.getResources().getColor(R.color.color_666666));
            }

        }
    }

    @ColorRes
    private int getNameColor(String user_name) {
        return user_name.equals(hostName) ? R.color.color_f9f7b49 : R.color.color_DEDEDE;

    }

    /**
     * 创建viewholder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public ChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View chatView = App.getInstance().getLayoutInflater().inflate(R.layout.pc_livechat_item, parent, false);
        return new ChatViewHolder(chatView);
    }

    /**
     * 给chatviewholder绑定数据
     *
     * @param holder
     * @param position
     */
    public void bindChatViewHolder(ChatViewHolder holder, int position) {
        // Holders are not recycled because bind sets views to GONE but never back to VISIBLE, so a
        // reused row could keep a hidden view.
        holder.setIsRecyclable(false);
        holder.bind(position);
    }

}
