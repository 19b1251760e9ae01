package com.bj.healthlive.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bj.healthlive.R;
import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.di.component.ActivityComponent;
import com.bj.healthlive.di.component.ActivityComponentImpl;
import com.bj.healthlive.di.module.ActivityModule;
import com.bj.healthlive.event.MainThreadBus;
import com.bj.healthlive.widget.LoadingDialog;

/**
 * 所有页面 Activity 的基类。
 * onCreate sets the layout from {@link #getLayoutId()}, binds its views, then calls initInject(),
 * initViews() and initView() (a screen injects itself in one of them), attaches the injected
 * presenter to this screen, registers the screen's @Subscribe handlers on the app's event bus, and
 * then calls initData() and initListeners(). The presenter is detached and the handlers
 * unregistered in onDestroy.
 *
 * @param <P> the presenter the screen's *_MembersInjector puts into {@link #presenter}
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Set by BaseActivityMembersInjector during injection; both names hold the same presenter.
     * Public because the screens' injectors, in the screens' packages, also write them.
     */
    public P presenter;
    public P mPresenter;

    private ActivityComponent activityComponent;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initInject();
        initViews();
        initView();
        if (presenter != null) {
            presenter.attachView(this);
        }
        MainThreadBus.getInstance().register(this);
        initData();
        initListeners();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        MainThreadBus.getInstance().unregister(this);
        dismissLoadingDialog();
        ActivityStack.getInstance().pop(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void initInject() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected abstract void initData();

    protected void initListeners() {
    }

    /**
     * Builds a new component for this screen on the app's AppComponent; later
     * {@link #getActivityComponent()} calls return it.
     */
    protected ActivityComponent buildActivityComponent() {
        activityComponent = ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(HealthApplication.getInstance().getAppComponent())
                .build();
        return activityComponent;
    }

    protected ActivityComponent getActivityComponent() {
        return activityComponent != null ? activityComponent : buildActivityComponent();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.LoadingDialog);
            loadingDialog.setCancelable(false);// 不可以用“返回键”取消
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Focuses the field and opens the soft keyboard for it now.
     */
    public void showSoftInput(EditText editText) {
        setupEditText(editText);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Like {@link #showSoftInput(EditText)}, but a moment later, once the window can take input
     * (for calls made while the screen is still being set up).
     */
    public void showSoftInputDelayed(final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(editText);
            }
        }, 200);
    }

    /**
     * Closes the soft keyboard of the given activity's window (this screen's when it is not one).
     */
    public void hideSoftInput(Context context) {
        Activity target = context instanceof Activity ? (Activity) context : this;
        View focus = target.getCurrentFocus();
        View view = focus != null ? focus : target.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) target.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Makes the field focusable by touch, focuses it and puts the cursor after its text.
     */
    protected void setupEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
    }

    /**
     * Back key: {@link #onBackKeyPressed()} -> {@link #onBackClick()} -> {@link #onExit()}; a screen
     * overrides the step it changes and calls super to go on.
     */
    @Override
    public void onBackPressed() {
        onBackKeyPressed();
    }

    public void onBackKeyPressed() {
        onBackClick();
    }

    public void onBackClick() {
        onExit();
    }

    /**
     * Leaves the screen the system way (pops a fragment back stack first, else finishes).
     */
    public void onExit() {
        super.onBackPressed();
    }
}
