/*
 * Centered result dialog for an appointment request, built on BaseBottomDialog, which takes the
 * layout from getLayoutId and hands the inflated view to initViews. Callers set the outcome with
 * setSuccess and, for failures, the text with setMessage before the views are built, because
 * initViews reads both to choose the title, icon and content. Tapping confirm reports the stored
 * outcome to ConfirmListener and dismisses the dialog.
 */
package com.bj.healthlive.ui.physician.dialog;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.widget.BaseBottomDialog;

/**
 * 预约结果弹出框，有成功跟失败
 */
public class AppointmentResultDialog extends BaseBottomDialog implements View.OnClickListener {
    private TextView confirmView;
    private TextView contentView;
    private TextView titleView;

    private ImageView successIcon;

    private Context context;

    /**
     * Defaults to false, so a dialog shown without setSuccess displays the failure title with
     * message as its content.
     */
    private boolean success;
    private ConfirmListener listener;
    private String message;

    public AppointmentResultDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.physician_dialog_oppointment_layout;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message){
        this.message=message;
    }

    @Override
    public void initViews(View view) {
        Log.e("tag","222222222222222222222");
        successIcon = (ImageView) view.findViewById(R.id.iv_sucess);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);

        confirmView.setOnClickListener(this);
        // Success uses a fixed string resource as content; failure shows whatever setMessage
        // stored, which may be null if it was never called.
        if(success){
            setTitle("申请成功");
            showStatusIcon(true);
            setContent(getResources().getString(R.string.physician_submit_sucess_warning2));
        }else {
            setTitle("申请失败");
            showStatusIcon(false);
            setContent(message);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window attributes are overridden after super.onStart so that this dialog spans the
        // screen width, sits in the center and uses the dim amount from getDimAmount.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A positive getHeight() fixes the height in pixels; zero or less falls back to wrapping
        // the content.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    public void setContext(Context context) {
    }

    private void prepare() {

    }

    /**
     * Usable only after initViews has found titleView; setContent has the same requirement for
     * contentView.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * 展示不同状态的图标
     * @param isSuccess
     */
    public void showStatusIcon(boolean isSuccess) {
        if (isSuccess) {
            successIcon.setImageResource(R.drawable.icon_pay_success);
        } else {
            successIcon.setImageResource(R.drawable.iv_authen_faild);
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // The listener is optional; the dialog dismisses whether or not one was set.
                if(listener!=null){
                    listener.onConfirm(success);
                }
                this.dismiss();
                break;
        }
    }

    public void setListener(ConfirmListener listener){
        this.listener=listener;
    }
    public interface ConfirmListener{
        void onConfirm(boolean success);
    }
}
