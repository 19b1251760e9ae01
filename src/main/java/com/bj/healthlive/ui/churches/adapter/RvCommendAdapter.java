/*
 * Shows groups of courses as rows, each with a title and a two-column nested list of its courses.
 * setGroups supplies the groups and refreshes all rows. Each bind gives the nested RecyclerView a
 * new grid layout manager, one decoration and a new ResearchCourseAdapter that carries this
 * adapter's displayMode. Taps on a nested course and taps on a group title both go out through the
 * single OnCommendClickListener.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.CourseResultBean;
import com.bj.healthlive.ui.churches.decoration.ChurchesItemDecoration;

import java.util.ArrayList;

public class RvCommendAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setGroups is called; a null list counts as zero rows.
     */
    private ArrayList<CourseResultBean> groups;


    public RvCommendAdapter(Context context,int displayMode) {
        this.context = context;
        this.displayMode = displayMode;
    }

    public void setGroups(ArrayList<CourseResultBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Only the constructor sets it, so every group's nested list shares one value.
     */
    private int displayMode; //传给子列表的显示模式

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commend_rv, parent, false);


        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindGroup(position);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_research_course)
        TextView tvResearchCourse;
        @BindView(R.id.rv_research_course)
        RecyclerView rvResearchCourse;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bindGroup(final int position) {

            // The group at position supplies all three values; a null course list gives an empty
            // grid, since the nested adapter counts null as zero rows.
            final String title = groups.get(position).getTitle();
            tvResearchCourse.setText(title);
            final String menuType = groups.get(position).getMenuType();
            final ArrayList<CourseListBean> courses = groups.get(position).getCourseList();

            //设置子列表的LayoutManager
            rvResearchCourse.setLayoutManager(new GridLayoutManager(context, 2));
            //删除全部的Decoration
            while (rvResearchCourse.getItemDecorationCount() > 0) {
                // The loop ends when no decoration is left. Without this step a
                // recycled row would stack one more ChurchesItemDecoration on every bind.
                rvResearchCourse.removeItemDecoration(rvResearchCourse.getItemDecorationAt(0));
            }
            rvResearchCourse.addItemDecoration(new ChurchesItemDecoration());
            // A new nested adapter is built on each bind, so a recycled row shows only its current
            // group's courses; the course list is passed by reference.
            ResearchCourseAdapter adapter = new ResearchCourseAdapter(context, courses, displayMode);
            rvResearchCourse.setAdapter(adapter);
            // Registered after setAdapter; the nested adapter reads its listener only at tap time,
            // so this order is enough.
            adapter.setOnCourseClickListener(new ResearchCourseAdapter.OnCourseClickListener() {
                @Override
                public void onCourseClick(CourseListBean bean) {
                    // listener must be set before a nested course is tapped; the bean is passed on
                    // unchanged.
                    listener.onCourseClick(bean);
                }
            });
            tvResearchCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // menuType and position are the values captured when this row was last bound.
                    listener.onMenuClick(menuType, position);
                }
            });

        }
    }

    /**
     * Shared by the title taps and the nested course taps of every row.
     */
    private OnCommendClickListener listener;

    public void setOnCommendClickListener(OnCommendClickListener listener) {
        this.listener = listener;
    }

    public interface OnCommendClickListener {
        void onCourseClick(CourseListBean bean);

        void onMenuClick(String menuType, int position);
    }
}
