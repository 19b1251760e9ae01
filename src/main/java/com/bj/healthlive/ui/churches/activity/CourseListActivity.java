/*
 * Shows course results as ViewPager pages, one per sort category plus a leading "all" page,
 * together with a right-side drawer of filter rows. It keeps each page's query arguments and a
 * condition summary in step with the drawer. The launching intent's "tag" extra decides which
 * preset extras initIntentData reads. Those presets seed every page's Bundle when showSortList
 * builds the pages after the presenter returns the sort list. Closing the drawer by any path runs
 * applyFilter, which rewrites each fragment's arguments from the adapter's current selection,
 * switches page, and sets tag to "7" so the intent presets stop being reapplied on page scroll.
 * Loading waits for HealthApplication.isReady; until then a retry view replaces the drawer.
 */
package com.bj.healthlive.ui.churches.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.presenter.SearchPresenter;
import com.bj.healthlive.presenter.view.SortListView;
import com.bj.healthlive.ui.churches.adapter.CoursePagerAdapter;
import com.bj.healthlive.ui.churches.adapter.RvSortAdapter;
import com.bj.healthlive.ui.churches.childfragment.CourseListFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StringUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 专区分页结果展示页面
 */
public class CourseListActivity extends BaseActivity<SearchPresenter> implements SortListView {

    /**
     * Injected in initViews. loadContent and showSortList dereference it.
     */
    @Inject
    SearchPresenter presenter;

    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.tl_churches)
    SmartTabLayout tlChurches;
    @BindView(R.id.vp_churches)
    ViewPager vpChurches;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.rv_screen)
    RecyclerView rvScreen;

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;

    private RvSortAdapter sortAdapter;
    /**
     * Page list in tab order. Index 0 is the presenter's "all" item and the rest come from the
     * first list in the sort result, so index i matches fragments.get(i) and tab i.
     */
    private ArrayList<ResultSortBean> sortItems = new ArrayList<>();
    private List<CourseListFragment> fragments;
    private CoursePagerAdapter pagerAdapter;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;

    private String searchText;// 搜索文本
    /**
     * Tab index from the intent, not counting the leading "all" page.
     */
    private int position;// tabs的位置

    //tag:根据跳转来源进行参数初始化 @see #initIntentData
    private String tag;

    /**
     * 关闭筛选抽屉时是否重置筛选条件
     */
    private boolean resetRequested = false;


    /**
     * Presets from the intent. Which of them are set depends on tag, and any left unset stay null
     * and are put into the fragment Bundles as null.
     */
    private String menuType; // 菜单类型
    private String courseType;// 分类
    private String cityName; // 城市名
    private String liveName; // 直播名称
    private String courseName; // 课程名
    private String lineState;// 直播状态
    private String isFree;// 是否免费

    /**
     * Reused buffer. updateConditionText empties it before rebuilding.
     */
    StringBuffer conditionText = new StringBuffer();// 完整的条件字符串

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initData() {
        // Reads the intent first, because tag and the presets are used by the listeners and by
        // showSortList. The pager adapter starts empty; pages appear only when showSortList calls
        // updateData.
        initIntentData();
        pagerAdapter = new CoursePagerAdapter(getSupportFragmentManager());
        vpChurches.setAdapter(pagerAdapter);
        fragments = new ArrayList<>();
        rvScreen.setLayoutManager(new LinearLayoutManager(this));
        // Filter rows are labelled from the screen_tabs string array. Their options are filled
        // later by setData in showSortList.
        String[] sorts = getResources().getStringArray(R.array.screen_tabs);
        sortAdapter = new RvSortAdapter(this, sorts);
        rvScreen.setAdapter(sortAdapter);
        setListeners();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        // Launchers must supply the "tag" extra, since it is dereferenced here and again in the
        // listeners.
        if (tag.equals("1")) {
            // Defaults to -1. showSortList adds 1 to skip the "all" page, so a missing position
            // lands on page 0.
            position = intent.getIntExtra("position", -1);
        } else if (tag.equals("2")) {
            courseType = intent.getStringExtra("courseType");
            courseName = intent.getStringExtra("name");
        } else if (tag.equals("3")) {
            menuType = intent.getStringExtra("menuType");
        } else if (tag.equals("4")) {
            courseType = intent.getStringExtra("courseType");
            cityName = intent.getStringExtra("cityName");
            courseName = intent.getStringExtra("name");
        } else if (tag.equals("5")) {
            courseType = intent.getStringExtra("courseType");
            courseName = intent.getStringExtra("name");
            liveName = intent.getStringExtra("liveName");
            lineState = intent.getStringExtra("lineState");
        } else if (tag.equals("6")) {
            searchText = intent.getStringExtra("searchEt");
        } else if (tag.equals("8")) {
            menuType = intent.getStringExtra("menuType");
            courseType = intent.getStringExtra("courseType");
            isFree = intent.getStringExtra("isFree");
            lineState = intent.getStringExtra("lineState");
            cityName = intent.getStringExtra("city");
            searchText = intent.getStringExtra("queryKey");
        }
    }

    private void setListeners() {
        // Locked closed, so the drawer cannot be swiped open. openDrawer from the filter button
        // still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Does nothing on selection. The choice stays in the adapter and is only read when the
        // drawer closes.
        sortAdapter.setSortListener(new RvSortAdapter.OnSortSelectListener() {
            @Override
            public void onSortSelected(int which, ResultSortBean item, int selectPosition) {

            }
        });

        vpChurches.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int cur, float positionOffset, int positionOffsetPixels) {
                // 页面滑动停止后同步筛选条件
                if (positionOffsetPixels == 0) {
                    // A zero pixel offset means the pager is at rest. Filter row 0 is then set to
                    // the name of the page now shown, so the drawer mirrors the visible tab.
                    sortAdapter.selectItem(0, sortItems.get(cur).getName());

                    // Intent presets are re-selected every time a page settles: course name in row
                    // 2, city in row 3 for tag 4, live name in row 4 for tag 5. Once applyFilter
                    // sets tag to "7", none of these branches match.
                    if (tag.equals("2") | tag.equals("4") | tag.equals("5")) {
                        sortAdapter.selectItem(2, courseName);
                        if (tag.equals("4")) {
                            sortAdapter.selectItem(3, cityName);
                        } else if (tag.equals("5")) {
                            sortAdapter.selectItem(4, liveName);
                        }
                    } else if (tag.equals("8")) {
                        sortAdapter.restoreSelection(courseType, isFree, lineState, cityName);
                    }
                    updateConditionText();
                }

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                //设置drawerView可点击
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Confirm sets resetRequested to false and reset sets it to true. Closing with
                // iv_close leaves it unchanged, which is false unless a reset is pending, so the
                // current selection is applied as is.
                applyFilter(resetRequested);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * 更新Condition text view text
     */

    private void updateConditionText() {
        // Keys are filter row indexes and values are the chosen items. Rows whose chosen item has
        // an empty name are skipped.
        Map<Integer, ResultSortBean> sortMap = sortAdapter.getSelectedItems();

        conditionText.delete(0, conditionText.length());
        for (Integer index : sortMap.keySet()) {
            String name = sortMap.get(index).getName();
            if (!TextUtils.isEmpty(name)) {
                // Joins the names with "-". For example, selected names A and B with searchText x
                // give "A-B-x".
                if (conditionText.toString().length() == 0) {
                    conditionText.append(name);
                } else {
                    conditionText.append("-" + name);
                }
            }
        }
        if (!TextUtils.isEmpty(searchText)) {
            if (conditionText.toString().length() == 0) {
                conditionText.append(searchText);
            } else {
                conditionText.append("-" + searchText);
            }
        }

        // The summary bar is hidden when no filter and no search text contribute to it.
        if (TextUtils.isEmpty(conditionText.toString())) {
            rlCondition.setVisibility(View.GONE);
        } else {
            rlCondition.setVisibility(View.VISIBLE);
        }
        tvCondition.setText(conditionText.toString());
    }


    @Override
    protected void initListeners() {
        loadContent();
    }

    private void loadContent() {
        // When the application is not ready, the pager and drawer are hidden behind tvNoNetwork.
        // Tapping that view calls this method again.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            presenter.loadSortList();
            presenter.loadHotSearch();
            drawerLayout.setVisibility(View.VISIBLE);
        } else {
            tvNoNetwork.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(String msg) {
        // A failed sort list leaves no pages, so the retry view is shown as in loadContent.
        tvNoNetwork.setVisibility(View.VISIBLE);
        drawerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSortList(ArrayList<ArrayList<ResultSortBean>> sortList) {
        sortAdapter.setData(sortList, 2);
        // The leading "all" item. For tags 3 and 8 with a menuType, its id is replaced by
        // menuType, so the first page's fragment gets menuType as its type too.
        ResultSortBean sortBean = presenter.allSortItem();
        if ((tag.equals("3") | tag.equals("8")) && !StringUtils.isEmpty(menuType)) {
            sortBean.setId(menuType);
        }
        ArrayList<ResultSortBean> resultList = sortList.get(0);
        sortItems.add(0, sortBean);
        sortItems.addAll(resultList);
        // Builds one fragment per page. Each gets its own item id as "type" and the same intent
        // presets for the other arguments.
        for (int i = 0; i < sortItems.size(); i++) {
            CourseListFragment fragment = new CourseListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", sortItems.get(i).getId());// id是type
            bundle.putString("courseType", courseType);
            bundle.putString("cityName", cityName);
            bundle.putString("lineState", lineState);
            bundle.putString("searchEt", searchText);
            bundle.putString("isFree", isFree);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.updateData(sortItems, fragments);
        // The tab strip is attached only after the adapter has data, so it reads the final page
        // list.
        tlChurches.setViewPager(vpChurches);
        // 设置 tablayout 位置
        if (tag.equals("1")) {
            // Shifts by one past the "all" page. For example, position 2 opens page 3.
            vpChurches.setCurrentItem(position + 1);
        }
        if ((tag.equals("3") | tag.equals("8")) && !StringUtils.isEmpty(menuType)) {
            // The search starts at 1 because page 0 was given menuType's id above and would
            // otherwise always match first.
            for (int i = 1; i < sortItems.size(); i++) {
                String id = sortItems.get(i).getId();
                if (menuType.equals(id)) {
                    vpChurches.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public void showSortError(String msg) {
        // On failure, the search box shows the current search text if there is any, and the error
        // message as a hint if not.
        if (!TextUtils.isEmpty(searchText)) {
            etSearch.setText(searchText);
        } else {
            etSearch.setHint(msg);
        }
    }

    @OnClick({R.id.tv_no_network, R.id.tv_confirm, R.id.dialog_edit_left, R.id.et_search, R.id.tv_filter,
            R.id.iv_close, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                loadContent();
                break;
            case R.id.tv_confirm:
                // Confirm, reset and close only set the flag and close the drawer. The filtering
                // itself runs in onDrawerClosed through applyFilter.
                resetRequested = false;
                drawerLayout.closeDrawers();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.et_search:
                // Opens search with the current text and finishes this page, leaving it off the
                // back stack.
                ActivityNavigator.openSearch(this, searchText);
                finish();
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_close:
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_reset:
                //复原到不带参数的状态下，数据需要得到重新加载
                resetRequested = true;
                drawerLayout.closeDrawers();
                break;
        }
    }

    private void applyFilter(boolean reset) {
        // Leaves the intent-driven modes, so onPageScrolled no longer re-selects the presets over
        // the user's choices.
        tag = "7";
        if (reset) {
            // Reset clears every filter row and the search text, then clears the flag so a later
            // close does not reset again.
            sortAdapter.clearSelection();
            searchText = "";
            etSearch.setText(searchText);
            resetRequested = false;
        }
        Map<Integer, ResultSortBean> sortMap = sortAdapter.getSelectedItems();

        // These locals shadow the preset fields. Only the Bundles receive the new values, and the
        // fields keep the intent presets. A row with no selection passes null.
        String isFree = null;
        String courseType = null;
        String city = null;
        String liveType = null;
        for (int index : sortMap.keySet()) {
            // Row-to-argument mapping: row 1 gives isFree, row 2 gives courseType, row 3 gives
            // city (from getCityName), and row 4 gives lineState (from the item id).
            if (index == 0) continue;// 第一项在下面按页面处理
            ResultSortBean sortBean = sortMap.get(index);
            if (index == 1) {
                isFree = sortBean.getId();
            } else if (index == 2) {
                courseType = sortBean.getId();
            } else if (index == 3) {
                city = sortBean.getCityName();
            } else if (index == 4) {
                liveType = sortBean.getId();
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            // The existing argument Bundles are updated in place rather than replaced, and every
            // page gets the same filter values.
            Bundle bundle = fragments.get(i).getArguments();
            bundle.putString("courseType", courseType);
            bundle.putString("cityName", city);
            bundle.putString("lineState", liveType);
            bundle.putString("searchEt", searchText);
            bundle.putString("isFree", isFree);
        }

        if (reset) {
            // Reset returns to the first page and notifies the adapter so the pages can pick up
            // the cleared arguments.
            vpChurches.setCurrentItem(0);
            pagerAdapter.notifyDataSetChanged();
            updateConditionText();
        } else {
            int curIndex = vpChurches.getCurrentItem();
            // Row 0 of the drawer names the page to switch to, matched against sortItems ids.
            String pageType = sortMap.get(0).getId();// 要切换到的页面id

            // An empty page id falls back to page 0, with the same refresh as a reset.
            if (TextUtils.isEmpty(pageType)) {
                vpChurches.setCurrentItem(0);
                pagerAdapter.notifyDataSetChanged();
                updateConditionText();
            } else {
                for (int i = 0; i < sortItems.size(); i++) {
                    String id = sortItems.get(i).getId();
                    if (pageType.equals(id)) {
                        vpChurches.setCurrentItem(i);
                        // Refreshes only when the target is within one page of where the pager
                        // was. From page 2, targets 1, 2 or 3 refresh, while target 5 only
                        // switches page.
                        if (curIndex == i | (i == curIndex + 1 | i == curIndex - 1)) {
                            // 目标页为当前页或相邻页时才刷新
                            updateConditionText();
                            pagerAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }
        }
    }

}
