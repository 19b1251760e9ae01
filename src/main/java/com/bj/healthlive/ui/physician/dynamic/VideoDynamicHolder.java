/*
 * Fills one video post row of the physician dynamic list. bind records the position and bean in
 * the BaseDynamicHolder fields and looks up the row's views in the holder's itemView. It then
 * prepares the video player with the post's video and cover image and hands that player to the
 * listener. The remaining views are filled through base-class helpers: the title with its stick
 * flag, the date, the like state, the course type, the like list, the comment list and the
 * interaction area.
 */
package com.bj.healthlive.ui.physician.dynamic;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.views.DynamicCommentLayout;
import com.bj.healthlive.ui.physician.views.DynamicZanView;
import com.bj.helper_imageloader.ImageLoader;
import com.xzh.slipVideoPlayer.XZHVideoPlayerStandard;

/**
 * 视频动态
 */

public class VideoDynamicHolder extends BaseDynamicHolder{
    private TextView titleView;//标题
    private XZHVideoPlayerStandard videoPlayer;//视频
    private TextView timeView;//时间
    private TextView typeView;//类型
    private ImageButton zanButton;//赞的按钮
    private DynamicZanView zanView;//赞的头像列表
    private DynamicCommentLayout commentLayout;//评论列表
    private View interactionView;//交互布局
    private View interactionLine;

    public VideoDynamicHolder(Context context) {
        super(context);
    }

    /**
     * Runs on every bind, so the lookups and click listeners always target the row currently being
     * bound, even when the adapter reuses it for another post.
     */
    private void bindViews(View view){
        titleView=(TextView) view.findViewById(R.id.tv_video_title);
        videoPlayer=(XZHVideoPlayerStandard) view.findViewById(R.id.slip_player);
        timeView=(TextView)view.findViewById(R.id.tv_time);
        typeView=(TextView)view.findViewById(R.id.tv_type);
        zanButton=(ImageButton) view.findViewById(R.id.ibtn_zan);
        zanView=(DynamicZanView)view.findViewById(R.id.zan_view);
        commentLayout=(DynamicCommentLayout)view.findViewById(R.id.comment_layout);
        interactionView=view.findViewById(R.id.interaction_view);
        interactionLine=view.findViewById(R.id.interaction_line);

        // Both buttons share the base class's clickListener.
        view.findViewById(R.id.ibtn_zan).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_comment).setOnClickListener(clickListener);
    }

    @Override
    public void bind(PhysicianDynamicAdapter.DynamicViewHolder holder, PhysicianDynamicBean bean,int position) {
        // position and data are kept on the holder so later callbacks can refer to this post.
        this.position=position;
        this.data=bean;
        bindViews(holder.itemView);

        videoPlayer.setUp(data.video, 1, "");
        // The cover goes into the player's thumbnail view, with a default course background
        // drawable passed as the fallback image.
        ImageLoader.loadImage(context, bean.coverImg, videoPlayer.thumbImageView, R.drawable.iv_class_defaultbackground);
        // The listener receives the player only after setUp, so it gets a player already loaded
        // with this post's video.
        if(listener!=null){
            listener.onBindVideoPlayer(videoPlayer);
        }

        setStickyText(titleView,new SpannableString(bean.title),bean.stick);
        setTextOrEmpty(timeView, bean.dateStr);
        setZanIcon(zanButton,bean.praise);
        setCourseTypeText(typeView,bean.courseType);
        bindZanList(zanView,bean.doctorPostsLikeList);
        bindCommentList(commentLayout,bean.doctorPostsCommentList);
        bindInteraction(interactionView,interactionLine,bean.doctorPostsLikeList,bean.doctorPostsCommentList);
    }
}
