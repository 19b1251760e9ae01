/*
 * Supplies a RecyclerView with a list of album course entries, one tappable text row per entry,
 * and draws the row of the current course in a highlight color. Every bind reads the shared item
 * list and current course ID, so a change to either shows only after a notify. setItems, addAll,
 * addItem and setCurrentCourseIdAndRefresh notify on their own; setCurrentCourseId and removeItem
 * do not. A tap passes the row's position, as it was at bind time, to the registered listener.
 */
package com.bj.healthlive.ui.videoplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.find.AlbumListBean;
import com.bj.healthlive.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MAlbumListHorizontalAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before any data arrives. setItems swaps in the caller's
     * own list object, so later adds and removes change that list too.
     */
    private List<AlbumListBean.ResultObjectBean> items = new ArrayList<>();
    private Context context;
    private MAlbumListHorizontalAdapter.OnItemClickListener listener;
    /**
     * bind compares this with each item's ID to pick the text color; null matches no item.
     */
    private String currentCourseId;

    public MAlbumListHorizontalAdapter(Context context_) {
        this.context = context_;
    }

    public void setCurrentCourseId(String courseId) {
        this.currentCourseId = courseId;
    }

    public void setCurrentCourseIdAndRefresh(String courseId) {
        this.currentCourseId = courseId;
        this.notifyDataSetChanged();
    }

    public void setItems(List<AlbumListBean.ResultObjectBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhuanji_horizonal_layout, parent, false);
        return new MAlbumListHorizontalAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MAlbumListHorizontalAdapter.ViewHolder) holder).bind(position);
    }

    public void addAll(List<AlbumListBean.ResultObjectBean> items) {
        // If the list field is null, nothing is added but the refresh still runs; a null argument
        // throws.
        if (this.items != null) for (AlbumListBean.ResultObjectBean item : items) {
            this.items.add(item);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvitem;

        @BindView(R.id.rl_item)
        RelativeLayout itemView;

        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            AlbumListBean.ResultObjectBean itemBean = items.get(position);
            itemBean.getId();
            String gradeName = itemBean.getGradeName();
            double courselength = Double.valueOf(itemBean.getCourseLength());
            StringBuffer showstring = new StringBuffer();
            showstring.append(gradeName);
            tvitem.setText(showstring.toString());
            // The position is kept in the tag so the click handler can report it; it is the
            // position at bind time.
            itemView.setTag(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it must be set before the first tap.
                    listener.onItemClick((int) view.getTag());
                }
            });
            LogUtils.log("gradename=" + itemBean.getGradeName() + "mCurrentCourseId=" + currentCourseId);
            // Example: with currentCourseId "12", the item whose ID is "12" gets color_F97B49 and
            // every other item gets color_666666.
            if (itemBean.getId().equals(currentCourseId)) {
                tvitem.setTextColor(context.getResources().getColor(R.color.color_F97B49));
            } else {
                tvitem.setTextColor(context.getResources().getColor(R.color.color_666666));
            }
        }
    }

    public AlbumListBean.ResultObjectBean getItem(int position) {
        return items.get(position);
    }

    /**
     * Only edits the list; the caller has to notify the adapter before the row disappears.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    public void addItem(AlbumListBean.ResultObjectBean resultObjectBean) {
        items.add(resultObjectBean);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
