/*
 * Supplies a RecyclerView with a numbered episode list of album courses. Each row shows a
 * zero-padded index and the grade name, and the current course's row gets a shaded background.
 * Every bind reads the item list and the current course ID. setItems, setCurrentCourseId and
 * removeItem change this state without notifying; addAll and addItem call notifyDataSetChanged. A
 * tap passes the row's bind-time position to the registered listener.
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

import java.util.ArrayList;
import java.util.List;

public class MediaAlbumListAdapter extends RecyclerView.Adapter {
    private List<AlbumListBean.ResultObjectBean> items = new ArrayList<>();
    private Context context;
    private MediaAlbumListAdapter.OnItemClickListener listener;
    private String currentCourseId;

    public MediaAlbumListAdapter(Context context_) {
        this.context = context_;
    }

    public void setCurrentCourseId(String courseId) {
        this.currentCourseId = courseId;
    }

    public void setItems(List<AlbumListBean.ResultObjectBean> items) {
        // Keeps the caller's list object rather than a copy, and the rows refresh only on a later
        // notify.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xuanji_layout, parent, false);
        return new MediaAlbumListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MediaAlbumListAdapter.ViewHolder) holder).bind(position);
    }

    public void addAll(List<AlbumListBean.ResultObjectBean> items) {
        // If the list field is null, nothing is added, yet the refresh still runs.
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
            // The index is one-based, and below 10 a zero is put in front. Position 0 shows "01  "
            // before the grade name, and position 9 shows "10  ".
            int showIndex = position + 1;
            if (showIndex<10)
            showstring.append("0");
            showstring.append(String.valueOf(showIndex)).append("  ").append(gradeName);
            tvitem.setText(showstring.toString());
            itemView.setTag(position);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position stored in the tag at bind time; the listener must
                    // already be set.
                    listener.onItemClick((int) view.getTag());
                }
            });

            // A null currentCourseId matches no item, so every row stays white.
            if (itemBean.getId().equals(currentCourseId)){
                itemView.setBackgroundColor(context.getResources().getColor(R.color.color_F0F0F0));
            }else {
                itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    public AlbumListBean.ResultObjectBean getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        // Changes only the list; the caller must notify the adapter.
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
