/*
 * Shows either doctors or ResultSortBean records, both in the item_dispach_rv row layout, and the
 * type passed at construction picks which list is used. Each constructor fills only one list from
 * its bean: the InformationBean constructor sets records, and the FeedRecDoctorBean constructor
 * sets doctors. getItemCount and bindItem switch on the same type, with 259 reading doctors and
 * 260 reading records. Any other type shows no rows. Taps go to a
 * FeedRecommendAdapter.FeedItemListener, which may be null.
 */
package com.bj.healthlive.ui.churches.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.FeedRecDoctorBean;
import com.bj.healthlive.bean.InformationBean;
import com.bj.healthlive.bean.RecommendBean;
import com.bj.healthlive.bean.ResultSortBean;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

public class FeedHorListAdapter extends RecyclerView.Adapter<FeedHorListAdapter.VH> {
    private Context context;
    /**
     * The type must fit the constructor that was used. For example, 259 with the InformationBean
     * constructor leaves doctors null, so getItemCount returns 0 and the list shows nothing.
     */
    private int type;
    private FeedRecommendAdapter.FeedItemListener clickListener;

    private ArrayList<RecommendBean.DoctorInfo> doctors;
    private ArrayList<ResultSortBean> records;

    public FeedHorListAdapter(Context context, int type, InformationBean bean,
                              FeedRecommendAdapter.FeedItemListener clickListener) {
        this.context = context;
        this.type = type;
        this.clickListener = clickListener;
        // A null bean leaves records null, and getItemCount treats that as an empty list.
        if (bean != null) {
            records = bean.getRecords();
        }
    }

    public FeedHorListAdapter(Context context, int type, FeedRecDoctorBean bean, FeedRecommendAdapter.FeedItemListener clickListener) {
        this.context = context;
        this.type = type;
        this.clickListener = clickListener;
        if (bean != null) {
            doctors = bean.getDoctorList();
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dispach_rv, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(VH vh, int position) {
        // This switch uses the same cases as getItemCount, so every position bound here lies
        // within the list that was counted.
        switch (type) {
            case 259:
                final RecommendBean.DoctorInfo doctor = doctors.get(position);
                bindDoctor(vh, doctor);
                break;
            case 260:
                final ResultSortBean record = records.get(position);
                bindRecord(vh, record);
                break;
            // An unknown type binds nothing, but getItemCount returns zero for it, so no row is
            // ever bound that way.
            default:
                break;
        }
    }

    private void bindRecord(VH vh, final ResultSortBean record) {
        vh.tvDoctorName.setText(record.getName());
        ImageLoader.loadImage(context, record.getIcon(), vh.ivDoctorHead, R.drawable.iv_default_headicon);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Thanks to the null check the adapter works without a listener, and taps are
                // simply ignored.
                if (clickListener != null) {
                    clickListener.onRecordClicked(record);
                }
            }
        });
    }

    private void bindDoctor(VH vh, final RecommendBean.DoctorInfo doctor) {
        String name = doctor.getName();
        vh.tvDoctorName.setText(name);
        String headPortrait = doctor.getHeadPortrait();
        ImageLoader.loadImage(context, headPortrait, vh.ivDoctorHead, R.drawable.iv_default_headicon);

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onDoctorClicked(doctor);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Starting at zero makes an unknown type count as empty. Type 259 with three doctors gives
        // 3, and type 260 with a null records list gives 0.
        int count = 0;
        switch (type) {
            case 259:
                count = doctors == null ? 0 : doctors.size();
                break;
            case 260:
                count = records == null ? 0 : records.size();
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * Because it is static, the holder keeps no link to the adapter, so filling it is done by the
     * adapter's bindRecord and bindDoctor.
     */
    static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_doctor_head)
        CircleImageView ivDoctorHead;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
