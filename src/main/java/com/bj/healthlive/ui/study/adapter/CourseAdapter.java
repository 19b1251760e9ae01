/*
 * Shows a list of courses in a RecyclerView, one row per CourseBean from the list passed in.
 * onCreateViewHolder inflates a row, and CourseViewHolder looks up its child views once.
 * onBindViewHolder hands each row to bindCourse, which fills the image, title and name.
 * bindStatusByType, and bindLiveTime for type 3, then choose the type icon and the status text.
 * bindCourse also attaches a click handler that picks a screen from the row's collection flag,
 * type and lineState. The list is kept as the same object, so changes to it show only after the
 * caller notifies the adapter.
 */
package com.bj.healthlive.ui.study.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.find.CourseBean;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private ArrayList<CourseBean> courses;
    /**
     * Set through setOnCourseSelectListener; the click handler only checks that it is non-null, as
     * a condition for opening a collection.
     */
    private OnCourseSelectListener listener;

    public interface OnCourseSelectListener {
        void onCourseSelect(String id);
    }

    public CourseAdapter(Activity activity, ArrayList<CourseBean> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourse((CourseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return courses == null ? 0 : courses.size();
    }

    public CourseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_my_course, parent, false);
        return new CourseViewHolder(view);
    }

    public void bindCourse(final CourseViewHolder holder, int position) {
        // A null entry leaves the recycled row showing whatever it last held, with its old click
        // handler.
        final CourseBean course = courses.get(position);
        if (course != null) {
            ImageLoader.loadImage(activity, course.getSmallImgPath(),
                    holder.iconView, R.drawable.iv_class_defaultbackground);
            // Empty values are set to an empty string so a recycled row does not keep the text of
            // another course.
            if (!TextUtils.isEmpty(course.getGradeName())) {
                holder.titleView.setText(course.getGradeName());
            } else {
                holder.titleView.setText("");
            }

            if (!TextUtils.isEmpty(course.getName())) {
                holder.speakerView.setText(course.getName());
            } else {
                holder.speakerView.setText("");
            }

            String startTime = course.getStartTime();
            String shortTime = "";
            if(!StringUtils.isEmpty(startTime)) {
                // Drops the last three characters of the start time, so a 16-character value
                // becomes 13; the status text uses this shortened form.
                shortTime = startTime.substring(0, startTime.length() - 3);
            }

            // Copied into final locals so the click handler below reads the values from this
            // binding.
            final int lineState = course.getLineState();
            final int type = course.getType();
            String courseNumber = course.getCourseNumber();
            final boolean collection = course.isCollection();
            bindStatusByType(holder, type, courseNumber, collection, lineState, startTime, shortTime);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collections open the special screen, but only when a listener has been set
                    // and the id is not empty.
                    if ( collection) {
                        if (listener != null) {
                            if (!TextUtils.isEmpty(course.getId())) {
                                ActivityNavigator.openSpecial(activity, course.getId());
                            }
                        }
                    } else {
                        // Type 3 rows with lineState 1 or 4 open the live screen with their live
                        // source type; every other non-collection row goes to the video player,
                        // including one with an empty id.
                        if (type == 3 && !TextUtils.isEmpty(course.getId())) {
                            if (lineState == 1 || lineState == 4) {
                                ActivityNavigator.openPcWatchLive(activity, course.getId(), course.getLiveSourceType());
                            } else {
                                ActivityNavigator.openVideoPlayer(activity, course.getId(), false);
                            }
                        } else {
                            ActivityNavigator.openVideoPlayer(activity, course.getId(), false);

                        }
                    }
                }
            });
        }
    }

    /**
     * Types 1, 2 and 4 each set the small icon and the visibility of both status views, because
     * rows are recycled; a type outside 1 to 4 changes nothing, so the row keeps its previous icon
     * and status.
     */
    private void bindStatusByType(CourseViewHolder holder, int type, String courseNumber, boolean collection,
                                  int lineState, String startTime, String shortTime) {
        switch (type) {
            case 1:
                holder.smallIconView.setImageResource(R.drawable.icon_video_class);
                holder.liveStatusView.setVisibility(View.GONE);
                holder.buttonTextView.setVisibility(View.VISIBLE);
                // The episode count shows only for collections that have a course number, so
                // number 12 gives 共12集; otherwise the text is cleared.
                if (collection && !TextUtils.isEmpty(courseNumber)) {
                    holder.buttonTextView.setText(String.format("共%s集  ", courseNumber));
                } else {
                    holder.buttonTextView.setText("");
                }
                break;
            case 2:
                holder.smallIconView.setImageResource(R.drawable.icon_frequency_class);
                holder.liveStatusView.setVisibility(View.GONE);
                holder.buttonTextView.setVisibility(View.VISIBLE);
                if (collection && !TextUtils.isEmpty(courseNumber)) {
                    holder.buttonTextView.setText(String.format("共%s集  ", courseNumber));

                } else {
                    holder.buttonTextView.setText("");
                }
                break;
            case 3:
                holder.smallIconView.setImageResource(R.drawable.icon_live_class);
                bindLiveTime(holder, lineState, startTime, shortTime);
                break;
            case 4:
                holder.smallIconView.setImageResource(R.drawable.icon_offline_class);
                // Offline courses show the shortened start time through the class_offline_time
                // format string.
                holder.buttonTextView.setText(String.format(activity.getString(R.string.class_offline_time), shortTime));
                holder.liveStatusView.setVisibility(View.GONE);
                holder.buttonTextView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * lineState 1 shows the live status label plus the shortened time. Any other state hides the
     * label and formats the time with class_live_time, and leaves the visibility of buttonTextView
     * as the row's last binding set it.
     */
    private void bindLiveTime( CourseViewHolder holder, int lineState, String startTime, String shortTime) {
        switch (lineState) {
            case 1:
                holder.buttonTextView.setVisibility(View.GONE);
                holder.liveStatusView.setVisibility(View.VISIBLE);
                holder.buttonTextView.setVisibility(View.VISIBLE);
                holder.buttonTextView.setText("直播时间："+shortTime);
                break;
            default:
                holder.liveStatusView.setVisibility(View.GONE);
                holder.buttonTextView.setText(String.format(activity.getString(R.string.class_live_time), shortTime));
                break;
        }
    }

    public void setOnCourseSelectListener(OnCourseSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the row's child views once, when the row is created, so binding does not search the
     * layout again.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        ImageView smallIconView;
        TextView titleView;
        TextView speakerView;
        TextView liveStatusView;
        TextView buttonTextView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_class_icon);
            smallIconView = (ImageView) itemView.findViewById(R.id.iv_small_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_class_title);
            speakerView = (TextView) itemView.findViewById(R.id.tv_speaker);
            liveStatusView = (TextView) itemView.findViewById(R.id.tv_live_status);
            buttonTextView = (TextView) itemView.findViewById(R.id.tv_class_button_text);
        }
    }
}
