/*
 * Shows live courses as tiles in a RecyclerView and routes taps on them to an
 * OnCourseClickListener by course id. addBeans appends each batch to one growing list. bind reads
 * the bean at its position for the title, start time, cover image and a set of status views chosen
 * by lineState. Each bind stores the course id as the tag of two click targets. Their handlers
 * read the adapter's listener at click time, so setOnCourseClickListener takes effect whether it
 * is called before or after rows exist.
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
import com.bj.healthlive.bean.my.AnchorLiveCourseBean;
import com.bj.helper_imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AnchorLiveCouresAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AnchorLiveCourseBean.ResultObjectBean> beans = new ArrayList<>();
    private Context context;
    private OnCourseClickListener listener;

    public AnchorLiveCouresAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing items rather than replacing them. A null argument throws in the
     * loop, and an empty one adds nothing and skips the redraw.
     */
    public void addBeans(List<AnchorLiveCourseBean.ResultObjectBean> mLiveCourseBeans) {
        for (AnchorLiveCourseBean.ResultObjectBean bean : mLiveCourseBeans
                ) {
            beans.add(bean);
        }
        Log.e("tag", "mLiveCourseBeans setdata=" + beans.size());
        if (mLiveCourseBeans.size() > 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_me_anchor_live_tile_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView mTextTitle;
        @BindView(R.id.time)
        TextView mTextTime;
        @BindView(R.id.tv_course_status)
        TextView mCouresStatus;
        @BindView(R.id.livebutton)
        RelativeLayout mLivebutton;
        @BindView(R.id.iconImage)
        ImageView mIconImage;
        @BindView(R.id.rl_course)
        LinearLayout mRlCourse;
        @BindView(R.id.tv_live_btn)
        TextView mLiveBtn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            mTextTitle.setText(beans.get(position).getGradeName());
            // Builds "<label>: <startTime>" from the string resource, but every lineState from 1
            // to 6 below hides mTextTime again; only other values leave its visibility as an
            // earlier bind set it.
            StringBuffer mStringBuffer = new StringBuffer().append(context.getResources().getString(R.string.me_anchor_desk_create_live_starttime)).append(": ").append(beans.get(position).getStartTime());
            mTextTime.setText(mStringBuffer.toString());


            String iconimg = beans.get(position).getSmallImgPath();
            ImageLoader.loadImage(context, iconimg, mIconImage, R.drawable.iv_default_headicon);
            int linestae = beans.get(position).getLineState();
            Log.e("tag", "AnchorLiveTileAdapter linestate=" + linestae);
            // States 1 and 2 set identical texts and show mLiveBtn; 3 changes the status text and
            // hides mLiveBtn; 4 swaps mLiveBtn's text and shows it; 5 hides it again with another
            // status; 6 hides mLiveBtn and mLivebutton. Any other value changes no text or
            // visibility here, so a recycled row keeps what its last item set.
            if (linestae == 1) {
                // State 1 shows mLiveBtn, whatever an earlier bind left.
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setText("结束直播");
                mLiveBtn.setVisibility(View.VISIBLE);
                mCouresStatus.setText("直播中");
                mLivebutton.setVisibility(View.VISIBLE);
            } else if (linestae == 2) {
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setText("结束直播");
                mLiveBtn.setVisibility(View.VISIBLE);
                mCouresStatus.setText("直播中");
                mLivebutton.setVisibility(View.VISIBLE);
            } else if (linestae == 3) {
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setText("结束直播");
                mLiveBtn.setVisibility(View.GONE);
                mCouresStatus.setText("已结束");
                mLivebutton.setVisibility(View.VISIBLE);
            } else if (linestae == 4) {
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setText("去直播");
                mLiveBtn.setVisibility(View.VISIBLE);
                mCouresStatus.setText("即将直播");
                mLivebutton.setVisibility(View.VISIBLE);
            } else if (linestae == 5) {
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setText("去直播");
                mLiveBtn.setVisibility(View.GONE);
                mCouresStatus.setText("准备直播");
                mLivebutton.setVisibility(View.VISIBLE);
            } else if (linestae == 6) {
                mCouresStatus.setVisibility(View.VISIBLE);
                mTextTime.setVisibility(View.GONE);
                mLiveBtn.setVisibility(View.GONE);
                mCouresStatus.setText("异常直播");
                mLivebutton.setVisibility(View.GONE);
            }

            // The course id travels in the view tag to the click listeners
            mLivebutton.setTag(beans.get(position).getId());
            // A new handler is made on every bind. It reads the id back from the tag, so a tap
            // reports the item currently bound, not the one the holder first showed.
            mLivebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The cast unboxes the tag, which works only while getId yields an int; a
                        // tag of any other type throws here.
                        listener.onLiveButtonClick((int) mLivebutton.getTag());
                        Log.e("tag", "mLivebutton==id" + (int) mLivebutton.getTag());
                    }
                }
            });
            mRlCourse.setTag(beans.get(position).getId());
            mRlCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Uses the same tag scheme as above: the whole course row reports its id
                        // through onCourseClick.
                        listener.onCourseClick((int) mRlCourse.getTag());
                    }
                }
            });

        }

    }

    /**
     * Both callbacks receive a course id taken from the bean, not an adapter position.
     */
    public interface OnCourseClickListener {
        void onLiveButtonClick(int mCourseId);

        void onCourseClick(int mCourseId);
    }


    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    /**
     * 3600 * 1000 = 3,600,000 milliseconds; the int product is far below Integer.MAX_VALUE, so it
     * widens to long without overflow.
     */
    private static final long ONE_HOUR_MILLIS = 3600 * 1000;

}
