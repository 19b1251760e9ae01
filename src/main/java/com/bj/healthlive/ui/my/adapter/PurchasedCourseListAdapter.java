/*
 * Shows purchased courses in a RecyclerView and reports taps on a row to an optional listener.
 * Pages arrive through setRecords or appendRecords into an adapter-owned list. bind chooses the
 * label icon, status text and time line from each record's type. A tap on a row passes the row's
 * position to the listener, and the owner can then read that record with getRecord.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.MyPurchasedCourseBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.StringUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PurchasedCourseListAdapter extends RecyclerView.Adapter {
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    private Context context;

    /**
     * Owned by the adapter. setRecords copies elements into it, so a caller's list is never held
     * here.
     */
    private List<MyPurchasedCourseBean.ResultObjectBean.RecordsBean> records = new ArrayList<>();

    public PurchasedCourseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Adds the records at the end. A null page throws, and an empty page leaves the view
     * untouched.
     */
    public void appendRecords(List<MyPurchasedCourseBean.ResultObjectBean.RecordsBean> results) {
        for (MyPurchasedCourseBean.ResultObjectBean.RecordsBean bean : results) {
            records.add(bean);
        }
        if (results.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and copies in the given records, so clearing or editing the argument
     * afterwards does not change what is shown.
     */
    public void setRecords(List<MyPurchasedCourseBean.ResultObjectBean.RecordsBean> records) {
        this.records.clear();
        for (MyPurchasedCourseBean.ResultObjectBean.RecordsBean bean : records) {
            this.records.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the same positions that onItemClick reports. An index outside 0 to getItemCount() - 1
     * throws.
     */
    public MyPurchasedCourseBean.ResultObjectBean.RecordsBean getRecord(int position) {
        return records.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchased_course_list_layout, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTvTitle;
        @BindView(R.id.tv_auchor)
        TextView mAuchor;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_course_status)
        TextView mTvCourseSt;
        @BindView(R.id.iconImage)
        ImageView mIconImage;
        @BindView(R.id.rl_course)
        RelativeLayout mRlCourseItem;
        @BindView(R.id.iv_status)
        ImageView mIvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Title and author are each passed to StringUtils.ellipsize with a limit of 6. The cover
         * falls back to the default head icon drawable.
         */
        public void bind(int position) {
            mTvTitle.setText(StringUtils.ellipsize(records.get(position).getGradeName(), 6));
            mAuchor.setText(StringUtils.ellipsize(records.get(position).getName(), 6));

            ImageLoader.load(context, records.get(position).getSmallImgPath(), mIconImage, R.drawable.iv_default_headicon);
            StringBuffer stringBuffer = new StringBuffer();
            // Type 1 and type 2 differ only in the label icon. For both, a collection shows title1
            // + course count + title2, and a single course shows its formatted start time. Any
            // other type code falls to default and sets none of the status views.
            switch (records.get(position).getType()) {
                case 1:
                    mTvCourseSt.setVisibility(View.GONE);

                    mIvLabel.setImageResource(R.drawable.icon_video_class);
                    if (records.get(position).isCollection()) {
                        stringBuffer = new StringBuffer().append(context.getResources().getString(R.string.me_anchor_desk_vedio_title1))
                                .append(String.valueOf(records.get(position).getCourseNumber()))
                                .append(context.getResources().getString(R.string.me_anchor_desk_vedio_title2));

                        mTvTime.setText(stringBuffer.toString());
                    } else {
                        mTvTime.setText(DateUtils.formatToMinute(records.get(position).getStartTime()));
                    }
                    break;
                case 2:
                    mTvCourseSt.setVisibility(View.GONE);

                    mIvLabel.setImageResource(R.drawable.icon_frequency_class);
                    if (records.get(position).isCollection()) {
                        stringBuffer = new StringBuffer().append(context.getResources().getString(R.string.me_anchor_desk_vedio_title1))
                                .append(String.valueOf(records.get(position).getCourseNumber()))
                                .append(context.getResources().getString(R.string.me_anchor_desk_vedio_title2));

                        mTvTime.setText(stringBuffer.toString());
                    } else {
                        mTvTime.setText(DateUtils.formatToMinute(records.get(position).getStartTime()));
                    }
                    break;
                case 3:
                    mIvLabel.setImageResource(R.drawable.icon_live_class);
                    mTvCourseSt.setVisibility(View.VISIBLE);
                    // For live courses, lineState picks the status label. With status 1, index 0
                    // of live_status is shown. With status 6 or anything at or below 0, the text
                    // is cleared and the label hidden. Statuses 2 to 5 are hidden without clearing
                    // the text.
                    int status = records.get(position).getLineState();
                    LogUtils.print("purchase linstate###="+status);
                    // only the first live status is shown as a label
                    if (status - 1 == 5 || status - 1 < 0) {
                        mTvCourseSt.setText("");
                        mTvCourseSt.setVisibility(View.GONE);
                    } else if (status - 1 == 0) {
                        String s = context.getResources().getStringArray(R.array.live_status)[status - 1];
                        mTvCourseSt.setText(s);
                    } else {
                        mTvCourseSt.setVisibility(View.GONE);
                    }
                    // Live courses always show the live time prefix followed by the start time
                    // formatted to the minute.
                    stringBuffer = new StringBuffer().append(context.getResources().getString(R.string.me_live_course_time_title))
                            .append(DateUtils.formatToMinute(records.get(position).getStartTime()));
                    mTvTime.setText(stringBuffer.toString());
                    break;
                // Offline courses show the offline prefix alone when the start time is null.
                // Otherwise the prefix is followed by the formatted time.
                case 4:
                    mTvCourseSt.setVisibility(View.GONE);
                    mIvLabel.setImageResource(R.drawable.icon_offline_class);
                    stringBuffer = new StringBuffer();
                    stringBuffer.append(context.getResources().getString(R.string.me_offline_course));
                    if (records.get(position).getStartTime() != null) {
                        stringBuffer.append(DateUtils.formatToMinute(records.get(position).getStartTime()));
                    }
                    mTvTime.setText(stringBuffer.toString());
                    break;
                default:
                    break;
            }

            // The tag holds the position at bind time, and the click handler reads it back. This
            // stays correct because every data change calls notifyDataSetChanged, which rebinds
            // the rows.
            mRlCourseItem.setTag(position);
            mRlCourseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until setOnItemClickListener supplies a listener.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick((Integer) v.getTag());
                    }
                }
            });

        }
    }

    /**
     * Read on every click rather than captured at bind time, so a listener set after rows exist
     * still receives taps.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
