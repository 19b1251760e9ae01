/*
 * Shows a doctor's feed of posts in a RecyclerView, choosing each row's layout from the post's
 * type string: 1 and 2 share one layout, and 3 to 5 each have their own. Binding is handed to a
 * type-specific helper that is created on a view's first bind, stored in the view's tag and reused
 * later. addItems appends pages, clearItems empties the list, and updatePraise and updateComments
 * change one post in place and redraw it.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicCommentBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicZanBean;
import com.bj.healthlive.ui.physician.dynamic.ArticleDynamicHolder;
import com.bj.healthlive.ui.physician.dynamic.BaseDynamicHolder;
import com.bj.healthlive.ui.physician.dynamic.CourseDynamicHolder;
import com.bj.healthlive.ui.physician.dynamic.ImageDynamicHolder;
import com.bj.healthlive.ui.physician.dynamic.VideoDynamicHolder;

import java.util.ArrayList;
import java.util.List;

public class PhysicianDynamicAdapter extends RecyclerView.Adapter {
    private Context context;
    private BaseDynamicHolder.DynamicActionListener actionListener;
    /**
     * Starts as an empty list, so addItems can append right away.
     */
    private List<PhysicianDynamicBean> items = new ArrayList<>();

    public PhysicianDynamicAdapter(Context context, BaseDynamicHolder.DynamicActionListener listener) {
        this.context = context;
        actionListener = listener;
    }

    public void addItems(List<PhysicianDynamicBean> data) {
        // An empty list gets a full refresh; otherwise only the appended range is announced,
        // starting at the old size. For example, 10 existing items plus 5 new ones gives
        // notifyItemRangeInserted(10, 5).
        if (items.isEmpty()) {
            items.addAll(data);
            this.notifyDataSetChanged();
        } else {
            items.addAll(data);
            this.notifyItemRangeInserted(items.size() - data.size(), data.size());
        }
    }

    public void clearItems() {
        // The count is read before clearing so the removal notice covers every former row.
        if (items != null && !items.isEmpty()) {
            int count = items.size();
            items.clear();
            this.notifyItemRangeRemoved(0, count);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The post's type is a string parsed as an int; a non-numeric type throws
        // NumberFormatException.
        return Integer.valueOf(items.get(position).type);
    }

    public DynamicViewHolder createHolder(ViewGroup parent, int viewType) {
        // -1 marks an unknown type, for which an empty plain View is used instead of an inflated
        // layout.
        int layoutId = -1;
        switch (viewType) {
            case 1:
            case 2:
                layoutId = R.layout.layout_physician_dynamic_general;
                break;
            case 3: // 视频
                layoutId = R.layout.layout_physician_dynamic_video;
                break;
            case 4: // 文章
                layoutId = R.layout.layout_physician_dynamic_article;
                break;
            case 5: // 课程
                layoutId = R.layout.layout_physician_dynamic_course;
                break;
        }
        View itemView = layoutId == -1 ? new View(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DynamicViewHolder(itemView, viewType);
    }

    public void bindHolder(DynamicViewHolder holder, int position) {
        BaseDynamicHolder baseDynamicHolder = null;
        // A view's helper is created only on its first bind and then kept in the tag. RecyclerView
        // reuses a view only for the same view type, so the stored helper matches the view's
        // layout.
        if (holder.itemView.getTag() != null && holder.itemView.getTag() instanceof BaseDynamicHolder) {
            baseDynamicHolder = (BaseDynamicHolder) holder.itemView.getTag();
        } else {
            switch (getItemViewType(position)) {
                case 1:
                case 2:
                    baseDynamicHolder = new ImageDynamicHolder(context);
                    break;
                case 3: // 视频
                    baseDynamicHolder = new VideoDynamicHolder(context);
                    break;
                case 4: // 文章
                    baseDynamicHolder = new ArticleDynamicHolder(context);
                    break;
                case 5: // 课程
                    baseDynamicHolder = new CourseDynamicHolder(context);
                    break;
            }
        }
        // Unknown types get no helper, so their blank view stays unbound. The listener is set
        // again on every bind before bind() runs.
        if (baseDynamicHolder != null) {
            baseDynamicHolder.setListener(actionListener);
            baseDynamicHolder.bind(holder, items.get(position), position);
            holder.itemView.setTag(baseDynamicHolder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int mViewType) {
        return createHolder(parent, mViewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DynamicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Positions outside the list are ignored; the new praise flag and like list are written into
     * the stored bean so the redraw shows them.
     */
    public void updatePraise(int position, boolean praise, List<PhysicianDynamicZanBean> likes) {
        if (items != null && position >= 0 && items.size() > position) {
            items.get(position).praise = praise;
            items.get(position).doctorPostsLikeList = likes;
            this.notifyItemChanged(position);
        }
    }

    /**
     * Same bounds check as updatePraise; the comment list in the stored bean is replaced before
     * the row is redrawn.
     */
    public void updateComments(int position, List<PhysicianDynamicCommentBean> comments) {
        if (items != null && position >= 0 && items.size() > position) {
            items.get(position).doctorPostsCommentList = comments;
            this.notifyItemChanged(position);
        }
    }

    /**
     * Keeps only the item view; the views for each post type are handled by the helper stored in
     * the item view's tag.
     */
    public static class DynamicViewHolder extends RecyclerView.ViewHolder {
        public DynamicViewHolder(View itemView, int viewType) {
            super(itemView);
        }
    }
}
