/*
 * Renders the physician live-room feed as one RecyclerView whose rows are beans of different
 * classes. Each class is mapped by getItemViewType to a view-type constant, which chooses a layout
 * in createItemViewHolder, a set of looked-up views in FeedViewHolder and a bind method in
 * bindItemViewHolder. The item list is the caller's own list held by reference, so changes from
 * either side are shared, and no notify call is made here after them. Taps on title arrows, course
 * rows and the live header are forwarded to the FeedClickListener installed with setListener, and
 * nothing fires while it is unset. The live header's look follows its linestate, isLive and start
 * time through updateLiveState.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.FeedCutLineBean;
import com.bj.healthlive.bean.FeedRecDoctorBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.InformationBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.physician.PhysicianCourseListBean;
import com.bj.healthlive.bean.physician.PhysicianLiveHeadCourseBean;
import com.bj.healthlive.bean.physician.PhysicianLiveHeadNoCourseBean;
import com.bj.healthlive.presenter.PhysicianLivePresenter;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.healthlive.widget.CountdownTextView;
import com.bj.helper_imageloader.ImageLoader;
import com.youth.banner.Banner;

import java.text.ParseException;
import java.util.ArrayList;

public class PhysicianFeedAdapter2 extends RecyclerView.Adapter  {
    public static final int TYPE_BANNER = 0x101;
    public static final int TYPE_TITLE = 0x102;
    public static final int TYPE_DOCTOR_LIST = 0x103;
    public static final int TYPE_INFORMATION = 0x104;
    public static final int TYPE_COURSE = 0x105;
    public static final int TYPE_CUT_LINE = 0x106;
    public static final int TYPE_LIVE_COURSE=0x107;
    public static final int TYPE_LIVE_NO_COURSE=0x108;
    public static final int TYPE_EXTRA = 0x109;
    private LiveState liveState;
    private ArrayList<Object> items = new ArrayList();
    private FeedClickListener listener;
    private FragmentActivity activity;
    private PhysicianLivePresenter presenter;
    private enum LiveState{
        NOLIVECOURE,LIVEFINISHED,LIVEING,LIVEBEGIN,LIVEPREPARE,LIVEONCE
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((FeedViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Stores the given list itself, replacing the empty list the field starts with.
     */
    public PhysicianFeedAdapter2(FragmentActivity activity, ArrayList<Object> items,PhysicianLivePresenter presenter) {
        this.activity = activity;
        this.items = items;
        this.presenter=presenter;
    }
    /**
     * Empties the list shared with the caller without notifying the adapter, so a notify call has
     * to follow before the RecyclerView redraws.
     */
    public void clearItems(){
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // An InformationBean supplies its own type code through getmType, so one bean class can
        // render as TYPE_BANNER or TYPE_INFORMATION. Every other listed class maps to one fixed
        // type.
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
        }else if (item instanceof PhysicianLiveHeadCourseBean) {
            return TYPE_LIVE_COURSE;
        }else if (item instanceof PhysicianLiveHeadNoCourseBean) {
            return TYPE_LIVE_NO_COURSE;
        }
        return super.getItemViewType(position);
    }

    public FeedViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        switch (viewType) {
            case TYPE_BANNER:
                layout = R.layout.item_feed_recommend_banner;
                break;
            case TYPE_TITLE:
                layout = R.layout.item_physician_liveroom_title;
                break;
            // Doctor lists and information rows share the horizontal-list layout, and the holder
            // looks up the same view for both.
            case TYPE_DOCTOR_LIST:
            case TYPE_INFORMATION:
                layout = R.layout.item_feed_recommend_hor_list;
                break;
            case TYPE_COURSE:
                layout = R.layout.item_liveroom_rv;
                break;
            case TYPE_CUT_LINE:
                layout = R.layout.item_feed_recommend_cut_line;
                break;
            case TYPE_LIVE_COURSE:
                layout = R.layout.item_physician_live_head_livecourse;
                break;
            case TYPE_LIVE_NO_COURSE:
                layout = R.layout.item_physician_live_head_nocourse;
                break;
            case TYPE_EXTRA:
                break;
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                layout, parent, false);
        return new FeedViewHolder(itemView, viewType);
    }

    public void bindItemViewHolder(FeedViewHolder holder, int position) {
        final Object item = items.get(position);
        // The type is recomputed from the item, and the cast in each branch relies on the class
        // that getItemViewType tested for that type.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_BANNER:
                InformationBean bannerBean = (InformationBean) item;
                bindBanner(holder, bannerBean);
                break;
            case TYPE_TITLE:
                final FeedTitleBean titleBean = (FeedTitleBean) item;
                bindTitle(holder, titleBean);
                break;
            case TYPE_DOCTOR_LIST:
                FeedRecDoctorBean recDoctorBean = (FeedRecDoctorBean) item;
                bindRecDoctor(holder, recDoctorBean);
                break;
            case TYPE_INFORMATION:
                InformationBean informationBean = (InformationBean) item;
                bindInformation(holder, informationBean);
                break;
            case TYPE_COURSE:
                final PhysicianCourseListBean courseBean = (PhysicianCourseListBean) item;
                bindCourse(holder, courseBean);
                break;
            case TYPE_LIVE_COURSE:
                final PhysicianLiveHeadCourseBean coursebean=(PhysicianLiveHeadCourseBean)item;
                bindCourseHead(holder,coursebean);
                break;
            case TYPE_LIVE_NO_COURSE:
                final PhysicianLiveHeadNoCourseBean nocourse=(PhysicianLiveHeadNoCourseBean)item;
                bindNoCourseHead(holder,nocourse);
                break;
            case TYPE_EXTRA:

                break;
        }
    }

    private void bindNoCourseHead(FeedViewHolder holder,final PhysicianLiveHeadNoCourseBean bean) {
        // Each bind installs a new listener that captures the current bean, replacing the one left
        // by the holder's previous item.
        holder.tochures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onNoCourseClick(bean);
                }
            }
        });
    }

    private void bindCourseHead(FeedViewHolder holder,final PhysicianLiveHeadCourseBean bean) {
        // Runs before the listeners are attached so playBtn and the countdown already match this
        // bean's state.
        updateLiveState(holder, bean);
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onPlayClick(bean);
                }
            }
        });
        // For linestate 1 and 3 the header as a whole is not tappable and playback goes through
        // playBtn, which those states make visible. The listener is cleared explicitly because a
        // recycled holder may still carry one set for a bean in another state.
        if (bean.getLinestate()!=1
                &&bean.getLinestate()!=3){
            holder.liveItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onLiveCourseClick(bean);
                    }
                }
            });
        } else {
            holder.liveItem.setOnClickListener(null);
        }
        ImageLoader.load(activity,bean.getSmallpath(), holder.liveBg, R.drawable.iv_class_defaultbackground);
    }
    /**
     * 更新直播状态显示
     */
    private void updateLiveState(FeedViewHolder viewHolder, PhysicianLiveHeadCourseBean item) {
        // Resets the countdown view on every bind before a branch may start a new one, since the
        // holder may have been showing another header.
        viewHolder.countdown.resetCountdown(0);
        switch (item.getLinestate()) {
            case 1://直播中
                viewHolder.playBtn.setVisibility(View.VISIBLE);
               // buffer is declared inside case 1, but its scope is the whole switch block, so
               // cases 2, 3 and 6 assign it without declaring it. Moving or deleting this
               // declaration breaks those cases.
               StringBuffer buffer= new StringBuffer().append("正在直播:");
                viewHolder.countdown.setVisibility(View.GONE);
                viewHolder.gradeName.setText(buffer.append(item.getGradename()).toString());
                break;
            case 2://直播前
                viewHolder.countdown.setVisibility(View.VISIBLE);
                // With isLive equal to 1 the header ticks down while the start lies ahead. A start
                // 90 seconds away makes getSecondsUntil return 90, which is above 0, so the
                // countdown is set to 90 and started. A start already past gives 0 or less, and
                // the view shows the start time to the minute instead. Cases 4 and 5 repeat this
                // logic.
                if (item.getIsLive()==1){
                    viewHolder.playBtn.setVisibility(View.GONE);
                    if (DateUtils.getSecondsUntil(item.getStartime())>0){
                        viewHolder.countdown.setCountdown("直播倒计时",DateUtils.getSecondsUntil(item.getStartime()),item.getStartime());
                        viewHolder.countdown.startCountdown(0);
                    }else{
                        viewHolder.countdown.setText("开播时间"+DateUtils.formatToMinute(item.getStartime()));
                    }
                    viewHolder.gradeName.setText(item.getGradename());
                }else{
                    viewHolder.playBtn.setVisibility(View.GONE);
                    buffer= new StringBuffer().append("即将直播:")
                            .append(item.getGradename());
                    viewHolder.countdown.setVisibility(View.VISIBLE);
                    viewHolder.countdown.setText(buffer.toString());

                    buffer= new StringBuffer().append("开播时间")
                            .append(DateUtils.formatToMinute(item.getStartime()));
                    viewHolder.gradeName.setText(buffer);
                }
                break;
            case 3://直播回放
                viewHolder.playBtn.setVisibility(View.VISIBLE);
                buffer= new StringBuffer().append("直播回放:")
                        .append(item.getGradename());
                viewHolder.gradeName.setText(buffer.toString());
                viewHolder.countdown.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.countdown.setVisibility(View.VISIBLE);
                viewHolder.playBtn.setVisibility(View.GONE);
                if (DateUtils.getSecondsUntil(item.getStartime())>0){
                    viewHolder.countdown.setCountdown("直播倒计时",DateUtils.getSecondsUntil(item.getStartime()),item.getStartime());
                    viewHolder.countdown.startCountdown(0);
                }else{
                    viewHolder.countdown.setText("开播时间"+DateUtils.formatToMinute(item.getStartime()));
                }
                viewHolder.gradeName.setText(item.getGradename());
                break;
            case 5:
                viewHolder.playBtn.setVisibility(View.GONE);
                viewHolder.countdown.setVisibility(View.VISIBLE);
                if (DateUtils.getSecondsUntil(item.getStartime())>0){
                    viewHolder.countdown.setCountdown("直播倒计时",DateUtils.getSecondsUntil(item.getStartime()),item.getStartime());
                    viewHolder.countdown.startCountdown(0);
                }else{
                    viewHolder.countdown.setText("开播时间"+DateUtils.formatToMinute(item.getStartime()));
                }
                viewHolder.gradeName.setText(item.getGradename());
                break;
            case 6:
                viewHolder.playBtn.setVisibility(View.GONE);
                buffer= new StringBuffer().append("即将直播:")
                        .append(item.getGradename());
                viewHolder.countdown.setVisibility(View.VISIBLE);
                viewHolder.countdown.setText(buffer.toString());

                buffer= new StringBuffer().append("开播时间")
                        .append(DateUtils.formatToMinute(item.getStartime()));
                viewHolder.gradeName.setText(buffer);
                break;
            // Unknown states only hide the countdown; playBtn and gradeName keep whatever an
            // earlier bind set.
            default:
                viewHolder.countdown.setVisibility(View.GONE);
        }
    }
    private void bindBanner(FeedViewHolder holder, InformationBean item) {
        // Image paths are collected in record order, so banner position i corresponds to records
        // entry i. The loader, listener and images are set again on every bind before start.
        ArrayList<ResultSortBean> records = item.getRecords();
        ArrayList<String> urls = new ArrayList<String>();
        for (ResultSortBean sortBean : records) {
            urls.add(sortBean.getImgPath());
        }
        holder.banner.setImageLoader(new BannerImageLoader());
        holder.banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        holder.banner.setImages(urls);
        holder.banner.start();
    }

    private void bindTitle(FeedViewHolder holder,final FeedTitleBean item) {
        holder.title.setText(item.getTitle());
        LogUtils.log("item.getMenuType="+item.getMenuType());
        // The description line appears only for menu type "5" and is blanked otherwise, so a
        // recycled title row does not keep it. The isEmpty check guards the equals call against a
        // null menu type.
        if (!TextUtils.isEmpty(item.getMenuType())&&item.getMenuType().equals("5")){
            holder.titleDesc.setText("只有弟子能跟师直播学习");
        }else{
            holder.titleDesc.setText("");
        }
        if ( item.getTitle()!=null && item.getTitle().equals("为您推荐")){
            // label is null-checked because findViewById returns null when the inflated layout has
            // no tv_label view.
            if (holder.label!=null){
                holder.label.setVisibility(View.GONE);
            }
        }else{
            if (holder.label!=null){
                holder.label.setVisibility(View.VISIBLE);
            }
        }

        // A GONE view receives no taps, so the listener set below only fires for titles whose
        // isHasMore is true.
        if (item.isHasMore()) {
            holder.titleMore.setVisibility(View.VISIBLE);
        } else {
            holder.titleMore.setVisibility(View.GONE);
        }
        holder.titleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleMoreClick(item);
                }
            }
        });
    }

    private void bindRecDoctor(FeedViewHolder holder, FeedRecDoctorBean item) {

    }

    private void bindInformation(FeedViewHolder holder, InformationBean item) {

    }

    private void bindCourse(FeedViewHolder holder,final PhysicianCourseListBean bean) {
        String smallImgPath = bean.getSmallImgPath();
        ImageLoader.load(activity,smallImgPath, holder.coursePhoto, R.drawable.iv_class_defaultbackground);
        String gradeName = bean.getGradeName();
        String tearchName=bean.getName();
        holder.courseName.setText(gradeName);
        holder.anchorName.setText(tearchName);
        int lineState = bean.getLineState();
        // The address row and live badge start hidden on every bind, and only types 3 and 4 turn
        // them back on, so a recycled holder never shows them for other types.
        holder.addressIcon.setVisibility(View.GONE);
        holder.address.setVisibility(View.GONE);
        holder.courseLive.setVisibility(View.GONE);
        int type = bean.getType();
        LogUtils.log("showCourse==type=" + type+"startDateStr="+bean.getStartDateStr());
        // type chooses the badge drawable for values 1 to 4. Any other value sets none, and the
        // icon from an earlier bind remains.
        if (type == 1) {
            holder.courseType.setImageResource(R.drawable.icon_video_class);
        } else if (type == 2) {
            holder.courseType.setImageResource(R.drawable.icon_frequency_class);
        } else if (type == 3) {
            // 直播课程
            holder.courseType.setImageResource(R.drawable.icon_live_class);
            String startDateStr = bean.getStartDateStr();
            // The live badge shows only when lineState is 1.
            if (lineState == 1) {
                holder.courseLive.setVisibility(View.VISIBLE);
            }
            holder.address.setVisibility(View.VISIBLE);
            holder.addressIcon.setVisibility(View.VISIBLE);
            // 直播显示直播时间
            try {
                // When DateUtils.isSameDay accepts the parsed start, the row shows the time with
                // the time icon; otherwise it shows month and day with the date icon. On a
                // ParseException the address views stay visible with the icon and text of an
                // earlier bind.
                if (DateUtils.isSameDay(DateUtils.parseDateTime(startDateStr))) {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_time);
                    holder.address.setText(DateUtils.formatToTime(startDateStr));
                } else {
                    holder.addressIcon.setImageResource(R.drawable.icon_live_data);
                    holder.address.setText(DateUtils.formatToMonthDay(startDateStr));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (type == 4) {
            // 线下课
            holder.courseType.setImageResource(R.drawable.icon_offline_class);
            // 线下课显示城市
            holder.addressIcon.setVisibility(View.VISIBLE);
            holder.address.setVisibility(View.VISIBLE);
            holder.addressIcon.setImageResource(R.drawable.icon_address);
            String city = bean.getCity();
            holder.address.setText(city);
        }
        // 价格
        int watchState = bean.getWatchState();  //0，收费；1，免费
        // Paid rows show the price formatted by StringUtils.formatDouble beside a grey coin label.
        // Free rows blank the price and recolour the label. Any other watchState leaves both views
        // as an earlier bind set them.
        if (watchState == 0) {
            // 收费显示价格
            double currentPrice = bean.getCurrentPrice();
            holder.coursePrice.setText(StringUtils.formatDouble(currentPrice));
            holder.pandaLabel.setText("熊猫币");
            holder.pandaLabel.setTextColor(activity.getResources().getColor(R.color.color_999999));
        } else if (watchState == 1) {
            // 免费显示免费
            holder.coursePrice.setText("");
            holder.pandaLabel.setText("免费");
            holder.pandaLabel.setTextColor(activity.getResources().getColor(R.color.color_f9f7b49));
        }
        //购买人数
        int learndCount = bean.getLearndCount();
        holder.personNum.setText(learndCount + "");
        // The learner count and its icon are hidden when teaching is the string "true"; the count
        // text is still written first.
        if (!TextUtils.isEmpty(bean.getTeaching())&&bean.getTeaching().equals("true")){
            holder.personIcon.setVisibility(View.GONE);
            holder.personNum.setVisibility(View.GONE);
        }else{
            holder.personIcon.setVisibility(View.VISIBLE);
            holder.personNum.setVisibility(View.VISIBLE);
        }
        //点击进入详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reaches the listener only when DateUtils.isWithinClickInterval returns
                // false.
                if (!com.bj.healthlive.utils.DateUtils.isWithinClickInterval()) {
                    if (listener != null) {
                        listener.onCourseClick(bean);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Each holder fills only the fields for its own view type and leaves the rest null, so a bind
     * method can use only the fields of the type it handles. locationIcon and addressIcon are
     * looked up with the same id and refer to the same view.
     */
    static class FeedViewHolder extends RecyclerView.ViewHolder {
        // banner
        Banner banner;
        // title
        TextView title;
        TextView label;
        TextView titleDesc;
        ImageView titleMore;
        // recommend doctor information
        RecyclerView horList;
        // course
        ImageView coursePhoto;
        ImageView courseType;
        TextView courseName;
        TextView anchorName;
        TextView coursePrice;
        TextView pandaLabel;
        TextView personNum;
        TextView address;
        ImageView addressIcon;
        TextView courseLive;
        ImageView locationIcon;
        ImageView personIcon;
        //分割线
        View cutLine;
        // liveCourse
        ImageView liveBg;
        CountdownTextView countdown;
        RelativeLayout playBtn;
        TextView gradeName;
        RelativeLayout liveItem;
        //医讯
        TextView tochures;

        FeedViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case TYPE_BANNER:
                    banner = (Banner) itemView.findViewById(R.id.feed_banner);
                    break;
                case TYPE_TITLE:
                    title = (TextView) itemView.findViewById(R.id.tv_title);
                    label = (TextView) itemView.findViewById(R.id.tv_label);
                    titleDesc=(TextView)itemView.findViewById(R.id.tv_title_desc);
                    titleMore = (ImageView) itemView.findViewById(R.id.iv_title_more);
                    break;
                case TYPE_DOCTOR_LIST:
                case TYPE_INFORMATION:

                    horList = (RecyclerView) itemView.findViewById(R.id.feed_hor_list);
                    break;
                case TYPE_COURSE:

                    coursePhoto = (ImageView) itemView
                            .findViewById(R.id.iv_course_photo);
                    courseType = (ImageView) itemView
                            .findViewById(R.id.iv_course_type);
                    courseName = (TextView) itemView
                            .findViewById(R.id.tv_course_name);
                    anchorName = (TextView) itemView
                            .findViewById(R.id.tv_anchor_name);
                    coursePrice = (TextView) itemView
                            .findViewById(R.id.tv_course_price);
                    pandaLabel = (TextView) itemView
                            .findViewById(R.id.tv_xiong_mao);
                    personNum = (TextView) itemView
                            .findViewById(R.id.iv_person_num);
                    address = (TextView) itemView.findViewById(R.id.tv_address);
                    addressIcon = (ImageView) itemView.findViewById(R.id.iv_address);
                    courseLive = (TextView) itemView.findViewById(R.id.tv_course_live);
                    personIcon=(ImageView)itemView.findViewById(R.id.iv_person);
                    locationIcon = (ImageView) itemView
                            .findViewById(R.id.iv_address);
                    break;
                case TYPE_CUT_LINE:
                    cutLine = itemView;
                    break;
                case TYPE_LIVE_COURSE:
                    liveBg=(ImageView)itemView.findViewById(R.id.iv_bg);
                    countdown=(CountdownTextView)itemView.findViewById(R.id.tv_title1);
                    playBtn=(RelativeLayout)itemView.findViewById(R.id.play_btn);
                    gradeName=(TextView)itemView.findViewById(R.id.tv_grade_name);
                    liveItem=(RelativeLayout)itemView.findViewById(R.id.rl_live_item);
                    break;
                case TYPE_LIVE_NO_COURSE:
                    tochures=(TextView)itemView.findViewById(R.id.tv_tochures);
                    break;
                case TYPE_EXTRA:

                    break;
            }
        }
    }

    /**
     * Click handlers read this field at tap time, not bind time, so a listener set or replaced
     * later applies to rows already shown, and null stops all forwarding.
     */
    public void setListener(FeedClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps forwarded from the bind methods, and each call carries the bean of the tapped
     * row.
     */
    public interface FeedClickListener {
        void onTitleMoreClick(FeedTitleBean title);

        void onDoctorClick(RecommendBean.DoctorInfo doctor);

        void onBannerClick(ResultSortBean banner);

        void onCourseClick(PhysicianCourseListBean course);

        void onPlayClick(PhysicianLiveHeadCourseBean liveCourse);

        void onNoCourseClick(PhysicianLiveHeadNoCourseBean noCourse);

        void onLiveCourseClick(PhysicianLiveHeadCourseBean liveCourse);

    }


}
