/*
 * Skeleton RecyclerView adapter that routes onCreateViewHolder to createHolder and
 * onBindViewHolder to bindHolder, casting the holder to BaseViewHolder. As it stands it reports
 * zero items and creates no holders, so a subclass overrides getItemCount, createHolder and
 * bindHolder.
 */
package com.bj.healthlive.ui.study.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StudyBaseAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires that every holder came from createHolder as a BaseViewHolder.
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public void bindHolder(BaseViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

}
