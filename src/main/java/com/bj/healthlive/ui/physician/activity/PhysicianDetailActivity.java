/*
 * Shows a physician's profile screen: a collapsing header with banner, avatar, name, disciple and
 * fan counts and a follow button, above a four-page ViewPager whose pages are switched by four
 * text tabs. The physician id arrives as an intent extra from start(), is read in initData to
 * build the page fragments, and is then used by initListeners to ask the presenters for the
 * profile and for share data. Results come back through the PhysicianBannerView callbacks:
 * showPhysicianDetail fills the header, showCourseList stores what share() sends, and
 * showFocusUpdate flips the follow state locally. currentTab, detailBean and courseList are shared
 * state between these callbacks and the click handlers.
 */
package com.bj.healthlive.ui.physician.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.CourseListBean;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.bean.physician.PhysicianDetailBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.DetailPresenter;
import com.bj.healthlive.presenter.view.PhysicianBannerView;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.physician.fragment.PhysicianDynamicFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianIntroduceFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianLiveNewFragment;
import com.bj.healthlive.ui.physician.views.DynamicMenuPopup;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.BannerImageLoader;
import com.bj.healthlive.widget.ShareDialog;
import com.bj.helper_imageloader.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pelvador.uilibs.util.CircleImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhysicianDetailActivity extends BaseActivity<DetailPresenter>
        implements PhysicianBannerView {
    /**
     * Intent extra key under which start() passes the physician id and initData reads it back.
     */
    public static final String KEY_PHYSICIAN_ID = "key_physician_id";
    @Inject
    DetailPresenter detailPresenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.gap_2)
    View gapView;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_tab_dynamic)
    TextView tvTabDynamic;
    @BindView(R.id.tv_tab_live)
    TextView tvTabLive;
    @BindView(R.id.tv_tab_teacher)
    TextView tvTabTeacher;
    @BindView(R.id.tv_tab_intro)
    TextView tvTabIntro;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cursor_dynamic)
    View cursorDynamic;
    @BindView(R.id.cursor_live)
    View cursorLive;
    @BindView(R.id.cursor_teacher)
    View cursorTeacher;
    @BindView(R.id.cursor_intro)
    View cursorIntro;
    @BindColor(R.color.color_00BC12)
    int tabSelectColor;
    @BindColor(R.color.color_666666)
    int tabNormalColor;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_physician_avatar)
    CircleImageView ivPhysicianAvatar;
    @BindView(R.id.tv_physician_name)
    TextView tvPhysicianName;
    @BindView(R.id.tv_physician_sign)
    TextView tvPhysicianSign;
    @BindView(R.id.tv_teacher_sign)
    TextView tvTeacherSign;
    @BindView(R.id.tv_disciple_num)
    TextView tvDiscipleNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_banner_bg)
    ImageView ivBannerBg;
    @BindView(R.id.fl_apply_disciple)
    FrameLayout flApplyDisciple;
    @BindView(R.id.tv_apply_disciple)
    TextView tvApplyDisciple;

    /**
     * physicianId comes from the intent; lecturerUserId stays null until showPhysicianInfo copies
     * it from the loaded detail, and is the id sent with follow/unfollow requests.
     */
    private String physicianId, lecturerUserId;
    /**
     * Last loaded profile; the follow click does nothing while it is null, and showFocusUpdate
     * edits its isFours and fansCount in place.
     */
    private PhysicianDetailBean detailBean;
    /**
     * Share payload; share() only closes the dialog while this is still null.
     */
    private CourseListBean courseList;
    /**
     * Index of the selected pager page (0 to 3), kept in step by onPageSelected and read by
     * updateTabs and the dynamic-tab click.
     */
    private int currentTab = 0;
    /**
     * Current sort type of the dynamic page, handed to the popup when it is built and replaced by
     * the type chosen on dismiss.
     */
    private int dynamicSortType = 65537;
    /**
     * Created lazily on the first sort-menu request and reused afterwards.
     */
    private DynamicMenuPopup tabMenu;
    private BaseFragment dynamicFragment;
    private BaseFragment liveFragment;
    private BaseFragment inheritFragment;
    private BaseFragment introFragment;
    private List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Created lazily by showShareDialog; share() dismisses it on every path.
     */
    private ShareDialog shareDialog;

    /**
     * Launches this screen for one physician; the id is the only extra this activity reads.
     */
    public static void start(Context context, String physicianId) {
        Intent intent = new Intent(context, PhysicianDetailActivity.class);
        intent.putExtra(KEY_PHYSICIAN_ID, physicianId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags below let the header content draw under a transparent status bar; the
        // scroll listener later toggles light-status-bar icons on top of this.
        super.onCreate(savedInstanceState);
        //设置状态栏的颜色为透明
        final Window window = getWindow();
        //设置窗口为全屏
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //取消状态栏透明
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //添加Flag把状态栏设置为可绘制模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //为状态栏着色
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initViews() {
        // Fills the @Inject field detailPresenter, so this must run before initListeners uses it.
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physician_detail;
    }

    @Override
    protected void initData() {
        // physicianId may be null if the extra is missing; it is passed to the inherit, live and
        // intro fragments unchecked.
        physicianId = getIntent().getStringExtra(KEY_PHYSICIAN_ID);
        dynamicFragment = PhysicianDynamicFragment.newInstance();
        liveFragment = PhysicianLiveNewFragment.newInstance();
        inheritFragment = PhysicianInheritFragment.newInstance(physicianId);
        introFragment = PhysicianIntroduceFragment.newInstance();
        ((PhysicianLiveNewFragment) liveFragment).setDoctorId(physicianId);
        ((PhysicianIntroduceFragment) introFragment).setPhysicianId(physicianId);
    }

    @Override
    protected void initListeners() {
        // Paints the tab cursors and colours for the initial currentTab of 0 before any
        // page-change event fires.
        updateTabs();
        banner.setIndicatorGravity(7);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is zero when fully expanded and negative when collapsed, so alpha runs from 0
                // up to 1; e.g. i = -150 with a scroll range of 300 gives 0.5.
                float alpha = Float.valueOf(-i) / Float.valueOf(appBarLayout.getTotalScrollRange());
                tvTitle.setAlpha(alpha);
                titleLine.setAlpha(alpha);
                // Fades a white toolbar background in with the collapse; blendAlpha caps the ratio
                // at 1.
                toolbar.setBackgroundColor(blendAlpha(getResources().getColor(R.color.white),
                        Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                // Once alpha * 255 exceeds 200 (alpha above about 0.79) the bar is treated as
                // light: gray icons, plus dark status-bar icons on API 23 and up.
                if ((int) (alpha * 255) > 200) {
                    ivBack.setImageResource(R.drawable.icon_titlebar_back_gray);
                    ivShare.setImageResource(R.drawable.icon_titlebar_share_gray);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int option = getWindow().getDecorView().getSystemUiVisibility();
                        option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                        getWindow().getDecorView().setSystemUiVisibility(option);
                    }
                } else {
                    ivBack.setImageResource(R.drawable.live_room_back);
                    ivShare.setImageResource(R.drawable.icon_share);
                    // Expanded state: white icons over the banner, and the light-status-bar flag
                    // is cleared so the status-bar icons turn light again.
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int option = getWindow().getDecorView().getSystemUiVisibility();
                        option &= (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        getWindow().getDecorView().setSystemUiVisibility(option);
                    }
                }
            }
        });

        viewPager.setAdapter(new PhysicianPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page alive, so the same fragment instances
        // returned by getItem stay attached.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab in step with swipes as well as tab taps, then repaints the
                // tabs.
                currentTab = position;
                updateTabs();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The profile result returns through showPhysicianDetail; share() can only work once
        // showCourseList has stored courseList.
        detailPresenter.loadPhysicianDetail(physicianId);
        presenter.loadShareData(physicianId, "5");
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Fixed four-page adapter that hands out the fragments built in initData; any position above 2
     * maps to the intro page.
     */
    class PhysicianPagerAdapter extends FragmentStatePagerAdapter {

        public PhysicianPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? dynamicFragment
                    : position == 1 ? liveFragment
                    : position == 2 ? inheritFragment
                    : introFragment;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    @OnClick(
            {
                    R.id.iv_share,
                    R.id.iv_back,
                    R.id.tv_tab_dynamic,
                    R.id.tv_tab_live,
                    R.id.tv_tab_teacher,
                    R.id.tv_tab_intro,
                    R.id.tv_focus
            }
    )
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.tv_focus:
                // isFours "0" sends updateFocus with 1 and "1" sends it with 2; an empty or other
                // value, or no loaded profile yet, sends nothing.
                if (detailBean != null && !TextUtils.isEmpty(detailBean.isFours)) {
                    if (TextUtils.equals(detailBean.isFours, "0")) {
                        detailPresenter.updateFocus(lecturerUserId, 1);
                    } else if (TextUtils.equals(detailBean.isFours, "1")) {
                        detailPresenter.updateFocus(lecturerUserId, 2);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tab_dynamic:
                // Tapping the dynamic tab while it is already selected opens the sort menu instead
                // of switching pages.
                if (currentTab == 0) {
                    showSortMenu();
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.tv_tab_live:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_tab_teacher:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tv_tab_intro:
                viewPager.setCurrentItem(3);
                break;
        }
    }

    private void showSortMenu() {
        // The popup is configured once; later calls only show it again, so the setType value
        // passed here is the type current at first build.
        if (tabMenu == null) {
            tabMenu = DynamicMenuPopup.getInstance(this)
                    .setAnchor(gapView).setType(dynamicSortType)
                    .setDismissCallback(new DynamicMenuPopup.DismissCallback() {
                        @Override
                        public void onDismiss(int type, String label) {
                            // Stores the chosen type, applies it to the dynamic page and shows the
                            // chosen label as that tab's text.
                            dynamicSortType = type;
                            if (dynamicFragment != null) {
                                ((PhysicianDynamicFragment) dynamicFragment)
                                        .selectType(dynamicSortType);
                                tvTabDynamic.setText(label);
                            }
                        }
                    }).build();
        }
        tabMenu.show();
    }

    private void updateTabs() {
        // Each case shows one cursor and colours one tab; positions outside 0 to 3 leave the tabs
        // unchanged.
        switch (currentTab) {
            case 0:
                // Hides the apply-disciple bar, since updateApplyDisciple only shows it while the
                // pager is on page 2.
                updateApplyDisciple("");
                cursorDynamic.setVisibility(View.VISIBLE);
                cursorLive.setVisibility(View.INVISIBLE);
                cursorTeacher.setVisibility(View.INVISIBLE);
                cursorIntro.setVisibility(View.INVISIBLE);

                tvTabDynamic.setTextColor(tabSelectColor);
                tvTabLive.setTextColor(tabNormalColor);
                tvTabTeacher.setTextColor(tabNormalColor);
                tvTabIntro.setTextColor(tabNormalColor);
                break;
            case 1:
                updateApplyDisciple("");
                cursorDynamic.setVisibility(View.INVISIBLE);
                cursorLive.setVisibility(View.VISIBLE);
                cursorTeacher.setVisibility(View.INVISIBLE);
                cursorIntro.setVisibility(View.INVISIBLE);

                tvTabDynamic.setTextColor(tabNormalColor);
                tvTabLive.setTextColor(tabSelectColor);
                tvTabTeacher.setTextColor(tabNormalColor);
                tvTabIntro.setTextColor(tabNormalColor);
                break;
            case 2:
                // The inherit tab notifies its fragment instead of hiding the apply bar, so the
                // bar can be shown while this page is selected.
                if (inheritFragment != null && inheritFragment instanceof PhysicianInheritFragment) {
                    ((PhysicianInheritFragment) inheritFragment).notifyActivityStatus();
                }

                cursorDynamic.setVisibility(View.INVISIBLE);
                cursorLive.setVisibility(View.INVISIBLE);
                cursorTeacher.setVisibility(View.VISIBLE);
                cursorIntro.setVisibility(View.INVISIBLE);

                tvTabDynamic.setTextColor(tabNormalColor);
                tvTabLive.setTextColor(tabNormalColor);
                tvTabTeacher.setTextColor(tabSelectColor);
                tvTabIntro.setTextColor(tabNormalColor);
                break;
            case 3:
                updateApplyDisciple("");
                cursorDynamic.setVisibility(View.INVISIBLE);
                cursorLive.setVisibility(View.INVISIBLE);
                cursorTeacher.setVisibility(View.INVISIBLE);
                cursorIntro.setVisibility(View.VISIBLE);

                tvTabDynamic.setTextColor(tabNormalColor);
                tvTabLive.setTextColor(tabNormalColor);
                tvTabTeacher.setTextColor(tabNormalColor);
                tvTabIntro.setTextColor(tabSelectColor);
                break;
        }
    }

    /**
     * Keeps the colour's RGB and scales only its alpha; for opaque white and alpha 0.5 this gives
     * alpha 127 (255 * 0.5 truncated).
     */
    private int blendAlpha(int color, float alpha) {
        float mAlpha = alpha > 1.0f ? 1.0f : alpha;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb((int) (Color.alpha(color) * mAlpha), red, green, blue);
    }

    /**
     * The dialog and its listener are built once; each button maps to one share platform passed to
     * share().
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog();
            shareDialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onWechatShare() {
                    share(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onFriendsShare() {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                @Override
                public void onQqZoneShare() {
                    share(SHARE_MEDIA.QZONE);
                }

                @Override
                public void onWeiboShare() {
                    share(SHARE_MEDIA.SINA);
                }
            });
        }
        shareDialog.showDialog(getSupportFragmentManager());
    }

    private void share(SHARE_MEDIA shareMedia) {
        // Without share data nothing is sent; the dialog is simply closed.
        if (courseList == null) {
            shareDialog.dismiss();
            return;
        }
        // Checks first whether the target app is installed, and shows a not-installed toast when
        // it is not.
        if (UMShareAPI.get(this).isInstall(this, shareMedia)) {
            // Builds a web-link share from the course list's link, name, head image and
            // description.
            UMWeb web = new UMWeb(courseList.getLink());
            web.setTitle(courseList.getName());//标题
            web.setThumb(new UMImage(this, courseList.getHeadImg()));  //缩略图
            web.setDescription(courseList.getDescription());//描述

            new ShareAction(this)
                    .withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.show(PhysicianDetailActivity.this, "分享成功");
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // A QQ error whose text contains "2008" is reported with the
                            // not-installed toast; every other error gets a generic share-failed
                            // toast.
                            if (share_media == SHARE_MEDIA.QQ &&
                                    throwable.toString().contains("2008")) {
                                ToastUtils.show(PhysicianDetailActivity.this, "还没有安装该应用");
                            } else {
                                ToastUtils.show(PhysicianDetailActivity.this, "分享失败");
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.show(PhysicianDetailActivity.this, "取消分享");
                        }
                    }).share();
        } else {
            ToastUtils.show(this, "还没有安装该应用");
        }
        // Runs after the share is started or refused, so the dialog closes on both paths.
        shareDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so the callbacks set in share() can be
        // delivered after returning from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void showPhysicianDetail(PhysicianDetailBean detailBean) {
        // A null result is ignored and any earlier profile stays shown.
        if (detailBean != null) {
            this.detailBean = detailBean;
            showPhysicianInfo(detailBean);
        }
    }

    @Override
    public void showFocusUpdate(UpdateFocusBean bean) {
        // On success the follow state and fan count are toggled locally instead of reloading the
        // profile; e.g. isFours "0" with fansCount "12" becomes "1" and "13".
        if (bean.isSuccess()) {
            if (detailBean != null) {
                if (!TextUtils.isEmpty(detailBean.isFours)) {
                    if (TextUtils.equals(detailBean.isFours, "1")) {
                        detailBean.isFours = "0";
                        // An empty count is treated as "0" before subtracting.
                        detailBean.fansCount = String.valueOf(Integer.valueOf(
                                TextUtils.isEmpty(detailBean.fansCount) ? "0" : detailBean.fansCount) - 1);
                        tvFansNum.setText(TextUtils.isEmpty(detailBean.fansCount) ? "0" : detailBean.fansCount);
                    } else {
                        detailBean.isFours = "1";
                        detailBean.fansCount = String.valueOf(Integer.valueOf(
                                TextUtils.isEmpty(detailBean.fansCount) ? "0" : detailBean.fansCount) + 1);
                        tvFansNum.setText(TextUtils.isEmpty(detailBean.fansCount) ? "0" : detailBean.fansCount);
                    }
                }
            }
            // Repaints the button from the flipped flag.
            updateFocusButton(TextUtils.equals(detailBean.isFours, "1"));
        }
    }

    @Override
    public void showCourseList(CourseListBean courseListBean) {
        // Stores the share payload only; nothing is displayed here.
        courseList = courseListBean;
    }

    @Override
    public void showBanner(String url, BannerLinkBean bean) {
        // An expired link opens CourseOfflineActivity with the link's type; otherwise the URL is
        // routed together with the presenter's token.
        if (bean.expired) {
            CourseOfflineActivity.start(this, bean.type);
        } else {
            UrlRouter.handleUrl(this, url, presenter.getToken());
        }
    }

    @Override
    public void showError(String code) {
        // Any error code except "1000" sends the user to the registration screen.
        if (!"1000".equals(code)) {
            ActivityNavigator.openResister(this);
        }
    }

    private void showPhysicianInfo(PhysicianDetailBean bean) {
        // Saved here because the follow click and getLecturerUserId read it later.
        lecturerUserId = bean.lecturerInfo.userId;
        ImageLoader.loadImage(this, bean.lecturerInfo.small_head_photo,
                ivPhysicianAvatar, R.drawable.app_about2);
        tvTitle.setText(TextUtils.isEmpty(bean.lecturerInfo.name) ?
                "" : bean.lecturerInfo.name);
        tvPhysicianName.setText(TextUtils.isEmpty(bean.lecturerInfo.name) ?
                "" : bean.lecturerInfo.name);
        // An apprentice profile shows only the teacher sign; otherwise the physician sign shows
        // the lecturer's title.
        if (bean.apprentice) {
            tvPhysicianSign.setVisibility(View.GONE);
            tvTeacherSign.setVisibility(View.VISIBLE);
        } else {
            tvPhysicianSign.setVisibility(View.VISIBLE);
            tvTeacherSign.setVisibility(View.GONE);
            tvPhysicianSign.setText(TextUtils.isEmpty(bean.lecturerInfo.title) ?
                    "" : bean.lecturerInfo.title);
        }
        // apprenticeCount is set as is, without the "0" fallback used for fansCount.
        tvDiscipleNum.setText(bean.apprenticeCount);
        tvFansNum.setText(TextUtils.isEmpty(bean.fansCount) ? "0" : bean.fansCount);

        // followHidden hides the button with INVISIBLE, so it still takes up its space in the
        // layout.
        if (bean.followHidden) {
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            tvFocus.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bean.isFours)) {
                updateFocusButton(false);
            } else {
                updateFocusButton(TextUtils.equals(bean.isFours, "1"));
            }
        }
        showBanners(bean.banners);
    }

    private void updateFocusButton(boolean isFollowed) {
        if (isFollowed) {
            tvFocus.setText("已关注");
            tvFocus.setBackgroundResource(R.drawable.shape_has_focus);
            tvFocus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_has_focus, 0, 0, 0);
        } else {
            tvFocus.setText("加关注");
            tvFocus.setBackgroundResource(R.drawable.shape_add_focus);
            tvFocus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_focus, 0, 0, 0);
        }
    }

    private void showBanners(final List<PhysicianDetailBean.BannerBean> banners) {
        if (banners != null && !banners.isEmpty()) {
            ivBannerBg.setVisibility(View.INVISIBLE);
            // urls is built in the same order as banners, so a click at index i opens
            // banners.get(i).url.
            List<String> urls = new ArrayList<>(banners.size());
            for (PhysicianDetailBean.BannerBean bannerBean : banners) {
                urls.add(bannerBean.imgUrl);
            }
            banner.setImageLoader(new BannerImageLoader());
            banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    presenter.checkBannerLink(banners.get(i).url);
                }
            });
            banner.setImages(urls);
            banner.start();
        } else {
            // With no banners, the static background image is shown instead of the carousel.
            ivBannerBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null until the profile has been loaded.
     */
    public String getLecturerUserId() {
        return lecturerUserId;
    }

    public void updateApplyDisciple(String isEnroll) {
        //当前页面不为收徒页面
        if (viewPager == null || viewPager.getCurrentItem() != 2) {
            flApplyDisciple.setVisibility(View.GONE);
            return;
        }

        if (!TextUtils.isEmpty(isEnroll)) {
            // Status "1" or "3" offers the apply action, which opens the application screen only
            // for a non-empty id and once checkLogin passes.
            if (TextUtils.equals(isEnroll, "1") || TextUtils.equals(isEnroll, "3")) {
                flApplyDisciple.setVisibility(View.VISIBLE);
                tvApplyDisciple.setText(R.string.disciple_apply);

                flApplyDisciple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(physicianId) &&
                                detailPresenter.checkLogin((Activity) PhysicianDetailActivity.this)) {
                            ActivityNavigator.openDiscipleApply(PhysicianDetailActivity.this, physicianId);
                        }
                    }
                });
            } else if (TextUtils.equals(isEnroll, "2")) {
                flApplyDisciple.setVisibility(View.VISIBLE);
                tvApplyDisciple.setText(R.string.disciple_apply_check);
                flApplyDisciple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(physicianId)) {
                            ActivityNavigator.openDiscipleResult(PhysicianDetailActivity.this, physicianId);
                        }
                    }
                });
            } else {
                // Any other status hides the bar and drops its click listener so a stale action
                // cannot fire.
                flApplyDisciple.setVisibility(View.GONE);
                flApplyDisciple.setOnClickListener(null);
            }
        } else {
            flApplyDisciple.setVisibility(View.GONE);
            flApplyDisciple.setOnClickListener(null);
        }
    }
}
