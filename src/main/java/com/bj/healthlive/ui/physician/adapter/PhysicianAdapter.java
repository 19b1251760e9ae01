/*
 * Feeds a RecyclerView from a mixed list of plain objects, sorting each into one of four view
 * types: section titles, doctor rows, a banner carousel and recommended-doctor tiles. The type
 * comes from the item's class, or, for PhysicianInfoBean, from the bean's own mViewType field.
 * createHolder and the holder constructor inflate that type's layout and look up only its views,
 * which bindHolder then fills. setItems replaces the whole list, while updatePhysician swaps in
 * single recommended entries. Clicks go to the DoctorPresenter (banner focus and link, list
 * reload) or open the doctor detail and filter screens.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.DoctorBannerBean;
import com.bj.healthlive.bean.DoctorBannerListBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.PhysicianInfoBean;
import com.bj.healthlive.presenter.DoctorPresenter;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.widget.BannerRoundImageLoader;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;

public class PhysicianAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes; a PhysicianInfoBean carries TYPE_CONTENT or TYPE_RECOMMEND in mViewType,
     * and getItemViewType returns that value unchanged.
     */
    public static final int TYPE_TITLE = 0x110;
    public static final int TYPE_CONTENT = 0x120;
    public static final int TYPE_BANNER = 0x130;
    public static final int TYPE_RECOMMEND = 0x140;
    private Context context;
    /**
     * Holds the list passed to setItems by reference and stays null until then, which getItemCount
     * reports as zero rows.
     */
    private ArrayList<Object> items;
    /**
     * Receives banner clicks and list-reload requests from bound rows.
     */
    private DoctorPresenter listener;

    public PhysicianAdapter(Context context, DoctorPresenter listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 只刷新列表中的一条
     *
     * @param data  刷新的数据
     */
    public void updatePhysician(PhysicianInfoBean data) {
        // Matches on the bean's position field, not its index in the list, and only among
        // recommended entries. Every match is replaced and redrawn, a position that fits none
        // changes nothing, and a call before setItems does nothing.
        if (items != null && !items.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof PhysicianInfoBean) {
                    PhysicianInfoBean physician = (PhysicianInfoBean) items.get(i);
                    if (physician.mViewType == TYPE_RECOMMEND && physician.position == data.position) {
                        items.set(i, data);
                        this.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any other item class gets the base adapter's default type, which none of the four codes
        // equals.
        Object item = items.get(position);
        if (item instanceof FeedTitleBean) {
            return TYPE_TITLE;
        } else if (item instanceof PhysicianInfoBean) {
            return ((PhysicianInfoBean) item).mViewType;
        } else if (item instanceof DoctorBannerBean) {
            return TYPE_BANNER;
        }
        return super.getItemViewType(position);
    }

    /**
     * Picks the layout for the view type; the holder constructor then finds only that layout's
     * views, so the fields for the other types stay null.
     */
    public PhysicianViewHolder createHolder(ViewGroup parent, int mViewType) {
        int layoutId = 0;
        switch (mViewType) {
            case TYPE_TITLE:
                layoutId = R.layout.item_physician_tittle;
                break;
            case TYPE_CONTENT:
                layoutId = R.layout.item_physician_content;
                break;
            case TYPE_BANNER:
                layoutId = R.layout.item_physician_banner;
                break;
            case TYPE_RECOMMEND:
                layoutId = R.layout.item_recommend_physician_content;
                break;
        }
        // attachToRoot is false because the RecyclerView attaches the view itself; parent is still
        // passed so the layout's own params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new PhysicianViewHolder(itemView, mViewType);
    }

    public void bindHolder(PhysicianViewHolder holder, int position) {
        Object item = items.get(position);
        // The type is read again here, so each cast below matches the class that getItemViewType
        // tested.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                // The first title hides its separator line so the list does not open with a
                // divider; later titles must set it visible again because holders are recycled.
                if (position == 0) {
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.lineView.setVisibility(View.VISIBLE);
                }
                bindTitle(holder, (FeedTitleBean) item);
                break;
            case TYPE_CONTENT:
                // Layout params are rebuilt on every bind: the last row gets a 10dp bottom margin,
                // and every other row gets fresh params without it, so a recycled holder drops a
                // margin it had before.
                if (position == items.size() - 1) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, DensityUtils.dp2px(10.0F));
                    holder.itemView.setLayoutParams(params);
                } else {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    holder.itemView.setLayoutParams(params);
                }
                bindPhysician(holder, (PhysicianInfoBean) item);
                break;
            case TYPE_BANNER:
                bindBanner(holder, (DoctorBannerBean) item);
                break;
            case TYPE_RECOMMEND:
                bindRecommendPhysician(holder, (PhysicianInfoBean) item);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int mViewType) {
        return createHolder(parent, mViewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter makes its holders only through createHolder.
        bindHolder((PhysicianViewHolder) holder, position);
    }

    /**
     * 绑定医生banner
     */
    private void bindBanner(PhysicianViewHolder holder, DoctorBannerBean item) {
        // Image paths are collected in list order, so a page index reported by the banner points
        // back to the same entry in banners.
        final ArrayList<DoctorBannerListBean> banners = item.getResultObject();
        ArrayList<String> imgs = new ArrayList<String>();
        for (DoctorBannerListBean banner :
                banners) {
            imgs.add(banner.getImgPath());
        }
        // The banner's inner pager is found by id so that its page limit and page gap can be set:
        // three offscreen pages kept, 13dp apart.
        BannerViewPager bannerViewPager = holder.banner.findViewById(R.id.bannerViewPager);
        bannerViewPager.setOffscreenPageLimit(3);
        bannerViewPager.setPageMargin(DensityUtils.dip2px(context, 13));
        holder.banner.setImageLoader(new BannerRoundImageLoader());
        holder.banner.setImages(imgs);
        holder.banner.start();
        holder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked page's index selects the banner whose id is reported to the
                // presenter, and then that banner's target is handed on for link handling.
                listener.updateFocus(banners.get(position).getId(), "2");
                listener.checkBannerLink(banners.get(position).getTarget());
            }
        });
    }

    /**
     * 绑定医生列表标题
     */
    private void bindTitle(PhysicianViewHolder holder, FeedTitleBean item) {
        String title = item.getTitle();
        // Declared final so the click listener below can capture it.
        final String menuType = item.getMenuType();
        holder.titleText.setText(title);
        // 判断是否有更多点击事件
        if (item.isHasMore()) {
            holder.changeView.setVisibility(View.GONE);
            holder.changeText.setVisibility(View.GONE);
            holder.changeView.setOnClickListener(null);
            // 跳转更多
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openPhysicianFiltrate(context, null, menuType, null, "1");
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            if (item.isHasChange()) {
                holder.changeView.setVisibility(View.VISIBLE);
                holder.changeText.setVisibility(View.VISIBLE);
                holder.changeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the presenter to load the doctor list again.
                        listener.loadDoctorList();
                    }
                });
            } else {
                holder.changeView.setOnClickListener(null);
                holder.changeView.setVisibility(View.GONE);
                holder.changeText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定医生信息
     */
    private void bindPhysician(PhysicianViewHolder holder, PhysicianInfoBean item) {
        final String id = item.getId();
        String name = item.getName();
        String headImg = item.getHeadPortrait();
        String intro = item.getTitle();
        String address = item.getHospitalName();
        boolean isLine = item.isLine();
        boolean isLineTop = item.isLineTop();
        // isLine takes precedence over isLineTop, so a row with both set gets only the 5dp bottom
        // padding; the last branch resets padding to zero so a recycled view loses earlier
        // padding.
        if (isLine) {
            holder.itemView.setPadding(0, 0, 0, DensityUtils.dp2px(5.0F));
        } else if (isLineTop) {
            holder.itemView.setPadding(0, DensityUtils.dp2px(5.0F), 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        ImageLoader.loadImage(context, headImg, holder.headImage, R.drawable.app_about2);
        holder.nameText.setText(name);
        holder.introText.setText(intro);
        holder.addressText.setText(address);
        // The listener is replaced on each bind and captures this doctor's id, so a tap opens the
        // detail screen for the doctor bound now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhysicianDetailActivity.start(context, id);
            }
        });
    }

    /**
     * 绑定推荐医生信息
     */
    private void bindRecommendPhysician(PhysicianViewHolder holder, PhysicianInfoBean item) {
        final String id = item.getId();
        String name = item.getName();
        String headImg = item.getHeadPortrait();
        String intro = item.getTitle();
        // 10dp converted to pixels once and reused for the tile margins below.
        int padding = DensityUtils.dp2px(10.0F);
        ImageLoader.loadImage(context, headImg, holder.headImage, R.drawable.app_about2);
        holder.nameText.setText(name);
        holder.introText.setText(intro);
        // The bean's position modulo 3 cycles tiles through three backgrounds and margins:
        // remainder 0 gets the full margin on the left, 1 gets half on each side, 2 gets the full
        // margin on the right. For example, position 4 gives 4 % 3 = 1, so bg_02 with 5dp on each
        // side. A negative position yields a negative remainder and falls into the last branch.
        if (item.position % 3 == 0) {
            holder.bgImage.setImageResource(R.drawable.recommend_physician_bg_01);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding, 0, 0, 0);
            holder.bgImage.setLayoutParams(layoutParams);
        } else if (item.position % 3 == 1) {
            holder.bgImage.setImageResource(R.drawable.recommend_physician_bg_02);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(padding / 2, 0, padding / 2, 0);
            holder.bgImage.setLayoutParams(layoutParams);
        } else {
            holder.bgImage.setImageResource(R.drawable.recommend_physician_bg_03);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, padding, 0);
            holder.bgImage.setLayoutParams(layoutParams);
        }
        // As with plain doctor rows, a tap opens the detail screen for the captured id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhysicianDetailActivity.start(context, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setItems has supplied a list.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the given list object itself and redraws every row; later edits to that same list show
     * only after a notify call.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * One holder class serves all four layouts. Only the fields for the viewType passed to the
     * constructor are looked up and the rest stay null, so each bind method must only receive
     * holders of its own type.
     */
    static class PhysicianViewHolder extends RecyclerView.ViewHolder {

        private View lineView;
        private View changeView;
        private View bigBgView;
        private TextView titleText;
        private TextView changeText;
        private CircleImageView headImage;
        private TextView nameText;
        private TextView introText;
        private TextView addressText;
        private Banner banner;
        private ImageView bgImage;

        public PhysicianViewHolder(View itemView, int viewType) {
            super(itemView);
            switch (viewType) {
                case TYPE_TITLE:
                    this.lineView = itemView.findViewById(R.id.v_line);
                    this.changeView = itemView.findViewById(R.id.change_click);
                    this.titleText = itemView.findViewById(R.id.tv_tittle);
                    this.changeText = itemView.findViewById(R.id.tv_change);
                    break;
                case TYPE_CONTENT:
                    this.headImage = itemView.findViewById(R.id.civ_physician_head);
                    this.nameText = itemView.findViewById(R.id.tv_physician_name);
                    this.introText = itemView.findViewById(R.id.tv_physician_professional);
                    this.addressText = itemView.findViewById(R.id.tv_physician_address);
                    this.bigBgView = itemView.findViewById(R.id.v_big_bg);
                    break;
                case TYPE_BANNER:
                    this.banner = itemView.findViewById(R.id.doctor_banner);
                    break;
                case TYPE_RECOMMEND:
                    // Recommended tiles fill headImage, nameText and introText from different view
                    // ids, so bindRecommendPhysician can share these fields with bindPhysician.
                    this.headImage = itemView.findViewById(R.id.iv_physician_pic);
                    this.nameText = itemView.findViewById(R.id.tv_physician_name);
                    this.introText = itemView.findViewById(R.id.tv_physician_intro);
                    this.bgImage = itemView.findViewById(R.id.iv_physician_bg);
                    break;
            }
        }
    }
}
