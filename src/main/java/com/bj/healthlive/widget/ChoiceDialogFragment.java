/*
 * Bottom dialog that builds its rows of choices at run time from a count passed in its arguments
 * under "number". A count of 2 labels the rows with the two gender choices, and 4 labels them with
 * the four education options. initViews reads the count first, then adds one 59.5 dp row per item
 * with a thin divider between rows. Tapping a row sends that row's label to the registered
 * listener and dismisses the dialog. Any other count still produces that many rows, but they have
 * no text.
 */
package com.bj.healthlive.widget;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.DisplayUtils;

/**
 * 性别/学历选择对话框
 */

public class ChoiceDialogFragment extends BaseBottomDialog {

    private LinearLayout container;
    /**
     * Defaults to 0 when no arguments were given, and then the loop adds no rows at all.
     */
    private int          number;//选择条目的数目
    private OnItemSelectListener listener;

    // 若选择性别 则number为2  若选择其它 则number为4
    private String[] choices = {"男", "女"};
    private String[] options = {"本科", "硕士", "博士","无"};

    @Override
    public int getLayoutId() {
        return R.layout.item_select_dialog;
    }

    @Override
    public void initViews(View view) {

        // Must come before the loop, because the loop bound is number.
        readArguments();
        container = (LinearLayout) view.findViewById(R.id.ll_selection);

        for(int i= 0;i<number;i++){

            final TextView textView = new TextView(getContext());
            textView.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            // Row height is 59.5 dp, converted to pixels by DisplayUtils.dpToPx so rows keep the
            // same physical size across screen densities.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 59.5f));

            // 若选择性别 则number为2  若选择其它 则number为4
            if (number == 2){
                textView.setText(choices[i]);
            } else if (number == 4){
                textView.setText(options[i]);
            }
            container.addView(textView,params);

            // Adds a 0.5 dp divider after every row except the last, so a count of 4 gives 4 rows
            // and 3 dividers, 7 children in all.
            if(i != number -1) {
                View  view_1 = new View(getContext());
                view_1.setBackgroundColor(getContext().getResources().getColor(R.color.color_F0F0F0));
                LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(getContext(), 0.5f));
                container.addView(view_1,params_1);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is used without a null check, so setSelectListener must be
                    // called before the user can tap a row. The value passed is the label itself,
                    // for example "硕士".
                    listener.onItemSelected(textView.getText().toString());
                    dismiss();
                }
            });
        }
    }

    private void readArguments() {
            Bundle arguments = getArguments();
        if ( null != arguments) {
            number = arguments.getInt("number");
        }
    }

    /**
     * Must be called before the dialog is shown, because the row click handlers call the listener
     * directly.
     */
    public void setSelectListener(OnItemSelectListener listener){

        this.listener = listener;
    }

    public interface OnItemSelectListener{

        void onItemSelected(String item);

    }
}
