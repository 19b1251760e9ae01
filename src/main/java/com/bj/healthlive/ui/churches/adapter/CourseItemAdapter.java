/*
 * Binds a course list whose first row is a text header and whose later rows are course cards.
 * getItemViewType fixes the layout by position alone: position 0 gets the header layout and every
 * other position gets the card layout. onCreateViewHolder inflates the matching layout, and
 * CourseViewHolder looks up only that layout's views. onBindViewHolder then fills a row only when
 * the element's class matches the layout. Clicking a card reports the course id to the listener
 * registered through setListener.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.base.CourseBean;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.CourseViewHolder> {
    /**
     * Expected to hold a String at index 0 followed by CourseBean entries; an element of any other
     * class leaves its row unbound.
     */
    private List<Object> items = new ArrayList<>();
    private OnCourseClickListener listener;
    private Context context;

    public CourseItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged redraws every
     * row.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with items [header, courseA, courseB], position 0 gives type 0 and positions 1
        // and 2 give type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(viewType == 0 ? R.layout.item_content_offline : R.layout.item_recommend_course, parent, false),
                viewType);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        Object course = items.get(position);
        // A null element is skipped before any view is touched.
        if (course == null) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // The instanceof checks keep a mismatched element from being cast to the wrong class.
            if (course instanceof String) {
                holder.offlineText.setText(course.toString());
            }
        } else {
            if (course instanceof CourseBean) {
                CourseBean courseBean = (CourseBean) course;
                ImageLoader.displayImage(context, courseBean.smallImgPath, holder.photo,
                        R.drawable.iv_class_defaultbackground);
                holder.nameText.setText(TextUtils.isEmpty(courseBean.gradeName) ? "" : courseBean.gradeName);
                holder.anchorText.setText(TextUtils.isEmpty(courseBean.name) ? "" : courseBean.name);
                int type = courseBean.type;
                int lineState = courseBean.lineState;
                // Holders are recycled, so the live tag, the address text and its icon are reset
                // first, and each type branch then shows only what it needs.
                holder.liveTag.setVisibility(View.GONE);
                holder.addressText.setVisibility(View.GONE);
                holder.addressText.setCompoundDrawables(null,null,null,null);
                if (type == 1) {
                    holder.typeIcon.setImageResource(R.drawable.icon_video_class);
                } else if (type == 2) {
                    holder.typeIcon.setImageResource(R.drawable.icon_frequency_class);
                } else if (type == 3) {
                    holder.typeIcon.setImageResource(R.drawable.icon_live_class);
                    String startDateStr = courseBean.startDateStr;
                    // lineState 1 shows the live tag; any other value shows the start text in the
                    // address view.
                    if (lineState == 1) {
                        holder.liveTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.addressText.setVisibility(View.VISIBLE);
                        // "." is tested before ":", so a start string containing both characters
                        // gets the date icon.
                        if (startDateStr.contains(".")) {
                            Drawable iconDrawable = context.getResources().getDrawable(R.drawable.icon_live_data);
                            // setCompoundDrawables draws with the drawable's own bounds, which
                            // start empty, so they are set to its minimum size first or the icon
                            // would not show.
                            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                            holder.addressText.setCompoundDrawables(iconDrawable, null, null, null);
                        } else if (startDateStr.contains(":")) {
                            Drawable iconDrawable = context.getResources().getDrawable(R.drawable.icon_live_time);
                            iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                            holder.addressText.setCompoundDrawables(iconDrawable, null, null, null);
                        }
                        // The leading space keeps the text from touching the icon.
                        holder.addressText.setText(" " + startDateStr);
                    }
                } else if (type == 4) {
                    holder.typeIcon.setImageResource(R.drawable.icon_offline_class);
                    holder.addressText.setVisibility(View.VISIBLE);
                    holder.addressText.setVisibility(View.VISIBLE);
                    Drawable iconDrawable = context.getResources().getDrawable(R.drawable.icon_address);
                    iconDrawable.setBounds(0, 0, iconDrawable.getMinimumWidth(), iconDrawable.getMinimumHeight());
                    holder.addressText.setCompoundDrawables(iconDrawable, null, null, null);
                    String city = courseBean.city;
                    holder.addressText.setText(" " + city);
                }
                int watchState = courseBean.watchState;
                // watchState 0 shows the formatted price with the coin label in grey, and 1 shows
                // an empty price with the free label in the other colour.
                if (watchState == 0) {
                    double currentPrice = courseBean.currentPrice;
                    holder.priceText.setText(StringUtils.formatDouble(currentPrice));
                    holder.coinText.setText("熊猫币");
                    holder.coinText.setTextColor(context.getResources().getColor(R.color.color_999999));
                } else if (watchState == 1) {
                    holder.priceText.setText("");
                    holder.coinText.setText("免费");
                    holder.coinText.setTextColor(context.getResources().getColor(R.color.color_f9f7b49));
                }
                int learndCount = courseBean.learndCount;
                // Concatenating with "" turns the count into text, because setText(int) would
                // treat a bare int as a resource id.
                holder.personNumText.setText("" + learndCount);

                // A listener is attached on every bind and captures this row's bean. setListener
                // must therefore have been called before a card is tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onCourseSelected(courseBean.id);
                    }
                });

            }


        }

    }

    public void setListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        ImageView typeIcon;
        TextView liveTag;
        TextView nameText;
        TextView anchorText;
        TextView priceText;
        TextView coinText;
        TextView personNumText;
        TextView addressText;
        TextView offlineText;

        /**
         * Only the views of the given type are looked up, and the others stay null. Binding must
         * therefore use the same type the holder was created with.
         */
        public CourseViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                offlineText = (TextView) itemView.findViewById(R.id.tv_offline_str);
            } else {
                photo = (ImageView) itemView.findViewById(R.id.iv_course_photo);
                typeIcon = (ImageView) itemView.findViewById(R.id.iv_course_type);
                liveTag = (TextView) itemView.findViewById(R.id.tv_course_live);
                nameText = (TextView) itemView.findViewById(R.id.tv_course_name);
                anchorText = (TextView) itemView.findViewById(R.id.tv_anchor_name);
                priceText = (TextView) itemView.findViewById(R.id.tv_course_price);
                coinText = (TextView) itemView.findViewById(R.id.tv_coin_str);
                personNumText = (TextView) itemView.findViewById(R.id.tv_person_num);
                addressText = (TextView) itemView.findViewById(R.id.tv_address);
            }

        }

    }

    public interface OnCourseClickListener {

        /**
         * Receives the id of the tapped course.
         */
        void onCourseSelected(String courseId);
    }
}
