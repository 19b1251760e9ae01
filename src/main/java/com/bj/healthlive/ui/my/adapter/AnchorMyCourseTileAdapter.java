/*
 * Shows an anchor's courses as tiles, each with a title, lecturer, image, start-time or
 * episode-count line, a type icon and, for live courses, buttons driven by the course's line
 * state. The course list is set from outside and may be changed in place by markLiveStarted and
 * markLiveEnded, which edit the matching bean's line state and redraw every row. Each bind stores
 * the row position in the clickable views' tags. Their click handlers read the listener field when
 * the click happens, so actions reach whatever OnCourseActionListener is set at that moment.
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
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.MediaUtils;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: tile adapter for the anchor's own courses
 */
public class AnchorMyCourseTileAdapter extends RecyclerView.Adapter {
    private static final long ONE_HOUR_MILLIS =3600000;

    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; setCourses
     * replaces it by reference.
     */
    private List<AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean> courses = new ArrayList<>();
    private Context context;
    private OnCourseActionListener listener;

    /**
     * The list must not be null, since getItemCount calls size on it. The caller's own list object
     * is kept, so later edits by the caller appear on the next redraw.
     */
    public void setCourses(List<AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public AnchorMyCourseTileAdapter(Context context) {
        this.context = context;
    }

    /**
     * set status for the specified live
     */
    public void markLiveEnded(String directId) {
        // Every bean whose id matches is marked, because there is no break. A null directId
        // matches nothing but still triggers the redraw below.
        for (AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean bean : courses) {
            if (bean.getDirectId() != null&&directId!=null) {
            	Log.e("tag",
						"bean.getDirectId()=" + bean.getDirectId() + "directid="
								+ directId + "getGradeName,"
								+ bean.getGradeName());
                if (bean.getDirectId().equals(directId)) {
                    // Line state 3 makes bind hide all live buttons for this course.
                    bean.setLineState(3);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * set status for the specified live
     */
    public void markLiveStarted(String directId) {
        // Only the first bean with a matching id is considered; the loop breaks after it whether
        // or not the state changed.
        for (AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean bean : courses) {
            if (bean.getDirectId() != null&&directId!=null) {
                if (bean.getDirectId().equals(directId)) {
                	// A course already ended (state 3) is left as is, so a late start event cannot
                	// revive it.
                	if(bean.getLineState()!=3){
                		 bean.setLineState(1);
                         // Source type "1" keeps bind away from the source-type "0" branch, which
                         // would hide the continue and stop buttons.
                         bean.setLiveSourceType("1"); 
                	}
                   
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public AnchorDeskCourseLiveBean.ResultObjectBean.CourseListBean getCourse(int position) {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return courses.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_mycourse_tile_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    private void notifyLiveClick(int position) {
        if (listener != null) {
            listener.onLiveClick(position);
        } else {
            Log.e("TAG", "mOnClickListener is null error");
        }
    }

    /**
     * Forwards a course item click to the listener.
     */
    private void notifyCourseClick(int position) {
        if (listener != null) {
            listener.onCourseClick(position);
        } else {
            Log.e("TAG", "mOnClickListener is null error");
        }
    }

    /**
     * Its view fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView mTextTitle;
        @BindView(R.id.time)
        TextView mTextTime;
        @BindView(R.id.tv_lector_name)
        TextView mLectorName;
        @BindView(R.id.rl_course)
        LinearLayout mRlCourse;
        @BindView(R.id.livebutton)
        RelativeLayout mLivebutton;
        @BindView(R.id.tv_live_status)
        TextView mLivestatus;
        @BindView(R.id.stop_livebutton)
        RelativeLayout mStopLiveBtn;
        @BindView(R.id.tv_live_btn)
        TextView mLiveBtn;
        @BindView(R.id.rl_label)
        TextView mLabel;
        @BindView(R.id.iconImage)
        ImageView mIconImage;
        @BindView(R.id.iv_course_type)
        ImageView icCourseType;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Reads the course from the adapter's current list on each call. Because holders are
         * recycled, it first resets every view it may later change.
         */
        public void bind(final int position) {
            mTextTitle.setText(courses.get(position).getGradeName());

            StringBuffer time = new StringBuffer();

            time.append(context.getResources().getString(R.string.me_anchor_desk_create_live_starttime));
            time.append(": ");
            String startTime = courses.get(position).getStartTime();
            // Only a non-empty start time is formatted. A null value is appended as is, giving
            // "<label>: null", and an empty one gives "<label>: ".
            if (startTime != null && startTime.isEmpty() == false) {
                time.append(DateUtils.formatToMinute(startTime));
            } else {
                time.append(courses.get(position).getStartTime());
            }
            mTextTime.setText(time.toString());
            mTextTime.setVisibility(View.VISIBLE);
            mLectorName.setText(courses.get(position).getName());
            // These four views are hidden here so a recycled holder cannot keep buttons from a
            // live course it showed before; the branches below turn on only what applies.
            mLiveBtn.setVisibility(View.GONE);
            mLivebutton.setVisibility(View.GONE);
            mStopLiveBtn.setVisibility(View.GONE);
            mLivestatus.setVisibility(View.GONE);

            String path=courses.get(position).getSmallImgPath();
            // The default background drawable is passed as the placeholder for the course image.
            ImageLoader.loadImage(context,path,mIconImage,R.drawable.iv_class_defaultbackground);
            LogUtils.log("path="+path+"gradename="+courses.get(position).getGradeName()+"name="+courses.get(position).getName());


            // course type: 1 video, 2 audio, 3 live, 4 offline
            if (courses.get(position).getType() == 3) {
                // Known states in the branches below are 1 to 6. Only 1 and 4 show any button, and
                // any other value hides them all.
                int lineState = courses.get(position).getLineState();
                Log.e("tag", "AnchorMyCourseTileAdapter linestate=" + lineState);
                if (lineState == 1) {
                    // While live, the start-time line is replaced by a fixed status text.
                    mTextTime.setText("直播中");
                    mLiveBtn.setText("继续直播");
                    mLiveBtn.setVisibility(View.VISIBLE);
                    mLivebutton.setVisibility(View.VISIBLE);
                    mStopLiveBtn.setVisibility(View.VISIBLE);
                    // The position is stored in the tag so the click handler below reports the row
                    // this view was last bound to.
                    mStopLiveBtn.setTag(position );


                    mStopLiveBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(listener!=null){

                            	listener.onStopClick((Integer) v.getTag());
                            }
                        }
                    });
                    // A live course whose source type is "0" shows no buttons and no time line,
                    // only the status label.
                    if(courses.get(position).getLiveSourceType() != null
							&& courses.get(position).getLiveSourceType().equals("0")){
						mLivebutton.setVisibility(View.GONE);
						mStopLiveBtn.setVisibility(View.GONE);
						mLiveBtn.setVisibility(View.GONE);
						mTextTime.setVisibility(View.GONE);
						mLivestatus.setVisibility(View.VISIBLE);
						mTextTime.setVisibility(View.GONE);
					}
                } else if (lineState == 2) {
                    mLiveBtn.setText("去直播");
                    mLiveBtn.setVisibility(View.GONE);
                    mLivebutton.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                } else if (lineState == 3) {
                    mLiveBtn.setText("结束直播");
                    mLiveBtn.setVisibility(View.GONE);
                    mLivebutton.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                } else if (lineState == 4) {
                    // State 4 shows only the go-live button; the stop button stays hidden.
                    mLiveBtn.setText("去直播");
                    mLiveBtn.setVisibility(View.VISIBLE);
                    mLivebutton.setVisibility(View.VISIBLE);
                    mStopLiveBtn.setVisibility(View.GONE);
                } else if (lineState == 5) {
                    mLiveBtn.setText("去直播");
                    mLiveBtn.setVisibility(View.GONE);
                    mLivebutton.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);

                } else if (lineState == 6) {
                    mLiveBtn.setVisibility(View.GONE);
                    mLiveBtn.setVisibility(View.GONE);
                    mLivebutton.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                } else {
                    mLiveBtn.setVisibility(View.GONE);
                    mLivebutton.setVisibility(View.GONE);
                    mStopLiveBtn.setVisibility(View.GONE);
                }
            } else if (courses.get(position).getType() == 1) {
                // Collections show the episode count, for example 12 episodes gives "共12集". Single
                // videos hide the time line.
                if (courses.get(position).getCollection()) {
                    StringBuffer timeBuilder = new StringBuffer()
                            .append("共").append(String.valueOf(courses.get(position).getCourseNumber()))
                            .append("集");
                    mTextTime.setText(timeBuilder.toString());
                } else {
                    mTextTime.setVisibility(View.GONE);
                }
            } else if (courses.get(position).getType() == 2) {
                if (courses.get(position).getCollection()) {
                    StringBuffer timeBuilder = new StringBuffer()
                            .append("共").append(courses.get(position).getCourseNumber())
                            .append("集");
                    mTextTime.setText(timeBuilder.toString());
                } else {
                    mTextTime.setVisibility(View.GONE);
                }
            } else if (courses.get(position).getType() == 4) {
                StringBuffer offlineTime = new StringBuffer();

                offlineTime.append(context.getResources().getString(R.string.me_anchor_desk_offline_starttime));
                offlineTime.append(": ");
                String formatToMinute = DateUtils.formatToMinute(courses.get(position).getStartTime());
                if (formatToMinute.isEmpty()) {
                    offlineTime.append(courses.get(position).getStartTime());

                } else {
                    offlineTime.append(formatToMinute);
                }
                mTextTime.setText(offlineTime.toString());
            }


            // The type icon is set only for types 1 to 4; for other values the image view keeps
            // whatever it last showed.
            int type = courses.get(position).getType();
            if (type == 1) {
                //video
                icCourseType.setImageResource(R.drawable.icon_video_class);
            } else if (type == 2) {
                icCourseType.setImageResource(R.drawable.icon_frequency_class);

            } else if (type == 3) {
                icCourseType.setImageResource(R.drawable.icon_live_class);

            } else if (type == 4) {
                icCourseType.setImageResource(R.drawable.icon_offline_class);
            }
            mLivebutton.setTag(position);
            mLivebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The live-click callback is sent only when a listener is set and
                    // MediaUtils.allowAction() returns true; otherwise the click is dropped.
                    if (null != listener && MediaUtils.allowAction()) {
                        listener.onLiveClick((Integer) mLivebutton.getTag());
                        Log.e("tag", "mLivebutton==position" + mLivebutton.getTag());
                    }
                }
            });

            mRlCourse.setTag(position);
            mRlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MediaUtils.allowAction()) {
                        // Goes through notifyCourseClick, which logs an error instead of calling
                        // back when no listener is set.
                        notifyCourseClick((Integer) mRlCourse.getTag());
                    }
                }
            });

        }
    }

    /**
     * No redraw is needed, because click handlers read this field at click time rather than
     * holding a copy.
     */
    public void setListener(OnCourseActionListener listener) {
        this.listener = listener;
    }


    /**
     * Every position passed in is the adapter position stored in the view's tag at the last bind.
     */
    public interface OnCourseActionListener {
        void onLiveClick(int position);
        void onStopClick(int position);
        void onCourseClick(int position);
    }
}
