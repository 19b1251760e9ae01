/*
 * Shows ResultSortBean entries as rows, each with a text label and one of two image views filled
 * through ImageLoader, and passes the tapped entry to an OnLessonClickListener. setLessons
 * replaces the list and redraws every row. getItemCount and each ViewHolder's bind read that same
 * list by position. The displayMode fixed at construction decides, for every row in this adapter,
 * which image view is shown and whether the label is the name or the city name.
 */
package com.bj.healthlive.ui.churches.adapter;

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
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

public class DispatchLessonAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ResultSortBean> lessons;
    private OnLessonClickListener clickListener;
    /**
     * Read on every bind: 1 selects the name and ivMap, and any other value selects the city name
     * and ivLesson.
     */
    private int displayMode;

    public DispatchLessonAdapter(Context context, int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set gives zero rows, so the RecyclerView can be attached before
        // data arrives.
        return lessons == null ? 0 : lessons.size();
    }

    public void setLessons(ArrayList<ResultSortBean> lessons) {
        this.lessons = lessons;
        // The adapter stores the caller's list object itself. Later changes to that list appear
        // only after another notify call.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lesson)
        CircleImageView ivLesson;
        @BindView(R.id.tv_lesson)
        TextView tvLesson;
        @BindView(R.id.iv_map)
        ImageView ivMap;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from the inflated item_lesson_rv row.
            ButterKnife.bind(this, view);
        }

        public void bind(final int position) {

            String icon = lessons.get(position).getIcon();
            String name = lessons.get(position).getName();

            // mode 1 shows the name with the square image, otherwise the city name with the round one
            if (displayMode == 1) {
                // The row layout holds both image views, and each bind sets the visibility of both
                // so that only one of them shows.
                ivLesson.setVisibility(View.GONE);
                ivMap.setVisibility(View.VISIBLE);
                tvLesson.setText(name);
                ImageLoader.loadImage(context, icon, ivMap, R.drawable.iv_default_headicon);
            } else {
                ivLesson.setVisibility(View.VISIBLE);
                ivMap.setVisibility(View.GONE);
                tvLesson.setText(lessons.get(position).getCityName());
                ImageLoader.loadImage(context, icon, ivLesson, R.drawable.iv_default_headicon);
            }

            // Each bind replaces the row's previous listener. The position is captured, so the
            // entry is looked up in lessons when the tap happens, not when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onLessonClick(lessons.get(position));
                }
            });
        }
    }

    public void setOnLessonClickListener(OnLessonClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnLessonClickListener {
        void onLessonClick(ResultSortBean bean);
    }
}
