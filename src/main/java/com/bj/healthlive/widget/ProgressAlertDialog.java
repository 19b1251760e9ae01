/*
 * Wraps AlertDialog in a custom layout that shows a title, a progress bar and two text lines.
 * Chained setters collect the title, max and cancelable values, and onCreate applies them once, so
 * they must be set before the dialog is first shown. setProgress, setProgressText and
 * setPercentText change the views directly and work only after onCreate.
 */
package com.bj.healthlive.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bj.healthlive.R;

public class ProgressAlertDialog extends AlertDialog {

    private TextView titleView, progressText, percentText;
    private ProgressBar progressBar;
    /**
     * Stays 0 when setMax is not called before onCreate.
     */
    private int max;
    private String title;
    private boolean cancelable;

    public ProgressAlertDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog_layout);
        titleView = (TextView) findViewById(R.id.tv_tittle);
        progressBar = (ProgressBar) findViewById(R.id.pb_dialog);
        progressText = (TextView) findViewById(R.id.tv_progress);
        percentText = (TextView) findViewById(R.id.tv_percentage);
        progressBar.setMax(max);
        titleView.setText(title);
        setCancelable(cancelable);
    }

    public ProgressAlertDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public ProgressAlertDialog setMax(int max) {
        this.max = max;
        return this;
    }

    public void setProgress(int progress) {
        // Measured against the max from setMax; for example, with max 200 a progress of 50 fills a
        // quarter of the bar.
        progressBar.setProgress(progress);
    }

    public void setProgressText(String progress) {
        progressText.setText(progress);
    }

    public void setPercentText(String percent) {
        percentText.setText(percent);
    }

    public ProgressAlertDialog enableCancel(boolean cancel) {
        this.cancelable = cancel;
        return this;
    }
}
