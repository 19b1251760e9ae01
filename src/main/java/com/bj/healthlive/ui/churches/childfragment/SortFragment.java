/*
 * Shows course categories as a tabbed list built from resource strings, filled from a presenter
 * request. initData creates the adapter first and then sends the request, and the result goes
 * through showSortResults. Tapping a category opens CourseListActivity with extras that depend on
 * the tab. On an error, a retry text replaces the spinner, and clicking it requests the categories
 * again.
 */
package com.bj.healthlive.ui.churches.childfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.presenter.SortPresenter;
import com.bj.healthlive.presenter.view.SortResultView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.adapter.RvSortAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SortFragment extends BaseFragment<SortPresenter> implements SortResultView {

    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    private RvSortAdapter adapter;
    @Inject
    SortPresenter sortPresenter;
    Unbinder unbinder;
    @BindView(R.id.loading_dialog)
    ProgressBar progressBar;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;

    @Override
    public void showMessage(String json) {
        progressBar.setVisibility(View.GONE);
        tvNoNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_sort;
    }

    @Override
    protected void initData() {
        // The adapter has to exist before requestSortData, which attaches the selection listener
        // to it.
        initRecycler();
        requestSortData();

    }

    /**
     * 初始化控件
     */
    private void initRecycler() {

        String[] sortTabs = getResources().getStringArray(R.array.sort_tabs);
        rvSort.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RvSortAdapter(context, sortTabs);
        rvSort.setAdapter(adapter);

    }

    /**
     * 发送请求
     */
    private void requestSortData() {
        sortPresenter.loadSorts();

        //分类中分类的跳转事件
        adapter.setSortListener(new RvSortAdapter.OnSortSelectListener() {
            @Override
            public void onSortSelected(int tabPosition, ResultSortBean sortBean, int childPosition) {
                Intent intent = new Intent(context,CourseListActivity.class);
                // Tab 0 sends tag "1" with the child position, tab 1 sends tag "2" with the
                // category id and name, and taps on any other tab open nothing.
                if (tabPosition==0){
                    intent.putExtra("tag","1");
                    intent.putExtra("position",childPosition);
                    activity.startActivity(intent);
                }else if (tabPosition==1){
                    intent.putExtra("tag","2");
                    intent.putExtra("courseType",sortBean.getId());
                    intent.putExtra("name",sortBean.getName());
                    activity.startActivity(intent);
                }
            }
        });

    }


    /**
     * 返回数据
     *
     * @param data
     */
    @Override
    public void showSortResults(ArrayList<ArrayList<ResultSortBean>> data) {
        progressBar.setVisibility(View.GONE);
        tvNoNetwork.setVisibility(View.GONE);
        // Drops the second group before display, so the list must hold at least two groups or
        // remove throws IndexOutOfBoundsException; for example, groups [A, B, C] reach the adapter
        // as [A, C].
        data.remove(1);
        adapter.setData(data, 3);

    }

    /**
     * Retry swaps the error text back to the spinner and sends the same request again.
     */
    @OnClick(R.id.tv_no_network)
    public void onViewClicked() {
        tvNoNetwork.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        sortPresenter.loadSorts();
    }
}
