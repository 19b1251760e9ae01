/*
 * Lists the user's addresses in a RecyclerView and forwards edit, delete, set-default and
 * whole-row taps to one OnAddressActionListener. The owner supplies data with setAddresses and
 * then changes it in place through removeAddress, removeAt or setDefault. Each of these ends with
 * notifyDataSetChanged. The listener must be set before rows are created, because
 * onCreateViewHolder hands it to each new holder.
 */
package com.bj.healthlive.ui.my.adapter;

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
import com.bj.healthlive.bean.my.MyUserAddressBean;

import java.util.ArrayList;
import java.util.List;

public class UserAddressAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Replaced by setAddresses with the caller's list, so the later removals and default changes
     * modify that list object.
     */
    private List<MyUserAddressBean.ResultObjectBean> addresses = new ArrayList<>();

    public UserAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the list held until now, then keeps the given list itself rather than a copy. A null
     * argument would make getItemCount throw.
     */
    public void setAddresses(List<MyUserAddressBean.ResultObjectBean> addresses) {
        this.addresses.clear();
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    /**
     * Removes at most the first address whose id equals id. With a null id or no match, nothing is
     * removed, but the view is still redrawn.
     */
    public void removeAddress(String id) {
        int index = 0;
        for (MyUserAddressBean.ResultObjectBean address : addresses) {
            // Stops the search before any comparison when there is no id to match.
            if (id == null) {
                break;
            }
            // Removing inside the loop is followed at once by break, so iteration does not
            // continue over the changed list.
            if (address.getId() != null && address.getId().equals(id)) {
                addresses.remove(index);
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    public MyUserAddressBean.ResultObjectBean getAddress(int position) {
        return addresses.get(position);
    }

    /**
     * Resets every address to 0 before marking one, so at most one address is the default. With
     * isCheck false, none is. For example, setDefault(2, true) on three addresses leaves 0, 0, 1.
     * An out-of-range position throws after the reset has already happened.
     */
    public void setDefault(int position, boolean isCheck) {
        for (MyUserAddressBean.ResultObjectBean bean : addresses) {
            bean.setIsAcquiescence(0);
        }
        if (isCheck) {
            addresses.get(position).setIsAcquiescence(1);
        } else {
            addresses.get(position).setIsAcquiescence(0);//1表示默认地址
        }
        notifyDataSetChanged();
    }

    /**
     * Drops the row at position. An index outside the list throws.
     */
    public void removeAt(int position) {
        addresses.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_address_list_layout, parent, false);
        // Passes the adapter's listener as it is at creation time. Holders made before
        // setOnAddressClickListener keep a null listener.
        return new ViewHolder(view, listener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_edit)
        TextView mTvEdit;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.iv_default_icon)
        ImageView mIvicon;
        @BindView(R.id.tv_user_name)
        TextView mTvUsername;
        @BindView(R.id.tv_user_tel)
        TextView mTvUserTel;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_default_address)
        TextView mTvDefaultAddress;

        private OnAddressActionListener listener;

        ViewHolder(View view, OnAddressActionListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            // Taps on the row outside the edit, delete and icon views go to onClick below and
            // become onItemClick.
            view.setOnClickListener(this);
        }

        public void bind(int position) {
            mTvUsername.setText(addresses.get(position).getConsignee());
            mTvUserTel.setText(addresses.get(position).getPhone());
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(addresses.get(position).getProvinces());
            stringBuffer.append(addresses.get(position).getCity());
            // Province, city, county and detail are joined without separators. The county is left
            // out when it equals the city. getCity() must be non-null, because equals is called on
            // it.
            if(!addresses.get(position).getCity().equals(addresses.get(position).getCounty())){
                stringBuffer.append(addresses.get(position).getCounty());
            }
            stringBuffer.append(addresses.get(position).getDetailedAddress());

            mTvAddress.setText(stringBuffer.toString());

            mTvEdit.setId(position);
            mTvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEdit(v, getPosition());
                    }
                }
            });

            mTvDelete.setId(position);
            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(v, getPosition());
                    }
                }
            });

            // An address with value 1 shows the selected icon. An address with 0 shows the
            // unselected icon and is the only case that installs the set-default click on the
            // icon.
            if (addresses.get(position).getIsAcquiescence() == 1) {
                mIvicon.setBackgroundResource(R.drawable.icon_select);
                mTvDefaultAddress.setText("默认地址");
            } else if (addresses.get(position).getIsAcquiescence() == 0) {
                mIvicon.setBackgroundResource(R.drawable.icon_unselect);
                mTvDefaultAddress.setText("设为默认地址");
                mIvicon.setTag(position);
                mIvicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSetDefault(v, getPosition());
                        }
                    }
                });
            }


        }

        /**
         * Reports the holder's current adapter position rather than a stored tag.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Shared by all holders created after it is set. It is read when onCreateViewHolder runs.
     */
    private OnAddressActionListener listener;

    public void setOnAddressClickListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public interface OnAddressActionListener {
        void onEdit(View view, int pos);

        void onDelete(View view, int pos);

        void onSetDefault(View view, int pos);

        void onItemClick(View view, int pos);
    }

}
