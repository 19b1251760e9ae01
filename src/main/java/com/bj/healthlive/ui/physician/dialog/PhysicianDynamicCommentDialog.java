/*
 * Bottom-anchored comment input shown as a DialogFragment. newInstance stores an optional name in
 * the arguments. onCreateView inflates the layout, binds etInput with ButterKnife and opens the
 * keyboard, and onStart then stretches the window to the screen width and, when a name was given,
 * turns it into a reply hint. Pressing send hands the trimmed text to CommentListener and closes
 * the dialog.
 */
package com.bj.healthlive.ui.physician.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.utils.ToastUtils;

public class PhysicianDynamicCommentDialog extends DialogFragment{
    private static final String KEY_NAME="key_name";

    private String content;
    @BindView(R.id.et_input)
    EditText etInput;

    private CommentListener listener;

    public static PhysicianDynamicCommentDialog newInstance(String name){
        PhysicianDynamicCommentDialog dialog=new PhysicianDynamicCommentDialog();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_NAME,name);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        // A dim amount of 0 leaves the content behind the dialog fully visible while typing.
        params.dimAmount=0f;
        window.setAttributes(params);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(2308);

        // The width comes from the activity's display metrics so the dialog fills the screen
        // horizontally, while the height wraps the input row.
        DisplayMetrics dm= new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels,ViewGroup.LayoutParams.WRAP_CONTENT);

        content=getArguments().getString(KEY_NAME);
        // Example: a name of "abc" gives the hint "回复abc:"; a null or empty name leaves the
        // layout's own hint.
        if(!TextUtils.isEmpty(content)){
            etInput.setHint("回复"+content+":");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the content view is installed, or Android
        // rejects the request.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view= inflater.inflate(R.layout.dialog_physician_dynamic_comment,
                container, false);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);

        // Adjust-resize lets the window shrink when the keyboard opens so the input stays above
        // it; the cast requires the host activity to be a BaseActivity.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ((BaseActivity)getActivity()).showSoftInput(etInput);
        return view;
    }

    @OnClick(R.id.btn_send)
    void send(){
        // Whitespace-only input trims to empty and gets the empty-comment toast, and the dialog
        // stays open so the user can try again.
        String comment=etInput.getText().toString().trim();
        if(TextUtils.isEmpty(comment)){
            ToastUtils.showToast(getContext(), "评论不能为空", Toast.LENGTH_SHORT);
        }else {
            if(listener!=null){
                listener.onSend(comment);
            }
            this.dismiss();
        }
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * 发送评论的回调
     */
    public interface CommentListener{
        void onSend(String comment);
    }

}
