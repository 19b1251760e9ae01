/*
 * Feeds a RecyclerView with an anchor's course tiles, one per list entry, and reports taps to a
 * host listener by list position. Callers replace the list, or change entries by direct id (mark
 * started, mark ended, remove), and each change ends in notifyDataSetChanged so every visible tile
 * rebinds. onBindViewHolder hands off to the holder's bindData. bindData resets visibility,
 * chooses buttons from lineState, chooses an icon from type, then hides the controls of a live
 * entry whose source type is "0". While no listener is set, taps are dropped.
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
import com.bj.healthlive.bean.my.AnchorDeskCourseLiveBean;
import com.bj.healthlive.utils.DateUtils;
import com.bj.healthlive.utils.MediaUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AnchorLiveTileAdapter extends RecyclerView.Adapter {
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * Starts empty so getItemCount is 0 before setCourseList; it must never become null, because
     * getItemCount and the mark methods dereference it.
     */
    private List<AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean> courseList = new ArrayList<>();

    /**
     * Used only in bindData, for the start-time label resource and for image loading.
     */
    private Context context;

    public AnchorLiveTileAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference, not a copy, so the mark and remove methods below change
     * that same list.
     */
    public void setCourseList(List<AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean> courseList) {
        this.courseList = courseList;
        notifyDataSetChanged();
    }

    /**
     * No break here: every entry whose direct id matches gets lineState 3, unlike markLiveStarted,
     * which stops at the first match.
     */
    public void markLiveEnded(String liveId) {
        for (AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean courseListBean : courseList) {
            if (courseListBean.getDirectId().equals(liveId)) {
                courseListBean.setLineState(3);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * courseId is matched against each entry's direct id; index follows the loop so the matching
     * entry can be removed by position.
     */
    public void removeCourse(String courseId) {
        int index = 0;
        for (AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean courseListBean : courseList) {
            if (courseListBean.getDirectId().equals(courseId)) {
                courseList.remove(index);
                // The break must come right after remove, because the for-each iterator throws
                // ConcurrentModificationException if it advances after the list shrinks. With no
                // match the list is unchanged but still refreshed.
                break;
            }
            index++;
        }
        notifyDataSetChanged();
    }

    /**
     * Setting source type "1" keeps the "0"-source check in bindData from hiding the continue and
     * stop buttons for this entry.
     */
    public void markLiveStarted(String liveId) {
        for (AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean courseListBean : courseList) {
            if (courseListBean.getDirectId().equals(liveId)) {
                courseListBean.setLineState(1);
                courseListBean.setLiveSourceType("1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_live_tile_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    /**
     * Takes positions such as those the listener receives; out-of-range values throw from
     * List.get.
     */
    public AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean getCourse(int position) {
        return courseList.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTextTitle;
        @BindView(R.id.time)
        TextView mTextTime;
        @BindView(R.id.tv_lector_name)
        TextView mLectorName;
        @BindView(R.id.livebutton)
        RelativeLayout mLivebutton;
        @BindView(R.id.iconImage)
        ImageView mIconImage;
        @BindView(R.id.rl_course)
        LinearLayout mRlCourse;
        @BindView(R.id.tv_live_btn)
        TextView mLiveBtn;
        @BindView(R.id.stop_livebutton)
        RelativeLayout mStopLiveBtn;
        @BindView(R.id.rl_label)
        TextView mLabel;
        @BindView(R.id.iv_course_type)
        ImageView icCourseType;
        @BindView(R.id.tv_live_status)
        TextView mLivestatus;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            mTextTitle.setText(courseList.get(position).getGradeName());
            // Builds "label: time". When formatToMinute returns an empty string, the raw start
            // time is shown instead.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(context.getResources().getString(R.string.me_anchor_desk_create_live_starttime));
            stringBuffer.append(": ");
            String startTime = DateUtils.formatToMinute(courseList.get(position).getStartTime());
            if (startTime.isEmpty()) {
                stringBuffer.append(courseList.get(position).getStartTime());
            } else {
                stringBuffer.append(startTime);
            }
            mTextTime.setText(stringBuffer.toString());
            String smallImgPath = courseList.get(position).getSmallImgPath();
            // Holders are recycled, so every optional control is hidden and the time is shown
            // again first. Otherwise a tile last bound as live would keep its stop button.
            mLiveBtn.setVisibility(View.GONE);
            mLivebutton.setVisibility(View.GONE);
            mStopLiveBtn.setVisibility(View.GONE);
            mLivestatus.setVisibility(View.GONE);
            mTextTime.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, smallImgPath, mIconImage, R.drawable.iv_class_defaultbackground);
            mLectorName.setText(courseList.get(position).getName());
            int lineState = courseList.get(position).getLineState();
            // Only states 1 and 4 show the live button. State 1 also shows the stop button and
            // replaces the time text. In states 2 and the default branch, mLiveBtn gets new text
            // but stays hidden from the reset above.
            if (lineState == 1) {
                //CURRENTLIVE
                mTextTime.setText("直播中");
                mLiveBtn.setText("继续直播");
                mLivebutton.setVisibility(View.VISIBLE);
                mLiveBtn.setVisibility(View.VISIBLE);
                mStopLiveBtn.setVisibility(View.VISIBLE);
                // The position is stored on the view so the click handler reads it from the tag at
                // click time.
                mStopLiveBtn.setTag(position);
                mStopLiveBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onStopLiveClick((Integer) v.getTag());
                        }
                    }
                });

            } else if (lineState == 2) {
                mLiveBtn.setText("去直播");
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
            } else if (lineState == 3) {
                mLiveBtn.setText("结束直播");
                mLiveBtn.setVisibility(View.GONE);
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
            } else if (lineState == 4) {
                mLiveBtn.setText("去直播");
                mLivebutton.setVisibility(View.VISIBLE);
                mLiveBtn.setVisibility(View.VISIBLE);
                mStopLiveBtn.setVisibility(View.GONE);
            } else if (lineState == 5) {
                mLiveBtn.setText("去直播");
                mLiveBtn.setVisibility(View.GONE);
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
            } else if (lineState == 6) {
                mLiveBtn.setVisibility(View.GONE);
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
            } else {
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
            }
            // Only types 1 to 4 set an icon; any other value leaves the image from the holder's
            // previous bind.
            int type = courseList.get(position).getType();
            if (type == 1) {
                icCourseType.setImageResource(R.drawable.icon_video_class);
            } else if (type == 2) {
                icCourseType.setImageResource(R.drawable.icon_frequency_class);
            } else if (type == 3) {
                icCourseType.setImageResource(R.drawable.icon_live_class);
            } else if (type == 4) {
                icCourseType.setImageResource(R.drawable.icon_offline_class);
            }

            //直播中且直播来源类型为"0"时只显示直播状态
            if ((courseList.get(position).getLiveSourceType() != null && courseList.get(position).getLiveSourceType().equals("0")) && lineState == 1) {
                mLivebutton.setVisibility(View.GONE);
                mStopLiveBtn.setVisibility(View.GONE);
                mLiveBtn.setVisibility(View.GONE);
                mTextTime.setVisibility(View.GONE);
                mLivestatus.setVisibility(View.VISIBLE);
            }

            // The tag is rewritten on every bind and read when the click happens, so the reported
            // position comes from the latest bind. A click is dropped when no listener is set or
            // MediaUtils.allowAction returns false.
            mLivebutton.setTag(position);
            mLivebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && MediaUtils.allowAction()) {
                        listener.onLiveClick((Integer) mLivebutton.getTag());
                        Log.e("tag", "mLivebutton==id" + (Integer) mLivebutton.getTag());
                    }
                }
            });
            // The whole-tile click follows the same rule: tag position, null-listener check and
            // the allowAction gate.
            mRlCourse.setTag(position);
            mRlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && MediaUtils.allowAction()) {
                        listener.onCourseClick((Integer) mRlCourse.getTag());
                    }
                }
            });
        }
    }

    /**
     * Can remain null; every click handler checks it before calling.
     */
    private OnItemActionListener listener;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the list index stored on the view at bind time, which getCourse turns
     * into the entry.
     */
    public interface OnItemActionListener {
        void onLiveClick(int position);

        void onStopLiveClick(int position);

        void onCourseClick(int position);
    }
}
