/*
 * Shows the anchors and doctors the user follows, one row per entry of the MyAttentionAnchor
 * result list. getItemCount reads the row count from that list. onCreateViewHolder inflates
 * item_concern_rv through the App's shared inflater. onBindViewHolder passes each row to
 * AttentionViewHolder.bindItem, which loads the avatar and name and sets a click handler on the
 * avatar. That handler picks the doctor detail screen or the anchor info screen from the entry's
 * type.
 */
package com.bj.healthlive.ui.study.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.bean.MyAttentionAnchor;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

/**
 *  我的关注
 */

public class MyAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private MyAttentionAnchor attentionList;
    private Activity activity;

    /**
     * The context field is taken from activity; the separate context argument is not stored.
     */
    public MyAttentionAdapter(Context context, Activity activity, MyAttentionAnchor attentionList) {
        this.context = activity;
        this.activity = activity;
        this.attentionList = attentionList;
    }


    public AttentionViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = App.getInstance().getInflater();
        View view = inflater.inflate(R.layout.item_concern_rv, parent, false);

        return new AttentionViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionViewHolder item = (AttentionViewHolder) holder;
        item.bindItem(position);
    }

    @Override
    public int getItemCount() {

        // A null wrapper or a null result list both count as no rows.
        if(attentionList != null && attentionList.getResultObject() != null) {
            return attentionList.getResultObject().size();
        }
        return 0;
    }


    public class AttentionViewHolder extends RecyclerView.ViewHolder {

        CircleImageView headView;
        TextView nameView;

        public AttentionViewHolder(View itemView) {
            super(itemView);
            headView = (CircleImageView) itemView.findViewById(R.id.iv_doctor_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_doctor_name);
        }

        public void bindItem(final int position) {
            String head = attentionList.getResultObject().get(position).getSmallHeadPhoto();
            String name = attentionList.getResultObject().get(position).getName();
            // The avatar loads through the shared image loader, which falls back to the default
            // head icon.
            ImageLoader.loadAvatar(context, head, headView, R.drawable.iv_default_headicon);
            nameView.setText(name);

            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry again at click time with the bound position, so it sees the
                    // list as it is then. Type 1 opens the doctor detail by doctorId and type 2
                    // the anchor info by userId; any other type, a null entry or an empty id does
                    // nothing.
                    MyAttentionAnchor.ResultObjectBean bean =
                            attentionList.getResultObject().get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getType())) {
                        if (TextUtils.equals(bean.getType(), "1")) {
                            if (!TextUtils.isEmpty(bean.getDoctorId())) {
                                PhysicianDetailActivity.start(activity, bean.getDoctorId());
                            }
                        } else if (TextUtils.equals(bean.getType(), "2")) {
                            if (!TextUtils.isEmpty(bean.getUserId())) {
                                ActivityNavigator.openAnchorInfo(activity, bean.getUserId());
                            }
                        }

                    }
                }
            });

        }
    }
}
