/*
 * Bottom dialog with delete and cancel buttons. Delete calls the listener and then dismisses;
 * cancel only dismisses.
 */
package com.bj.healthlive.widget;

import android.view.View;
import android.widget.TextView;

import com.bj.healthlive.R;

public class DeleteDialog extends BaseBottomDialog implements View.OnClickListener {

    private DeleteListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.item_delete_dialog;
    }

    @Override
    public void initViews(View view) {
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);

        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                // The listener is not null-checked, so setListener must be called before the
                // delete button can be clicked.
                listener.onDelete();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        void onDelete();
    }
}
