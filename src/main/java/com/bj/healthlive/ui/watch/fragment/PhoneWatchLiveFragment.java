/*
 * Live-watch screen for phones: the host activity must implement Action, which onAttach checks,
 * and onDestroy calls its release before detaching the presenter. The presenter reaches the views
 * through LiveRoomPlayerView, getting rl_container as the container layout and toggling the
 * loading bar through setMuted, and setClassDetails hands the course to presenter.setupWatch.
 */
package com.bj.healthlive.ui.watch.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.presenter.LiveWatchPresenter;
import com.bj.healthlive.presenter.view.LiveRoomPlayerView;
import com.bj.healthlive.utils.DebugLog;
import com.pelvador.business.ChatServer;
import com.pelvador.business.widget.ContainerLayout;

import java.util.List;

public class PhoneWatchLiveFragment extends BaseFragment<LiveWatchPresenter> implements LiveRoomPlayerView {

    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.rl_container)
    ContainerLayout rl_container;
    private PhoneWatchLiveFragment.Action actionListener;
    private ClassDetailsBean.ResultObjectBean classDetails;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_phone_watch_live;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the listener set in onAttach; it stays null only if onAttach got a null context.
        actionListener.release();
        presenter.detachView();
    }

    public static PhoneWatchLiveFragment newInstance() {
        return new PhoneWatchLiveFragment();
    }


    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean resultObject) {

    }

    @Override
    public ContainerLayout getContainerLayout() {
        return rl_container;
    }

    @Override
    public void setMuted(boolean b) {
        if (b) {
            progressbar.setVisibility(View.VISIBLE);
        } else {
            progressbar.setVisibility(View.GONE);
        }

    }

    @Override
    public void showChatList(List<ChatServer.ChatInfo> chatInfoList) {
        // Only logs; the list passed in is not displayed.
        DebugLog.logDebug("初始化观看失败 %s", "WatchLiveFragment");
    }


    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // With a null context the cast is skipped and actionListener keeps its previous value.
        if (context != null) {
            try {
                actionListener = (PhoneWatchLiveFragment.Action) context;
            } catch (ClassCastException e) {
                // Rethrown with the host's description so the error names the class that failed to
                // implement Action.
                throw new ClassCastException(context.toString() + " must implement WatchLiveFragmentAction");
            }
        }
    }

    /**
     * Callbacks the hosting activity must implement.
     */
    public interface Action {
        void onPlayStop();

        void onPlayError();

        /**
         * Of the three callbacks, only this one is called in the code here, from onDestroy.
         */
        void release();
    }

    public void setClassDetails(ClassDetailsBean.ResultObjectBean classDetails) {
        this.classDetails = classDetails;
        // The details are stored before the presenter call, and presenter must already be set when
        // this runs.
        presenter.setupWatch(classDetails);
    }

}
