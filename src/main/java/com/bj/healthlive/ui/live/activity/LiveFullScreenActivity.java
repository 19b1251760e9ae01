/*
 * Shows a live course full screen with its chat room. start launches it with a course id; initData
 * reads that id, wraps the layout's chat fragment and the bound container in a LiveWatchPresenter,
 * sets up the chat, then asks the injected LiveRoomPresenter for class details. Details passed to
 * showClassDetail go to both the fragment and that helper. A phone-state receiver is registered in
 * initData and removed in onDestroy, which also destroys the helper before the base cleanup runs.
 */
package com.bj.healthlive.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.ClassDetailsBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.common.PhoneStateReceiver;
import com.bj.healthlive.presenter.LiveRoomPresenter;
import com.bj.healthlive.presenter.view.ClassDetailView;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenChatRoomFragment;
import com.bj.healthlive.ui.live.watch.LiveWatchPresenter;
import com.bj.healthlive.utils.ActivityNavigator;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.uilibs.Param;

public class LiveFullScreenActivity extends BaseActivity<LiveRoomPresenter> implements ClassDetailView {

    /**
     * Extra key under which start stores the course id and initData reads it back.
     */
    public static final String ARG_COURSE_ID = "arg_course_id";
    private static final String ARG_LIVE_SOURCE_TYPE = "arg_live_source_type";

    @BindView(R.id.rl_container)
    ContainerLayout rlContainer;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;

    LiveFullScreenChatRoomFragment chatRoomFragment;

    private String courseId;
    private PhoneStateReceiver phoneStateReceiver;

    private LiveWatchPresenter chatHelper;

    /**
     * Puts the course id and source type into the intent; FLAG_ACTIVITY_CLEAR_TOP closes any
     * activities above an existing instance in the task instead of stacking another one on top.
     */
    public static void start(Context context, String courseId, int sourceType) {
        Intent intent = new Intent(context, LiveFullScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(ARG_COURSE_ID, courseId);
        intent.putExtra(ARG_LIVE_SOURCE_TYPE, sourceType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when initData has created the receiver, since unregisterReceiver throws
        // for a receiver that was never registered.
        if (phoneStateReceiver != null) {
            unregisterReceiver(phoneStateReceiver);
        }
        chatHelper.destroy();

        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // Dagger injection
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_full_screen;
    }

    @Override
    protected void initData() {
        registerPhoneStateReceiver();

        courseId = getIntent().getStringExtra(ARG_COURSE_ID);
        // Setup chat fragment
        chatRoomFragment = (LiveFullScreenChatRoomFragment)
                getSupportFragmentManager().findFragmentById(R.id.fm_live_chat);

        // The fragment is declared in the layout, so it is found by id rather than added here. It
        // must exist before chatHelper is built from it and rlContainer.
        chatHelper = new LiveWatchPresenter(this, chatRoomFragment, rlContainer, new Param());

        // setupChat receives the course id, the fragment's own handler, the presenter's result
        // object and the same helper, so chat and watching share one LiveWatchPresenter.
        chatRoomFragment.setupChat(courseId, chatRoomFragment.getHandler(), presenter.getResultObject(), chatHelper);
        presenter.loadClassDetails(courseId);
    }

    private void registerPhoneStateReceiver() {
        phoneStateReceiver = new PhoneStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        registerReceiver(phoneStateReceiver, intentFilter);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showMessage(String message) {
        // Only the exact text "1000" is ignored; any other message sends the user to the register
        // screen through ActivityNavigator.openResister.
        if (message.equals("1000")) {
            return;
        }
        ActivityNavigator.openResister(this);
    }

    @Override
    public void showClassDetail(ClassDetailsBean.ResultObjectBean classDetails) {
        // The fragment is bound first. The helper then gets the same details together with the
        // first ResultObjectBean found in the presenter's session store.
        chatRoomFragment.bindClassDetails(classDetails);
        chatHelper.setData(classDetails, presenter.getSessionStore().findFirst(ResultObjectBean.class));
    }

}
