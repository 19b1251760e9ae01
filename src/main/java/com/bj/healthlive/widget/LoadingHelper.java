/*
 * Manages one app-wide loading dialog with a spinning progress indicator and a tip text, shown
 * over a given context and closed by a timer or an explicit call. Each show inflates a new view
 * from the application context, builds a non-cancelable dialog from the caller's context, shows it
 * and starts a timer. The dialog, progressBar and tipView fields are shared by every method, so
 * setTip, hideProgress and dismissWithTip act on the dialog shown last. onActivityDestroy drops
 * the singleton, so the next getInstance makes a fresh helper.
 */
package com.bj.healthlive.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;

import java.util.concurrent.TimeUnit;

/**
 * One shared loading dialog. Each show closes the earlier dialog before it replaces the dialog
 * and view fields, and each timer closes only the dialog it was started for.
 */
public class LoadingHelper {
    /**
     * Created lazily by getInstance and cleared by onActivityDestroy.
     */
    public static LoadingHelper instance;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView tipView;

    public static LoadingHelper getInstance() {
        if (instance == null) {
            instance = new LoadingHelper();
        }
        return instance;
    }

    /**
     * Does nothing until a dialog has been shown, because only the show methods set tipView.
     */
    public void setTip(String tip) {
        if (tipView != null)
            tipView.setText(tip);
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Nulling the field makes a second call do nothing and lets the timers see that their dialog
     * is gone.
     */
    public void dismissLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showLoading(final Context context, String tip) {
        // Inflation uses the application context, but the Dialog uses the caller's context, which
        // must be able to host a window, such as an Activity.
        LayoutInflater inflater = LayoutInflater.from(App.getInstance().getContext());
        View view = inflater.inflate(R.layout.dialog_publish_loading, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);

        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        tipView = (TextView) view.findViewById(R.id.tipTextView);
        // Runs after the new views are assigned but before the new dialog is created, so it closes
        // only the earlier dialog.
        dismissLoading();
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(false);
        //注意 这里是通过setContentView进行加载的。
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        progressBar.startAnimation(circle_anim);
        setTip(tip);

        // dismiss automatically after a timeout
        final Dialog shownDialog = dialog;
        // 20 * 1000 ms is a fixed 20-second limit. If by then the dialog was replaced or
        // dismissed, the identity check leaves the newer one open.
        rx.Observable.timer(20 * 1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object aLong) {
                if (dialog != null && dialog == shownDialog) {
                    dismissLoading();
                }
            }
        }, new rx.functions.Action1() {
            @Override
            public void call(Object throwable) {
                // On a timer error the current dialog is closed without the identity check.
                dismissLoading();
            }
        });
    }


    /**
     * Works like showLoading but with a lifetime chosen by the caller, in milliseconds. For
     * example, a delay of 3000 closes this dialog after three seconds unless another show has
     * replaced it.
     */
    public void showLoadingDelayed(final Context context, String tip, int delay) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance().getContext());
        View view = inflater.inflate(R.layout.dialog_publish_loading, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.dialog_view);

        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);

        tipView = (TextView) view.findViewById(R.id.tipTextView);
        dismissLoading();
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(false);
        //注意 这里是通过setContentView进行加载的。
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.show();
        Animation circle_anim = AnimationUtils.loadAnimation(context, R.anim.load_animation);
        progressBar.startAnimation(circle_anim);
        setTip(tip);
        final Dialog shownDialog = dialog;
        rx.Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object aLong) {
                if (dialog != null && dialog == shownDialog) {
                    dismissLoading();
                }
            }
        }, new rx.functions.Action1() {
            @Override
            public void call(Object throwable) {
                dismissLoading();
            }
        });
    }

    public void dismissWithTip(String tip) {
        // A null or empty tip keeps the current text. Setting it again from tipView changes
        // nothing visible, and that branch is skipped when tipView is null.
        if (tip != null && !tip.equals(""))
            setTip(tip);
        else if (tipView != null)
            setTip(tipView.getText().toString());
        // Hides the spinner so that only the tip shows, then waits 20 ms before closing the dialog
        // that was current at this call.
        hideProgress();
        final Dialog shownDialog = dialog;
        rx.Observable.timer(20, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object aLong) {
                if (dialog != null && dialog == shownDialog) {
                    dismissLoading();
                }
            }
        }, new rx.functions.Action1() {
            @Override
            public void call(Object throwable) {
                dismissLoading();
            }
        });
    }

    /**
     * Closes the dialog only if it is showing; a dialog that exists but is not showing is just
     * dropped along with the helper.
     */
    public void onActivityDestroy(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        instance = null;
    }

}
