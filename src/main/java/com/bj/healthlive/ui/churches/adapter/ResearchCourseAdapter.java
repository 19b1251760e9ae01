/*
 * Displays a list of CourseListBean items, given at construction, in a RecyclerView. It passes a
 * row tap to a listener unless DateUtils.isWithinClickInterval reports the tap as too soon. Each
 * bind resets the row's optional views, then fills in the image, names, type icon, a live label,
 * date/time line or city, a price or free label and the listener count. displayMode decides
 * whether the type icon is shown at all. RvCommendAdapter creates one of these per group with its
 * own displayMode.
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
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class ResearchCourseAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Stored by reference and never replaced; a null list shows no rows.
     */
    private     ArrayList<CourseListBean> courses;
    private int displayMode; //1 时显示课程类型图标

    /**
     * The list is not copied; changes the caller later makes to it appear only after a notify call
     * on this adapter.
     */
    public ResearchCourseAdapter(Context context, ArrayList<CourseListBean> courses, int displayMode) {
        this.context = context;
        this.courses = courses;
        this.displayMode = displayMode;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows inflate one layout without attaching it to parent; the RecyclerView attaches
        // each row itself.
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

            // position indexes the outer adapter's list, which must hold at least position + 1
            // items.
            final CourseListBean course = courses.get(position);
            //图片
            String smallImgPath = course.getSmallImgPath();
            ImageLoader.loadImage(context, smallImgPath, ivCoursePhoto, R.drawable.iv_class_defaultbackground);
            //名字
            String gradeName = course.getGradeName();
            String name = course.getName();
            tvCourseName.setText(gradeName);
            tvAnchorName.setText(name);

            //直播时间
            int lineState = course.getLineState();
            // Set on every bind so a recycled row never keeps the visibility from another mode.
            // When displayMode is not 1, the icon is still assigned below but stays hidden.
            if (displayMode == 1) {
                ivCourseType.setVisibility(View.VISIBLE);
            } else {
                ivCourseType.setVisibility(View.GONE);
            }
            // Reset before the type switch because holders are reused; each branch re-shows only
            // what it needs.
            ivAddress.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            tvCourseLive.setVisibility(View.GONE);
            int type = course.getType();
            // Types outside 1 to 4 change neither the icon nor the address views, so the icon from
            // an earlier bind remains.
            if (type == 1) { //视频课
                ivCourseType.setImageResource(R.drawable.icon_video_class);

            } else if (type == 2) { //广播课
                ivCourseType.setImageResource(R.drawable.icon_frequency_class);

            } else if (type == 3) {//直播课
                ivCourseType.setImageResource(R.drawable.icon_live_class);

                String startDateStr = course.getStartDateStr();
                if (lineState == 1) { //字: 直播中
                    tvCourseLive.setVisibility(View.VISIBLE);
                } else {
                    tvAddress.setVisibility(View.VISIBLE);
                    ivAddress.setVisibility(View.VISIBLE);
                    // ":" is tested before "." here, so a string holding both gets the time icon.
                    // With neither, the address views are hidden again. startDateStr must not be
                    // null.
                    if (startDateStr.contains(":")) {
                        ivAddress.setImageResource(R.drawable.icon_live_time);
                        tvAddress.setText(startDateStr);
                    } else if (startDateStr.contains(".")) {
                        ivAddress.setImageResource(R.drawable.icon_live_data);
                        tvAddress.setText(startDateStr);
                    } else {
                        tvAddress.setVisibility(View.GONE);
                        ivAddress.setVisibility(View.GONE);
                    }
                }
            } else if (type == 4) { //面授课
                ivCourseType.setImageResource(R.drawable.icon_offline_class);
                ivAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                //面授课列表都显示
                ivAddress.setImageResource(R.drawable.icon_address);
                String city = course.getCity();
                tvAddress.setText(city);
            }

            //判断是否免费 0 收费 1 免费
            int watchState = course.getWatchState();
            // watchState values other than 0 and 1 leave the price and label as an earlier bind
            // set them.
            if (watchState == 0) { //收费
                double currentPrice = course.getCurrentPrice();
                tvCoursePrice.setText(StringUtils.formatDouble(currentPrice));
                tvXiongMao.setText("熊猫币");
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_999999));

            } else if (watchState == 1) { //免费
                // The price text is cleared in this branch.
                tvCoursePrice.setText("");
                tvXiongMao.setText("免费");
                tvXiongMao.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
            }

            //收听人数
            int learndCount = course.getLearndCount();
            // Appending "" turns the int into its decimal text, e.g. 0 shows as "0", with no
            // leading space.
            ivPersonNum.setText(learndCount + "");

            // Each bind installs a fresh listener that captures this bind's course, so recycled
            // rows report their current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at tap time, and a tap inside the interval is dropped with no
                    // callback. listener must be set before a tap passes this check.
                    if(!DateUtils.isWithinClickInterval()){ //不处于防抖模式下 , 可以点击
                        listener.onCourseClick(course);
                    }
                }
            });

        }
    }

    /**
     * Read when a tap happens, so it may be set after the adapter is attached.
     */
    private OnCourseClickListener listener;

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public interface OnCourseClickListener {
        void onCourseClick(CourseListBean bean);
    }


}
