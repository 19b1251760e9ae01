/*
 * Shows physicians on a ViewPager with one list fragment per doctor type, plus a right-hand drawer
 * whose two-column grid offers sort types, doctor types and departments as filters. initIntentData
 * reads starting values from the intent and asks the presenter for the filter options. The
 * presenter answers through showDoctorsScreenTypes, which builds the grid items, creates the
 * fragments, preselects options and then requests the search hint. Closing the drawer runs
 * applyFilter, which writes the chosen values into each fragment's argument bundle and refreshes
 * both adapters. Swiping to a page selects the matching doctor type and rebuilds the condition
 * text. showDoctorsScreenTypes needs initView to have created the adapters and the fragment list
 * first.
 */
package com.bj.healthlive.ui.physician.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.DoctorsScreenBean;
import com.bj.healthlive.bean.DoctorsType;
import com.bj.healthlive.presenter.DoctorsScreenPresenter;
import com.bj.healthlive.presenter.view.DoctorsScreenView;
import com.bj.healthlive.ui.physician.adapter.DoctorScreenAdapter;
import com.bj.healthlive.ui.physician.adapter.PhysicianPagerAdapter;
import com.bj.healthlive.ui.physician.childfragment.PhysicianListFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.DensityUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements DoctorsScreenView so the presenter reports results back through the show methods.
 */
public class PhysicianFiltrateActivity extends BaseActivity<DoctorsScreenPresenter> implements DoctorsScreenView {
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.tl_churches)
    SmartTabLayout tlChurches;
    @BindView(R.id.vp_churches)
    ViewPager vpChurches;
    @BindView(R.id.et_search)
    TextView etSearch;


    /**
     * Locked closed in initListener, so it opens only when tv_filter is clicked.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;  //主页面

    @BindView(R.id.rv_screen)
    RecyclerView rvScreen;

    @BindView(R.id.rl_condition)
    RelativeLayout rlCondition;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    /**
     * Injected in initInject and used to load the filter options and then the search hint.
     */
    @Inject
    DoctorsScreenPresenter presenter;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_filter)
    TextView tvFilter;


    private String searchKeyword;   //搜索框的关键字
    /**
     * Doctor-type code from the intent; read only by selectTypePage to choose the starting page.
     */
    private String typeCode;
    private String sortType;         //排序类型
    private DoctorScreenAdapter screenAdapter;
    private List<PhysicianListFragment> fragments;
    /**
     * Flat grid content made of String section headers interleaved with DoctorsType options, in
     * the order sort, doctor type, department. spanSizeLookup and itemDecoration read it by
     * position.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * These three lists stay null until showDoctorsScreenTypes runs, and applyFilter does nothing
     * while any of them is null.
     */
    private ArrayList<DoctorsType> sortTypes;       //智能排序集合
    private ArrayList<DoctorsType> doctorTypes;     //大咖类型
    private ArrayList<DoctorsType> departments;      //所属科室
    private GridLayoutManager layoutManager;
    private PhysicianPagerAdapter pagerAdapter;
    /**
     * Department id from the intent; it seeds the fragment bundles and the preselection, and
     * applyFilter does not change it.
     */
    private String departmentId;
    /**
     * Set by tv_reset and tv_confirm, and always cleared again by applyFilter.
     */
    private boolean resetRequested = false; //是否是重置按钮的点击

    @Override
    protected void initInject() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physician_filtrate;
    }

    @Override
    protected void initData() {
        initIntentData();
    }


    /**
     * 初始化从其他页面跳转过来的一些信息
     */
    private void initIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null for an extra that is absent, so every one of these values
        // may be null.
        searchKeyword = intent.getStringExtra("search");
        typeCode = intent.getStringExtra("type");
        departmentId = intent.getStringExtra("departmentId");
        sortType = intent.getStringExtra("sortType");
        // The result arrives through showDoctorsScreenTypes.
        presenter.loadDoctorsScreen();
    }

    @Override
    protected void initView() {
        pagerAdapter = new PhysicianPagerAdapter(getSupportFragmentManager());
        vpChurches.setAdapter(pagerAdapter);
        // Empty until the doctor types arrive; one fragment is then added per type.
        fragments = new ArrayList<>();
        // Two spans: section headers take both columns and each option takes one, as
        // spanSizeLookup decides.
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        screenAdapter = new DoctorScreenAdapter(this);
        rvScreen.setLayoutManager(layoutManager);
        rvScreen.setHasFixedSize(true);
        rvScreen.addItemDecoration(itemDecoration);
        rvScreen.setAdapter(screenAdapter);
        initListener();
    }

    private void initListener() {
        // LOCK_MODE_LOCKED_CLOSED blocks swiping the drawer open, but openDrawer called from code
        // still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable lets it consume touches instead of passing them
                // to the content behind it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

                // 侧拉关闭的时候，应用筛选条件
                applyFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        vpChurches.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 pixels means the pager has settled on position. The doctor type
                // for that page is then selected in the grid's group 2, and the condition text is
                // rebuilt.
                if (positionOffsetPixels == 0) {
                    String code = doctorTypes.get(position).getCode();
                    screenAdapter.selectByCode(code, doctorTypes, "2");
                    updateCondition();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A single buffer, emptied and refilled by each updateCondition call.
     */
    StringBuffer conditionText = new StringBuffer();

    /**
     * 动态显示当前条件
     */
    private void updateCondition() {
        // Builds the text from each selected option: group 1 uses its name, group 2 its value
        // unless it is "全部", and group 3 its name unless it is "不限". Parts are joined with "-" and
        // the keyword goes last. For example, with sort "A", type "B", department "不限" and keyword
        // "k", the text is "A-B-k".
        ArrayList<DoctorsType> list = screenAdapter.getTypes();
        // Empties the buffer so text from the previous call does not remain.
        conditionText.delete(0, conditionText.length());
        String conditionCode = "";
        for (int i = 0; i < list.size(); i++) {
            DoctorsType doctorsType = list.get(i);
            if (doctorsType.isSelected()) {
                if (doctorsType.getGroup() == 1) {
                    conditionCode = doctorsType.getName();
                } else if (doctorsType.getGroup() == 2) {
                    if (!"全部".equals(doctorsType.getValue())) {
                        conditionCode = doctorsType.getValue();
                    } else {
                        conditionCode = "";
                    }
                } else if (doctorsType.getGroup() == 3) {
                    if (!"不限".equals(doctorsType.getName())) {
                        conditionCode = doctorsType.getName();
                    } else {
                        conditionCode = "";
                    }
                } else {
                    conditionCode = "";
                }
            } else {
                conditionCode = "";
            }
            if (!TextUtils.isEmpty(conditionCode)) {
                if (conditionText.toString().length() == 0) {
                    conditionText.append(conditionCode);
                } else {
                    conditionText.append("-" + conditionCode);
                }
            }
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (conditionText.toString().length() == 0) {
                conditionText.append(searchKeyword);
            } else {
                conditionText.append("-" + searchKeyword);
            }
        }
        // The condition bar is hidden when no option contributed text and there is no keyword.
        if (TextUtils.isEmpty(conditionText.toString())) {
            rlCondition.setVisibility(View.GONE);
        } else {
            rlCondition.setVisibility(View.VISIBLE);
        }
        tvCondition.setText(conditionText.toString());
    }

    /**
     * Confirm and reset only set the flag and close the drawer; the real work happens in
     * applyFilter from onDrawerClosed. iv_close leaves the flag as applyFilter last left it,
     * false, so the current selections are still applied.
     */
    @OnClick({R.id.tv_confirm, R.id.dialog_edit_left, R.id.et_search, R.id.tv_filter, R.id.iv_close, R.id.tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                resetRequested = false;
                drawerLayout.closeDrawers();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.et_search://搜索
                // Opens the search screen with the current keyword and finishes this one rather
                // than keeping it underneath.
                ActivityNavigator.openSearchPhysician(this, searchKeyword);
                finish();
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_close:
                drawerLayout.closeDrawers();
                break;
            case R.id.tv_reset:
                resetRequested = true;
                drawerLayout.closeDrawers();
                break;
        }
    }

    private void applyFilter() {
        String selectedSortType;
        String selectedDepartmentId ;
        // Clearing the flag here keeps a reset request made before the data arrived from carrying
        // over to a later close.
        if (sortTypes == null || doctorTypes == null || departments == null) {
            resetRequested = false;
            return;
        }
        // Called only for its side effect of moving the pager to the selected doctor type's page;
        // the returned code is discarded.
        getSelectedValue(doctorTypes, "2");
        if (!resetRequested) {
            // Each yields the id of the first selected entry, or null when nothing is selected.
            selectedSortType = getSelectedValue(sortTypes, "1");
            selectedDepartmentId = getSelectedValue(departments, "3");
        } else {
            // A reset clears the keyword in the field and in the search box, deselects the sort
            // and department entries, and returns to page 0, the "全部" type.
            selectedSortType = null;
            selectedDepartmentId = null;
            searchKeyword = "";
            etSearch.setText(searchKeyword);
            clearSelected(sortTypes);
            clearSelected(departments);
            vpChurches.setCurrentItem(0);
            resetRequested = false;
        }
        // Existing argument bundles are changed in place; the fragments receive the new values
        // only through these bundles and the notify calls below.
        for (int i = 0; i < fragments.size(); i++) {
            Bundle bundle = fragments.get(i).getArguments();
            bundle.putString("departmentId", selectedDepartmentId);
            bundle.putString("sortType", selectedSortType);
            bundle.putString("search", searchKeyword);
        }
        if (!screenAdapter.getTypes().get(1).isSelected()){
            vpChurches.setCurrentItem(0);
        }
        screenAdapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Deselects only the first selected entry and then stops.
     */
    private void clearSelected(ArrayList<DoctorsType> list) {
        for (int i = 0; i < list.size(); i++) {
            boolean selected = list.get(i).isSelected();
            if (selected) {
                list.get(i).setSelected(!selected);
                break;
            }
        }
    }

    /**
     * 根据不同的类型返回选中项的值
     */
    private String getSelectedValue(ArrayList<DoctorsType> list, String string) {
        // Uses the first selected entry. For "1" and "3" it returns the id. For "2" it also moves
        // the pager to that entry's index and returns its code; this works because pages are built
        // from the same doctorTypes list. Any other tag, or no selection, gives null.
        for (int i = 0; i < list.size(); i++) {
            DoctorsType doctorsType = list.get(i);
            if (doctorsType.isSelected()) {
                if (string.equals("1") || string.equals("3")) {
                    return doctorsType.getId();
                } else if (string.equals("2")) {
                    String code = doctorsType.getCode();
                    vpChurches.setCurrentItem(i);
                    return code;
                }
                break;
            }
        }
        return null;
    }

    @Override
    public void showDoctorsScreenTypes(DoctorsScreenBean.DoctorsTypesList doctorsScreenTypes) {
        // The resource array must supply at least three header strings, one per section.
        String[] tabs = getResources().getStringArray(R.array.physician_screen_tabs);
        items.add(tabs[0]);//智能排序
        // assignGroup runs before the options are added so each option already carries its group
        // and column when it is placed in the grid.
        assignGroup(1, doctorsScreenTypes.getSortTypes());
        sortTypes = doctorsScreenTypes.getSortTypes();
        items.addAll(sortTypes);

        items.add(tabs[1]);//大咖分类
        // A "全部" entry with only its value set is put first, so page 0 is that entry and later
        // indexes shift by one.
        DoctorsType allDocType = new DoctorsType();
        allDocType.setValue("全部");
        doctorsScreenTypes.getDoctorTypes().add(0, allDocType);
        assignGroup(2, doctorsScreenTypes.getDoctorTypes());
        doctorTypes = doctorsScreenTypes.getDoctorTypes();
        items.addAll(doctorTypes);

        // 所属科室的顺序是【不限】、科室1、科室2…
        items.add(tabs[2]);//所属科室
        // Likewise, "不限" becomes department index 0 with only its name set.
        DoctorsType allDepType = new DoctorsType();
        allDepType.setName("不限");
        doctorsScreenTypes.getDepartments().add(0, allDepType);
        assignGroup(3, doctorsScreenTypes.getDepartments());
        departments = doctorsScreenTypes.getDepartments();
        items.addAll(departments);

        screenAdapter.setData(items, sortTypes, doctorTypes, departments);

        // One fragment per doctor type, "全部" included, so page i and doctorTypes index i refer to
        // the same type.
        for (int i = 0; i < doctorsScreenTypes.getDoctorTypes().size(); i++) {
            PhysicianListFragment fragment = new PhysicianListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", doctorsScreenTypes.getDoctorTypes().get(i).getCode());
            bundle.putString("sortType", sortType);
            bundle.putString("departmentId", departmentId);
            bundle.putString("search", searchKeyword);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        pagerAdapter.setPagesData(fragments, doctorsScreenTypes.getDoctorTypes());
        // The tab strip is attached only after the pager adapter has its pages.
        tlChurches.setViewPager(vpChurches);
        // Preselects the sort and department passed in the intent; selectByCode receives null
        // values as given when those extras were absent.
        screenAdapter.selectByCode(sortType, sortTypes, "1");
        screenAdapter.selectByCode(departmentId, departments, "3");
        // Without a type code the condition text is refreshed right away in selectTypePage.
        selectTypePage(typeCode);
        // Requested only after the options are set up; its answer comes back through
        // showSearchHint.
        presenter.loadSearch();
    }

    @Override
    public void showSearchHint(String string) {
        // A keyword passed in is shown as text; otherwise the hint from the presenter is shown.
        if (!TextUtils.isEmpty(searchKeyword)) {
            etSearch.setText(searchKeyword);
        } else {
            etSearch.setHint(string);
        }
    }

    /**
     * 根据分类编码切换到对应页面，无分类时刷新条件
     */
    private void selectTypePage(String typeCode) {
        // A code that matches no type leaves the pager on its current page.
        if (!TextUtils.isEmpty(typeCode)) {
            for (int i = 0; i < doctorTypes.size(); i++) {
                DoctorsType doctorsType = doctorTypes.get(i);
                if (typeCode.equals(doctorsType.getCode())) {
                    vpChurches.setCurrentItem(i);
                    break;
                }
            }
        } else {
            updateCondition();
        }
    }

    @Override
    public void showError(String string) {

    }

    /**
     * 分组 设置　空的item ，靠左或靠右
     */
    private void assignGroup(int groupIndex, ArrayList<DoctorsType> list) {

        // Marks every option with its section and alternates catena 1 and 2 by index within the
        // section. Each section starts after a header spanning both columns, so catena 1 is always
        // the left column; for example ["全部", A, B] gets 1, 2, 1.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setGroup(groupIndex);
            if (i % 2 == 0) {
                list.get(i).setCatena(1);
            } else {
                list.get(i).setCatena(2);
            }
        }
    }

    private GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Headers (String) span both columns, and options span one. Any other object, or an
            // empty list, gets 0.
            if (items != null && !items.isEmpty()) {
                Object object = items.get(position);
                if (object instanceof String) {
                    return 2;
                } else if (object instanceof DoctorsType) {
                    return 1;
                }
            }
            return 0;
        }
    };

    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Headers and out-of-range positions get no offsets; a negative position occurs for a
            // view that is no longer bound to an adapter position.
            if (items == null || items.size() == 0) {
                return;
            }
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition < 0 || childAdapterPosition >= items.size()) {
                return;
            }
            Object o = items.get(childAdapterPosition);
            if (o == null || !(o instanceof DoctorsType)) {
                return;
            }
            int catenation = ((DoctorsType) o).getCatena();
            // Left-column options get a 13dp left inset. Right-column options get 10dp on the left
            // and 13dp on the right. Every option gets 15dp below.
            if (catenation == 1) {
                outRect.left = DensityUtils.dp2px(13.0F);
                outRect.right = 0;

            } else if (catenation == 2) {
                outRect.left = DensityUtils.dp2px(10.0F);
                outRect.right = DensityUtils.dp2px(13.0F);

            }
            outRect.bottom = DensityUtils.dp2px(15.0F);

        }
    };
}
