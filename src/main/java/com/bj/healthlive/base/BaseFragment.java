package com.bj.healthlive.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bj.healthlive.application.HealthApplication;
import com.bj.healthlive.di.component.FragmentComponent;
import com.bj.healthlive.di.component.FragmentComponentImpl;
import com.bj.healthlive.di.module.FragmentModule;
import com.bj.healthlive.event.MainThreadBus;

/**
 * 所有页面 Fragment 的基类。
 * onCreateView inflates {@link #getLayoutId()}, binds its views, calls initViews() (a fragment
 * injects itself there), attaches the injected presenter to this fragment, registers its @Subscribe
 * handlers on the app's event bus and calls initData(); this runs again for every new view. The
 * presenter is detached and the handlers unregistered in onDestroyView.
 *
 * @param <P> the presenter the fragment's injector puts into {@link #presenter}
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Set by BaseFragmentMembersInjector during injection; the three names hold the same presenter.
     * Public because the fragments' injectors, in the fragments' packages, also write them.
     */
    public P presenter;
    public P mPresenter;
    public P basePresenter;

    /**
     * The host, set in onAttach (an injector may set activity again to the same host).
     */
    protected Context context;
    protected Context mContext;
    public Activity activity;
    protected Activity mActivity;

    /**
     * True while the fragment has a view that initViews/initData have set up.
     */
    protected boolean isPrepared;

    private FragmentComponent fragmentComponent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.mContext = context;
        this.activity = getActivity();
        this.mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        if (presenter != null) {
            presenter.attachView(this);
        }
        MainThreadBus.getInstance().register(this);
        initData();
        isPrepared = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        if (presenter != null) {
            presenter.detachView();
        }
        MainThreadBus.getInstance().unregister(this);
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected abstract void initData();

    /**
     * Builds a new component for this fragment (call it once attached); later
     * {@link #getFragmentComponent()} calls return it.
     */
    protected FragmentComponent buildFragmentComponent() {
        fragmentComponent = FragmentComponentImpl.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(HealthApplication.getInstance().getAppComponent())
                .build();
        return fragmentComponent;
    }

    protected FragmentComponent getFragmentComponent() {
        return fragmentComponent != null ? fragmentComponent : buildFragmentComponent();
    }

    @Override
    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message) && getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
