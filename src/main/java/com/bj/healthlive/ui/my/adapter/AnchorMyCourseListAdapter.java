/*
 * Backs a RecyclerView of course records with one inflated row layout per record. A holder's
 * bindData() decides what that row shows by applying layers in order: it resets visibility, then
 * applies the course type, then the apply/listing status, then the live line state, then a
 * live-source override, so later layers win. Row and button clicks pass the bound position to a
 * single listener, and the host reads the record back through getItem(). setData() replaces the
 * records and addData() appends to them. markLiveStarted() and markLiveStopped() change a single
 * record's live state in place and redraw the list.
 */
package com.bj.healthlive.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.my.AnchorDeskConsoleCourseBean;
import com.bj.healthlive.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播我的课程列表适配器
 */

public class AnchorMyCourseListAdapter extends RecyclerView.Adapter {

    /**
     * 1 * 60 * 60 * 1000 = 3,600,000, one hour in milliseconds.
     */
    private static final long HOUR_MILLIS = 1 * 60 * 60 * 1000;
    /**
     * Holds references to the caller's record objects, not copies, so the mark* methods below
     * change those same objects.
     */
    private List<AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean> mRecords = new ArrayList<>();
    /**
     * May be null; row clicks then log an error and live clicks are dropped, while stop clicks are
     * ignored silently.
     */
    private OnCourseItemClickListener mOnItemClickListener;
    /**
     * Used in bindData() to read the two string resources around the video count.
     */
    private Context mContext;

    /**
     * Appends after the existing records, so positions already handed out stay valid. A null list
     * throws in the loop. An empty list adds nothing and skips the redraw.
     */
    public void addData(List<AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean> records) {
        for (AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean s : records) {
            mRecords.add(s);
        }
        if (records.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Only the first record whose directId equals the given one is changed. A null directId
     * matches nothing, but the list is still redrawn.
     */
    public void markLiveStopped(String directId) {
        for (AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean item : mRecords) {
            if (item.getDirectId() != null && directId != null && item.getDirectId().equals(directId)) {
                // With line state 3, bindData() hides the live button.
                item.setLineState(3);//状态改为直播已结束
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets live source type "1" as well as line state 1, so the override in bindData() (source "0"
     * while live) does not hide the continue and stop buttons. Only the first record matching
     * directId changes.
     */
    public void markLiveStarted(String directId) {
        for (AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean item : mRecords) {
            if (item.getDirectId() != null && directId != null && item.getDirectId().equals(directId)) {
                item.setLineState(1);//状态改为直播中
                item.setLiveSourceType("1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An empty list is ignored, so the rows already shown stay on screen instead of being cleared.
     * A non-empty list replaces everything and redraws.
     */
    public void setData(List<AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean> records) {
        if (records.size() > 0) {
            mRecords.clear();

            for (AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean s : records) {
                mRecords.add(s);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * Lets the click listener resolve a reported position to its record. A position outside
     * 0..getItemCount()-1 throws IndexOutOfBoundsException.
     */
    public AnchorDeskConsoleCourseBean.ResultObjectBean.RecordsBean getItem(int pos) {
        return mRecords.get(pos);
    }

    public AnchorMyCourseListAdapter(Context context) {
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed so
        // the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_mycourse_list_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder() only ever returns this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindData(position);

    }

    @Override
    public int getItemCount() {
        return mRecords.size();
    }

    /**
     * 课程项点击监听器
     */
    public interface OnCourseItemClickListener {

        //item的课程事件回调
        void onCourseClick(int position);

        //item的直播事件回调
        void onLiveClick(int position);

        //item的结束直播事件回调
        void onStopLiveClick(int position);
    }

    /**
     * Forwards a row click; with no listener set it logs instead of throwing.
     */
    private void notifyCourseClick(int position) {
        if (mOnItemClickListener != null) {

            mOnItemClickListener.onCourseClick(position);
        } else {
            Log.e("TAG", "mOnClickListener is null error");
        }

    }

    private void notifyLiveClick(int position) {
        if (mOnItemClickListener != null) {

            mOnItemClickListener.onLiveClick(position);
        } else {
            Log.e("TAG", "mOnClickListener is null error");
        }

    }

    /**
     * Replaces any earlier listener; passing null turns the click callbacks off.
     */
    public void setOnItemClickListener(OnCourseItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Non-static so bindData() can read mRecords, mContext and the listener of the enclosing
     * adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_title)
        TextView mDate;
        @BindView(R.id.tv_price)
        TextView mPrice;
        @BindView(R.id.rl_learn_count)
        RelativeLayout mRlcoursecount;
        @BindView(R.id.tv_learn_count)
        TextView mLearnCount;
        @BindView(R.id.rl_address)
        RelativeLayout mRLAddress;
        @BindView(R.id.tv_address)
        TextView mAddress;
        @BindView(R.id.rl_date)
        RelativeLayout mRLdate;
        @BindView(R.id.rl_video_list)
        RelativeLayout mRLVideoList;
        @BindView(R.id.tv_video_list)
        TextView mVideoList;
        @BindView(R.id.rl_live_time)
        RelativeLayout mRLLiveTime;
        @BindView(R.id.tv_live_time)
        TextView mLiveTime;
        @BindView(R.id.tv_price_title)
        TextView mPriceTitle;
        @BindView(R.id.tv_live_btn)
        TextView mLiveBtn;
        @BindView(R.id.rl_course)
        LinearLayout mRlCourse;

        @BindView(R.id.tv_course_name)
        TextView mTv_Course_Name;
        @BindView(R.id.livebutton)
        RelativeLayout mRltoliveBtn;
        @BindView(R.id.tv_apply_label)
        TextView mTvapplyLabel;
        @BindView(R.id.stop_livebutton)
        RelativeLayout mStopLiveBtn;
        @BindView(R.id.rl_money)
        RelativeLayout mRlmoney;
        @BindView(R.id.iv_live_time)
        ImageView mIvLiveTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; it throws if the
            // row layout lacks any of those ids.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every visibility that any later branch may change is first set
         * to a known baseline. Type, apply status, line state and live source are then applied in
         * that order, each overriding the ones before it.
         */
        public void bindData(final int position) {
            // The price title shows only for paid courses; it is set visible again in the else
            // branch.
            mPriceTitle.setVisibility(View.GONE);
            // Watch state 1 shows the free label; any other value shows the current price as text.
            if (mRecords.get(position).getWatchState() == 1) {
                mPrice.setText("免费");//监看状态, 1免费
            } else {
                StringBuffer priceBuilder = new StringBuffer().append(String.valueOf(mRecords.get(position).getCurrentPrice()));
                mPriceTitle.setVisibility(View.VISIBLE);
                mPrice.setText(priceBuilder.toString());
            }

            mAddress.setText(String.valueOf(mRecords.get(position).getCity()));

            String startTime = String.valueOf(mRecords.get(position).getStartTime());
            if (startTime != null && !startTime.isEmpty()) {
                // Non-empty start times are shown at minute precision through DateUtils.
                String minuteTimeString = DateUtils.formatToMinute(startTime);
                mLiveTime.setText(minuteTimeString);
            } else {
                mLiveTime.setText(String.valueOf(mRecords.get(position).getStartTime()));
            }

            //课程名称
            mTv_Course_Name.setText(mRecords.get(position).getGradeName());

            //        课程人数
            mLearnCount.setText(String.valueOf(mRecords.get(position).getLearndCount()));
            // The course count is placed between the two resource strings to form the video-list
            // label.
            StringBuffer stringBuilder = new StringBuffer()
                    .append(mContext.getResources().getString(R.string.me_anchor_desk_vedio_title1))
                    .append(String.valueOf(mRecords.get(position).getCourseNumber()))
                    .append(mContext.getResources().getString(R.string.me_anchor_desk_vedio_title2));
            mVideoList.setText(stringBuilder.toString());
            // Baseline for recycled rows: live, stop, address, count, apply label and video list
            // are hidden; money, date and the time icon are shown.
            mVideoList.setVisibility(View.GONE);
            mLiveBtn.setVisibility(View.GONE);
            mRltoliveBtn.setVisibility(View.GONE);
            mStopLiveBtn.setVisibility(View.GONE);
            mRLAddress.setVisibility(View.GONE);
            mRlcoursecount.setVisibility(View.GONE);
            mRlmoney.setVisibility(View.VISIBLE);
            mTvapplyLabel.setVisibility(View.GONE);
            mRLVideoList.setVisibility(View.GONE);
            mRLdate.setVisibility(View.VISIBLE);
            mIvLiveTime.setVisibility(View.VISIBLE);
            // Types 1 and 2 hide the live time and show the video list only for collections. Type
            // 3 hides the date and wires the live and stop buttons. Type 4 shows both live time
            // and address. Any other type keeps the baseline.
            switch (mRecords.get(position).getType()) {
                case 1:
                    mRLLiveTime.setVisibility(View.GONE);//直播时间
                    if (mRecords.get(position).isCollection()) {
                        mRLVideoList.setVisibility(View.VISIBLE);
                        mVideoList.setVisibility(View.VISIBLE);
                    }
                    mRltoliveBtn.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                    mRLAddress.setVisibility(View.GONE);
                    break;
                case 2:
                    mRLLiveTime.setVisibility(View.GONE);
                    if (mRecords.get(position).isCollection()) {
                        mRLVideoList.setVisibility(View.VISIBLE);
                        mVideoList.setVisibility(View.VISIBLE);
                    }
                    mRltoliveBtn.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                    mRLAddress.setVisibility(View.GONE);
                    break;
                case 3:
                    mRLdate.setVisibility(View.GONE);
                    mRLLiveTime.setVisibility(View.VISIBLE);
                    mRLAddress.setVisibility(View.GONE);
                    mRLVideoList.setVisibility(View.GONE);
                    // Click listeners for the live and stop buttons are attached only in this
                    // type-3 branch.
                    mRltoliveBtn.setId(mRecords.get(position).getId());
                    // The position is stored as a tag and read back at click time, so a recycled
                    // holder reports the position it was most recently bound to.
                    mRltoliveBtn.setTag(position);
                    mRltoliveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = (Integer) v.getTag();

                            notifyLiveClick(pos);
                        }
                    });
                    mStopLiveBtn.setTag(position);
                    mStopLiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the live button, a missing listener here is ignored without
                            // logging.
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onStopLiveClick((Integer) v.getTag());
                            }
                        }
                    });
                    break;
                case 4:
                    mRLLiveTime.setVisibility(View.VISIBLE);
                    mRLAddress.setVisibility(View.VISIBLE);
                    mRltoliveBtn.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            //审核状态: 0审核失败, 2审核中
            if (mRecords.get(position).getApplyStatus() == 0) {
                mTvapplyLabel.setVisibility(View.VISIBLE);
                mTvapplyLabel.setText("审核失败");
                mRlcoursecount.setVisibility(View.GONE);

                mRlCourse.setTag(position);
                mRlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the tag from mRlCourse, which is also the clicked view, so it is
                        // the position stored at the last bind.
                        int pos = (int) (mRlCourse.getTag());

                        notifyCourseClick(pos);
                    }
                });
            } else if (mRecords.get(position).getApplyStatus() == 2) {
                mTvapplyLabel.setVisibility(View.VISIBLE);
                mTvapplyLabel.setText("审核中");
                mRlcoursecount.setVisibility(View.GONE);

                mRlCourse.setTag(position);
                mRlCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) (mRlCourse.getTag());

                        notifyCourseClick(pos);
                    }
                });
            } else {
                // Status 0 returns early, after the row click is wired. The line-state switch and
                // the live-source override are skipped, so an unlisted course never shows live
                // controls.
                if (mRecords.get(position).getStatus() == 0) {
                    mTvapplyLabel.setVisibility(View.VISIBLE);
                    mTvapplyLabel.setText("未上架");
                    mRltoliveBtn.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                    mRlcoursecount.setVisibility(View.GONE);
                    Log.e("tag", "status==0");

                    mRlCourse.setTag(position);
                    mRlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = (int) (mRlCourse.getTag());

                            notifyCourseClick(pos);
                        }
                    });
                    return;
                } else if (mRecords.get(position).getLineState() == 6) {//异常直播
                    mTvapplyLabel.setVisibility(View.VISIBLE);
                    mTvapplyLabel.setText("异常直播");

                    mRlCourse.setTag(position);
                    mRlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = (int) (mRlCourse.getTag());

                            notifyCourseClick(pos);
                        }
                    });
                } else {
                    // Normal listed course: no label, and the learn count is shown.
                    mTvapplyLabel.setVisibility(View.GONE);
                    mRlcoursecount.setVisibility(View.VISIBLE);

                    mRlCourse.setTag(position);
                    mRlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = (int) (mRlCourse.getTag());

                            notifyCourseClick(pos);
                        }
                    });
                }
            }

            // Line state 1 shows "continue live", stop, money, count and live time, and replaces
            // the time text with the live label, hiding its icon. State 4 shows "go live". States
            // 2, 3, 5, 6 and unknown values hide the live button. States 2 and 3 also hide its
            // container.
            int lineState = mRecords.get(position).getLineState();
            switch (lineState) {
                case 1://直播中
                    mLiveBtn.setText("继续直播");
                    mLiveBtn.setVisibility(View.VISIBLE);
                    mRltoliveBtn.setVisibility(View.VISIBLE);
                    mStopLiveBtn.setVisibility(View.VISIBLE);
                    mRlmoney.setVisibility(View.VISIBLE);
                    mRlcoursecount.setVisibility(View.VISIBLE);

                    mRLLiveTime.setVisibility(View.VISIBLE);
                    // While live, the live-time text shows the live label instead of a start time,
                    // so the clock icon is hidden.
                    mIvLiveTime.setVisibility(View.GONE);
                    mLiveTime.setText("直播中");
                    break;
                case 2:
                    mLiveBtn.setText("结束直播");
                    mLiveBtn.setVisibility(View.GONE);
                    mRltoliveBtn.setVisibility(View.GONE);
                    break;
                case 3://结束直播
                    mLiveBtn.setText("结束直播");
                    mLiveBtn.setVisibility(View.GONE);
                    mRltoliveBtn.setVisibility(View.GONE);
                    break;
                case 4:
                    mLiveBtn.setText("去直播");
                    mLiveBtn.setVisibility(View.VISIBLE);
                    mRltoliveBtn.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mLiveBtn.setText("去直播");
                    mLiveBtn.setVisibility(View.GONE);
                    break;
                case 6:
                    mLiveBtn.setVisibility(View.GONE);
                    break;
                default:
                    mLiveBtn.setVisibility(View.GONE);
                    break;
            }

            // Example: line state 1 with live source "0" first gets the continue and stop buttons
            // from case 1. This block then hides both buttons and shows the live label instead.
            // Source "1", which markLiveStarted() sets, keeps the buttons.
            if (mRecords.get(position).getLiveSourceType() != null && mRecords.get(position).getLiveSourceType().equals("0") && lineState == 1) {
                mStopLiveBtn.setVisibility(View.GONE);
                mLiveBtn.setVisibility(View.GONE);
                mTvapplyLabel.setVisibility(View.VISIBLE);
                mTvapplyLabel.setText("直播中");
                mRltoliveBtn.setVisibility(View.GONE);
            }

        }
    }


}
