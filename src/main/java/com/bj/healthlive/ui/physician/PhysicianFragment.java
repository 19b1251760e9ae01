/*
 * Builds the physician home screen: a search box, an optional banner and physician groups on a
 * three-column grid. Loading runs as a chain of callbacks. refreshData asks the presenter for
 * search data, showSearchHistory then requests the banner, showBanner then requests physicians,
 * and showTypes fills in the rows. The items list is the shared row model: refreshData clears it,
 * showBanner and showTypes append to it, and showTypes hands it to the adapter. tvNoNetwork is the
 * retry view, and tapping it reruns refreshData.
 */
package com.bj.healthlive.ui.physician;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.DoctorBannerBean;
import com.bj.healthlive.bean.DoctorBannerListBean;
import com.bj.healthlive.bean.FeedTitleBean;
import com.bj.healthlive.bean.PhysicianBean;
import com.bj.healthlive.bean.PhysicianInfoBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.base.BannerLinkBean;
import com.bj.healthlive.common.UrlRouter;
import com.bj.healthlive.presenter.DoctorPresenter;
import com.bj.healthlive.presenter.view.DoctorHomeView;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.physician.adapter.PhysicianAdapter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.widget.FlowLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class PhysicianFragment extends BaseFragment<DoctorPresenter> implements DoctorHomeView {


    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.rl_search)
    FrameLayout rlSearch;
    @BindView(R.id.fl_search_data)
    FlowLayout flSearchData;
    @BindView(R.id.rv_physician)
    RecyclerView rvPhysician;
    @BindView(R.id.rl_hot_search)
    RelativeLayout rlHotSearch;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    private PhysicianAdapter adapter;
    @Inject
    DoctorPresenter doctorPresenter;
    /**
     * Holds the row models in display order: the banner bean, FeedTitleBean headers and
     * PhysicianInfoBean rows. The span lookup reads this list by position, so it has to match what
     * the adapter shows.
     */
    private ArrayList<Object> items = new ArrayList<>();

    @Override
    public void showMessage(String message) {
        tvNoNetwork.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initViews() {
        // Fills doctorPresenter, which setupRecyclerView passes to the adapter and each load step
        // calls.
        buildFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_physician;
    }

    @Override
    protected void initData() {
        setupRecyclerView();
        refreshData();
    }

    private void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // physicians of view type 320 take one of three columns, everything else spans the row
                return items == null || items.isEmpty() || items.size() <= position ? 0 : items.get(position) instanceof PhysicianInfoBean && ((PhysicianInfoBean) items.get(position)).mViewType == 320 ? 1 : 3;
            }
        });
        rvPhysician.setLayoutManager(layoutManager);
        rvPhysician.setHasFixedSize(true);
        adapter = new PhysicianAdapter(context, doctorPresenter);
        rvPhysician.setAdapter(adapter);
        setupExtras();
    }

    private void setupExtras() {

    }

    /**
     *  加载数据
     */
    private void loadData() {
        doctorPresenter.loadSearch();
    }


    private void refreshData() {
        // While isReady is false, nothing is requested and only the retry view is shown.
        if (HealthApplication.isReady){
            tvNoNetwork.setVisibility(View.GONE);
            // The list is cleared first because the later callbacks only append to it. Without
            // this, a retry would repeat the banner and the groups.
            items.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }else {
            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_no_network, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                refreshData();
                break;
            case R.id.et_search:
                ActivityNavigator.openSearchPhysician(activity,"");
                break;
        }
    }

    @Override
    public void showSearchHistory(SearchBean.HotAndHistorySearch bean) {
        if (bean!=null){
            ArrayList<ResultSortBean> history = bean.getDefaultSearch();
            String names = doctorPresenter.joinNames(history);
            etSearch.setText(names);
        }
        // This runs even when bean is null, so a missing search result does not stop the banner
        // and physician loads.
        doctorPresenter.loadDoctorBanner();
    }

    @Override
    public void showBanner(DoctorBannerBean bean) {
        if (bean != null) {
            ArrayList<DoctorBannerListBean> list = bean.getResultObject();
            if (list != null && !list.isEmpty()) {
                // The whole bean becomes one row, and only if it has at least one banner entry. It
                // comes before any physician rows because physicians are requested only after this
                // point.
                items.add(bean);
            }
        }
        doctorPresenter.loadPhysicians();
    }

    @Override
    public void showBannerLink(String imageUrl, BannerLinkBean linkBean) {
        // An expired link opens the offline course screen for the link's type. A live link is
        // routed by its image URL, together with the presenter's live token.
        if (linkBean.expired) {
            CourseOfflineActivity.start(getActivity(), linkBean.type);
        } else {
            UrlRouter.handleUrl(getActivity(), imageUrl, doctorPresenter.getLiveToken());
        }
    }

    @Override
    public void showTypes(ArrayList<PhysicianBean.PhysicianType> types) {
        if (types != null && !types.isEmpty()) {
            for (int i = 0; i < types.size(); i++) {
                PhysicianBean.PhysicianType type = types.get(i);
                if (TextUtils.isEmpty(type.getCode())) continue;

                // Code "-1" marks the grid group. Its header gets the flags false, true, where
                // other groups get true, false. Its doctors get view type 320, which the span
                // lookup turns into one third of the width, so three doctors share a row. The
                // position field holds each doctor's index within its group.
                if (TextUtils.equals(type.getCode(), "-1")) {
                    items.add(new FeedTitleBean(type.getText(), type.getCode(), false, true));
                    for (int j = 0; j < type.getDoctors().size(); j++) {
                        PhysicianInfoBean bean = type.getDoctors().get(j);
                        bean.position = j;
                        bean.mViewType = 320;
                        items.add(bean);
                    }
                } else {
                    items.add(new FeedTitleBean(type.getText(), type.getCode(), true, false));
                    // Other groups are full-width rows; the last doctor draws a bottom line and
                    // the first a top line. An empty doctor list adds no rows.
                    if (!type.getDoctors().isEmpty()) {
                        type.getDoctors().get(type.getDoctors().size() - 1).setLine(true);
                        type.getDoctors().get(0).setLineTop(true);
                    }
                    items.addAll(type.getDoctors());
                }
            }
            // setItems is skipped when types is null or empty.
            adapter.setItems(items);
        }
    }

    @Override
    public void showPhysicians(ArrayList<PhysicianInfoBean> physicianInfoBeen) {
        // Each bean gets its index and view type 320, as the grid group does in showTypes, before
        // updatePhysician applies it to the adapter.
        if (physicianInfoBeen != null && !physicianInfoBeen.isEmpty()){
            for (int i = 0;i<physicianInfoBeen.size();i++){
                PhysicianInfoBean bean = physicianInfoBeen.get(i);
                bean.position = i;
                bean.mViewType = 320;
                if (adapter!=null){
                    adapter.updatePhysician(bean);
                }
            }
        }
    }

}
