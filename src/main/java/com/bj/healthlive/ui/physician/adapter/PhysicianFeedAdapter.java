/*
 * Shows a mixed physician feed in one RecyclerView: banners, section titles, horizontal doctor and
 * information strips, course cards and divider lines. getItemViewType maps each object in the
 * shared items list to a view type by its class; for an InformationBean, the type it stores
 * decides the row. createItemHolder picks the layout for that type, FeedViewHolder looks up only
 * that layout's views, and bindItemHolder casts the item and fills them. Clicks go to an
 * OnFeedItemClickListener set through setListener, which is also handed to each horizontal child
 * adapter when its row is bound.
 */
package com.bj.healthlive.ui.physician.adapter;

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
import com.bj.healthlive.presenter.PhysicianLivePresenter;
import com.bj.healthlive.ui.churches.adapter.ItemSpacingDecoration;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.helper_imageloader.ImageLoader;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.util.ArrayList;

public class PhysicianFeedAdapter extends RecyclerView.Adapter {
    /**
     * View-type ids shared by getItemViewType, createItemHolder, FeedViewHolder and
     * bindItemHolder; an InformationBean's getmType must return one of these for its row to get a
     * layout.
     */
    public static final int TYPE_BANNER = 0x101;
    public static final int TYPE_TITLE = 0x102;
    public static final int TYPE_DOCTOR_LIST = 0x103;
    public static final int TYPE_INFORMATION_LIST = 0x104;
    public static final int TYPE_COURSE = 0x105;
    public static final int TYPE_CUT_LINE = 0x106;

    /**
     * The constructor replaces this list with the caller's own list, so the adapter reads whatever
     * the caller keeps in it.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private FragmentActivity activity;
    /**
     * Null until setListener is called; while null, title and course clicks do nothing and the
     * child adapters receive null.
     */
    private OnFeedItemClickListener listener;

    private PhysicianLivePresenter callback;

    /**
     * Holds views for every row type, but only the fields for the type given to the constructor
     * are looked up; the rest stay null.
     */
    static class FeedViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        TextView titleView;
        TextView labelView;
        RecyclerView recyclerView;
        ImageView coursePhoto;
        ImageView courseTypeIcon;
        TextView courseNameView;
        TextView anchorNameView;
        TextView coursePriceView;
        TextView priceUnitView;
        TextView learnCountView;
        TextView addressView;
        ImageView addressIcon;
        TextView liveStateView;
        View cutLineView;

        FeedViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case TYPE_BANNER:
                    banner = itemView.findViewById(R.id.feed_banner);
                    break;
                case TYPE_TITLE:
                    titleView = itemView.findViewById(R.id.feed_tv_title);
                    labelView = itemView.findViewById(R.id.tv_label);
                    break;
                // Falls through on purpose: doctor and information strips use the same
                // horizontal-list layout and only need its RecyclerView.
                case TYPE_DOCTOR_LIST:

                case TYPE_INFORMATION_LIST:
                    recyclerView = itemView.findViewById(R.id.feed_hor_list);
                    break;
                case TYPE_COURSE:
                    coursePhoto = itemView.findViewById(R.id.iv_course_photo);//课程封面
                    courseTypeIcon = itemView.findViewById(R.id.iv_course_type);//课程类型图片
                    courseNameView = itemView.findViewById(R.id.tv_course_name);//课程名称
                    anchorNameView = itemView.findViewById(R.id.tv_anchor_name);//主播名称
                    coursePriceView = itemView.findViewById(R.id.tv_course_price);//价格
                    priceUnitView = itemView.findViewById(R.id.tv_xiong_mao);//熊猫币或者免费
                    learnCountView = itemView.findViewById(R.id.iv_person_num);//学习人数
                    addressView = itemView.findViewById(R.id.tv_address);//地址或者时间
                    addressIcon = itemView.findViewById(R.id.iv_address);
                    liveStateView = itemView.findViewById(R.id.tv_course_live); //直播
                    break;
                case TYPE_CUT_LINE:
                    // The divider layout has no child views worth keeping, so the root view itself
                    // is stored.
                    cutLineView = itemView;
                    break;
                default:
                    break;
            }
        }
    }

    public PhysicianFeedAdapter(FragmentActivity activity, ArrayList<Object> items, PhysicianLivePresenter callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        // The order of these checks decides the type, and an InformationBean returns its own
        // stored type, so a banner and an information strip can both come from InformationBean.
        Object item = items.get(position);
        if (item instanceof InformationBean) {
            return ((InformationBean) item).getmType();
        } else if (item instanceof FeedRecDoctorBean) {
            return TYPE_DOCTOR_LIST;
        } else if (item instanceof FeedTitleBean) {
            return TYPE_TITLE;
        } else if (item instanceof CourseListBean) {
            return TYPE_COURSE;
        } else if (item instanceof FeedCutLineBean) {
            return TYPE_CUT_LINE;
        }
        // Any other class gets the base adapter's default type, which matches none of the
        // constants above.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((FeedViewHolder) holder, position);
    }

    public FeedViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Stays 0 for a view type not listed below.
        int layoutId = 0;
        switch (viewType) {
            case TYPE_BANNER:
                layoutId = R.layout.item_feed_recommend_banner;
                break;
            case TYPE_TITLE:
                layoutId = R.layout.item_feed_physician_recommend_title;
                break;
            case TYPE_DOCTOR_LIST:
            case TYPE_INFORMATION_LIST:
                layoutId = R.layout.item_feed_recommend_hor_list;
                break;
            case TYPE_COURSE:
                layoutId = R.layout.item_research_rv;
                break;
            case TYPE_CUT_LINE:
                layoutId = R.layout.item_feed_recommend_cut_line;
                break;
            default:
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new FeedViewHolder(view, viewType);
    }


    public void bindItemHolder(FeedViewHolder holder, final int position) {
        // The item is cast by the type getItemViewType returns, so the bean class and the view
        // type must agree or the cast throws.
        final Object item = items.get(position);
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                bindBanner(holder, (InformationBean) item);
                break;
            case TYPE_TITLE:
                bindTitle(holder, (FeedTitleBean) item);
                break;
            case TYPE_DOCTOR_LIST:
                bindDoctorList(holder, (FeedRecDoctorBean) item);
                break;
            case TYPE_INFORMATION_LIST:
                bindInformationList(holder, (InformationBean) item);
                break;
            case TYPE_COURSE:
                bindCourse(holder, (CourseListBean) item);
                break;
            // Divider rows land here, since they show no data and need no binding.
            default:
                break;
        }
    }

    private void bindBanner(FeedViewHolder holder, InformationBean item) {
        ArrayList<ResultSortBean> records = item.getRecords();
        // Collects one image path per record, in record order, as the banner's image list.
        ArrayList imagePaths = new ArrayList();
        for (ResultSortBean record : records) {
            imagePaths.add(record.getImgPath());
        }
        //设置图片加载器
        holder.banner.setImageLoader(new BannerImageLoader());
        holder.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //设置图片集合
        holder.banner.setImages(imagePaths);
        //banner设置方法全部调用完毕时最后调用
        holder.banner.start();
    }

    /**
     * The label is hidden only when the title text is exactly "为您推荐"; a null title shows it.
     */
    private void bindTitle(FeedViewHolder holder, final FeedTitleBean title) {
        holder.titleView.setText(title.getTitle());
        //"为您推荐"标题隐藏标签，其他标题显示
        if (title.getTitle() != null && title.getTitle().equals("为您推荐")) {
            if (holder.labelView != null) {
                holder.labelView.setVisibility(View.GONE);
            }
        } else {
            if (holder.labelView != null) {
                holder.labelView.setVisibility(View.VISIBLE);
            }
        }

        // When there is more to show, an arrow drawable is drawn on the right of the title;
        // otherwise all compound drawables are cleared, so a recycled holder drops an arrow it
        // showed before.
        if (title.isHasMore()) {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.iv_next, 0);
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // A new click listener is set on each bind, so a recycled row reports the title it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(title);
                }
            }
        });
    }

    /**
     * The holder may be recycled from an earlier bind; removing the decoration at index 0 first
     * keeps each new bind from adding its spacing on top of the old one.
     */
    private void bindDoctorList(FeedViewHolder holder, FeedRecDoctorBean doctorListBean) {
        if (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecoration(holder.recyclerView.getItemDecorationAt(0));
        }
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.addItemDecoration(new ItemSpacingDecoration(0, 13, 21, 13), 0);
        // A new child adapter is made on every bind and gets the listener current at bind time, so
        // setListener must run before binding for the child rows to report clicks.
        holder.recyclerView.setAdapter(new PhysicianFeedHorListAdapter(activity, TYPE_DOCTOR_LIST, doctorListBean,listener));
    }

    /**
     * Same steps as bindDoctorList, except the decoration is appended rather than inserted at
     * index 0.
     */
    private void bindInformationList(FeedViewHolder holder, InformationBean informationListBean) {
        if (holder.recyclerView.getItemDecorationCount() > 0) {
            holder.recyclerView.removeItemDecoration(holder.recyclerView.getItemDecorationAt(0));
        }
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        holder.recyclerView.addItemDecoration(new ItemSpacingDecoration(0, 13, 21, 13));
        holder.recyclerView.setAdapter(new PhysicianFeedHorListAdapter(activity, TYPE_INFORMATION_LIST, informationListBean,listener));
    }

    /**
     * Fills a course card; type 1 and 2 get only an icon, type 3 is live, type 4 is offline.
     */
    private void bindCourse(FeedViewHolder mHolder, final CourseListBean course) {
        String smallImgPath = course.getSmallImgPath();
        ImageLoader.loadImage(activity, smallImgPath, mHolder.coursePhoto, R.drawable.iv_class_defaultbackground);
        String gradeName = course.getGradeName();
        String name = course.getName();
        mHolder.courseNameView.setText(gradeName);
        mHolder.anchorNameView.setText(name);
        int lineState = course.getLineState();

        // All three optional views are hidden first because the holder may still show state from
        // another course; each type branch below turns back on only what it needs.
        mHolder.addressIcon.setVisibility(View.GONE);
        mHolder.addressView.setVisibility(View.GONE);
        mHolder.liveStateView.setVisibility(View.GONE);
        int type = course.getType();
        LogUtils.log("showCourse" + "==type=" + type+"startDateStr="+course.getStartDateStr());
        if (type == 1) {
            mHolder.courseTypeIcon.setImageResource(R.drawable.icon_video_class);
        } else if (type == 2) {
            mHolder.courseTypeIcon.setImageResource(R.drawable.icon_frequency_class);
        } else if (type == 3) {
            mHolder.courseTypeIcon.setImageResource(R.drawable.icon_live_class);
            String startDateStr = course.getStartDateStr();
            // A lineState of 1 shows the live badge; any other value shows the start time.
            if (lineState == 1) {
                mHolder.liveStateView.setVisibility(View.VISIBLE);
            } else {
                mHolder.addressView.setVisibility(View.VISIBLE);
                mHolder.addressIcon.setVisibility(View.VISIBLE);
                try {
                    // A start on the current day shows only the time with the clock icon; any
                    // other day shows the date with the calendar icon. If parsing fails, the row
                    // stays visible but no new text or icon is set.
                    if (DateUtils.isToday(DateUtils.parseDateTime(startDateStr))) {//今天
                        mHolder.addressIcon.setImageResource(R.drawable.icon_live_time);
                        mHolder.addressView.setText(DateUtils.formatTime(startDateStr));
                    } else {//其他天数
                        mHolder.addressIcon.setImageResource(R.drawable.icon_live_data);
                        mHolder.addressView.setText(DateUtils.formatDate(startDateStr));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } else if (type == 4) {
            mHolder.courseTypeIcon.setImageResource(R.drawable.icon_offline_class);
            mHolder.addressIcon.setVisibility(View.VISIBLE);
            mHolder.addressView.setVisibility(View.VISIBLE);
            mHolder.addressIcon.setImageResource(R.drawable.icon_address);
            String city = course.getCity();
            mHolder.addressView.setText(city);
        }

        // A watchState of 0 shows the current price with the coin unit in grey; 1 shows an empty
        // price and "免费" in the other color. Any other value leaves both texts as the recycled
        // holder last set them.
        int watchState = course.getWatchState();
        if (watchState == 0) {
            double currentPrice = course.getCurrentPrice();
            mHolder.coursePriceView.setText(StringUtils.formatPrice(currentPrice));
            mHolder.priceUnitView.setText("熊猫币");
            mHolder.priceUnitView.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else if (watchState == 1) {
            mHolder.coursePriceView.setText("");
            mHolder.priceUnitView.setText("免费");
            mHolder.priceUnitView.setTextColor(activity.getResources().getColor(R.color.color_f9f7b49));
        }
        int learndCount = course.getLearndCount();
        // Appending "" turns the int into text, so a count of 25 shows as "25".
        mHolder.learnCountView.setText(learndCount + "");

        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DateUtils.isFastClick reports as too close to an earlier one are
                // dropped before reaching the listener.
                if (DateUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onCourseClick(course);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than throwing when the caller passed a null list.
        return items == null ? 0 : items.size();
    }

    public void setListener(OnFeedItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only onTitleClick and onCourseClick are called in this class; the same listener is also
     * passed to the horizontal list adapters.
     */
    public interface OnFeedItemClickListener {
        void onDoctorClick(RecommendBean.DoctorInfo doctorInfo);
        void onSortClick(ResultSortBean bean);
        void onTitleClick(FeedTitleBean titleBean);

        void onCourseClick(CourseListBean courseListBean);
    }
}
