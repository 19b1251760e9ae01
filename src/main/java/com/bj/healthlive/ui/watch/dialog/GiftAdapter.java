/*
 * Shows one page of gifts as a grid of cards and tracks which gift on that page the user picked.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. bindHolder
 * fills each card with its icon, name and price. The card's highlight comes from the gift's
 * enabled flag, which also serves as the selection mark. A tap moves that flag to the tapped gift,
 * rebinds the whole page and records the position that getSelectedIndex hands to the dialog's send
 * button.
 */
package com.bj.healthlive.ui.watch.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class GiftAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<GiftBean.ResultObjectBean> gifts;
    /**
     * Position of the last tapped gift, starting at 0. The click handler clears the enabled flag
     * at this position before marking the newly tapped one.
     */
    private int selectedPosition;
    /**
     * Position reported to the send button; stays -1 until a gift on this page is tapped.
     */
    private int selectedIndex=-1;
    boolean enabled = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder)holder;
        bindHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public GiftAdapter(Context context, ArrayList<GiftBean.ResultObjectBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }
    public GiftViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_giftshop_layout, parent, false);
        return new GiftViewHolder(itemView);
    }
    /**
     * Cards whose gift id is 0 are drawn blank and white, with no click listener, so they can't be
     * chosen. Rows are recycled, so the else branch must also clear the text and listener left by
     * an earlier gift.
     */
    public void bindHolder(GiftViewHolder holder, int position) {
        //给item子布局赋值
        GiftBean.ResultObjectBean gift = gifts.get(position);
        boolean enabled = gift.isEnabled();
        String giftUrl = gift.getSmallimgPath();
        ImageLoader.display(context,giftUrl,holder.icon);
        if (gift.getId() != 0) {
            holder.name.setText(gift.getName());
            holder.price.setText(gift.getPrice() + "熊猫币");
            holder.itemView.setBackgroundResource(R.color.white);
            if (!gift.isEnabled()) {
                holder.itemLayout.setBackgroundResource(R.color.white);
            } else {
                // An enabled gift is the selected one and gets the highlight drawable.
                holder.itemLayout.setBackgroundResource(R.drawable.gifting_now);

            }

            // Example: gift 2 is highlighted and selectedPosition is 2. Tapping gift 5 disables 2
            // and enables 5, notifyDataSetChanged redraws card 2 white and card 5 highlighted, and
            // selectedIndex becomes 5. Tapping gift 5 again disables and re-enables it, so it
            // stays selected.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedPosition != -1) {
                        if (hasSelectedGift()) {
                            gifts.get(selectedPosition).setEnabled(false);
                            gifts.get(position).setEnabled(true);
                        } else {
                            gifts.get(position).setEnabled(true);
                        }
                    }
                    selectedPosition = position;
                    notifyDataSetChanged();
                    if (gifts.get(position).isEnabled()) {
                        selectedIndex = position;
                    } else {
                        selectedIndex = -1;
                    }

                }
            });
        } else {
            holder.name.setText("");
            holder.price.setText("");
            holder.itemLayout.setBackgroundResource(R.color.white);
            holder.itemView.setOnClickListener(null);
        }
    }
    //得到总数据项
    @Override
    public int getItemCount() {
        return gifts.size();
    }
    class GiftViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        ImageView icon;
        TextView name;
        TextView price;
        public GiftViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_gift_item);
            icon = (ImageView) itemView.findViewById(R.id.giftshop_item_gifticon);
            name = (TextView) itemView.findViewById(R.id.giftshop_item_giftname);
            price = (TextView) itemView.findViewById(R.id.giftshop_item_giftprice);
        }
    }


    /**
     * Stops at the first enabled gift in this page's list; an empty list gives false.
     */
    private boolean hasSelectedGift() {
        boolean selected = false;

        for (GiftBean.ResultObjectBean bean : gifts) {
            if (bean.isEnabled()) {
                selected = true;
                break;
            }
        }

        return selected;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
