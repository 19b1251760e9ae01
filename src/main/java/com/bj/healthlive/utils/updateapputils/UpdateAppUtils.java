/*
 * Runs an app-update flow for one activity. with() creates an instance, the chained setters store
 * the message, download URL, save path and flags, and start() opens the update prompt only when
 * showDialog is true. Confirming the prompt passes through a storage-permission check to
 * startDownload. startDownload swaps the prompt for a progress dialog and hands the handler to
 * DownloadUtils. The handler treats each message's what as a percentage, updates the progress
 * dialog and closes it at 100. Call the setters before start(), because the dialog and the
 * download read the fields only when they run.
 */
package com.bj.healthlive.utils.updateapputils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bj.healthlive.R;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.bj.healthlive.widget.ProgressAlertDialog;

public class UpdateAppUtils {
    private final String TAG = "UpdateAppUtils";
    /**
     * 自动检测更新
     */
    public static boolean autoCheckEnabled = true;
    /**
     * 自动下载安装
     */
    public static boolean autoDownloadEnabled = true;
    /**
     * activity
     */
    private Activity activity;
    /**
     * 展示对话框
     */
    private boolean showDialog = false;

    /**
     * 强制更新
     */
    private boolean forceUpdate = false;

    /**
     * 更新内容
     */
    private String updateMessage = "";

    /**
     * 下载Url
     */
    private String downloadUrl = "";

    /**
     * 下载对话框
     */
    private CustomAlertDialog dialog;
    /**
     * 描述:下载进度对话框
     */
    private ProgressAlertDialog progressDialog;

    private String savePath;


    /**
     * Private, so instances come only from with(). Field initializers also run here, so the
     * handler binds to the looper of the constructing thread; build the instance on a thread that
     * has a Looper, such as the UI thread.
     */
    private UpdateAppUtils(Activity activity) {
        this.activity = activity;
    }

    public static UpdateAppUtils with(Activity activity) {
        return new UpdateAppUtils(activity);
    }

    public UpdateAppUtils setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public UpdateAppUtils setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
        return this;
    }

    public UpdateAppUtils setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
    public UpdateAppUtils setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }
    public UpdateAppUtils setSavePath(String savePath) {
        this.savePath = savePath;
        return this;
    }
    /**
     * Without setShowDialog(true) this does nothing, so no download can begin.
     */
    public void start(){
        if(showDialog){
            showUpdateDialog();
        }
    }
    /**
     * 描述:显示软件版本更新对话框
     */
    private void showUpdateDialog() {
        //更新
        dialog = new CustomAlertDialog(activity);
        // The prompt is kept in the dialog field so startDownload can dismiss it before showing
        // progress.
        CustomAlertDialog builder = dialog.build();
        builder.setTitle(activity.getResources().getString(R.string.me_setting_about_version_dialog_title));
        builder.setCancelable(false);
        builder.showUpdateIcon();
        builder.setMessage(updateMessage);
        // A forced update offers only the confirm button. Otherwise a second button is added whose
        // listener does nothing.
        if (forceUpdate) {
            builder.setNegativeButton(activity.getResources().getString(R.string.me_setting_version_update_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissionAndDownload();
                }
            }).show();
        } else {
            builder.setNegativeButton(activity.getResources().getString(R.string.me_setting_version_update_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissionAndDownload();
                }
            }).setPositiveButton(activity.getResources().getString(R.string.me_setting_version_update_cancel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
        }
    }

    /**
     * 检测权限
     */
    private void checkPermissionAndDownload() {
        // Below Android 6.0, storage permission is granted at install time, so the download starts
        // at once. From 6.0 on it is a runtime permission and must be checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 直接下载
            startDownload();
        } else {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    && (ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)) {
                // When the permission is missing, only the request with code 1 is sent, and this
                // method does not start the download.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            } else {
                startDownload();
            }
        }
    }

    /**
     * 描述:下载软件
     */
    private void startDownload() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The progress dialog has a maximum of 100 and cannot be cancelled, which matches the
        // 0–100 percentages the handler receives.
        progressDialog = new ProgressAlertDialog(activity);
        progressDialog.setMax(100)
                .setTitleText("正在下载中...")
                .enableCancel(false)
                .show();
        DownloadUtils.download(activity, downloadUrl, savePath, handler);
    }

    /**
     * 更新下载进度，完成后关闭进度对话框
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the percentage. For what = 42, the bar moves to 42 and the texts
            // read "42%" and "42/100". At exactly 100 the dialog is dismissed. While
            // progressDialog is null the message is only logged.
            LogUtils.log("msg---------------> " + msg.what);
            if (progressDialog != null) {
                progressDialog.setProgress(msg.what);
                progressDialog.setProgressText(msg.what + "%");
                progressDialog.setPercentText(msg.what + "/100");
                if (msg.what == 100) {
                    progressDialog.dismiss();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
