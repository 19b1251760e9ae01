/*
 * Shows a paged list of physicians in a RecyclerView, filtered by values read from the fragment's
 * argument Bundle. Once the presenter is injected, initData builds the list and the
 * pull-to-refresh layout and reads the filter arguments. If HealthApplication.isReady is true it
 * asks DoctorListPresenter for page 1; otherwise a no-network text replaces the list, and tapping
 * that text retries. The presenter answers through showPhysicians, which uses the refresh layout's
 * current state to decide whether the result replaces the list, is appended as the next page, or
 * is the first load. pageIndex is the shared page cursor: refresh resets it and load-more advances
 * it.
 */
package com.bj.healthlive.ui.physician.childfragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.PhysicianInfoBean;
import com.bj.healthlive.presenter.DoctorListPresenter;
import com.bj.healthlive.presenter.view.PhysicianListView;
import com.bj.healthlive.ui.physician.adapter.PhysicianInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhysicianListFragment extends BaseFragment<DoctorListPresenter>
        implements PhysicianListView{
    private String type;
    private String departmentId;//科室id
    private String search;//查询条件
    private String sortType;//排序类型
    /**
     * Page cursor sent to the presenter; it starts at 1, is reset to 1 on new arguments and on
     * refresh, and is raised by one before each load-more request.
     */
    private int pageIndex = 1;

    /**
     * Filled by PhysicianListFragment_MembersInjector; requestPage dereferences it, so injection
     * in initViews has to have happened before any page is requested.
     */
    @Inject
    DoctorListPresenter doctorListPresenter;


    private PhysicianInfoAdapter adapter;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.ll_no_commment_tips)
    LinearLayout llNoCommentTips;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_list_layout;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        readArguments();
    }

    private void setupRecyclerView(){
        rvCourseList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PhysicianInfoAdapter(context);
        rvCourseList.setAdapter(adapter);

        // Both gestures start disabled so the user cannot page before the first result arrives;
        // showPhysicians turns them on only once that first result is non-empty.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener(){
            // 加载下一页
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: after page 1 is shown, a pull-up moves pageIndex to 2 and requests page
                // "2"; showPhysicians then sees isLoading() and appends the rows.
                pageIndex++;
                requestPage(pageIndex);
            }

            // 刷新，回到第一页
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and showPhysicians, seeing isRefreshing(),
                // replaces the adapter contents rather than appending.
                pageIndex = 1;
                requestPage(pageIndex);
            }
        });

    }

    private void readArguments(){
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        departmentId = bundle.getString("departmentId");
        sortType = bundle.getString("sortType");
        search = bundle.getString("search");
        // New arguments mean a new query, so paging restarts at page 1 before the network check
        // may issue the request.
        pageIndex = 1;
        refreshNetworkState();
    }

    private void refreshNetworkState(){
        // A request is made only when the flag is true; otherwise nothing is fetched until the
        // no-network text is tapped, which runs this check again.
        if(HealthApplication.isReady){
            tvNoNetwork.setVisibility(View.GONE);
            rvCourseList.setVisibility(View.VISIBLE);
            requestPage(pageIndex);
        }else {
            tvNoNetwork.setVisibility(View.VISIBLE);
            rvCourseList.setVisibility(View.GONE);
        }
    }

    private void requestPage(int index){
        // The page index is passed as text, so index 3 becomes "3".
        doctorListPresenter.loadDoctorList(type, departmentId, search, sortType, "" + index, "12");
    }

    @OnClick(R.id.tv_no_network)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                refreshNetworkState();
                break;
        }

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showPhysicians(ArrayList<PhysicianInfoBean> physicians) {
        // A pull-down refresh is in progress: page 1 replaces the list, and the no-more-data mark
        // is cleared so load-more works again.
        if(smartRefresh.isRefreshing()){
            adapter.setPhysicians(physicians);
            smartRefresh.setLoadmoreFinished(false);
            smartRefresh.finishRefresh();
        }else if(smartRefresh.isLoading()){
            // During load-more a non-empty page is appended, while an empty page marks the end so
            // the footer stops asking for further pages.
            if(physicians.size()>0){
                adapter.appendPhysicians(physicians);
            }else {
                smartRefresh.setLoadmoreFinished(true);
            }
            smartRefresh.finishLoadmore();
        }else {
            // Neither gesture is active, so this is the first load for these arguments: a
            // non-empty result shows the list and enables refresh and load-more, and an empty one
            // shows the no-physician tip instead.
            if(physicians.size()>0){
                rvCourseList.setVisibility(View.VISIBLE);
                llNoCommentTips.setVisibility(View.GONE);
                smartRefresh.setEnableRefresh(true);
                smartRefresh.setEnableLoadmore(true);
                smartRefresh.setLoadmoreFinished(false);
            }else {
                rvCourseList.setVisibility(View.GONE);
                llNoCommentTips.setVisibility(View.VISIBLE);
                tvContent.setText(getResources().getString(R.string.no_physician));
            }
            adapter.setPhysicians(physicians);
        }
    }
}
