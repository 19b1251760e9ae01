/*
 * Minimal RecyclerView holder around an already built item view. The Context argument is accepted
 * but not stored, and create() only forwards to the constructor.
 */
package com.bj.healthlive.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);

    }

    public static CommonViewHolder create(Context context, View itemView) {

        return new CommonViewHolder(context, itemView);
    }

}
