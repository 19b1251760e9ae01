/*
 * Lists RecommendBean.DoctorInfo entries as rows with a round head image and a name, and passes
 * the tapped doctor to an OnDoctorClickListener. setDoctors swaps in a new list and redraws every
 * row. getItemCount and each holder's bind read that same list by position. Head images go through
 * ImageLoader, with a default head icon drawable passed along.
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
import com.bj.healthlive.bean.RecommendBean;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

public class DispatchRvAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<RecommendBean.DoctorInfo> doctors;
    private OnDoctorClickListener clickListener;

    public DispatchRvAdapter(Context context) {
        this.context = context;
    }

    public void setDoctors(ArrayList<RecommendBean.DoctorInfo> doctors) {
        this.doctors = doctors;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dispach_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // If no list has been set yet, the adapter reports zero rows instead of failing.
        return doctors == null ? 0 : doctors.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_doctor_head)
        CircleImageView ivDoctorHead;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        public void bind(int position) {
            // The click handler captures the doctor object, not the position. A tap therefore
            // reports the entry this row was bound with, even if the list was replaced before the
            // tap.
            final RecommendBean.DoctorInfo doctor = doctors.get(position);
            String headPortrait = doctor.getHeadPortrait();
            String name = doctor.getName();
            tvDoctorName.setText(name);
            ImageLoader.loadImage(context, headPortrait, ivDoctorHead, R.drawable.iv_default_headicon);
            // Each bind installs a fresh listener, replacing the one left from the row's previous
            // use.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDoctorClick(doctor);
                }
            });
        }
    }

    public void setOnDoctorClickListener(OnDoctorClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDoctorClickListener {
        void onDoctorClick(RecommendBean.DoctorInfo doctor);
    }

}
