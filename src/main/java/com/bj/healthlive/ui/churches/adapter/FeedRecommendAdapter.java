/*
 * Renders a mixed feed, deciding each row's view type from the class of its element. Information
 * beans carry their own type, while doctor, title, course and cut-line beans map to fixed
 * constants. onCreateViewHolder picks a layout per type and FeedViewHolder looks up only that
 * layout's views. onBindViewHolder sends each element to the bind method for its type. Doctor and
 * information rows nest a horizontal list whose FeedHorListAdapter receives the same
 * FeedItemListener. Title and course taps go straight to the listener.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.FeedCutLineBean;
import com.bj.healthlive.bean.FeedRecDoctorBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.InformationBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.HomePresenter2;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.helper_imageloader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class FeedRecommendAdapter extends RecyclerView.Adapter<FeedRecommendAdapter.FeedViewHolder> {

    /**
     * Elements are plain Objects, and getItemViewType works out what each one is by its class.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private HomePresenter2 presenter;
    private FeedItemListener listener;
    private FragmentActivity activity;

    /**
     * These constants are shared by getItemViewType, onCreateViewHolder, onBindViewHolder, the
     * holder constructor and FeedHorListAdapter.
     */
    public final static int TYPE_BANNER = 0x101;
    public final static int TYPE_TITLE = 0x102;
    public final static int TYPE_DOCTOR_LIST = 0x103;
    public final static int TYPE_INFO_LIST = 0x104;
    public final static int TYPE_COURSE = 0x105;
    public final static int TYPE_CUT_LINE = 0x106;

    public FeedRecommendAdapter(FragmentActivity activity, ArrayList<Object> items, HomePresenter2 presenter) {
        this.activity = activity;
        this.items = items;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        // The adapter's default type stays for elements of any class not tested below.
        int type = super.getItemViewType(position);
        if (o instanceof InformationBean) {
            // The bean's own type value is used as it is, so it has to equal one of the constants
            // the switch statements handle.
            type = ((InformationBean) o).getmType();
        } else if (o instanceof FeedRecDoctorBean) {
            type = TYPE_DOCTOR_LIST;
        } else if (o instanceof FeedTitleBean) {
            type = TYPE_TITLE;
        } else if (o instanceof CourseListBean) {
            type = TYPE_COURSE;
        } else if(o instanceof FeedCutLineBean){
            type = TYPE_CUT_LINE;
        }
        return type;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = 0;
        // Doctor and information lists share one horizontal-list layout, though they remain
        // separate view types.
        switch (viewType) {
            case TYPE_BANNER:
                layoutId = R.layout.item_feed_recommend_banner;
                break;
            case TYPE_TITLE:
                layoutId = R.layout.item_feed_recommend_title;
                break;
            case TYPE_DOCTOR_LIST:
            case TYPE_INFO_LIST:
                layoutId = R.layout.item_feed_recommend_hor_list;
                break;
            case TYPE_COURSE:
                layoutId = R.layout.item_research_rv;
                break;
            case TYPE_CUT_LINE:
                layoutId = R.layout.item_feed_recommend_cut_line;
                break;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new FeedViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        Object item = items.get(position);
        int type = getItemViewType(position);
        // Cut-line rows have no case because their layout needs no data.
        switch (type) {
            case TYPE_BANNER:
                // Each cast relies on getItemViewType having mapped this element's class to this
                // type.
                bindBanner(holder, (InformationBean) item);
                break;
            case TYPE_TITLE:
                bindTitle(holder, (FeedTitleBean) item);
                break;
            case TYPE_DOCTOR_LIST:
                bindDoctorList(holder, (FeedRecDoctorBean) item);
                break;
            case TYPE_INFO_LIST:
                bindInfoList(holder, (InformationBean) item);
                break;
            case TYPE_COURSE:
                bindCourse(holder, (CourseListBean) item);
                break;
        }
    }

    private void bindBanner(FeedViewHolder holder, InformationBean item) {
        final ArrayList<ResultSortBean> records = item.getRecords();
        // Images are collected in record order, so the banner's click position indexes straight
        // back into records.
        ArrayList<String> images = new ArrayList<>();
        for (ResultSortBean bean : records) {
            images.add(bean.getImgPath());
        }
        holder.banner.setImageLoader(new BannerImageLoader());
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The focus update for the record is sent before the record's target is opened.
                presenter.updateFocus(records.get(position).getId(), "1");
                // open the record's target
                UrlRouter.handleUrl(activity, records.get(position).getTarget(), presenter.getLiveToken());
            }
        });
        holder.banner.setImages(images);
        holder.banner.start();
    }

    private void bindTitle(FeedViewHolder holder, FeedTitleBean title) {
        holder.titleText.setText(title.getTitle());
        // Both branches set the end drawable, so a recycled title row never keeps the previous
        // row's arrow.
        if (title.isHasMore()) {
            holder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_next, 0);
        } else {
            holder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is captured at bind time; nothing happens when no listener is set.
                if (listener != null)
                    listener.onTitleClicked(title);
            }
        });
    }

    private void bindDoctorList(FeedViewHolder holder, FeedRecDoctorBean doctorBean) {

        // A rebound holder would otherwise gain one more spacing decoration on every bind.
        if (holder.horList.getItemDecorationCount() > 0)
            holder.horList.removeItemDecoration(holder.horList.getItemDecorationAt(0));
        holder.horList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Spacing in dp: 13 left of the first item, 21 left of each later item, and 13 right of
        // the last item.
        holder.horList.addItemDecoration(new ItemSpacingDecoration(0, 13, 21, 13), 0);
        // A new nested adapter is built on every bind, with the feed listener passed along.
        holder.horList.setAdapter(new FeedHorListAdapter(activity, TYPE_DOCTOR_LIST, doctorBean, listener));
    }

    private void bindInfoList(FeedViewHolder holder, InformationBean infoBean) {
        if (holder.horList.getItemDecorationCount() > 0)
            holder.horList.removeItemDecoration(holder.horList.getItemDecorationAt(0));
        holder.horList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Once the old decoration is removed the list is empty, so appending here places it as the
        // only decoration, just as index 0 does above.
        holder.horList.addItemDecoration(new ItemSpacingDecoration(0, 13, 21, 13));
        holder.horList.setAdapter(new FeedHorListAdapter(activity, TYPE_INFO_LIST, infoBean, listener));
    }

    private void bindCourse(FeedViewHolder holder, final CourseListBean course) {
        String smallImgPath = course.getSmallImgPath();
        ImageLoader.loadImage(activity, smallImgPath, holder.photo,
                R.drawable.iv_class_defaultbackground);
        String gradeName = course.getGradeName();
        String name = course.getName();
        holder.nameText.setText(gradeName);
        holder.anchorText.setText(name);
        int lineState = course.getLineState();
        // The three optional views are hidden first so a recycled card starts clean, and the type
        // branches show only what applies.
        holder.addressIcon.setVisibility(View.GONE);
        holder.addressText.setVisibility(View.GONE);
        holder.liveTag.setVisibility(View.GONE);
        int type = course.getType();
        if (type == 1) {
            holder.typeIcon.setImageResource(R.drawable.icon_video_class);
        } else if (type == 2) {
            holder.typeIcon.setImageResource(R.drawable.icon_frequency_class);
        } else if (type == 3) {
            holder.typeIcon.setImageResource(R.drawable.icon_live_class);
            String startDateStr = course.getStartDateStr();
            if (lineState == 1) {
                holder.liveTag.setVisibility(View.VISIBLE);
            } else {
                holder.addressText.setVisibility(View.VISIBLE);
                holder.addressIcon.setVisibility(View.VISIBLE);
                // ":" is tested before "." here, the opposite order to CourseItemAdapter, so a
                // start string with both characters gets the time icon.
                if (startDateStr.contains(":")) {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_time);
                    holder.addressText.setText(startDateStr);
                } else if (startDateStr.contains(".")) {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_data);
                    holder.addressText.setText(startDateStr);
                }
            }
        } else if (type == 4) {
            holder.typeIcon.setImageResource(R.drawable.icon_offline_class);
            holder.addressIcon.setVisibility(View.VISIBLE);
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressIcon.setImageResource(R.drawable.icon_address);
            String city = course.getCity();
            holder.addressText.setText(city);
        }
        int watchState = course.getWatchState();
        // watchState 0 shows the price with the grey coin label; 1 shows the free label with an
        // empty price.
        if (watchState == 0) {
            double currentPrice = course.getCurrentPrice();
            holder.priceText.setText(StringUtils.formatDouble(currentPrice));
            holder.coinText.setText("熊猫币");
            holder.coinText.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else if (watchState == 1) {
            holder.priceText.setText("");
            holder.coinText.setText("免费");
            holder.coinText.setTextColor(activity.getResources().getColor(R.color.color_f9f7b49));
        }
        int learndCount = course.getLearndCount();
        // Concatenating with "" turns the count into text instead of a resource id for setText.
        holder.personNumText.setText("" + learndCount);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is forwarded only when DateUtils.isWithinClickInterval() returns
                // false, so a tap it reports as inside the interval is dropped.
                if (!DateUtils.isWithinClickInterval()) {
                    if (listener != null)
                        listener.onCourseClicked(course);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setListener(FeedItemListener listener) {
        this.listener = listener;
    }

    static class FeedViewHolder extends RecyclerView.ViewHolder {

        Banner banner;
        TextView titleText;
        RecyclerView horList;
        View cutLine;

        ImageView photo;
        ImageView typeIcon;
        TextView nameText;
        TextView anchorText;
        TextView priceText;
        TextView coinText;
        TextView personNumText;
        TextView addressText;
        ImageView addressIcon;


        TextView liveTag;

        /**
         * Only the views of this type are looked up, and every other field stays null.
         */
        FeedViewHolder(View itemView, int deta) {
            super(itemView);
            switch (deta) {
                case TYPE_BANNER:
                    banner = (Banner) itemView.findViewById(R.id.feed_banner);
                    break;
                case TYPE_TITLE:
                    titleText = (TextView) itemView.findViewById(R.id.feed_tv_title);
                    break;
                case TYPE_DOCTOR_LIST:
                case TYPE_INFO_LIST:
                    horList = (RecyclerView) itemView.findViewById(R.id.feed_hor_list);
                    break;
                case TYPE_COURSE:
                    photo = (ImageView) itemView.findViewById(R.id.iv_course_photo);
                    typeIcon = (ImageView) itemView.findViewById(R.id.iv_course_type);
                    nameText = (TextView) itemView.findViewById(R.id.tv_course_name);
                    anchorText = (TextView) itemView.findViewById(R.id.tv_anchor_name);
                    priceText = (TextView) itemView.findViewById(R.id.tv_course_price);
                    coinText = (TextView) itemView.findViewById(R.id.tv_xiong_mao);
                    personNumText = (TextView) itemView.findViewById(R.id.iv_person_num);
                    addressText = (TextView) itemView.findViewById(R.id.tv_address);
                    addressIcon = (ImageView) itemView.findViewById(R.id.iv_address);
                    liveTag = (TextView) itemView.findViewById(R.id.tv_course_live);
                    break;
                case TYPE_CUT_LINE:
                    // A cut line needs no child views, so the whole row is kept.
                    cutLine = itemView;
                    break;
            }
        }
    }

    /**
     * The title and course callbacks are fired in this adapter; doctor and record taps come
     * through the nested FeedHorListAdapter.
     */
    public interface FeedItemListener {

        void onDoctorClicked(RecommendBean.DoctorInfo doctor);

        void onRecordClicked(ResultSortBean bean);

        void onTitleClicked(FeedTitleBean bean);

        void onCourseClicked(CourseListBean bean);

    }
}
