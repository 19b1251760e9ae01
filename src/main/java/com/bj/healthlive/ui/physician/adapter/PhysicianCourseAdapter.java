/*
 * Shows a vertical list of courses, each row with a cover image, the grade name and name fields, a
 * type icon, an optional live label, a date, time or city line, a price or free label and a
 * learner count. setCourses replaces the list and appendCourses adds a page to its end;
 * onCreateViewHolder and onBindViewHolder route to createCourseHolder and bindCourse, which fill a
 * CourseViewHolder. Row taps report the course id and a teaching flag to the listener given at
 * construction.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysiciandoctorCourseTypeBean;
import com.bj.healthlive.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PhysicianCourseAdapter extends RecyclerView.Adapter {
    /**
     * Stays null until the first setCourses call; getItemCount treats null as empty.
     */
    private List<PhysiciandoctorCourseTypeBean.ResultObjectBean> courses;
    /**
     * May be null; taps are then ignored.
     */
    private OnCourseClickListener listener;
    private Context context;

    public PhysicianCourseAdapter(Context context, OnCourseClickListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the contents but keeps the same list object, so later appendCourses calls add to
     * it; a null argument makes addAll throw.
     */
    public void setCourses(List<PhysiciandoctorCourseTypeBean.ResultObjectBean> courses) {
        if (this.courses == null) {
            this.courses = new ArrayList<>();
        } else {
            this.courses.clear();
            notifyItemRangeRemoved(0, this.courses.size());
        }
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setCourses, since courses is created there. The inserted range starts at the
     * old size: with 10 rows and 5 new ones, size becomes 15 and rows 10 to 14 are announced.
     */
    public void appendCourses(List<PhysiciandoctorCourseTypeBean.ResultObjectBean> courses) {
        this.courses.addAll(courses);
        notifyItemRangeInserted(this.courses.size() - courses.size(), courses.size());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseHolder(parent, viewType);
    }

    public CourseViewHolder createCourseHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course, parent, false);
        return new CourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourse((CourseViewHolder) holder, position);
    }

    /**
     * Fills one row from courses.get(position); a null entry leaves the holder unchanged, still
     * showing whatever it last held.
     */
    public void bindCourse(final CourseViewHolder holder, int position) {
        final PhysiciandoctorCourseTypeBean.ResultObjectBean course = courses.get(position);
        if (course != null) {
            ImageLoader.loadImage(context, course.getSmallImgPath(), holder.photo, R.drawable.iv_class_defaultbackground);
            holder.nameText
                    .setText(TextUtils.isEmpty(course.getGradeName())
                            ? "" : course.getGradeName());
            holder.anchorName
                    .setText(TextUtils.isEmpty(course.getName()) ? "" : course.getName());
            int type = course.getType();//课程类型(1:视频课 2:音频课 3:直播课 4:线下课)
            int lineState = course.getLineState();
            // Recycled holders may carry a live label, address line or icon from an earlier row,
            // so all three are cleared before the type branches turn on only what this course
            // needs.
            holder.liveLabel.setVisibility(View.GONE);
            holder.addressText.setVisibility(View.GONE);
            holder.addressText.setCompoundDrawables(null, null, null, null);
            if (type == 1) {
                holder.typeIcon.setImageResource(R.drawable.icon_video_class);
            } else if (type == 2) {
                holder.typeIcon.setImageResource(R.drawable.icon_frequency_class);
            } else if (type == 3) {
                holder.typeIcon.setImageResource(R.drawable.icon_live_class);
                String startDateStr = course.getStartDateStr();
                if (lineState == 1) {//1 表示直播中
                    holder.liveLabel.setVisibility(View.VISIBLE);
                }
                holder.addressText.setVisibility(View.VISIBLE);
                Drawable addressDrawable;
                // The icon follows the text: a string with a dot gets the date icon, one with a
                // colon gets the time icon, and one with neither keeps no icon. The dot is tested
                // first, so a string holding both shows the date icon.
                if (startDateStr.contains(".")) {
                    addressDrawable = context.getResources().getDrawable(R.drawable.icon_live_data);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; without them the icon has empty bounds and does
                    // not appear.
                    addressDrawable.setBounds(0, 0, addressDrawable.getMinimumWidth(), addressDrawable.getMinimumHeight());
                    holder.addressText.setCompoundDrawables(addressDrawable, null, null, null);
                } else if (startDateStr.contains(":")) {
                    addressDrawable = context.getResources().getDrawable(R.drawable.icon_live_time);
                    addressDrawable.setBounds(0, 0, addressDrawable.getMinimumWidth(), addressDrawable.getMinimumHeight());
                    holder.addressText.setCompoundDrawables(addressDrawable, null, null, null);
                }
                // The leading space keeps the text off the icon.
                holder.addressText.setText(" " + startDateStr);
            } else if (type == 4) {
                holder.typeIcon.setImageResource(R.drawable.icon_offline_class);
                holder.addressText.setVisibility(View.VISIBLE);
                holder.addressText.setVisibility(View.VISIBLE);
                Drawable addressDrawable = context.getResources().getDrawable(R.drawable.icon_address);
                addressDrawable.setBounds(0, 0, addressDrawable.getMinimumWidth(), addressDrawable.getMinimumHeight());
                holder.addressText.setCompoundDrawables(addressDrawable, null, null, null);
                // The city line uses the toString of whatever object getCity returns.
                String cityName = course.getCity().toString();
                holder.addressText.setText(" " + cityName);
            }
            int watchState = course.getWatchState();   //是否收费 0收费;1免费;
            // Paid courses show the formatted current price and a grey label. Free courses clear
            // the price and change the label text and colour.
            if (watchState == 0) {//收费
                double currentPrice = course.getCurrentPrice();
                holder.priceText.setText(StringUtils.formatDouble(currentPrice));
                holder.coinText.setText("\u718a\u732b\u5e01");
                holder.coinText.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else if (watchState == 1) {
                holder.priceText.setText("");
                holder.coinText.setText("\u514d\u8d39");
                holder.coinText.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
            }
            int learndCount = course.getLearndCount();
            // Concatenating with an empty string makes the count a CharSequence; setText with a
            // bare int would treat it as a string resource id.
            holder.personNumText.setText("" + learndCount);

            // The listener is set again on every bind and captures this course, so a recycled row
            // reports the course it now shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Teaching counts as true only when getTeaching is exactly the lowercase
                        // string true.
                        boolean isTeaching = !TextUtils.isEmpty(course.getTeaching()) && TextUtils.equals(course.getTeaching(), "true");
                        listener.onCourseClick(String.valueOf(course.getId()), isTeaching);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setCourses has created the list.
        return courses == null ? 0 : courses.size();
    }

    /**
     * Looks up each row view once, so binding only sets values.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {

        ImageView photo;
        ImageView typeIcon;
        TextView liveLabel;
        TextView nameText;
        TextView anchorName;
        TextView priceText;
        TextView coinText;
        TextView personNumText;
        TextView addressText;

        public CourseViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_course_photo);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_course_type);
            liveLabel = (TextView) itemView.findViewById(R.id.tv_course_live);
            nameText = (TextView) itemView.findViewById(R.id.tv_course_name);
            anchorName = (TextView) itemView.findViewById(R.id.tv_anchor_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_course_price);
            coinText = (TextView) itemView.findViewById(R.id.tv_coin_str);
            personNumText = (TextView) itemView.findViewById(R.id.tv_person_num);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }

    /**
     * Receives the course id as a string and whether the course is marked as teaching.
     */
    public interface OnCourseClickListener {
        void onCourseClick(String courseNum, boolean teaching);
    }
}
