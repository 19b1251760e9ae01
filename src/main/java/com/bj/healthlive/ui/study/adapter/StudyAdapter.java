/*
 * Builds the study home page as a RecyclerView of up to four sections, one row per entry of types,
 * whose value is both the view type and the section kind. Each section row holds a nested list:
 * onBindViewHolder calls the matching holder's bind, which creates a fresh child adapter
 * (StudyHistoryAdapter, MyClassAdapter for group 0 or 1, or MyAttentionAdapter) from the data
 * fields held here. The setters replace that data and call notifyDataSetChanged so every section
 * rebinds with it, and clearHistory removes the history row from types.
 */
package com.bj.healthlive.ui.study.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.ui.study.StudyFragment;
import com.bj.healthlive.widget.DispatchRecyclerView;

import java.util.List;

/**
 * 学习主页的适配器，四种条目展示
 */

public class StudyAdapter extends RecyclerView.Adapter {
    /**
     * Built once from the constructor's context and used for every section row.
     */
    private final LayoutInflater inflater;
    /**
     * Ordered section kinds; position i shows section types.get(i) and getItemCount is its size.
     * clearHistory removes from this same list, so the caller's list changes too.
     */
    private List<Integer> types;
    public Context context;
    /**
     * 观看历史 MyClass 结课 and 关注主播
     */
    public static final int TYPE_HISTORY = 0;//历史
    public static final int TYPE_MY_CLASS = 1;//正在上的课
    public static final int TYPE_END_CLASS = 2;//结课后的课
    public static final int TYPE_MY_CONCERN = 3;//关注
    private MyAttentionAnchor concernAnchor;//关注主播数据
    private MyClassBean myClass;//我的课程数据
    /**
     * The same list object is given to each StudyHistoryAdapter built in HistoryHolder.bind, so
     * clearing it in place empties theirs as well.
     */
    private List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records;//观看历史的数据
    private StudyFragment fragment;
    private FragmentActivity activity;

    public StudyAdapter(
            List<Integer> types,
            Context context,
            List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records,
            FragmentActivity activity,
            StudyFragment fragment) {
        this.context = context;
        this.records = records;
        this.types = types;
        this.activity = activity;
        this.fragment = fragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with a null parent, so the layout params on each layout's root are not
        // applied; a view type outside the four constants yields null.
        return viewType == TYPE_HISTORY ? new HistoryHolder(context, inflater.inflate(R.layout.layout_history_study, null))
                : viewType == TYPE_MY_CLASS ? new MyClassHolder(context, inflater.inflate(R.layout.layout_myclass_study, null))
                : viewType == TYPE_END_CLASS ? new EndClassHolder(context, inflater.inflate(R.layout.layout_endclass_study, null))
                : viewType == TYPE_MY_CONCERN ? new MyConcernHolder(context, inflater.inflate(R.layout.layout_myconcern_study, null)) : null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the section kind; each cast holds because onCreateViewHolder built the
        // holder for the same view type.
        if (getItemViewType(position) == TYPE_HISTORY) {
            HistoryHolder viewHolder = (HistoryHolder) holder;
            viewHolder.bind();
            // The clear button's listener is set again on every bind and calls the fragment given
            // to the constructor.
            viewHolder.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row goes only when the dialog's confirm clears the history.
                    fragment.showClearDialog();
                }
            });
        } else if (getItemViewType(position) == TYPE_MY_CLASS) {
            MyClassHolder viewHolder = (MyClassHolder) holder;
            viewHolder.bind();
        } else if (getItemViewType(position) == TYPE_END_CLASS) {
            EndClassHolder viewHolder = (EndClassHolder) holder;
            viewHolder.bind();
        } else if (getItemViewType(position) == TYPE_MY_CONCERN) {
            MyConcernHolder viewHolder = (MyConcernHolder) holder;
            viewHolder.bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: types [0, 1, 3] puts history at 0, my classes at 1 and followed anchors at 2,
        // with no ended-class section.
        return types.get(position);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Anchor data is read only when MyConcernHolder binds, so the full refresh is what puts the
     * new data on screen.
     */
    public void setConcernAnchor(MyAttentionAnchor concernAnchor) {
        this.concernAnchor = concernAnchor;
        notifyDataSetChanged();
    }

    /**
     * 显示我的课程信息展示
     *
     * @param myClass 我的课程
     */
    public void setMyClass(MyClassBean myClass) {
        this.myClass = myClass;
        notifyDataSetChanged();
    }

    /**
     * 历史数据
     *
     * @param records 观看历史记录
     */
    public void setRecords(List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records) {
        // Null empties the current list in place instead of storing null, keeping records non-null
        // for HistoryHolder and clearHistory; a non-null list replaces the reference.
        if (records == null) {
            this.records.clear();
        } else {
            this.records = records;
        }
        notifyDataSetChanged();
    }

    /**
     * Drops types index 0, so it must only run while history is still the first section.
     */
    public void clearHistory() {
        // Clearing in place also empties the lists already handed to StudyHistoryAdapter
        // instances.
        records.clear();
        types.remove(0);
        // The full refresh after the removal notice rebinds every remaining section, whose
        // positions have each moved down by one.
        notifyItemRemoved(0);
        notifyDataSetChanged();
    }

    private class HistoryHolder extends RecyclerView.ViewHolder {
        LinearLayout historyContainer;
        RecyclerView historyList;
        TextView clearButton;

        public HistoryHolder(Context context, View root) {
            super(root);
            historyContainer = (LinearLayout) root.findViewById(R.id.ll_history_view);
            historyList = (RecyclerView) root.findViewById(R.id.lv_study_history);
            clearButton = (TextView) root.findViewById(R.id.tv_clear_history);
        }

        /**
         * Creates a new vertical history adapter on every bind, so the nested list shows whatever
         * records refers to at that moment.
         */
        public void bind() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false);

            historyList.setLayoutManager(linearLayoutManager);
            historyList.setAdapter(new StudyHistoryAdapter(context, activity, records));
        }
    }

    private class MyClassHolder extends RecyclerView.ViewHolder {

        RecyclerView classList;
        ViewStub emptyStub;

        public MyClassHolder(Context context, View root) {
            super(root);
            classList = (RecyclerView) root.findViewById(R.id.lv_my_class);
        }

        public void bind() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false);
            classList.setLayoutManager(linearLayoutManager);
            // Group 0 is shown here and group 1 in EndClassHolder; before setMyClass runs myClass
            // is null, which MyClassAdapter counts as no rows.
            MyClassAdapter adapter = new MyClassAdapter(context, activity, myClass, 0);
            classList.setAdapter(adapter);
        }
    }

    private class EndClassHolder extends RecyclerView.ViewHolder {

        RecyclerView classList;

        public EndClassHolder(Context context, View root) {
            super(root);
            classList = (RecyclerView) root.findViewById(R.id.lv_over_class);
        }

        public void bind() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false);
            classList.setLayoutManager(linearLayoutManager);
            // Same as MyClassHolder but for group 1 of the class data.
            classList.setAdapter(new MyClassAdapter(context, activity, myClass, 1));
        }
    }

    private class MyConcernHolder extends RecyclerView.ViewHolder {
        DispatchRecyclerView anchorList;

        public MyConcernHolder(Context context, View root) {
            super(root);
            anchorList = (DispatchRecyclerView) root.findViewById(R.id.lv_my_concern_anchor);
        }

        public void bind() {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false);
            anchorList.setLayoutManager(linearLayoutManager);
            // Passes whatever concernAnchor holds at bind time, including null before
            // setConcernAnchor is called.
            MyAttentionAdapter myAdapter = new MyAttentionAdapter(context, activity, concernAnchor);
            anchorList.setAdapter(myAdapter);
        }
    }
}
