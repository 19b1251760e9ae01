/*
 * Shows watch-history records as rows of layout_item_live_history, each with lecturer, a " :
 * "-prefixed title and a time text, and opens a player when a row is tapped. onCreateViewHolder
 * hands out HistoryViewHolder instances whose views ButterKnife fills, and bindHolder both fills
 * the row and sets its click handler. The records list is the one StudyAdapter passes in, held by
 * reference. Live single courses go to a listener set through setListener instead of to a page.
 */
package com.bj.healthlive.ui.study.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.WatchLiveHistoryBean;
import com.bj.healthlive.app.App;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习历史数据适配器
 */

public class StudyHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The initial empty list is replaced by the constructor's argument, which may be null;
     * getItemCount and bindHolder check for that.
     */
    private List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records = new ArrayList<>();
    private Context context;
    private FragmentActivity activity;
    private OnHistoryClickListener listener;

    public StudyHistoryAdapter(
            Context context,
            FragmentActivity activity,
            List<WatchLiveHistoryBean.ResultObjectBean.RecordsBean> records) {
        this.records = records;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((HistoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View root = App.getInstance().getLayoutInflater().inflate(R.layout.layout_item_live_history, parent, false);
        return new HistoryViewHolder(root);
    }

    public void bindHolder(HistoryViewHolder viewHolder, final int position) {
        // With no records nothing is filled; getItemCount returns 0 in that case, so this guard
        // normally sees a non-empty list.
        if (records != null && records.size() != 0) {
            boolean collection = records.get(position).isCollection();//是否为收藏（是否为系列课）
            String specialName = records.get(position).getCollectionName();
            String courseName = records.get(position).getGradeName();

            // The title comes from the collection name for a series and the grade name for a
            // single course, and an empty name leaves only " : "; e.g. grade name "Yoga" shows " :
            // Yoga".
            if (collection) {   //系列课
                if (StringUtils.isEmpty(specialName)) {
                    viewHolder.mUser.setText(records.get(position).getLecturerName());
                    viewHolder.mTitle.setText(" : ");
                } else {
                    viewHolder.mUser.setText(records.get(position).getLecturerName());
                    viewHolder.mTitle.setText(" : " + specialName);
                }
            } else {   //单课
                if (StringUtils.isEmpty(courseName)) {
                    viewHolder.mUser.setText(records.get(position).getLecturerName());
                    viewHolder.mTitle.setText(" : ");
                } else {
                    viewHolder.mUser.setText(records.get(position).getLecturerName());
                    viewHolder.mTitle.setText(" : " + courseName);
                }
            }
            viewHolder.mTime.setText(records.get(position).getTimeDifference());
            // The divider keeps its space but is hidden on the last row; with 4 records only
            // position 3 gets INVISIBLE.
            viewHolder.cutLine.setVisibility(position == records.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }

        // Set outside the guard, so the row gets a click handler even when there was no record to
        // show.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the record at the position captured when the row was bound.
                Integer collectionId = records.get(position).getCollectionId();
                String collectionName = records.get(position).getCollectionName();
                boolean isCollection = records.get(position).isCollection();
                String type = records.get(position).getType();
                String lineId = records.get(position).getId();
                // The type string has to be an integer; anything else makes parseInt throw
                // NumberFormatException before any navigation.
                int typeInt = Integer.parseInt(type);
                if (isCollection) {
                    // Series open the player with album data, the collection id passed in its
                    // string form.
                    ActivityNavigator.openVideoPlayerWithAlbum(activity, lineId, isCollection,
                            String.valueOf(collectionId), collectionName);
                } else {
                    // Live single courses (type 3) go to the listener, which must have been set
                    // through setListener or the call throws NullPointerException; other types
                    // open the plain player.
                    if (typeInt == 3) {
                        listener.onItemSelected(lineId);
                    } else {
                        ActivityNavigator.openVideoPlayer(activity, lineId, isCollection);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null or empty records both count as zero rows.
        if (records == null || records.size() == 0) {
            return 0;
        }
        return records.size();
    }

    public interface OnHistoryClickListener {
        void onItemSelected(String lineId);
    }

    public void setListener(OnHistoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Its view fields are package-visible so the binding class can assign and clear them.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_history_time)
        TextView mTime;
        @BindView(R.id.tv_history_user)
        TextView mUser;
        @BindView(R.id.tv_history_title)
        TextView mTitle;
        @BindView(R.id.cut_line)
        View cutLine;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
