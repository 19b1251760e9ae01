/*
 * Presenter for the combined search screen, which loads hot and history terms from the API and
 * keeps up to ten local search-history records in Realm. The API reply goes to the view, and
 * setSearchHint turns its default terms into the search box hint through the shared keywordBuffer.
 * search saves the keyword by way of saveHistory, which refreshes the adapter through getHistory,
 * and then opens the course list and finishes the search activity.
 */
package com.bj.healthlive.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.base.BasePresenter;
import com.bj.healthlive.bean.SearchBean;
import com.bj.healthlive.bean.realm.HistorySearchBean;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.presenter.view.SearchView;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.SearchActivity;
import com.bj.healthlive.ui.churches.adapter.HistorySearchAdapter;
import com.bj.healthlive.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * 综合搜索  presenter
 */

@ActivityScope
public class SearchPresenter2 implements BasePresenter<SearchView> {

    private SearchView view;
    private List<Subscription> subscriptions = new ArrayList<>();
    /**
     * Scratch buffer for the hint text; setSearchHint clears it before each use.
     */
    StringBuffer keywordBuffer = new StringBuffer();
    private HealthApiClient dataManager;
    private Context context;
    private RealmManager realmHelper;

    @Inject
    public SearchPresenter2(HealthApiClient dataManager, Context context, RealmManager realmHelper) {
        this.dataManager = dataManager;
        this.context = context;
        this.realmHelper = realmHelper;
    }

    @Override
    public void attachView(SearchView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
        for (Subscription subscription : subscriptions) {
            if (!subscription.isUnsubscribed()) subscription.unsubscribe();
        }
    }

    /**
     * 加载热点搜索和历史搜索
     */
    public void loadHotSearch(){
        // Errors are ignored, so nothing is shown when the request fails.
        Subscription subscription = dataManager.getSearchData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchBean>() {
                       @Override
                       public void onCompleted() {

                       }
                       @Override
                       public void onNext(SearchBean searchBean) {
                           handleSearchData(searchBean);
                       }
                       @Override
                       public void onError(Throwable e) {

                       }
                       public void handleSearchData(SearchBean bean){
                           // A reply is shown only when it is successful and carries a result
                           // object.
                           if(bean.isSuccess() && bean.getResultObject() != null){
                               view.showHotAndHistory(bean.getResultObject());
                           }
                       }
                   });
        subscriptions.add(subscription);
    }

    /**
     * 设置搜索提示词
     */
    public void setSearchHint(SearchBean.HotAndHistorySearch hotAndHistorySearch, EditText searchEt, String key) {
        // Clearing the buffer first keeps repeated calls from piling up old terms.
        keywordBuffer.delete(0, keywordBuffer.length());
        // Each name is added with a trailing space; the defaults "X" and "Y" give the hint "X Y ".
        for (int i = 0; i < hotAndHistorySearch.getDefaultSearch().size(); i++) {
            String name = hotAndHistorySearch.getDefaultSearch().get(i).getName();
            keywordBuffer.append(name + " ");
        }
        // An empty key leaves the box blank with the hint; otherwise the key is set as text with
        // the cursor after its last character.
        if (TextUtils.isEmpty(key)) {
            searchEt.setHint(keywordBuffer.toString());
        } else {
            searchEt.setText(key);
            searchEt.setSelection(key.length());
        }
    }



    // 获取本地历史查询记录
    public List<HistorySearchBean> getHistory(RelativeLayout searchHistoryLayout) {
        // Returns the live RealmResults sorted newest first, and shows or hides the history layout
        // depending on whether any record exists.
        RealmResults<HistorySearchBean> historyBeans = ((RealmResults<HistorySearchBean>) realmHelper.findAll(HistorySearchBean.class)).sort("date", Sort.DESCENDING);
        if (historyBeans.size() <= 0) { // 没有搜索记录则隐藏清除按钮
            searchHistoryLayout.setVisibility(View.GONE);
        } else {
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
        return historyBeans;
    }

    // 搜索时保存历史
    public void saveHistory(final String keyword, HistorySearchAdapter historySearchAdapter, final RelativeLayout searchHistoryLayout) {
        final Realm realm = realmHelper.getRealm();
        final RealmResults<HistorySearchBean> historySearchBeans = realm.where(HistorySearchBean.class).findAll();

        final Date date = DateUtils.getCurrentDate();
        final String time = DateUtils.getCurrentDateTimeString();
        // 先看该搜索记录是否保存过（重复），保存过的话不再保存
        for (int i = 0; i < historySearchBeans.size(); i++) {
            // An exact repeat leaves the stored records untouched and skips the adapter refresh as
            // well.
            if (keyword.equals(historySearchBeans.get(i).getName())) {
                return;
            }
        }
        // 保存两类 第一类新增加一条记录 第二类替换掉最旧的一条
        if (historySearchBeans.size() < 10) {
            // 小于10条才进行插入操作
            final HistorySearchBean historyBean = new HistorySearchBean();
            historyBean.setDate(date);
            historyBean.setTime(time);
            historyBean.setName(keyword);
            // With an empty table the new record starts at id 1.
            if (historySearchBeans.size() == 0) {
                historyBean.setId(1);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(historyBean);
                    }
                });
            } else if (historySearchBeans.size() > 0) {
                // 新记录的id为当前最大id加1
                historyBean.setId(historySearchBeans.sort("id", Sort.DESCENDING).get(0).getId() + 1);
                // The new id is one more than the largest stored id; with ids 3 and 7 stored, the
                // new record gets 8.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.copyToRealmOrUpdate(historyBean);
                    }
                });
            }

        } else if (historySearchBeans.size() == 10) {
            // When the table holds exactly ten records, the oldest one by date is recycled; with
            // eleven or more nothing is saved.
            final RealmResults<HistorySearchBean> sortedByDate = historySearchBeans.sort("date");

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Changing the managed record inside the transaction writes the new values
                    // over it while keeping its id.
                    HistorySearchBean history = sortedByDate.get(0);
                    history.setDate(date);
                    history.setName(keyword);
                    history.setTime(time);
                }
            });
        }

        // 最后更新数据
        historySearchAdapter.setHistories(getHistory(searchHistoryLayout));
    }

    // 清除搜索记录
    public void clearHistory() {
        // Removes all history rows; the caller must refresh the adapter and the layout itself.
        realmHelper.deleteAll(HistorySearchBean.class);
    }

    // 删除单条历史记录
    public void deleteHistory(HistorySearchBean itemHistoryBean) {
        // The id from saveHistory picks which record is removed.
        int id = itemHistoryBean.getId();
        realmHelper.deleteByField(HistorySearchBean.class,"id",id);
    }

    /**
     * 点击了搜索,保存历史并跳转到课程列表
     */
    public void search(SearchActivity activity, String keyword, HistorySearchAdapter historySearchAdapter, RelativeLayout searchHistoryLayout) {
        saveHistory(keyword, historySearchAdapter, searchHistoryLayout);
        // 搜索进行页面跳转
        Intent intent = new Intent(context, CourseListActivity.class);
        // The course list gets "6" under "tag" and the keyword under "searchEt".
        intent.putExtra("tag", "6");
        intent.putExtra("searchEt", keyword);
        activity.startActivity(intent);
        // The search screen closes once the course list starts.
        activity.finish();
    }
}
