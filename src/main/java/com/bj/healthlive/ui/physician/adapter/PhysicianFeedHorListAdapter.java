/*
 * Feeds a horizontal strip of cards, each an icon plus a name, drawn either from recommended
 * doctors or from information records. Each constructor stores the list from its bean, and
 * itemType, not the bean kind, then decides which list getItemCount and bindItem read. Taps go to
 * the shared PhysicianFeedAdapter.OnFeedItemClickListener as onDoctorClick or onSortClick.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.helper_imageloader.ImageLoader;
import com.bj.healthlive.R;
import com.bj.healthlive.bean.FeedRecDoctorBean;
import com.bj.healthlive.bean.InformationBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

/**
 * 横向列表，展示推荐医生或资讯
 */

public class PhysicianFeedHorListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Expected to be 259 for doctors or 260 for records; any other value yields an empty strip.
     */
    private int itemType;
    private PhysicianFeedAdapter.OnFeedItemClickListener listener;
    /**
     * Only one of doctors and results is filled, depending on the constructor used; the other
     * stays null.
     */
    private ArrayList<RecommendBean.DoctorInfo> doctors;
    private ArrayList<ResultSortBean> results;

    /**
     * A null bean leaves results null, which getItemCount reports as zero rows.
     */
    public PhysicianFeedHorListAdapter(Context context, int itemType, InformationBean bean, PhysicianFeedAdapter.OnFeedItemClickListener clickListener) {
        this.context = context;
        this.itemType = itemType;
        this.listener = clickListener;
        if (bean != null) {
            this.results = bean.getRecords();
        }
    }


    /**
     * Same as the record constructor but fills doctors from getDoctorList.
     */
    public PhysicianFeedHorListAdapter(Context context, int itemType, FeedRecDoctorBean bean, PhysicianFeedAdapter.OnFeedItemClickListener clickListener) {
        this.context = context;
        this.itemType = itemType;
        this.listener = clickListener;
        if (bean != null) {
            this.doctors = bean.getDoctorList();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Every row uses the same item layout whatever itemType or viewType is.
     */
    public VH inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dispach_rv, parent, false);
        return new VH(itemView);
    }

    /**
     * Relies on getItemCount having counted the same list for itemType, so position stays within
     * that list.
     */
    public void bindItem(VH holder, int position) {
        // 259：医生列表，260：资讯列表
        switch (itemType) {
            case 259:
                bindDoctor(holder, doctors.get(position));
                break;
            case 260:
                bindRecord(holder, results.get(position));
                break;
        }
    }

    /**
     * Fills name and icon. The record is captured as final, so each row reports its own record.
     */
    private void bindRecord(VH holder, final ResultSortBean sort) {
        holder.tvDoctorName.setText(sort.getName());
        ImageLoader.loadImage(context, sort.getIcon(), holder.ivDoctorHead, R.drawable.iv_default_headicon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSortClick(sort);
                }
            }
        });
    }

    /**
     * Shows the doctor's name and head portrait, falling back to the default head image, and
     * reports the captured doctor on tap.
     */
    private void bindDoctor(VH holder, final RecommendBean.DoctorInfo doctor) {
        String name = doctor.getName();
        holder.tvDoctorName.setText(name);
        String headIcon = doctor.getHeadPortrait();
        ImageLoader.loadImage(context, headIcon, holder.ivDoctorHead, R.drawable.iv_default_headicon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDoctorClick(doctor);
                }
            }
        });
    }

    /**
     * Counts the list matching itemType: a 259 adapter built from an InformationBean has no
     * doctors and so shows nothing.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        switch (itemType) {
            case 259:
                if (doctors != null) {
                    count = doctors.size();
                }
                break;
            case 260:
                if (results != null) {
                    count = results.size();
                }
                break;
        }
        return count;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((VH) holder, position);
    }

    /**
     * ButterKnife.bind fills the two annotated views through
     * PhysicianFeedHorListAdapter$VH_ViewBinding.
     */
    static class VH extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_doctor_head)
        CircleImageView ivDoctorHead;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;


        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
