/*
 * Lists a user's bank cards in a RecyclerView. Each row shows the bank name and card number and
 * loads a background image and an icon from URLs built from AppConfig's base URL, a fixed path and
 * the card's getTel value. Taps are passed to an OnItemClickListener as a view and a position. The
 * selected position is only stored and read back; binding never uses it.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.AppConfig;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.UserBankListBean;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AnchorBankCardAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * -1 stands for no card selected; only the setter changes it.
     */
    private int selectedPosition = -1;
    private static final String BANK_CARD_BIG_PATH = "/xcview/images/bankCardBig/";
    private static final String BANK_CARD_SMALL_PATH = "/xcview/images/bankCardSmall/";
    private List<UserBankListBean.ResultObjectBean> cards = new ArrayList<>();
    private OnItemClickListener listener;

    public AnchorBankCardAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The list is kept by reference, and a null list makes getItemCount throw on the next layout
     * pass.
     */
    public void setItems(List<UserBankListBean.ResultObjectBean> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    public UserBankListBean.ResultObjectBean getItem(int position) {
        return cards.get(position);
    }

    /**
     * An out-of-range position throws IndexOutOfBoundsException; a valid one removes that card and
     * then redraws every row.
     */
    public void removeItem(int position) {
        cards.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card_view_layout, parent, false);
        // The listener is captured when the holder is created, so holders made before
        // setOnItemClickListener keep the earlier, possibly null, listener.
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_bankname)
        TextView getmTvBankName;
        @BindView(R.id.iv_bankicon)
        ImageView mIvBankIcon;
        @BindView(R.id.tv_card_number)
        TextView mTvCardNum;
        @BindView(R.id.iv_bankbg)
        ImageView mIvBankBG;
        @BindView(R.id.rl_item)
        RelativeLayout mRlItem;

        private OnItemClickListener listener;

        ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        public void bind(int i) {
            String bankId;
            getmTvBankName.setText(cards.get(i).getBankName());
            mTvCardNum.setText(cards.get(i).getAcctPan());
            // The getTel value is used as the image file name; a value abc gives base URL +
            // /xcview/images/bankCardBig/abc.png and the same name under bankCardSmall for the
            // icon.
            bankId = cards.get(i).getTel();
            StringBuffer bgUrl = new StringBuffer()
                    .append(AppConfig.getBaseUrl())
                    .append(BANK_CARD_BIG_PATH)
                    .append(bankId)
                    .append(".png");
            StringBuffer iconUrl = new StringBuffer()
                    .append(AppConfig.getBaseUrl())
                    .append(BANK_CARD_SMALL_PATH)
                    .append(bankId)
                    .append(".png");
            // Both loads pass R.drawable.iv_default_headicon as the drawable argument to
            // ImageLoader.
            ImageLoader.loadImage(context, bgUrl.toString(), mIvBankBG, R.drawable.iv_default_headicon);
            ImageLoader.loadImage(context, iconUrl.toString(), mIvBankIcon, R.drawable.iv_default_headicon);

            // The tag keeps the position from bind time, and the click below reports that value
            // rather than the holder's current position.
            mRlItem.setTag(i);
            // A new listener object is set on each bind and replaces the one from the previous
            // bind of this holder.
            mRlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewHolder.this.listener != null) {
                        ViewHolder.this.listener.onItemClick(v, (Integer) v.getTag());
                    }
                }
            });

        }


        /**
         * The root-view click reports getPosition() at tap time, while mRlItem reports the tagged
         * bind-time position.
         */
        @Override
        public void onClick(View view) {
            if (ViewHolder.this.listener != null) {
                ViewHolder.this.listener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Takes effect only for holders created after this call, because each holder copies the
     * listener in its constructor.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * postion is the row index: the tagged bind position for mRlItem taps, or getPosition()
         * for taps on the row view.
         */
        void onItemClick(View view, int postion);
    }


}
