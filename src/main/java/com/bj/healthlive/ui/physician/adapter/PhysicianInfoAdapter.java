/*
 * Shows physicians in a RecyclerView, each row with an avatar, name, title and hospital name, and
 * opens the detail screen for that physician's id when the row is tapped. Data arrives through
 * setPhysicians, which keeps the given list and redraws. appendPhysicians then adds into that same
 * list. The adapter callbacks hand off to the public createPhysicianHolder and bindViewHolder, so
 * rows can also be built and filled by other code.
 */
package com.bj.healthlive.ui.physician.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.bean.PhysicianInfoBean;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import java.util.ArrayList;

public class PhysicianInfoAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference and null until setPhysicians runs; getItemCount reports zero in that
     * state.
     */
    private ArrayList<PhysicianInfoBean> physicians;
    private Context context;

    public PhysicianInfoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhysicianHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createPhysicianHolder is the only holder factory and the adapter
        // uses a single view type.
        bindViewHolder((PhysicianViewHolder) holder, position);
    }

    public PhysicianViewHolder createPhysicianHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_physician_data, parent, false);

        return new PhysicianViewHolder(itemView);
    }

    public void bindViewHolder(PhysicianViewHolder holder, int position) {

        // id is final so the anonymous listener can read it; each rebind installs a new listener
        // carrying the id of the row now shown.
        final PhysicianInfoBean bean = physicians.get(position);
        final String id = bean.getId();
        String name = bean.getName();
        String head = bean.getHeadPortrait();
        String professionalCalling = bean.getTitle();
        String address = bean.getHospitalName();

        ImageLoader.load(context, head, holder.headImage, R.drawable.app_about2);
        holder.nameText.setText(name);
        holder.professionalText.setText(professionalCalling);
        holder.addressText.setText(address);

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PhysicianDetailActivity.start(context, id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return physicians == null ? 0 : physicians.size();
    }

    public void setPhysicians(ArrayList<PhysicianInfoBean> physicians) {
        this.physicians = physicians;
        notifyDataSetChanged();
    }

    public void appendPhysicians(ArrayList<PhysicianInfoBean> physicians) {
        // Adds into the list passed to setPhysicians, so that caller's list grows as well, and
        // redraws every row rather than only the new ones.
        this.physicians.addAll(physicians);
        notifyDataSetChanged();
    }

    static class PhysicianViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView headImage;
        private TextView nameText;
        private TextView professionalText;
        private TextView addressText;

        public PhysicianViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so binding only sets values.
            headImage = (CircleImageView) itemView.findViewById(R.id.civ_physician_head);
            nameText = (TextView) itemView.findViewById(R.id.tv_physician_name);
            professionalText = (TextView) itemView.findViewById(R.id.tv_physician_professional);
            addressText = (TextView) itemView.findViewById(R.id.tv_physician_address);
        }
    }
}
