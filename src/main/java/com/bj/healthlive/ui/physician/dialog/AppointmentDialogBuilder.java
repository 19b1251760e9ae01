/*
 * Builds and shows a plain Dialog telling the user whether an appointment request succeeded, using
 * a layout with an icon, a title, content text and a confirm button. create must run first: it
 * inflates the layout, keeps the four views and creates the Dialog, and every setter and show
 * method afterwards works on those objects. The setters return the builder so calls can be
 * chained, e.g. new AppointmentDialogBuilder(ctx).create().setTitle(t).setSuccess(true).show().
 */
package com.bj.healthlive.ui.physician.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj.healthlive.R;

public class AppointmentDialogBuilder{
    private TextView confirmView;
    private TextView contentView;
    private TextView titleView;

    private ImageView successIcon;

    private Context context;
    private Dialog dialog;


    public AppointmentDialogBuilder(Context context) {
        this.context = context;
    }

    public AppointmentDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(R.layout.physician_dialog_oppointment_layout, null);
        successIcon = (ImageView) view.findViewById(R.id.iv_sucess);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        confirmView = (TextView) view.findViewById(R.id.tv_confirm);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The confirm button only dismisses, and Android reports dismiss separately from cancel,
        // so this path does not reach the cancel listener.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    public void centerContent(){
        contentView.setGravity(Gravity.CENTER);
    }

    public AppointmentDialogBuilder setTitle(String title) {
        // A null or empty title is ignored, keeping whatever text the layout or an earlier call
        // put there; setContent follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }


    public AppointmentDialogBuilder setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        return this;
    }

    /**
     * Chooses between the success drawable and the failure drawable for the icon.
     */
    public AppointmentDialogBuilder setSuccess(boolean isSuccess) {
        if (isSuccess) {
            successIcon.setImageResource(R.drawable.icon_pay_success);
        } else {
            successIcon.setImageResource(R.drawable.iv_authen_faild);
        }
        return this;
    }

    public AppointmentDialogBuilder setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AppointmentDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void showOnTop(){
        // Gives the window the system-alert type so it can appear above other windows rather than
        // only over the calling activity.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    public boolean isShowing(){
        // Returns false before create has built the dialog, instead of dereferencing null.
        return dialog!=null&&dialog.isShowing();
    }

    public interface CancelListener{
        void onCancel();
    }

    public CancelListener listener;
    public AppointmentDialogBuilder setOnCancelListener(CancelListener listener){
        this.listener=listener;
        // The wrapper reads the listener field at the moment of cancel, so it calls whichever
        // listener was set last. Cancel comes from the back key, from outside touches when these
        // are allowed, or from Dialog.cancel().
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppointmentDialogBuilder.this.listener.onCancel();
            }
        });
        return this;
    }
}
