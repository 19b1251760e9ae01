/*
 * Shows a mixed list of section titles, live entries and course entries in a RecyclerView. Each
 * list element is either a String, which becomes a title row, or a RecentCourseBean whose own
 * getItemType value picks a live row or a course row. getItemViewType drives both
 * onCreateViewHolder, which inflates the matching layout and has the holder look up only that
 * layout's views, and onBindViewHolder, which casts the element and calls the matching bind
 * method. Clicks on live and course rows pass the course id to one optional listener, and clicks
 * that fall inside DateUtils' click interval are ignored.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {


    /**
     * The caller's own list, not a copy, so changing it needs a notify call. A null list gives
     * zero rows.
     */
    private ArrayList<Object> items;

    private OnItemClickListener itemClickListener;

    private Context context;

    /**
     * View type values. TYPE_LIVE and TYPE_COURSE must also be the values that
     * RecentCourseBean.getItemType returns, because that value is used as the view type directly.
     */
    public static final int TYPE_TITLE = 256;
    public static final int TYPE_LIVE = 512;
    public static final int TYPE_COURSE = 768;

    public CourseAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof String) {
            return TYPE_TITLE;
        } else if (object instanceof RecentCourseBean) {
            RecentCourseBean courseBean = (RecentCourseBean) object;
            // The bean decides its own row kind, so a bean whose item type is neither TYPE_LIVE
            // nor TYPE_COURSE gets no layout or binding here.
            return courseBean.getItemType();
        }
        // Elements of any other class fall back to the base type 0, which matches no case below.
        return super.getItemViewType(position);
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        switch (viewType) {
            case TYPE_TITLE:
                layoutId = R.layout.item_anchor_course_title;
                break;
            case TYPE_LIVE:
                layoutId = R.layout.item_anchor_recen_course;
                break;
            case TYPE_COURSE:
                layoutId = R.layout.item_anchor_course;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The view type is passed on so the holder finds only the views of this layout. The other
        // fields stay null, so a holder must be bound only by its own type's bind method.
        return new CourseViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        final Object item = items.get(position);
        // The type is worked out again from the position and matches the holder created for it, so
        // each cast below fits the element.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                bindTitle(holder, (String) item);
                break;
            case TYPE_LIVE:
                bindLiveItem(holder, (RecentCourseBean) item);
                break;
            case TYPE_COURSE:
                bindCourseItem(holder, (RecentCourseBean) item);
                break;
        }
    }

    private void bindTitle(CourseViewHolder holder, String item) {
        holder.titleView.setText(item);
    }

    private void bindLiveItem(CourseViewHolder holder, RecentCourseBean item) {
        // Captured as a final local so the click listener reports this row's id, even after the
        // holder is reused for another row.
        final String courseId = item.getId();
        String cover = item.getSmallImgPath();
        ImageLoader.loadImage(context, cover, holder.liveCover, R.drawable.iv_class_defaultbackground);
        holder.liveName.setText(item.getGradeName());
        // The label 直播时间 (live time) is followed by the start time, formatted to the minute by
        // DateUtils.
        holder.liveRoom.setText("直播时间 " + DateUtils.formatToMinute(item.getStartTime()));
        int lineState = item.getLineState();
        // Line state 1 shows 直播中 (live now) and 3 shows 回放 (replay). Any other state hides the
        // badge, which also clears a badge left behind by a reused holder.
        if (lineState == 1) {
            holder.liveStatus.setText("直播中");
            holder.liveStatus.setVisibility(View.VISIBLE);
        } else if (lineState == 3) {
            holder.liveStatus.setText("回放");
            holder.liveStatus.setVisibility(View.VISIBLE);
        } else {
            holder.liveStatus.setVisibility(View.GONE);
        }

        // A new listener replaces the one set by any earlier bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DateUtils.isWithinClickInterval()) {
                    return;
                }
                // The listener is optional and is read at click time, so it can be set after
                // binding.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(courseId);
                }
            }
        });
    }

    private void bindCourseItem(CourseViewHolder holder, RecentCourseBean course) {
        final String courseId = course.getId();
        String coverUrl = course.getSmallImgPath();
        ImageLoader.loadImage(context,coverUrl,holder.courseCover,R.drawable.iv_class_defaultbackground);
        String name = course.getGradeName();
        String anchor = course.getName();
        holder.courseName.setText(name);
        holder.anchorName.setText(anchor);

        int courseType = course.getType();
        int lineState = course.getLineState();
        // The address and live views start hidden on every bind because holders are reused. Only
        // the type branches below show them again.
        holder.addressIcon.setVisibility(View.GONE);
        holder.addressView.setVisibility(View.GONE);
        holder.courseLiveTag.setVisibility(View.GONE);
        if (courseType == 1) {
            holder.courseTypeIcon.setImageResource(R.drawable.icon_video_class);
        } else if (courseType == 2) {
            holder.courseTypeIcon.setImageResource(R.drawable.icon_frequency_class);
        } else if (courseType == 3) {
            holder.courseTypeIcon.setImageResource(R.drawable.icon_live_class);
            String startDateStr = course.getStartDateStr();
            // While the class is live (line state 1) the live tag takes the place of the start
            // date.
            if (lineState == 1) {
                holder.courseLiveTag.setVisibility(View.VISIBLE);
            } else {
                holder.addressView.setVisibility(View.VISIBLE);
                holder.addressIcon.setVisibility(View.VISIBLE);
                // The date string picks the icon. One containing a dot, such as "12.05", gets the
                // date icon; otherwise one containing a colon, such as "19:30", gets the time
                // icon. The string must not be null here.
                if (startDateStr.contains(".")) {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_data);
                } else if (startDateStr.contains(":")) {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_time);
                }
                // A leading space separates the text from its icon.
                holder.addressView.setText(" " + startDateStr);
            }
        } else if (courseType == 4) {
            // Type 4 shows the city on the address line, next to the address icon.
            holder.courseTypeIcon.setImageResource(R.drawable.icon_offline_class);
            holder.addressIcon.setVisibility(View.VISIBLE);
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressIcon.setImageResource(R.drawable.icon_address);
            String address = course.getCity();
            holder.addressView.setText(" " + address);
        }

        //0 付费 1 免费
        int watchState = course.getWatchState();
        if (watchState == 0) {
            // Paid courses show the current price, formatted by StringUtils, followed by the 熊猫币
            // label in grey.
            double price = course.getCurrentPrice();
            holder.coursePrice.setText(StringUtils.formatDouble(price));
            holder.pandaCoinLabel.setText("熊猫币");
            holder.pandaCoinLabel.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (watchState == 1) {
            // Free courses blank the price and reuse the label view to show 免费 in a different
            // colour.
            holder.coursePrice.setText("");
            holder.pandaCoinLabel.setText("免费");
            holder.pandaCoinLabel.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
        }

        String personCount = course.getLearndCount();
        // A null or empty learner count displays as 0 instead of being left blank.
        if (TextUtils.isEmpty(personCount)) {
            holder.personNum.setText(" 0");
        } else {
            holder.personNum.setText(" " + personCount);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DateUtils.isWithinClickInterval()) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(courseId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Declares the views of all three row layouts, but the constructor fills only the group for
     * its own view type.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        private ImageView liveCover;
        private TextView liveName;
        private TextView liveRoom;
        private TextView liveStatus;

        private ImageView courseCover;
        private ImageView courseTypeIcon;
        private TextView courseLiveTag;
        private TextView courseName;
        private TextView anchorName;
        private TextView coursePrice;
        private TextView pandaCoinLabel;
        private ImageView personIcon;
        private TextView personNum;
        private ImageView addressIcon;
        private TextView addressView;

        public CourseViewHolder(View view, int viewType) {
            super(view);
            switch (viewType) {
                case TYPE_TITLE:
                    titleView = (TextView) view.findViewById(R.id.tv_tittle);
                    break;
                case TYPE_LIVE:
                    liveCover = (ImageView) view.findViewById(R.id.iv_course_map);
                    liveName = (TextView) view.findViewById(R.id.tv_live_name);
                    liveRoom = (TextView) view.findViewById(R.id.tv_live_room);
                    liveStatus = (TextView) view.findViewById(R.id.tv_live_status);
                    break;
                case TYPE_COURSE:
                    courseCover = (ImageView) view.findViewById(R.id.iv_course_photo);
                    courseTypeIcon = (ImageView) view.findViewById(R.id.iv_course_type);
                    courseLiveTag = (TextView) view.findViewById(R.id.tv_course_live);
                    courseName = (TextView) view.findViewById(R.id.tv_course_name);
                    anchorName = (TextView) view.findViewById(R.id.tv_anchor_name);
                    coursePrice = (TextView) view.findViewById(R.id.tv_course_price);
                    pandaCoinLabel = (TextView) view.findViewById(R.id.tv_xiong_mao);
                    personIcon = (ImageView) view.findViewById(R.id.iv_person);
                    personNum = (TextView) view.findViewById(R.id.tv_person_num);
                    addressIcon = (ImageView) view.findViewById(R.id.iv_address);
                    addressView = (TextView) view.findViewById(R.id.tv_address);
                    break;
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Receives the id of the clicked live or course row. Title rows never call it.
     */
    public interface OnItemClickListener {
        void onItemClick(String itemId);
    }


}
