/*
 * Builds a mixed RecyclerView feed for a physician page from PhysicianInheritBean items. Each
 * item's mViewType picks one of eight rows: ad, course, appointment slot, section title, disciple
 * avatar, disciple rules, question with answer, or cut line. The same type numbers drive every
 * stage: onCreateViewHolder picks the layout, InheritViewHolder looks up only that layout's views,
 * and bindHolder calls the matching bind method. Taps are forwarded to an OnInheritActionListener
 * set by the host and are dropped while none is set. A role string shared by all rows controls the
 * disciple-rules row, and an appointment row's status can be patched in place.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianInheritBean;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PhysicianInheritAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Either the list handed to setItems, held by reference, or a list created by appendItems;
     * null means no rows.
     */
    private List<PhysicianInheritBean> items;
    private OnInheritActionListener listener;
    /**
     * A single value shared by every row; only bindDiscipleRule reads it.
     */
    private String role;

    public PhysicianInheritAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<PhysicianInheritBean> items) {
        // Null or empty input is ignored and the current rows stay, so this method cannot clear
        // the feed.
        if (null != items && !items.isEmpty()) {
            // With no list held yet, or the same instance passed again, the reference is kept;
            // otherwise the held list is cleared and refilled with the new contents.
            if (null == this.items || this.items == items) {
                this.items = items;
            } else {
                this.items.clear();
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }
    }

    public void appendItems(List<PhysicianInheritBean> items) {

        if (null == this.items) {
            this.items = new ArrayList<>();
        }

        if (null != items && !items.isEmpty()) {
            this.items.addAll(items);
            // The inserted range starts at the old size: with 10 rows and 5 appended, size becomes
            // 15 and positions 10 to 14 are reported, so existing rows are not rebound.
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void refreshRoleAt(int position, String role) {

        // The bounds check only guards the refresh. The role itself applies to the whole adapter,
        // so other rows that read it take the new value the next time they are bound.
        if (null != items && items.size() > position) {
            this.role = role;
            notifyItemChanged(position);
        }
    }

    public void setAppointStatus(int position, String status) {
        if (null != items && items.size() > position) {
            // Updates the bean in place and rebinds that row, so bindAppointment picks the button
            // state again from the new status.
            items.get(position).appointStatus = status;
            notifyItemChanged(position);
        }
    }

    public void setListener(OnInheritActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's mViewType is the view type, and the switches below handle the values 1 to 8.
        return items.get(position).mViewType;
    }

    @Override
    public InheritViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutId = -1;

        switch (viewType) {

            case 1:
                layoutId = R.layout.item_physician_inherit_ad;
                break;

            case 2:
                layoutId = R.layout.item_physician_inherit_course;
                break;

            case 3:
                layoutId = R.layout.item_physician_inherit_appointment;
                break;

            case 4:
                layoutId = R.layout.item_physician_inherit_title;
                break;

            case 5:
                layoutId = R.layout.item_physician_inherit_disciple;
                break;

            case 6:
                layoutId = R.layout.item_physician_inherit_disciple_rule;
                break;

            case 7:
                layoutId = R.layout.item_physician_inherit_chat;
                break;

            case 8:
                layoutId = R.layout.item_physician_inherit_cut_line;
                break;

            default:
                break;
        }

        // viewType is passed on so the holder looks up only the views that exist in the layout
        // just inflated.
        return new InheritViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((InheritViewHolder) holder, position);
    }

    public void bindHolder(InheritViewHolder holder, int position) {

        // Type 8, the cut line, has no bind step because its layout shows no data.
        switch (getItemViewType(position)) {

            case 1:
                bindAd(holder, items.get(position));
                break;

            case 2:
                bindCourse(holder, items.get(position));
                break;

            case 3:
                bindAppointment(holder, items.get(position), position);
                break;

            case 4:
                bindTitle(holder, items.get(position));
                break;

            case 5:
                bindDisciple(holder, items.get(position));
                break;

            case 6:
                bindDiscipleRule(holder, items.get(position), position);
                break;

            case 7:
                bindQuestion(holder, items.get(position));
                break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {

        return null == items ? 0 : items.size();
    }

    private void bindAd(InheritViewHolder holder, final PhysicianInheritBean bean) {

        ImageLoader.load(context, bean.coverImg, holder.adImage, R.drawable.iv_class_defaultbackground_big);
        // Null or empty text is shown as blank.
        holder.adTitle.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        holder.adTime.setText(TextUtils.isEmpty(bean.createTime) ? "" : bean.createTime);

        // The listener sits on the image, not the whole row, and passes the ad's url.
        holder.adImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != listener) {
                    listener.onAdClick(bean.url);
                }
            }
        });
    }

    private void bindCourse(InheritViewHolder holder, final PhysicianInheritBean bean) {

        ImageLoader.load(context, bean.smallImgPath, holder.courseImage, R.drawable.iv_class_defaultbackground);
        holder.courseName.setText(TextUtils.isEmpty(bean.gradeName) ? "" : bean.gradeName);
        holder.anchorName.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        // Drops the last three characters of startTime, so "10:30:00" becomes "10:30".
        holder.liveTime.setText(TextUtils.isEmpty(bean.startTime) ? "" : bean.startTime.substring(0, bean.startTime.length() - 3));

        // Stays 0 when currentPrice is empty or cannot be parsed, because the exception is caught
        // and printed; such courses show as free.
        float price = 0;

        try {

            if (!TextUtils.isEmpty(bean.currentPrice)) {
                price = Float.valueOf(bean.currentPrice);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (price > 0) {

            // The price is truncated to a whole number: "12.8" parses to 12.8 and is shown as
            // "12", next to the coin label.
            holder.coursePrice.setText(String.valueOf((int) price));
            holder.coinText.setVisibility(View.VISIBLE);

        } else {

            // Zero or negative prices show the free label and hide the coin text.
            holder.coursePrice.setText("免费");
            holder.coinText.setVisibility(View.GONE);
        }

        // Types "1" to "4" pick the video, frequency, live and offline icons; any other non-empty
        // value shows the view without changing its image.
        if (!TextUtils.isEmpty(bean.type)) {

            holder.courseType.setVisibility(View.VISIBLE);

            if (TextUtils.equals(bean.type, "1")) {
                holder.courseType.setImageResource(R.drawable.icon_video_class);

            } else if (TextUtils.equals(bean.type, "2")) {
                holder.courseType.setImageResource(R.drawable.icon_frequency_class);

            } else if (TextUtils.equals(bean.type, "3")) {
                holder.courseType.setImageResource(R.drawable.icon_live_class);

            } else if (TextUtils.equals(bean.type, "4")) {
                holder.courseType.setImageResource(R.drawable.icon_offline_class);
            }

        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            holder.courseType.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (null != listener) {
                    listener.onCourseClick(bean.id, bean.teaching);
                }
            }
        });
    }

    private void bindAppointment(InheritViewHolder holder, final PhysicianInheritBean bean, final int position) {

        holder.appointTime.setText(TextUtils.isEmpty(bean.indexDateText) ? "" : bean.indexDateText);

        // Status "1" disables the button and removes its listener. Status "2" opens the user's own
        // appointment through infoId. Any other value, null included, offers booking.
        if (TextUtils.equals(bean.appointStatus, "1")) {
            holder.appointState.setText("预约满");
            holder.appointState.setEnabled(false);
            holder.appointState.setBackgroundResource(R.drawable.selector_appointment_button);
            // The listener is cleared because a recycled holder may still carry one from an
            // earlier bind.
            holder.appointState.setOnClickListener(null);

        } else if (TextUtils.equals(bean.appointStatus, "2")) {
            holder.appointState.setText("我的预约");
            holder.appointState.setEnabled(true);
            holder.appointState.setBackgroundResource(R.drawable.selector_my_appointment_button);
            holder.appointState.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (null != listener) {
                        listener.onViewAppointment(bean.infoId);
                    }
                }
            });

        } else {
            holder.appointState.setText("预约");
            holder.appointState.setEnabled(true);
            holder.appointState.setBackgroundResource(R.drawable.selector_appointment_button);
            holder.appointState.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (null != listener) {
                        // position is the one captured at bind time; the host can pass it back to
                        // setAppointStatus to update this slot.
                        listener.onAppointClick(position, bean.id, bean.dateText);
                    }
                }
            });
        }
    }

    private void bindTitle(InheritViewHolder holder, final PhysicianInheritBean bean) {

        holder.titleText.setText(TextUtils.isEmpty(bean.mTitle) ? "" : bean.mTitle);
        holder.titleDesc.setText(TextUtils.isEmpty(bean.mTitleDesc) ? "" : bean.mTitleDesc);

        // Both flags are applied on every bind, shown or hidden, so a recycled title row does not
        // keep the previous row's ask button or listener.
        if (bean.mShowAsk) {
            holder.askView.setVisibility(View.VISIBLE);
            holder.askView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (null != listener) {
                        listener.onAskClick();
                    }
                }
            });

        } else {
            holder.askView.setVisibility(View.GONE);
        }

        if (bean.mShowMore) {

            holder.moreImage.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (null != listener) {
                        listener.onMoreClick();
                    }
                }
            });

        } else {
            holder.moreImage.setVisibility(View.GONE);
            // Clearing the row listener stops a recycled title row from still opening "more".
            holder.itemView.setOnClickListener(null);
        }
    }

    private void bindDisciple(InheritViewHolder holder, final PhysicianInheritBean bean) {

        // Disciple rows bind only the avatar.
        ImageLoader.load(context, bean.userImg, holder.discipleAvatar, R.drawable.app_about2);
    }

    private void bindDiscipleRule(InheritViewHolder holder, final PhysicianInheritBean bean, final int position) {

        // An empty requirement or welfare falls back to the string resources.
        holder.discipleRule.setText(TextUtils.isEmpty(bean.requirement) ? context.getString(R.string.disciple_rule) : bean.requirement);
        holder.discipleWelfare.setText(TextUtils.isEmpty(bean.welfare) ? context.getString(R.string.disciple_welfare) : bean.welfare);

        // applyDisciple is never made visible here. Role "4" removes it with GONE, any other
        // non-empty role hides it but keeps its space with INVISIBLE, and an empty or unset role
        // removes it.
        if (!TextUtils.isEmpty(role)) {

            if (TextUtils.equals(role, "4")) {
                holder.applyDisciple.setVisibility(View.GONE);

            } else {
                holder.applyDisciple.setVisibility(View.INVISIBLE);
            }

        } else {
            holder.applyDisciple.setVisibility(View.GONE);
        }
    }

    private void bindQuestion(InheritViewHolder holder, final PhysicianInheritBean bean) {

        // The '@' is a placeholder; the ImageSpan over index 0 to 1 draws the question icon in its
        // place, and the space follows it.
        SpannableStringBuilder builder = new SpannableStringBuilder("@ ");

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_question);

        if (null != drawable) {

            // The icon is scaled to 18dp high with its aspect ratio kept. An intrinsic 40x20 image
            // at 54px high gets width 40*54/20 = 108.
            int height = DensityUtils.dpToPx(18.0F);
            int width = drawable.getIntrinsicWidth() * height / drawable.getIntrinsicHeight();

            drawable.setBounds(0, 0, width, height);
            builder.setSpan(new ImageSpan(drawable), 0, 1, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The SPANNABLE buffer keeps the icon span, so the append below adds the question
            // after it.
            holder.questionText.setText(builder, TextView.BufferType.SPANNABLE);
        }

        holder.questionText.append(TextUtils.isEmpty(bean.question) ? "" : bean.question);
        ImageLoader.load(context, bean.doctorImg, holder.physicianAvatar, R.drawable.app_about2);

        String answer = bean.answer;

        if (TextUtils.isEmpty(bean.answer)) {
            answer = context.getString(R.string.faq_answer_none);
        }

        // The answer text is the label resource followed by the answer, or by the no-answer string
        // when the answer is empty.
        holder.answerText.setText(R.string.faq_answer_str);
        holder.answerText.append(answer);
    }

    public interface OnInheritActionListener {

        /**
         * Callbacks for taps in the feed. The adapter only passes along values taken from the
         * bean.
         */
        void onAdClick(String url);

        void onCourseClick(String id, boolean teaching);

        void onAppointClick(int position, String id, String date);

        void onViewAppointment(String id);

        void onAppointStatusChange(int position, String status);

        void onMoreClick();

        void onAskClick();
    }

    /**
     * One holder class serves all types. Fields that belong to other types stay null, so each bind
     * method may only receive a holder created for its own type.
     */
    static class InheritViewHolder extends RecyclerView.ViewHolder {

        ImageView adImage;
        TextView adTitle;
        TextView adTime;

        ImageView courseImage;
        ImageView courseType;
        TextView courseName;
        TextView anchorName;
        TextView coursePrice;
        TextView coinText;
        TextView liveTime;

        TextView appointTime;
        TextView appointState;

        TextView titleText;
        TextView titleDesc;
        TextView askView;
        ImageView moreImage;

        CircleImageView discipleAvatar;

        LinearLayout discipleRuleLayout;
        TextView discipleRuleLabel;
        TextView discipleRule;
        TextView discipleWelfareLabel;
        TextView discipleWelfare;
        TextView applyDisciple;

        CircleImageView physicianAvatar;
        TextView questionText;
        TextView answerText;

        public InheritViewHolder(View itemView, int viewType) {
            super(itemView);

            switch (viewType) {

                case 1:
                    adImage = (ImageView) itemView.findViewById(R.id.iv_ad_pic);
                    adTitle = (TextView) itemView.findViewById(R.id.tv_ad_title);
                    adTime = (TextView) itemView.findViewById(R.id.tv_ad_time);
                    break;

                case 2:
                    courseImage = (ImageView) itemView.findViewById(R.id.iv_course_photo);
                    courseType = (ImageView) itemView.findViewById(R.id.iv_course_type);
                    courseName = (TextView) itemView.findViewById(R.id.tv_course_name);
                    anchorName = (TextView) itemView.findViewById(R.id.tv_anchor_name);
                    coursePrice = (TextView) itemView.findViewById(R.id.tv_course_price);
                    coinText = (TextView) itemView.findViewById(R.id.tv_coin_str);
                    liveTime = (TextView) itemView.findViewById(R.id.tv_live_time);
                    break;

                case 3:
                    appointTime = (TextView) itemView.findViewById(R.id.tv_appointment_time);
                    appointState = (TextView) itemView.findViewById(R.id.tv_appointment_state);
                    break;

                case 4:

                    titleText = (TextView) itemView.findViewById(R.id.tv_title);
                    titleDesc = (TextView) itemView.findViewById(R.id.tv_title_desc);
                    askView = (TextView) itemView.findViewById(R.id.tv_title_ask);
                    moreImage = (ImageView) itemView.findViewById(R.id.iv_title_more);

                    break;

                case 5:
                    discipleAvatar = (CircleImageView) itemView.findViewById(R.id.iv_disciple_avatar);
                    break;

                case 6:
                    discipleRuleLayout = (LinearLayout) itemView.findViewById(R.id.ll_disciple_rule);
                    discipleRuleLabel = (TextView) itemView.findViewById(R.id.tv_disciple_rule_str);
                    discipleRule = (TextView) itemView.findViewById(R.id.tv_disciple_rule);
                    discipleWelfareLabel = (TextView) itemView.findViewById(R.id.tv_disciple_welfare_str);
                    discipleWelfare = (TextView) itemView.findViewById(R.id.tv_disciple_welfare);
                    applyDisciple = (TextView) itemView.findViewById(R.id.tv_apply_disciple);
                    break;

                case 7:
                    physicianAvatar = (CircleImageView) itemView.findViewById(R.id.iv_physician);
                    questionText = (TextView) itemView.findViewById(R.id.tv_question);
                    answerText = (TextView) itemView.findViewById(R.id.tv_answer);
                    break;

                default:
                    break;
            }
        }
    }
}
