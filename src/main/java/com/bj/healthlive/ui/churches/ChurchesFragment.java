package com.bj.healthlive.ui.churches;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.presenter.SearchPresenter3;
import com.bj.healthlive.presenter.view.DefaultView;
import com.bj.healthlive.ui.churches.adapter.ViewPagerFragmentAdapter;
import com.bj.healthlive.ui.churches.childfragment.FeedRecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.LineClassFragment;
import com.bj.healthlive.ui.churches.childfragment.LiveFragment;
import com.bj.healthlive.ui.churches.childfragment.SortFragment;
import com.bj.healthlive.ui.churches.childfragment.TakeLessonsFragment;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 类描述: 发现
 */
public class ChurchesFragment extends BaseFragment<SearchPresenter3>
implements DefaultView{

    @Inject
    SearchPresenter3 searchPresenter;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tl_churches)
    SmartTabLayout tlChurches;
    @BindView(R.id.vp_churches)
    ViewPager vpChurches;

    private ViewPagerFragmentAdapter tabAdapter;

    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    @Override
    protected void initViews() {
        // Fills searchPresenter and the base presenter; neither may be used before this runs.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_churches;
    }

    @Override
    protected void initData() {
        initTabs();
    }

    @Override
    public void showMessage(String message) {

    }

    private void initTabs() {
        String[] titles = getResources().getStringArray(R.array.churches_tabs);
        ArrayList<Fragment> fgList = new ArrayList<>();
        SortFragment sortFragment = new SortFragment();
        FeedRecommendFragment feedRecommendFragment = new FeedRecommendFragment();
        LineClassFragment lineClassFragment = new LineClassFragment();
        LiveFragment liveFragment = new LiveFragment();
        TakeLessonsFragment takeLessonsFragment = new TakeLessonsFragment();
        // List order sets the tab positions: 0 is SortFragment, 1 FeedRecommendFragment, through 4
        // TakeLessonsFragment.
        fgList.add(sortFragment);
        fgList.add(feedRecommendFragment);
        fgList.add(lineClassFragment);
        fgList.add(liveFragment);
        fgList.add(takeLessonsFragment);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        tabAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), fgList);
        tabAdapter.setTitles(titles);
        vpChurches.setAdapter(tabAdapter);
        // The adapter must be set first, because the tab strip builds its tabs from the pager's
        // adapter.
        tlChurches.setViewPager(vpChurches);
        // Opens on the second tab, FeedRecommendFragment, rather than position 0.
        vpChurches.setCurrentItem(1);
    }


    private void loadMessageCount(){
        searchPresenter.loadSearchHistory();
    }

    @OnClick({R.id.tv_search, R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                ActivityNavigator.openSearch(activity,"");
                break;
            case R.id.iv_message:
                presenter.updateFollowState(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDefaultError(String msg) {
        tvSearch.setText(msg);
    }

    @Override
    public void showDefaultItem(DefaultBean bean) {
        // A failed request hides the badge; a success with empty text leaves the badge as it was.
        if(bean.isSuccess()){
        if (!TextUtils.isEmpty(bean.getResultObject())){
            // Non-numeric text throws NumberFormatException here.
            int number = Integer.valueOf(bean.getResultObject());
            LogUtils.log("showMessageCount " + bean.isSuccess()+"num="+number);
            // Badge rules: 1 to 99 is shown as is, above 99 is shown as "99+" (e.g. 150), and 0 or
            // negative is hidden.
            if (number > 0 && number<=99){
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText(String.valueOf(number));
            }else if (number>99){
                tvMessageNum.setVisibility(View.VISIBLE);
                tvMessageNum.setText("99+");
            }else {
                tvMessageNum.setVisibility(View.GONE);
            }
        }
        }else{
            tvMessageNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so both requests repeat each time this screen comes back.
        loadMessageCount();
        presenter.loadDefaultSearch();
    }
}
