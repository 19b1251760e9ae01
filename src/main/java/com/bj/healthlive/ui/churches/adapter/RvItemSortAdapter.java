/*
 * Lists ResultSortBean entries as toggleable text items, styling each one by its check flag with
 * either the selected color and background or the normal ones. A tap flips the flag on the bean
 * itself and passes the position and the bean to the listener. Items arrive through setItems,
 * which refreshes all rows.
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
import com.bj.healthlive.bean.ResultSortBean;

import java.util.ArrayList;

public class RvItemSortAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until setItems is called; getItemCount treats null as empty.
     */
    private ArrayList<ResultSortBean> items;

    public RvItemSortAdapter(Context context) {
        this.context = context;

    }

    public void setItems(ArrayList<ResultSortBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_sort_rv, parent, false);


        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_course)
        TextView tvCourse;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            final String name = items.get(position).getName();
            final ResultSortBean sortBean = items.get(position);
            tvCourse.setText(name);
            // Read once per bind; both style branches set the color and the background, so a
            // recycled row never keeps the other state.
            final boolean checked = sortBean.isCheck();
            if (checked) {  //选中的
                tvCourse.setTextColor(context.getResources().getColor(R.color.color_00BC12));
                tvCourse.setBackgroundResource(R.drawable.shap_sort_text_selected);
            } else {      //未选中的
                tvCourse.setTextColor(context.getResources().getColor(R.color.text_normal));
                tvCourse.setBackgroundResource(R.drawable.shap_sort_text);
            }
            tvCourse.setOnClickListener(new View.OnClickListener() {   //点击回调
                @Override
                public void onClick(View v) {
                    // checked holds the value from bind time, so until the row is bound again each
                    // tap writes the same negated value. The adapter does not restyle the row
                    // itself, so the new style shows only after a refresh.
                    sortBean.setCheck(!checked);
                    // A listener must be set before the first tap.
                    listener.onSortItemClick(position,sortBean);
                }
            });

        }
    }

    private OnSortItemClickListener listener;

    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSortItemClickListener {
        void onSortItemClick(int pos,ResultSortBean sortBean);
    }


}
