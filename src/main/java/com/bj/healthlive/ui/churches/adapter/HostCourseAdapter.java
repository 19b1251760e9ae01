/*
 * Shows a list of RecentCourseBean items in a RecyclerView, one row per course, and reports row
 * taps to a registered listener. setCourses supplies the list and addCourses extends it; both
 * refresh every row. Each row holder fills in the image, names, a type icon, a time or city line,
 * a price or free label and a count from the bean at its position. It also replaces the row's
 * click handler on every bind.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.RecentCourseBean;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class HostCourseAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setCourses is called; getItemCount treats null as an empty list.
     */
    private ArrayList<RecentCourseBean> courses;

    public HostCourseAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one layout and viewType is ignored; passing false leaves attaching the row
        // to the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_research_rv, parent, false);


        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public void setCourses(ArrayList<RecentCourseBean> courses) {
        // The given list is kept by reference, not copied, so addCourses later appends to the
        // caller's own list.
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void addCourses(ArrayList<RecentCourseBean> courses) {
        // Needs a non-null list from an earlier setCourses call.
        this.courses.addAll(courses);
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_photo)
        ImageView ivCoursePhoto;
        @BindView(R.id.iv_course_type)
        ImageView ivCourseType;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_anchor_name)
        TextView tvAnchorName;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.iv_person_num)
        TextView ivPersonNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_address)
        ImageView ivAddress;
        @BindView(R.id.tv_xiong_mao)
        TextView tvXiongMao;
        @BindView(R.id.tv_course_live)
        TextView tvCourseLive;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {

            // position must be within courses; the holder reads the outer adapter's list directly.
            final RecentCourseBean course = courses.get(position);
            //图片
            String smallImgPath = course.getSmallImgPath();
            ImageLoader.loadImage(context, smallImgPath, ivCoursePhoto, R.drawable.iv_class_defaultbackground);
            //名字
            String gradeName = course.getGradeName();
            String name = course.getName();
            tvCourseName.setText(gradeName);
            tvAnchorName.setText(name);

            //直播时间
            int type = course.getType();
            int lineState = course.getLineState();
            // All three time/address views are hidden first because holders are recycled; only the
            // branch for the course type turns the needed ones back on.
            ivAddress.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvCourseLive.setVisibility(View.GONE);
            // type selects the icon, and each of 1, 2, 3 and 4 has one; any other value leaves the
            // icon from the row's previous bind.
            if (type == 1) {
                ivCourseType.setImageResource(R.drawable.icon_video_class);

            } else if (type == 2) {
                ivCourseType.setImageResource(R.drawable.icon_frequency_class);

            } else if (type == 3) {
                ivCourseType.setImageResource(R.drawable.icon_live_class);

                String startDateStr = course.getStartDateStr();
                // A lineState of 1 shows only the live label; any other value shows the start text
                // with an icon.
                if (lineState == 1) {
                    tvCourseLive.setVisibility(View.VISIBLE);
                } else {
                    tvAddress.setVisibility(View.VISIBLE);
                    ivAddress.setVisibility(View.VISIBLE);
                    // "." is tested before ":", so "03.15 10:00" gets the date icon. With neither
                    // character, both views stay visible showing the bare text with the icon from
                    // an earlier bind. startDateStr must not be null here.
                    if (startDateStr.contains(".")) {
                        ivAddress.setImageResource(R.drawable.icon_live_data);
                    } else if (startDateStr.contains(":")) {
                        ivAddress.setImageResource(R.drawable.icon_live_time);
                    }
                    // The leading space separates the text from the icon, e.g. "10:00" is shown as
                    // " 10:00".
                    tvAddress.setText(" " + startDateStr);
                }
            } else if (type == 4) {
                ivCourseType.setImageResource(R.drawable.icon_offline_class);
                ivAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                ivAddress.setImageResource(R.drawable.icon_address);
                String city = course.getCity();
                tvAddress.setText(" " + city);
            }

            //判断是否免费 0 收费 1 免费
            int watchState = course.getWatchState();
            // Only 0 and 1 are handled; any other watchState leaves the price and label as an
            // earlier bind set them.
            if (watchState == 0) { //收费
                double currentPrice = course.getCurrentPrice();
                tvCoursePrice.setText(StringUtils.formatDouble(currentPrice));
                tvXiongMao.setText("熊猫币");
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_999999));

            } else if (watchState == 1) { //免费
                tvCoursePrice.setText("");
                tvXiongMao.setText("免费");
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
            }

            //收听人数
            String learndCount = course.getLearndCount();
            // A null or empty count is shown as " 0"; otherwise the count gets the same leading
            // space.
            if (TextUtils.isEmpty(learndCount)) {
                ivPersonNum.setText(" 0");
            } else {
                ivPersonNum.setText(" " + learndCount);
            }

            // A new listener replaces the previous one on each bind and captures this bind's
            // course, so a recycled row reports its current course. listener must be set before
            // the first tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCourseClick(course);
                }
            });

        }
    }

    /**
     * Read at tap time, so setting it after rows are bound still takes effect.
     */
    private OnCourseClickListener listener;

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCourseClickListener {
        void onCourseClick(RecentCourseBean bean);
    }


}
