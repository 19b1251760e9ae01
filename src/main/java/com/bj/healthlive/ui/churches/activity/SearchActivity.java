/*
 * Search screen with a keyword box, a list of past searches read through the presenter, and
 * hot-search tags loaded from the network; a search can start from the box, a history row or a
 * tag. initData sets up the history list and calls checkNetwork, which loads the hot searches, the
 * incoming "search" extra and the history only when HealthApplication.isReady is true, and
 * otherwise shows a retry prompt. The presenter answers through showHotAndHistory, which sets the
 * box hint and builds one clickable tag per hot search. Each search path goes through
 * searchPresenter.search with the history adapter and history layout.
 */
package com.bj.healthlive.ui.churches.activity;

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
import com.bj.healthlive.bean.realm.HistorySearchBean;
import com.bj.healthlive.presenter.SearchPresenter2;
import com.bj.healthlive.presenter.view.SearchView;
import com.bj.healthlive.ui.churches.adapter.HistorySearchAdapter;
import com.bj.healthlive.utils.DensityUtils;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity<SearchPresenter2> implements SearchView {
    @BindView(R.id.dialog_edit_left)
    ImageView dialogEditLeft;
    @Inject
    SearchPresenter2 searchPresenter;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.rv_hot_search)
    FlowLayout rvHotSearch;
    @BindView(R.id.tv_history_search)
    TextView tvHistorySearch;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;
    @BindView(R.id.tv_no_network)
    TextView tvNoNetwork;
    @BindView(R.id.rl_hot_search)
    RelativeLayout rlHotSearch;
    @BindView(R.id.rl_history_search)
    RelativeLayout rlHistorySearch;

    private HistorySearchAdapter historyAdapter;//历史搜索
    private String searchKeyword;//由别处带经此页的搜索关键字，可能为空
    /**
     * Tag padding is converted once from dp to pixels: 13dp left and right, 4dp top and bottom.
     */
    int hotTagPaddingH = DensityUtils.dp2px(13);
    int hotTagPaddingV = DensityUtils.dp2px(4);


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
        historyAdapter = new HistorySearchAdapter();
        rvHistorySearch.setAdapter(historyAdapter);

        checkNetwork();
    }

    /**
     * 获取本地缓存的搜索历史和网络获取热搜
     */
    private void loadHistory() {
        searchPresenter.loadHotSearch();//热搜历史
        // The caller's keyword is only stored here; showHotAndHistory later hands it to
        // setSearchHint.
        searchKeyword = getIntent().getStringExtra("search");

        //历史搜索
        List<HistorySearchBean> historys = searchPresenter.getHistory(rlHistorySearch);
        historyAdapter.setHistories(historys);
    }

    /**
     * 检查当前网络状态
     */
    private void checkNetwork() {
        // When the flag is false nothing is loaded and only the retry text shows; tapping it calls
        // this method again.
        if (HealthApplication.isReady) {
            tvNoNetwork.setVisibility(View.GONE);
            loadHistory();
        } else {//无网络
            tvNoNetwork.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initListeners() {
        showSoftInputDelayed(etSearch);
        //设置搜索历史item及删除监听
        historyAdapter.setOnHistoryClickListener(new HistorySearchAdapter.OnHistoryClickListener() {
            @Override
            public void onDeleteClick(HistorySearchBean history) {
                searchPresenter.deleteHistory(history);

                //数据库有改变，需要跟新一次历史界面
                historyAdapter.setHistories(searchPresenter.getHistory(rlHistorySearch));
            }

            @Override
            public void onItemClick(HistorySearchBean history) {
                // A history row re-runs its keyword through the same search call used for typed
                // input.
                searchPresenter.search(SearchActivity.this, history.getName(), historyAdapter, rlHistorySearch);
            }
        });

        //设置软键盘的搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves the
                // event unconsumed so the editor can still apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_no_network, R.id.tv_search, R.id.tv_clear,R.id.dialog_edit_left})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_no_network:
                // Retry: re-checks the flag and loads everything only if it is now true.
                checkNetwork();
                break;
            case R.id.tv_search:
                doSearch();
                break;
            case R.id.dialog_edit_left:
                finish();
                break;
            case R.id.tv_clear:  //清空搜索历史
                clearHistory();
                break;
        }
    }

    private void clearHistory() {
        // The list is re-read after clearing rather than emptied directly, so it shows whatever
        // getHistory still returns.
        searchPresenter.clearHistory();
        historyAdapter.setHistories(searchPresenter.getHistory(rlHistorySearch));
    }

    /**
     * 执行搜索
     */
    private void doSearch() {
        // Trimmed so a query of only spaces counts as empty and shows the prompt toast instead of
        // searching.
        String key = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(key)) {
            searchPresenter.search(this, key, historyAdapter, rlHistorySearch);
        } else {
            ToastUtils.show(this, "请输入搜索关键字");
        }
    }


    @Override
    public void showHotAndHistory(SearchBean.HotAndHistorySearch hotSearch) {
        // The hint is set before the tags are built, using the caller's keyword, which may be
        // null.
        searchPresenter.setSearchHint(hotSearch, etSearch, searchKeyword);

        ArrayList<ResultSortBean> hotSearchs = hotSearch.getHotSearch();
        // With no hot searches the section's visibility is left unchanged; otherwise it is shown
        // and one TextView tag per entry is appended to the FlowLayout.
        if (hotSearchs.size() > 0) {
            rlHotSearch.setVisibility(View.VISIBLE);

            for (int i = 0; i < hotSearchs.size(); i++) {
                final TextView tagView = new TextView(this);
                tagView.setText(hotSearchs.get(i).getName());
                tagView.setTextColor(getResources().getColor(R.color.text_normal));
                // The one-argument setTextSize takes scaled pixels, so each tag is 14sp.
                tagView.setTextSize(14);
                tagView.setPadding(hotTagPaddingH, hotTagPaddingV, hotTagPaddingH, hotTagPaddingV);
                tagView.setBackgroundResource(R.drawable.shap_sort_text);

                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag's own text is read at click time, so each listener searches for
                        // its own entry without capturing the loop index.
                        String key = tagView.getText().toString();
                        searchPresenter.search(SearchActivity.this, key, historyAdapter, rlHistorySearch);
                    }
                });
                rvHotSearch.addView(tagView);
            }
        }
    }
}
