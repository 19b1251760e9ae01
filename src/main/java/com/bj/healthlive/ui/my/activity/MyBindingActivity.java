/*
 * Manages the account-binding screen. It shows the login name, links to the change-mobile and
 * change-password screens, and binds or unbinds Weixin, QQ and Weibo accounts through
 * AccountPresenter and the Umeng social SDK. onResume requests the home data and the binding info.
 * showMyHome fills the login name and clears the loading panel, while showBindingInfo records the
 * user id, the union ids and the per-platform unbound flags. Tapping a platform row reads those
 * flags: an unbound platform starts SDK authorization whose tokens go to the presenter, and a
 * bound one asks for confirmation and then calls updateFocus with the stored union id.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.UpdateFocusBean;
import com.bj.healthlive.bean.login.ResultObjectBean;
import com.bj.healthlive.bean.my.AnchorDeskSmsCodeBean;
import com.bj.healthlive.bean.my.BindingInfoBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.presenter.AccountPresenter;
import com.bj.healthlive.presenter.view.UserInfoView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.LoadState;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.utils.ToastUtils;
import com.bj.healthlive.widget.CustomAlertDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class MyBindingActivity extends BaseActivity<AccountPresenter> implements UserInfoView {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.ll_loading_state_layout)
    LinearLayout mLyoutlstate;
    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLyoutloading;
    @BindView(R.id.ll_nonetwork_layout)
    RelativeLayout mLyoutnonet;
    @BindView(R.id.tv_no_network)
    TextView mTvnonetwork;
    @BindView(R.id.tv_account_number)
    TextView mTvAccountNum;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_weibo)
    RelativeLayout rlWeibo;
    @BindView(R.id.tv_wibo)
    TextView tvWibo;

    @Inject
    Activity activity;
    @Inject
    AccountPresenter presenter;

    private ResultObjectBean bindingInfo;
    /**
     * userId is set only by showBindingInfo. Until that runs it is null, which blocks
     * authorization in onPlatformClicked.
     */
    private String userId;
    /**
     * true means the last binding info had no union id for that platform, so its row shows the
     * bind prompt. The union ids below are stored only for bound platforms and are sent when
     * unbinding.
     */
    private boolean weixinUnbound;
    private boolean qqUnbound;
    private boolean weiboUnbound;
    private String weixinUnionId;
    private String qqUnionId;
    private String weiboUnionId;


    //切换加载中、无网络和内容的显示
    private void setLoadingState(int state) {
        // Same three-state switch as the other screens. The container mLyoutlstate is hidden only
        // on SUCCESS, and exactly one inner panel is visible for LOADING or NO_NETWORK.
        if (state == LoadState.SUCCESS) {
            mLyoutlstate.setVisibility(View.GONE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.LOADING) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.VISIBLE);
            mLyoutnonet.setVisibility(View.GONE);
        } else if (state == LoadState.NO_NETWORK) {
            mLyoutlstate.setVisibility(View.VISIBLE);
            mLyoutloading.setVisibility(View.GONE);
            mLyoutnonet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMessage(String message) {
        // Only a non-null message containing "invalid" switches to the no-network panel; other
        // messages change nothing.
        if (message != null) {
            if (message.contains("invalid")) {
                setLoadingState(LoadState.NO_NETWORK);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_binding_layout;
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
    }


    @OnClick({R.id.tv_no_network, R.id.rl_head_back, R.id.rl_account_number, R.id.rl_password, R.id.rl_weixin, R.id.rl_qq, R.id.rl_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_no_network:
                // Retry reissues both requests that onResume makes. Only a successful home
                // response hides the loading panel again.
                setLoadingState(LoadState.LOADING);
                presenter.loadMyHome();
                presenter.loadBindingInfo();
                break;
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_account_number:
                // The displayed login name is passed on as-is, so before showMyHome succeeds the
                // change-mobile screen receives an empty string.
                ActivityNavigator.openMyBindingChangeMobile(activity, mTvAccountNum.getText().toString());
                break;

            case R.id.rl_password:
                ActivityNavigator.openMyBindingChangePassword(activity);
                break;
            case R.id.rl_weixin:
                // Platform codes are 1 for Weixin, 2 for QQ and 3 for Weibo. The same number later
                // selects the union id in the unbind dialog.
                onPlatformClicked(weixinUnbound, 1, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_qq:
                onPlatformClicked(qqUnbound, 2, SHARE_MEDIA.QQ);
                break;
            case R.id.rl_weibo:
                onPlatformClicked(weiboUnbound, 3, SHARE_MEDIA.SINA);
                break;
        }
    }

    //未绑定则授权绑定，已绑定则确认解绑
    private void onPlatformClicked(boolean platformUnbound, final int platform, SHARE_MEDIA platformName) {
        // An unbound platform starts authorization only once userId is known; while userId is
        // empty the tap does nothing.
        if (platformUnbound) {
            if (!TextUtils.isEmpty(userId)) {
                authorizePlatform(platform, platformName);
            }
        } else {
            // The confirm action sits on the negative button, labelled with ysf_ok, and cancel
            // sits on the positive one. Only the confirm click unbinds; cancel just closes the
            // dialog.
            new CustomAlertDialog(this).build()
                    .setTitle("")
                    .setCancelable(false)
                    .setMessage(getResources().getString(R.string.remove_to_binding))
                    .showCenteredMessage()
                    .setNegativeButton(getResources().getString(R.string.ysf_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The final platform captured from onPlatformClicked picks the union
                            // id. A code outside 1 to 3 sends nothing.
                            if (platform == 1) {
                                presenter.updateFocus(platform, weixinUnionId);
                            } else if (platform == 2) {
                                presenter.updateFocus(platform, qqUnionId);
                            } else if (platform == 3) {
                                presenter.updateFocus(platform, weiboUnionId);
                            }
                        }
                    })
                    .setPositiveButton(getResources().getString(R.string.ysf_cancel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    /**
     * 授权，如果授权成功则获取用户信息
     */
    private void authorizePlatform(final int type, SHARE_MEDIA platformName) {
        UMShareConfig config = new UMShareConfig();
        // This asks getPlatformInfo to run authorization before returning the platform's user
        // info, so onComplete receives a fresh token map.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(this, platformName, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("===绑定开始", share_media.toString());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.e("===绑定成功", share_media.toString());
                // The SDK map is read by key: accessToken for all three platforms, openid for
                // Weixin and QQ, and uid for Sina. Each platform then calls its own presenter
                // method with the token, the id, the device model and the loaded userId.
                String access_token = map.get("accessToken");
                String openid = null;
                String uid = null;
                if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.QQ) {
                    openid = map.get("openid");
                } else if (share_media == SHARE_MEDIA.SINA) {
                    uid = map.get("uid");
                }
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    presenter.bindMobile(access_token, openid, Build.MODEL, userId);
                } else if (share_media == SHARE_MEDIA.QQ) {
                    presenter.verifyMobile(access_token, openid, Build.MODEL, userId);
                } else if (share_media == SHARE_MEDIA.SINA) {
                    presenter.rebindMobile(access_token, uid, Build.MODEL, userId);
                }

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("===绑定失败", share_media.toString());
                // Only an error whose text contains "2008" produces a toast. Any other failure is
                // only logged.
                if (throwable.toString().contains("2008")) {
                    ToastUtils.show(MyBindingActivity.this, "还没有安装该应用");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("===绑定取消", share_media.toString());
                // A cancelled authorization is reported to the user the same way as a failed one.
                ToastUtils.show(MyBindingActivity.this, "授权失败");
            }
        });
    }

    @Override
    protected void initListeners() {
        // This only prepares the screen: it sets the title, shows an empty account number and the
        // loading panel. The data requests are made in onResume, so they repeat every time the
        // screen comes back to the foreground.
        bindingInfo = presenter.getResultObject();
        mHeadTitle.setText(activity.getResources().getString(R.string.me_setting_account_title));
        mTvAccountNum.setText("");
        setLoadingState(LoadState.LOADING);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMyHome();
        presenter.loadBindingInfo();
    }

    @Override
    public ResultObjectBean getResultObject() {
        return null;
    }

    @Override
    public void showSmsCode(AnchorDeskSmsCodeBean bean) {
    }

    @Override
    public void showSmsError(AnchorDeskSmsCodeBean bean) {
    }

    @Override
    public void showSmsSent(AnchorDeskSmsCodeBean bean) {
    }

    @Override
    public void showDefault(DefaultBean bean) {
    }

    @Override
    public void showMyHome(MyHomeBean bean) {
        // Only this success path hides the loading panel. A failure toasts the server message and
        // leaves the spinner showing.
        if (bean.isSuccess()) {
            mTvAccountNum.setText(bean.getResultObject().getUser().getLoginName());
            setLoadingState(LoadState.SUCCESS);
        } else {
            Toast.makeText(activity, bean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultError(DefaultBean bean) {

    }

    @Override
    public void showBindingInfo(BindingInfoBean bindingInfoBean) {
        if (bindingInfoBean.isSuccess()) {
            BindingInfoBean.ResultObject resultObject = bindingInfoBean.getResultObject();
            userId = resultObject.getUserId();
            // A non-empty union id marks a platform as bound. Its name is shown, or a single space
            // when the name is empty, and the id is kept for unbinding. An empty or null id shows
            // the bind prompt and sets the unbound flag. The same rule repeats for QQ and Weibo
            // below.
            if (!TextUtils.isEmpty(resultObject.getWxUnionId())) {
                String weixinName = resultObject.getWxName();
                weixinUnionId = resultObject.getWxUnionId();
                tvWeixin.setText(TextUtils.isEmpty(weixinName) ? " " : weixinName);
                LogUtils.log("wxName============", resultObject.toString());
                weixinUnbound = false;
            } else {
                tvWeixin.setText(getResources().getString(R.string.go_to_bind));
                weixinUnbound = true;
            }

            if (!TextUtils.isEmpty(resultObject.getQqUnionId())) {
                String qqName = resultObject.getQqName();
                qqUnionId = resultObject.getQqUnionId();
                tvQq.setText(TextUtils.isEmpty(qqName) ? " " : qqName);
                qqUnbound = false;
            } else {
                tvQq.setText(getResources().getString(R.string.go_to_bind));
                qqUnbound = true;
            }
            if (!TextUtils.isEmpty(resultObject.getWbUnionId())) {
                String weiboName = resultObject.getWbName();
                weiboUnionId = resultObject.getWbUnionId();
                tvWibo.setText(TextUtils.isEmpty(weiboName) ? " " : weiboName);
                weiboUnbound = false;
            } else {
                tvWibo.setText(getResources().getString(R.string.go_to_bind));
                weiboUnbound = true;
            }
        } else {
            ToastUtils.show(this, bindingInfoBean.getErrorMessage());
        }

    }

    @Override
    public void showFocusUpdate(UpdateFocusBean bean) {
        // Binding info is reloaded before the toast whether or not the change succeeded, so the
        // row text and the flags follow the server's state.
        presenter.loadBindingInfo();
        if (bean.isSuccess()) {
            ToastUtils.show(this, bean.getResultObject());
        } else {
            ToastUtils.show(this, bean.getErrorMessage());
        }
    }

    @Override
    public void showResult(ResultObjectBean resultObjectBean) {
        // Binding info is reloaded and success is reported for any result passed in; the bean
        // itself is not inspected.
        presenter.loadBindingInfo();
        ToastUtils.show(this, "绑定成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to the SDK so it receives the outcome of the platform's
        // authorization screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == RequestCodes.REQUEST_CHANGE_MOBILE && resultCode == RESULT_OK) {
            // A successful mobile change puts the returned "mobile" extra into the account label.
            String mobile = data.getStringExtra("mobile");
            mTvAccountNum.setText(mobile);
        }
        // Independently of the request code, any OK result whose "result" extra is 1 is passed
        // upward as RESULT_OK with result 1, and this screen closes. A missing extra reads as 0
        // and is ignored.
        if (resultCode == RESULT_OK) {
            int result = data.getIntExtra("result", 0);
            if (result == 1) {
                Intent intent = new Intent();
                intent.putExtra("result", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK instance obtained for this activity so it is not kept after the screen
        // is destroyed.
        UMShareAPI.get(this).release();
    }
}
