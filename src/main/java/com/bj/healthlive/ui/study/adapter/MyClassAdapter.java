/*
 * Lists the courses of one group of a MyClassBean as rows of item_my_course, where groupIndex
 * picks which entry of getResultObject() supplies the course list. getItemCount sizes the list
 * from that group and onCreateViewHolder inflates a CourseViewHolder. onBindViewHolder has the
 * holder fill its views by course type, then attaches a click handler that opens a page chosen
 * from the same course's collection flag, type and line state. The inner holder reads the
 * adapter's myClass, groupIndex, context and activity directly, and both bind and the click
 * handler write the shared clickedType field.
 */
package com.bj.healthlive.ui.study.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.find.MyClassBean;
import com.bj.healthlive.app.App;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.StringUtils;

/**
 * 我的课程列表适配器
 */

public class MyClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Context handed to ImageLoader when each row's course icon is loaded.
     */
    private Context context;
    /**
     * Course data held by reference as passed in; every row reads its course as
     * myClass.getResultObject().get(groupIndex).getCourseList().get(position).
     */
    private MyClassBean myClass;
    /**
     * Index into getResultObject(); StudyAdapter passes 0 for its my-class section and 1 for its
     * ended-class section.
     */
    private int groupIndex;
    /**
     * Activity that every navigation starts from, also used to read the format strings for time
     * labels.
     */
    private FragmentActivity activity;
    /**
     * Course type last written by bind or by a click; each click reads it again before branching,
     * so a value left by binding another row never steers navigation.
     */
    private int clickedType;
    private OnClassClickListener listener;


    /**
     * Only stores its arguments; myClass may be null, which getItemCount reports as an empty list.
     */
    public MyClassAdapter(
            Context context,
            FragmentActivity activity,
            MyClassBean myClass,
            int groupIndex) {
        this.myClass = myClass;
        this.groupIndex = groupIndex;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CourseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent, which RecyclerView does itself.
        View root = App.getInstance().getLayoutInflater().inflate(R.layout.item_my_course, parent, false);
        return new CourseViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        CourseViewHolder viewHolder = (CourseViewHolder) holder;
        viewHolder.bind(position);
        //item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course is read again at click time through the position captured when the
                // row was bound.
                clickedType = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getType();
                String id = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getId();
                myClass.getResultObject().get(groupIndex).getCourseList().get(position).getUserLecturerId();
                int lineState = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getLineState();
                boolean isCollection = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getCollection();
                // Series courses go to the special page whatever their type; only single courses
                // look at type and line state.
                if (isCollection) {//系列课
                    ActivityNavigator.openSpecial(activity, id);

                } else {//单课
                    if (clickedType == 3) {//直播课
                        // Example: a live course (type 3) with lineState 4 opens the live-watch
                        // page with its live source type, while lineState 2 falls through to the
                        // plain video player.
                        if (lineState == 1 || lineState == 4) {
                            ActivityNavigator.openPcWatchLive(activity, id,
                                    myClass.getResultObject().get(groupIndex).getCourseList().get(position).getLiveSourceType());
                        } else {
                            ActivityNavigator.openVideoPlayer(activity, id, false);
                        }
                    } else {
                        //回放课、频录课、线下课点击跳转播放页
                        ActivityNavigator.openVideoPlayer(activity, id, false);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no bean, no result list or no course list for the group,
        // otherwise the group's course count; the group entry itself must exist, since a result
        // list shorter than groupIndex + 1 makes get throw IndexOutOfBoundsException.
        if (myClass == null || myClass.getResultObject() == null ||
                myClass.getResultObject().get(groupIndex).getCourseList() == null) {
            return 0;
        }
        return myClass.getResultObject().get(groupIndex).getCourseList().size();
    }


    public interface OnClassClickListener {
        void onItemSelected(String lineId);
    }

    public void setListener(OnClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * Holds one row's views and, as an inner class, reads and writes the adapter's fields
     * directly.
     */
    public class CourseViewHolder extends RecyclerView.ViewHolder {

        TextView speakerView;
        ImageView iconView;
        TextView titleView;
        TextView buttonView;
        TextView statusView;
        LinearLayout classLayout;
        ImageView smallIconView;
        View dividerView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // The casts assume item_my_course declares these IDs with these view classes.
            speakerView = (TextView) itemView.findViewById(R.id.tv_speaker);
            iconView = (ImageView) itemView.findViewById(R.id.iv_class_icon);
            titleView = (TextView) itemView.findViewById(R.id.tv_class_title);
            buttonView = (TextView) itemView.findViewById(R.id.tv_class_button_text);
            statusView = (TextView) itemView.findViewById(R.id.tv_live_status);
            classLayout = (LinearLayout) itemView.findViewById(R.id.ll_class);
            smallIconView = (ImageView) itemView.findViewById(R.id.iv_small_icon);
            dividerView = itemView.findViewById(R.id.cut_line);
        }

        /**
         * Fills the row from the course at position: icon, title and divider for every type, then
         * the small icon, speaker, status and button text by course type.
         */
        public void bind(int position) {
            clickedType = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getType();
            String endTime = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getStartTime();
            String settingDate = "";
            //回放、录播、线下时间
            if (!StringUtils.isEmpty(endTime)) {
                // Drops the last three characters of the start time, e.g. a 19-character value
                // keeps its first 16; a non-empty value shorter than three characters makes
                // substring throw StringIndexOutOfBoundsException.
                settingDate = endTime.substring(0, endTime.length() - 3);
            }
            myClass.getResultObject().get(groupIndex).getCourseList().get(position).getUserLecturerId();
            String id = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getId();
            String lineState = String.valueOf(myClass.getResultObject().get(groupIndex).getCourseList().get(position).getLineState());
            myClass.getResultObject().get(groupIndex).getCourseList().get(position).getDirectId();
            String lecturerName = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getName();
            String courseSmallImgPath = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getSmallImgPath();
            String courseName = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getGradeName();
            boolean isCollection = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getCollection();
            String totalCourse = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getCourseNumber();

            //共同的数据
            ImageLoader.loadImage(context, courseSmallImgPath, iconView, R.drawable.iv_class_defaultbackground);//设置课程图标
            titleView.setText(courseName);//课程标题
            // The divider keeps its space but is hidden on the last row; with 3 courses only
            // position 2 gets INVISIBLE.
            dividerView.setVisibility(position == myClass.getResultObject().get(groupIndex).getCourseList().size() - 1 ? View.INVISIBLE : View.VISIBLE);

            // Types 1 and 2 differ only in their small icon; a type outside 1 to 4 has no branch,
            // so only the icon, title and divider are set for it.
            switch (clickedType) {
                case 1://回放课
                    smallIconView.setImageResource(R.drawable.icon_video_class);//回放图标
                    statusView.setVisibility(View.GONE);
                    buttonView.setVisibility(View.VISIBLE);
                    speakerView.setText(lecturerName);//讲师
                    //判断是否为系列课
                    if (isCollection) {
                        // A series shows its episode count, e.g. getCourseNumber() "12" gives
                        // "共12集  "; single courses get empty text so a recycled row shows no old
                        // count.
                        buttonView.setText(String.format("共%s集  ", totalCourse));
                    } else {
                        buttonView.setText("");
                    }
                    break;
                case 2:
                    smallIconView.setImageResource(R.drawable.icon_frequency_class);//频录图标
                    statusView.setVisibility(View.GONE);
                    buttonView.setVisibility(View.VISIBLE);
                    speakerView.setText(lecturerName);//讲师
                    //判断是否为系列课
                    if (isCollection) {
                        buttonView.setText(String.format("共%s集  ", totalCourse));
                    } else {
                        buttonView.setText("");
                    }
                    break;
                case 3://直播课程
                    smallIconView.setImageResource(R.drawable.icon_live_class);//直播图标
                    speakerView.setText(lecturerName);//讲师
                    // Live courses leave status and button visibility and the button text to
                    // bindLiveState, which branches on the line state.
                    bindLiveState(position, settingDate);

                    break;
                case 4://线下课程
                    smallIconView.setImageResource(R.drawable.icon_offline_class);
                    // Offline courses put the trimmed start time into the class_offline_time
                    // format string.
                    buttonView.setText(String.format(activity.getString(R.string.class_offline_time), settingDate));
                    statusView.setVisibility(View.GONE);
                    buttonView.setVisibility(View.VISIBLE);
                    speakerView.setText(lecturerName);//讲师
                    break;
            }
        }

        /**
         * 绑定直播相关数据
         *
         * @param position 条目位置
         * @param settingDate 直播时间
         */
        private void bindLiveState(int position, String settingDate) {
            // Line state 1 shows the status view and a start-time label; every other state hides
            // the status and fills class_live_time with settingDate.
            switch (myClass.getResultObject().get(groupIndex).getCourseList().get(position).getLineState()) {
                case 1:
                    // The button is hidden and then shown again in this same branch, so it ends up
                    // visible.
                    buttonView.setVisibility(View.GONE);
                    statusView.setVisibility(View.VISIBLE);
                    buttonView.setVisibility(View.VISIBLE);
                    String liveSettingTime = myClass.getResultObject().get(groupIndex).getCourseList().get(position).getStartTime();
                    // As in bind, a null or empty startTime leaves the shown time empty.
                    liveSettingTime = StringUtils.isEmpty(liveSettingTime) ? "" : liveSettingTime.substring(0, liveSettingTime.length() - 3);
                    buttonView.setText("直播时间：" + liveSettingTime);
                    break;
                default:
                    statusView.setVisibility(View.GONE);
                    buttonView.setText(String.format(activity.getString(R.string.class_live_time), settingDate));
                    break;
            }
        }
    }
}
