/*
 * Shows the courses of an order as RecyclerView rows. setCourseList swaps in a new list and
 * redraws. getItemCount reports zero while no list is set, so binding never runs before a list
 * exists. Each inner ViewHolder reads courseList and context from the adapter, fills in the image,
 * name and teacher, and passes the price text to setPriceText for colouring.
 */
package com.bj.healthlive.ui.payInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.OrderInfoBean;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;

public class OrederCourseAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderInfoBean.OrderInfoCourse> courseList;
    private Context context;

    public OrederCourseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_course_rv, parent, false);

        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(position);

    }

    @Override
    public int getItemCount() {
        return courseList == null ? 0 : courseList.size();
    }

    public void setCourseList(ArrayList<OrderInfoBean.OrderInfoCourse> list) {
        courseList = list;
        // Only the reference is stored, so later changes to the caller's list appear after the
        // next notify.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_map)
        ImageView ivCourseMap;
        @BindView(R.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            OrderInfoBean.OrderInfoCourse course = courseList.get(position);
            String courseImagePath = course.getSmallImgPath();
            ImageLoader.loadImage(context, courseImagePath, ivCourseMap, R.drawable
                    .iv_class_defaultbackground);
            tvCourseName.setText(course.getGradeName());
            double currentPrice = course.getCurrentPrice();
            // The price text is the formatted value, then two spaces, then a fixed three-character
            // suffix. setPriceText depends on that suffix length.
            setPriceText(tvPrice, StringUtils.formatDouble(currentPrice) + "  \u718a\u732b\u5e01");
            tvTeacherName.setText(course.getTeacherName());
        }
    }

    public void setPriceText(TextView textview, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                .color_F97B49));
        // The span covers everything except the last three characters, so the price and the two
        // spaces take color_F97B49 and the suffix keeps the default colour. For example, if
        // formatDouble returned "12.5", the nine-character text gets a span from 0 to 6.
        builder.setSpan(redSpan, 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(builder);
    }
}
