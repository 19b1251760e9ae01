/*
 * Lists SpecialBean lessons with their name, length, a RoundProgressBar and a percentage text, and
 * gives a highlighted background to the lesson whose id equals selectedId. Tapping a row first
 * reports its id to the OnLessonSelectListener and then makes it the selection. setLessons and
 * setSelectedId each replace their state and redraw every row through notifyDataSetChanged.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.find.SpecialBean;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.widget.RoundProgressBar;

import java.util.List;

public class FraeeLessonAdapter extends RecyclerView.Adapter {

    private List<SpecialBean> lessons;
    private OnLessonSelectListener selectListener;
    /**
     * Starts empty, which onBindViewHolder treats as no selection, so no row is highlighted until
     * setSelectedId is called or a row is tapped.
     */
    private String selectedId = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_free_lesson_rv, parent, false);
        return new ViewHolder(view);
    }

    public void setSelectedId(String id) {
        selectedId = id;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        SpecialBean bean = lessons.get(position);
        final String lessonId = bean.getAlbumlistbean().getId();
        String courseName = bean.getAlbumlistbean().getGradeName();
        String courseLength = bean.getAlbumlistbean().getCourseLength();
        // courseLength is parsed as a double. A null or non-numeric value throws during binding.
        // Otherwise the value is formatted by StringUtils.formatDouble and followed by a fixed
        // suffix.
        double len = Double.valueOf(courseLength);
        long playrecord = bean.getPlayrecord();
        long recordtotal = bean.getRecordtotal();
        viewHolder.tvCourseName.setText(courseName);
        viewHolder.tvTime.setText(StringUtils.formatDouble(len) + "分钟");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectListener.onLessonSelected(lessonId);
                // Setting the selection redraws all rows, so the row selected before loses its
                // highlight.
                setSelectedId(lessonId);
            }
        });
        // Both backgrounds are set explicitly because holders are reused, and without the else a
        // recycled row could keep an earlier lesson's highlight. A null or empty selectedId never
        // matches any lesson.
        if (selectedId != null && !selectedId.equals("") && selectedId.equals(lessonId)) {
            viewHolder.itemView.setBackgroundResource(R.color.color_F8F8F8);
        } else {
            viewHolder.itemView.setBackgroundResource(R.color.white);
        }
/**********************************************圆形进度*********************************************/
        int proggress = 0;

        // Progress stays 0 unless both counts are positive, which also rules out dividing by zero.
        if (playrecord > 0 && recordtotal > 0) {
            // The multiply comes before the long division, so the result does not truncate to
            // zero. For example, playrecord 30 and recordtotal 120 give 3000 / 120 = 25, and 1 of
            // 3 gives 33.
            proggress = (int) (100 * playrecord / recordtotal);
        }
        LogUtils.log("total=" + recordtotal + "playrecord=" + playrecord + "progress="
                + proggress);
        viewHolder.mRpImageview.setProgress(proggress);
        StringBuffer buffer = new StringBuffer();
        // The text is the fixed prefix, then the progress number, then a percent sign.
        buffer.append("\u5df2\u5b8c\u6210").append("" + proggress)
                .append("%");
        viewHolder.mTvposition.setText(buffer);

    }

    @Override
    public int getItemCount() {
        return lessons == null ? 0 : lessons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rpb_audition)
        RoundProgressBar mRpImageview;
        @BindView(R.id.tv_position)
        TextView mTvposition;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setLessons(List<SpecialBean> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public void setOnLessonSelectListener(OnLessonSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface OnLessonSelectListener {
        void onLessonSelected(String lessonId);
    }
}
