/*
 * Renders course cards in a RecyclerView, one item_course_list_rv row per CourseListBean. setItems
 * installs the list and addItems appends to it, each triggering a full refresh, and getItemCount
 * is 0 until a list is set. Binding a row fills the cover, names, learner count and price from the
 * bean. It then picks the type icon and the time or address line from getType and getLineState,
 * and sends a tap on the row to the listener set by setOnItemClickListener.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.utils.StringUtils;

import java.util.ArrayList;

public class CourseListRvAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Held by reference: setItems keeps the caller's list and addItems grows that same list.
     */
    private ArrayList<CourseListBean> items;

    private OnCourseClickListener listener;

    public interface OnCourseClickListener {
        void onCourseClick(CourseListBean courseListBean);

    }

    public CourseListRvAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_map)
        ImageView ivCourseMap;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_xiong_mao)
        TextView tvXiongMao;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_address_time)
        TextView tvAddressTime;
        @BindView(R.id.iv_course_type)
        ImageView icCourseType;
        @BindView(R.id.tv_course_live)
        TextView tvCourseLive;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            final CourseListBean course = items.get(position);
            String coverImgPath = course.getSmallImgPath();

            ImageLoader.loadImage(context, coverImgPath, ivCourseMap, R.drawable.iv_class_defaultbackground);
            String name = course.getGradeName();
            tvCourseName.setText(name);
            String teachername = course.getName();
            tvTeacherName.setText(teachername);
            int person = course.getLearndCount();
            tvPersonNum.setText(person + "");
            int watchstate = course.getWatchState();//是否收费
            int linestate = course.getLineState();//上下线
            // Watch state 0 shows the currency label in gray together with the formatted current
            // price. State 1 hides the price and shows the free label in the accent color. Any
            // other value leaves both views as the recycled row had them.
            if (watchstate == 0) {
                //收费
                tvXiongMao.setText("熊猫币");
                tvCoursePrice.setVisibility(View.VISIBLE);
                double price = course.getCurrentPrice();
                tvCoursePrice.setText(StringUtils.formatDouble(price));
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else if (watchstate == 1) {
                //免费
                tvCoursePrice.setVisibility(View.GONE);
                tvXiongMao.setText("免费");
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
            }
            int type = course.getType();
            // Both optional lines are hidden first, so each type branch shows only the line it
            // needs. Types other than 1–4 end with both lines hidden and the icon unchanged.
            tvAddressTime.setVisibility(View.GONE);
            tvCourseLive.setVisibility(View.GONE);
            if (type == 1) {
                icCourseType.setImageResource(R.drawable.icon_video_class);
            } else if (type == 2) {
                //音频课
                icCourseType.setImageResource(R.drawable.icon_frequency_class);
            } else if (type == 3) {
                //直播课
                icCourseType.setImageResource(R.drawable.icon_live_class);
                String time = course.getStartDateStr();
                // Line state 1 shows the live badge. Any other state shows the start-time line,
                // whose icon depends on the string. A value containing ':' gets icon_live_time;
                // otherwise a value containing '.' gets icon_live_data. A value with neither shows
                // the line with the text and icon it already had.
                if (linestate == 1) {
                    //上线
                    tvCourseLive.setVisibility(View.VISIBLE);
                } else {
                    tvAddressTime.setVisibility(View.VISIBLE);
                    if (time.contains(":")) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_live_time);
                        // setCompoundDrawables draws nothing for a drawable without bounds, so the
                        // bounds are first set to its minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAddressTime.setCompoundDrawables(drawable, null, null, null);
                        tvAddressTime.setText(course.getStartDateStr());
                    } else if (time.contains(".")) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.icon_live_data);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAddressTime.setCompoundDrawables(drawable, null, null, null);
                        tvAddressTime.setText(course.getStartDateStr());
                    }
                }
            } else if (type == 4) {
                tvAddressTime.setVisibility(View.VISIBLE);
                //面授课
                icCourseType.setImageResource(R.drawable.icon_offline_class);
                // Type 4 shows the city with the address icon, using the same bounds step.
                Drawable drawable = context.getResources().getDrawable(R.drawable.icon_address);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddressTime.setCompoundDrawables(drawable, null, null, null);
                tvAddressTime.setText(course.getCity());
            }
            //点击课程
            itemView.setOnClickListener(new View.OnClickListener() {
                // The listener captures this bind's course, so a tap reports the bean shown in the
                // row at the time.
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(course);
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // Without a list the RecyclerView shows no rows.
        return items == null ? 0 : items.size();
    }

    public void setItems(ArrayList<CourseListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Requires setItems to have been called first, since this appends into that list.
     */
    public void addItems(ArrayList<CourseListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

}
