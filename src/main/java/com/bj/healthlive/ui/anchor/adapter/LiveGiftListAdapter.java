/*
 * Keeps the short on-screen list of recent gifts for a live room and shows each as a row with
 * sender, description, count and image. addGift merges a gift into an existing row for the same
 * sender and gift, or pushes it to the top. When the list already holds MAX_DISPLAY_COUNT entries,
 * it first drops index MAX_DISPLAY_COUNT - 1. It then tells the GiftListener which index changed
 * and redraws. addGift, removeItem and removeGiftAt lock on the adapter, while setGiftList and
 * clear do not.
 */
package com.bj.healthlive.ui.anchor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.live.LiveGiftBean;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveGiftListAdapter extends RecyclerView.Adapter {
    public static final int MAX_DISPLAY_COUNT = 4;

    private Context context;
    private List<LiveGiftBean> giftList = new ArrayList<>();

    public LiveGiftListAdapter(Context context) {
        this.context = context;
    }

    public void setGiftList(List<LiveGiftBean> list) {
        giftList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_live_gift_list_layout, parent, false);
        return new LiveGiftListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LiveGiftListAdapter.ViewHolder) holder).bindData(position);
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }


    public LiveGiftBean getItem(int pos) {
        return giftList.get(pos);
    }

    public void removeItem(int pos) {
        synchronized (this) {
            giftList.remove(pos);
        }
    }

    // Updates the count of an existing entry for the same user and gift, otherwise adds the gift on top
    public void addGift(LiveGiftBean bean) {
        // Matching and inserting run under one lock, so removeGiftAt cannot shift indices between
        // them.
        synchronized (this) {
            if (giftList.size() < MAX_DISPLAY_COUNT) {
                for (int i = 0; i < giftList.size(); i++) {
                    // A match needs non-null, equal user ids and non-null, equal gift ids. A bean
                    // with a null gift id never matches and is added as a new row.
                    if (giftList.get(i).getmUserId() != null &&
                            giftList.get(i).getmUserId().equals(bean.getmUserId())
                            && giftList.get(i).getmGiftId() != null && bean.getmGiftId() != null &&
                            giftList.get(i).getmGiftId().equals(bean.getmGiftId())) {
                        // A gift number that is not a decimal integer makes Integer.valueOf throw
                        // NumberFormatException here, before the row is changed.
                        int currentCount = Integer.valueOf(bean.getmGiftNum());
                        int lastCount = Integer.valueOf(giftList.get(i).getmGiftNum());
                        // The stored count is replaced, not summed: a row at "3" receiving a bean
                        // with "5" shows X5.
                        giftList.get(i).setmGiftNum(bean.getmGiftNum());
                        if (listener != null)
                            listener.onGiftUpdated(i);
                        notifyDataSetChanged();
                        return;
                    }
                }
                // New entries go to index 0, so they appear at the top of the list.
                giftList.add(0, bean);
            } else {
                // With the list full, index 3 is dropped before matching, even when the incoming
                // gift matches it. For example, [A,B,C,D] plus a gift matching D becomes
                // [new,A,B,C]. With more than four entries from setGiftList, index 3 is not the
                // last one.
                giftList.remove(MAX_DISPLAY_COUNT - 1);
                for (int i = 0; i < giftList.size(); i++) {
                    if (giftList.get(i).getmUserId() != null &&
                            giftList.get(i).getmUserId().equals(bean.getmUserId())
                            && giftList.get(i).getmGiftId() != null && bean.getmGiftId() != null &&
                            giftList.get(i).getmGiftId().equals(bean.getmGiftId())) {
                        int currentCount = Integer.valueOf(bean.getmGiftNum());
                        int lastCount = Integer.valueOf(giftList.get(i).getmGiftNum());
                        giftList.get(i).setmGiftNum(bean.getmGiftNum() );
                        if (listener != null)
                            listener.onGiftUpdated(i);
                        notifyDataSetChanged();
                        return;
                    }
                }
                giftList.add(0, bean);
            }
            // Reached only for an inserted gift, which sits at index 0.
            if (listener != null)
                listener.onGiftUpdated(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Indices at or past the end are ignored; a negative index still throws.
     */
    public void removeGiftAt(int i) {
        synchronized (this) {
            if (i < giftList.size()) {
                giftList.remove(i);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Empties the held list in place, which also empties a list handed in through setGiftList.
     */
    public void clear() {
        giftList.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_op_title)
        TextView mTvoptitle;
        @BindView(R.id.tv_gift_num)
        TextView mTvgiftnum;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindData(int position) {
            mTvName.setText(giftList.get(position).getmViewerName());
            mTvgiftnum.setText("X"+giftList.get(position).getmGiftNum() );
            mTvoptitle.setText(giftList.get(position).getmGiftDescribe());
            ImageLoader.loadImage(context, giftList.get(position).getmGiftPath(), mIvGift, R.drawable.iv_default_headicon);

        }
    }

    public interface GiftListener {
        /**
         * Receives the row index that addGift just updated or inserted, before the adapter
         * redraws.
         */
        void onGiftUpdated(int index);
    }

    private GiftListener listener;

    public void setListener(GiftListener mListener) {
        listener = mListener;
    }
}
