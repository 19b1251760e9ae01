/*
 * Fills a recycled feed row that shows a text-and-image post: collapsible text, a nine-image grid,
 * the date, the type label, the like button and the like and comment lists. bind stores position
 * and data for the base clickListener, finds the views and wires the expand, zan and comment
 * clicks, then fills them using the base helpers. A tap on a grid image reports the tapped view,
 * every image URL of the post and the tapped index to onImageClick. Collapsing works as in the
 * article row: data.expanded sets the line limit, and bindExpandable decides whether the toggle is
 * shown.
 */
package com.bj.healthlive.ui.physician.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.physician.PhysicianDynamicBean;
import com.bj.healthlive.bean.physician.PhysicianDynamicImageBean;
import com.bj.healthlive.ui.physician.adapter.PhysicianDynamicAdapter;
import com.bj.healthlive.ui.physician.views.DynamicCommentLayout;
import com.bj.healthlive.ui.physician.views.DynamicZanView;
import com.bj.healthlive.ui.physician.views.NineGridlayout;

import java.util.ArrayList;

public class ImageDynamicHolder extends BaseDynamicHolder {

    /**
     * Serves both as the collapsed line limit and as the line count above which the expand toggle
     * appears.
     */
    private final int collapsedLines = 5;

    private TextView contentView;

    private TextView expandView;

    private NineGridlayout imageGrid;

    private TextView dateView;

    private TextView typeView;

    private ImageButton zanButton;

    private DynamicZanView zanView;

    private DynamicCommentLayout commentLayout;

    private View interactionView;
    private View interactionLine;

    public ImageDynamicHolder(Context context) {
        super(context);
    }

    private void bindViews(View view) {
        contentView = (TextView) view.findViewById(R.id.tv_general_content);
        expandView = (TextView) view.findViewById(R.id.tv_expand);
        imageGrid = (NineGridlayout) view.findViewById(R.id.grid_dynamic);
        dateView = (TextView) view.findViewById(R.id.tv_time);
        typeView = (TextView) view.findViewById(R.id.tv_type);
        zanButton = (ImageButton) view.findViewById(R.id.ibtn_zan);
        zanView = (DynamicZanView) view.findViewById(R.id.zan_view);
        commentLayout = (DynamicCommentLayout) view.findViewById(R.id.comment_layout);
        interactionView = view.findViewById(R.id.interaction_view);
        interactionLine = view.findViewById(R.id.interaction_line);

        view.findViewById(R.id.tv_expand).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_zan).setOnClickListener(clickListener);
        view.findViewById(R.id.ibtn_comment).setOnClickListener(clickListener);
    }

    @Override
    public void bind(PhysicianDynamicAdapter.DynamicViewHolder holder, PhysicianDynamicBean data, int position) {

        this.position = position;
        this.data = data;
        bindViews(holder.itemView);

        if (data != null){
            if(data.imgStr != null && !data.imgStr.isEmpty()){
                // Copies the URLs into a list of the same size, which the click callback captures,
                // so a tap passes the whole gallery together with the index of the tapped image.
                final ArrayList<String> imageUrls = new ArrayList<>(data.imgStr.size());
                for(PhysicianDynamicImageBean imgBean : data.imgStr){
                    imageUrls.add(imgBean.imgUrl);
                }
                imageGrid.setVisibility(View.VISIBLE);
                imageGrid.setImagesData(data.imgStr);
                imageGrid.setOnItemClickListener(new NineGridlayout.ItemClickListener() {
                    @Override
                    public void onItemClick(View clickItemView, int position) {
                        if (listener != null) {
                            listener.onImageClick(clickItemView, imageUrls, position);
                        }
                    }
                });
            }else {
                // Clears the grid's images so that a recycled row does not keep another post's
                // pictures.
                imageGrid.setVisibility(View.GONE);
                imageGrid.setImagesData(null);
            }

            expandView.setText(this.data.expanded ? "收起" : "展开");
            if (this.data.expanded) {
                contentView.setMaxLines(Integer.MAX_VALUE);
            } else {
                contentView.setMaxLines(collapsedLines);
                contentView.setEllipsize(TextUtils.TruncateAt.END);
            }
            // The text is set before bindExpandable so that its pre-draw line count measures this
            // post's text.
            setStickyText(contentView, buildSpannable(data.content), data.stick);
            bindExpandable(contentView, expandView, collapsedLines);
            setZanIcon(zanButton, data.praise);
            setTextOrEmpty(dateView, data.dateStr);
            // Uses the shared mapping, so any courseType other than the known codes and labels
            // hides the label.
            setCourseTypeText(typeView, data.courseType);
            bindZanList(zanView, data.doctorPostsLikeList);
            bindCommentList(commentLayout, data.doctorPostsCommentList);
            bindInteraction(interactionView, interactionLine,
                    data.doctorPostsLikeList, data.doctorPostsCommentList);
        }
    }
}
