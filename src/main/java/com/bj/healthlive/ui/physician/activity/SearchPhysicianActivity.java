/*
 * Search screen for physicians that shows hot-search tags and a stored search history. A search
 * can start from the text box, the keyboard's search action, a history row or a hot tag. initData
 * wires the history list, then checkNetwork either shows a retry view or asks the presenter for
 * hot searches and reads the history. The presenter answers through showSearchHistory, which sets
 * the hint and builds one tag per hot item. Every search path calls
 * PhysicianSearchPresenter.search with the adapter and the history container, and both history
 * edits reread the list from the presenter.
 */
package com.bj.healthlive.ui.physician.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.realm.PhysicianHistorySearchBean;
import com.bj.healthlive.presenter.PhysicianSearchPresenter;
import com.bj.healthlive.presenter.view.SearchHistoryView;
import com.bj.healthlive.ui.physician.adapter.PhysicianHistoryAdapter;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @description 搜索框搜索页面
 */

public class SearchPhysicianActivity extends BaseActivity<PhysicianSearchPresenter> implements SearchHistoryView {
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;
    @BindView(R.id.rv_hot_search)
    FlowLayout rvHotSearch;
    @BindView(R.id.tv_history_search)
    TextView tvHistorySearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.rl_history_search)
    RelativeLayout rlHistorySearch;
    @BindView(R.id.rl_hot_search)
    RelativeLayout rlHotSearch;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    /**
     * Created in initData; initListeners also uses it, so initData has to run before
     * initListeners.
     */
    private PhysicianHistoryAdapter historyAdapter;
    /**
     * Tag padding, converted from 13 dp and 4 dp once per activity instance.
     */
    int horizontalPadding = DensityUtils.dp2px(13.0F);
    int verticalPadding = DensityUtils.dp2px(4.0F);
    /**
     * Value of the "search" intent extra, null when absent; it is handed to setSearchHint together
     * with the hot-search result.
     */
    private String searchKeyword;
    @Inject PhysicianSearchPresenter searchPresenter;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        buildActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        rvHistorySearch.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new PhysicianHistoryAdapter();
        // The adapter is attached before checkNetwork so that loadHistory has something to fill.
        rvHistorySearch.setAdapter(historyAdapter);
        checkNetwork();
    }

    private void checkNetwork(){
        // HealthApplication.isReady gates all loading; when it is false, only the retry view is
        // shown and nothing is fetched.
        if (HealthApplication.isReady){
            tvNoNetwork.setVisibility(View.GONE);
            loadHistory();
        }else {
            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private void loadHistory(){
        // The hot-search request starts first, and its result arrives later through
        // showSearchHistory.
        searchPresenter.loadHotSearch();
        searchKeyword =getIntent().getStringExtra("search");
        List<PhysicianHistorySearchBean> historyBeans = searchPresenter.getHistory(rlHistorySearch);
        historyAdapter.setHistory(historyBeans);
    }

    @Override
    protected void initListeners() {
        showSoftInputDelayed(etSearch);
        historyAdapter.setOnItemClickListener(new PhysicianHistoryAdapter.OnHistoryClickListener() {
            @Override
            public void onDeleteClick(PhysicianHistorySearchBean bean) {
                searchPresenter.deleteHistory(bean);
                // After a delete, the list is read again from the presenter rather than edited in
                // place, so the adapter shows what the presenter holds.
                historyAdapter.setHistory(searchPresenter.getHistory(rlHistorySearch));
            }

            @Override
            public void onItemClick(PhysicianHistorySearchBean bean) {
                // History rows skip the empty check in search() and use the stored name as it is.
                searchPresenter.search(SearchPhysicianActivity.this,bean.getName(),historyAdapter,rlHistorySearch);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    search();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after the search.
                return false;
            }
        });
    }

    @OnClick({R.id.dialog_edit_left, R.id.tv_search, R.id.tv_clear,R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                // The retry view reruns the whole check and loads data once the flag has become
                // true.
                checkNetwork();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.tv_clear:
                clearHistory();
                break;
        }
    }

    private void search(){
        String keyword = etSearch.getText().toString().trim();
        // For example, "  heart " searches for "heart", while "   " trims to empty and only shows
        // a toast.
        if (!TextUtils.isEmpty(keyword)) {
            searchPresenter.search(this,keyword,historyAdapter,rlHistorySearch);
        } else {
            ToastUtils.showToast(this, "请输入搜索关键字");
        }
    }

    /**
     * 清空搜索历史
     */
    private void clearHistory() {
        searchPresenter.clearHistory();
        historyAdapter.setHistory(searchPresenter.getHistory(rlHistorySearch));
    }

    @Override
    public void showSearchHistory(SearchBean.HotAndHistorySearch searchHistory) {
        // A null result leaves the hint and the hot area unchanged.
        if (searchHistory != null) {
            searchPresenter.setSearchHint(searchHistory,etSearch,searchKeyword);
            ArrayList<ResultSortBean> hots = searchHistory.getHotSearch();
            int hotSize = hots.size();
            //设置热门搜索
            if (hotSize > 0) {
                // The hot area is shown only when there is at least one item; with none, its
                // visibility stays as the layout set it.
                rlHotSearch.setVisibility(View.VISIBLE);
                for (int i = 0; i < hotSize; i++) {
                    // The tag is final so its own click listener can read its text back.
                    final TextView tagView = new TextView(this);
                    tagView.setText(hots.get(i).getName());
                    tagView.setTextColor(getResources().getColor(R.color.text_normal));
                    tagView.setTextSize(14);
                    tagView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    tagView.setBackgroundResource(R.drawable.shap_sort_text);
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag's current text is what gets searched, so clicking the third
                            // of three tags searches the third item's name.
                            String name = tagView.getText().toString();
                            searchPresenter.search(SearchPhysicianActivity.this,name,historyAdapter,rlHistorySearch);
                        }
                    });
                    // Tags are appended to the FlowLayout in the order of the list.
                    rvHotSearch.addView(tagView);
                }
            }
        }
    }


}
