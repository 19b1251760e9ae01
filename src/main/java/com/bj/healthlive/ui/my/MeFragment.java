/*
 * Runs the "me" tab. Each onResume reads the stored live token, redraws the logged-in or
 * logged-out layout from minePresenter's login state, and asks the server to check the token. The
 * token answer then decides whether home data and the message count are requested; their results
 * return through showMyHome and showDefault, which fill the counters, name, avatar and anchor
 * rows. Most clicks open other screens and fall back to registration when not logged in. The last
 * successful home answer is kept in homeBean for the anchor desk click and showMyHomeError.
 */
package com.bj.healthlive.ui.my;

import android.app.Activity;
import android.content.Intent;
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
import com.bj.healthlive.base.BaseFragment;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.bean.login.CheckTokenBean;
import com.bj.healthlive.bean.my.DefaultBean;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.preference.PreferenceUtil;
import com.bj.healthlive.presenter.MinePresenter;
import com.bj.healthlive.presenter.view.MyHomeView;
import com.bj.healthlive.utils.ActivityNavigator;
import com.bj.healthlive.utils.LogUtils;
import com.bj.healthlive.utils.RequestCodes;
import com.bj.healthlive.widget.AnchorAlertDialog;
import com.bj.healthlive.widget.LoadingHelper;
import com.bj.helper_imageloader.ImageLoader;
import com.pelvador.uilibs.util.CircleImageView;

import javax.inject.Inject;

public class MeFragment extends BaseFragment<MinePresenter> implements MyHomeView {
    @BindView(R.id.IV_icon)
    CircleImageView mIvIcon;
    @BindView(R.id.iv_xiaomao)
    TextView mTvXiaomao;
    @BindView(R.id.iv_yigou)
    TextView mTvYigou;
    @BindView(R.id.iv_youhuijuan)
    TextView mTvYouhuijuan;
    @BindView(R.id.ll_login_layout)
    LinearLayout mLayoutlogin;
    @BindView(R.id.ll_unlogin_layout)
    LinearLayout mLayoutunlogin;
    @BindView(R.id.rl_login)
    RelativeLayout mRllogin;
    @BindView(R.id.rl_count)
    RelativeLayout mRlcount;
    @BindView(R.id.tv_anchor_name)
    TextView mTvAnchorName;
    @BindView(R.id.tv_guanzhu_num)
    TextView mGuanzhu;
    @BindView(R.id.tv_fans_num)
    TextView mFansNum;

    @BindView(R.id.rl_anchordesk_btn)
    RelativeLayout mRlAnchorDesk;

    @BindView(R.id.rl_toanchor)
    RelativeLayout mDoAnchor;

    @BindView(R.id.rl_num)
    TextView mRlnum;

    @BindView(R.id.ll_loading_layout)
    RelativeLayout mLoadinglayout;

    /**
     * minePresenter serves login and token reads. The base presenter sends requests and also answers
     * isLoggedIn for clicks.
     */
    @Inject
    MinePresenter minePresenter;
    @Inject
    Activity hostActivity;

    private boolean loaded = false;
    private String nickname;
    private String userId;
    /**
     * Rebuilt on every showPauseAnchorDialog call; the field lets the button listeners dismiss the
     * current instance.
     */
    private AnchorAlertDialog pauseAnchorDialog;
    /**
     * Null until showMyHome succeeds; while null, the anchor desk click does nothing.
     */
    private MyHomeBean homeBean;


    @Override
    protected void initViews() {
        buildFragmentComponent().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_me;
    }

    @Override
    protected void initData() {
        // Clears the stored username each time data is initialised, so loadUserName changes
        // nothing until something writes a non-empty name again.
        PreferenceUtil.putDefaultString(hostActivity, "username", "");
        initAnchorDeskListener();
        nickname = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        userId = minePresenter.getLiveToken();
        refreshLoginState();
        // refreshLoginState has already drawn the screen from local state, so the page shows
        // before the token check answers and may be redrawn by showTokenCheck.
        presenter.checkToken();

    }

    /**
     * The two blocks are always toggled together: true shows the logged-in block and hides the
     * other, and false does the reverse.
     */
    private void showLoginLayout(boolean state) {
        if (state) {
            mLayoutlogin.setVisibility(View.VISIBLE);
            mLayoutunlogin.setVisibility(View.GONE);
        } else {
            mLayoutlogin.setVisibility(View.GONE);
            mLayoutunlogin.setVisibility(View.VISIBLE);
        }
    }

    private void refreshLoginState() {
        boolean isLoginStatus = minePresenter.isLoggedIn();
        Log.e("tag", "mIsLoginStatus=" + isLoginStatus);
        // Logged in: the name and avatar come from the presenter's cached result when there is
        // one, and the avatar becomes clickable. Logged out: both anchor rows and the message
        // badge are hidden, the two counters are reset to 0, and the avatar goes back to the
        // default image and stops taking clicks.
        if (isLoginStatus) {
            showLoginLayout(true);
            mTvAnchorName.setVisibility(View.VISIBLE);
            mRllogin.setVisibility(View.GONE);

            if (minePresenter.getResultObject() != null) {
                mTvAnchorName.setText(minePresenter.getResultObject().getName());
                String iconPath = PreferenceUtil.getDefaultString(hostActivity, "clippath", "");
                LogUtils.log("iconpaht====" + iconPath);
                if (iconPath == null || iconPath.equals("")) {
                    ImageLoader.load(hostActivity, iconPath, mIvIcon, R.drawable.iv_default_headicon);
                } else {
                    ImageLoader.load(hostActivity, iconPath, mIvIcon, R.drawable.iv_default_headicon);
                }

            } else {
                // With no cached result, only the background resource is set; the image itself is
                // left as it was.
                mIvIcon.setBackgroundResource(R.drawable.iv_default_headicon);
            }
            mIvIcon.setClickable(true);
        } else {
            showLoginLayout(false);
            mTvAnchorName.setVisibility(View.GONE);
            mRllogin.setVisibility(View.VISIBLE);
            mDoAnchor.setVisibility(View.GONE);
            mRlAnchorDesk.setVisibility(View.GONE);
            mIvIcon.setImageResource(R.drawable.iv_default_headicon);
            mIvIcon.setClickable(false);
            mTvYigou.setText(String.valueOf(0));
            mTvXiaomao.setText(String.valueOf(0));
            mRlcount.setVisibility(View.GONE);
        }
    }

    public void loadUserName() {
        String userName = PreferenceUtil.getDefaultString(hostActivity, "username", "");
        // A null or empty stored name leaves the current text in place.
        if (userName != null && !userName.equals("")) {
            mTvAnchorName.setText(userName);
        }
    }


    private void showLoading(boolean state) {
        if (state) {
            mLoadinglayout.setVisibility(View.VISIBLE);
        } else {
            mLoadinglayout.setVisibility(View.GONE);
        }
    }

    /**
     * rl_anchordesk_btn is not in this list; its click is handled by the listener from
     * initAnchorDeskListener.
     */
    @OnClick({R.id.tv_login, R.id.IV_icon, R.id.tv_regester, R.id.rl_xiaomao, R.id.rl_youhuijuan, R.id.rl_yigou, R.id.rl_toanchor, R.id.rl_mymsg, R.id.rl_my_help, R.id.rl_feedback, R.id.rl_mywallet, R.id.rl_setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                ActivityNavigator.openLogin(hostActivity);
                break;
            case R.id.IV_icon:
                if (presenter.isLoggedIn()) {
                    // Starts a home-info request and opens the user detail screen straight away
                    // with an empty id and name, without waiting for the answer.
                    presenter.loadMyHomeInfo();
                    ActivityNavigator.openMyUserDetail(hostActivity, "", "");
                } else {
                    ActivityNavigator.openResister(hostActivity);
                }
                break;
            case R.id.tv_regester:
                ActivityNavigator.openResister(hostActivity);
                break;
            case R.id.rl_xiaomao:
            // Both rows open the wallet, and each does so only when logged in.
            case R.id.rl_mywallet:
                if (presenter.isLoggedIn()) {
                    ActivityNavigator.openMyWallect(hostActivity);
                } else {
                    ActivityNavigator.openResister(hostActivity);
                }
                break;
            case R.id.rl_youhuijuan:
                // Only a short toast is shown; no screen is opened.
                Toast.makeText(hostActivity, "敬请期待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_yigou:
                if (presenter.isLoggedIn()) {
                    ActivityNavigator.openMyPurchased(hostActivity);
                } else {
                    ActivityNavigator.openResister(hostActivity);
                }
                break;
            case R.id.rl_toanchor:
                if (presenter.isLoggedIn()) {
                    // The overlay stays until showAnchorState hides it.
                    showLoading(true);
                    presenter.requestAnchorState();
                } else {
                    ActivityNavigator.openResister(hostActivity);
                }
                break;

            case R.id.rl_mymsg:
                if (presenter.isLoggedIn()) {
                    ActivityNavigator.openMyMsg(hostActivity);
                } else {
                    ActivityNavigator.openResister(hostActivity);
                }
                break;
            case R.id.rl_my_help:
                ActivityNavigator.openMeHelp(hostActivity);
                break;
            case R.id.rl_feedback:
                ActivityNavigator.openMyFeedback(hostActivity);
                break;
            case R.id.rl_setting_layout:
                ActivityNavigator.openMySetting(hostActivity);
                break;
            default:
                break;
        }
    }

    private void showPauseAnchorDialog() {
        pauseAnchorDialog = new AnchorAlertDialog(hostActivity);
        // Both buttons use the same label string, and each only dismisses the dialog.
        pauseAnchorDialog.build().setTitle(getActivity().getResources().getString(R.string.login_quit_warning1)).setCancelable(false)
                .setMessage(getActivity().getResources().getString(R.string.me_pause_anchor_title)).setPositiveButton(hostActivity.getResources().getString(R.string.me_pause_anchor_title1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseAnchorDialog.dismiss();
            }
        }).setNegativeButton(hostActivity.getResources().getString(R.string.me_pause_anchor_title1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseAnchorDialog.dismiss();
            }
        })
                .show();
    }

    private void initAnchorDeskListener() {
        mRlAnchorDesk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeBean != null) {
                    // Host permission 1 or 2 opens the anchor desk, 3 shows the pause dialog, and
                    // any other value does nothing.
                    int permission = homeBean.getResultObject().getHostPermissions();
                    if (permission == 1 || permission == 2) {
                        ActivityNavigator.openAnchorDesk(getActivity(), "10000000000");
                    } else if (permission == 3) {
                        showPauseAnchorDialog();
                    } else {
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("tag", "cli111ppath=");
        if (requestCode == RequestCodes.EDIT_USER_INFO && data != null) {
            // Skipped when no result data is returned. Empty extras leave the current icon
            // and name unchanged.
            String clippath = data.getStringExtra("clippath");
            Log.e("tag", "clippath=" + clippath);
            if (clippath != null && !clippath.equals("")) {
                ImageLoader.load(hostActivity, clippath, mIvIcon, R.drawable.iv_default_headicon);
            }
            String name = data.getStringExtra("username");
            if (name != null && !name.equals("")) {
                mTvAnchorName.setText(name);
            }
        }

        // Runs whether or not result data came back, so returning from the edit screen always
        // reloads the home info.
        if (requestCode == RequestCodes.EDIT_USER_INFO) {
            presenter.loadMyHome();
        }
    }


    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showMyHome(MyHomeBean data) {

        if (data.isSuccess()) {
            homeBean = data;
            // A null xmbCount leaves the previous text in place.
            String count = data.getResultObject().getXmbCount();
            if (count != null) {
                mTvXiaomao.setText(count);
            }
            int buyCount = data.getResultObject().getCourseCount();
            mTvYigou.setText(String.valueOf(buyCount));
            mGuanzhu.setText(String.valueOf(data.getResultObject().getFocusCount()));
            mFansNum.setText(String.valueOf(data.getResultObject().getFansCount()));
            int permission = data.getResultObject().getHostPermissions();
            // Permissions 1 to 3 hide the apply row and show the desk row, but the desk row
            // appears only while logged in. Any other value shows the apply row and leaves the
            // desk row as it was.
            if (permission == 1 || permission == 2 || permission == 3) {
                if (minePresenter.isLoggedIn()) {
                    mRlAnchorDesk.setVisibility(View.VISIBLE);
                }
                mDoAnchor.setVisibility(View.GONE);
            } else {
                mDoAnchor.setVisibility(View.VISIBLE);
            }
            mTvAnchorName.setText(data.getResultObject().getUser().getName());
            // Photo paths containing "http" are loaded and also saved under "clippath" for
            // refreshLoginState to reuse. Other paths are loaded with an "http:" prefix and are
            // not saved.
            if (data.getResultObject().getUser().getSmallHeadPhoto().contains("http")) {
                PreferenceUtil.putDefaultString(hostActivity, "clippath", data.getResultObject().getUser().getSmallHeadPhoto());
                ImageLoader.load(hostActivity, data.getResultObject().getUser().getSmallHeadPhoto(), mIvIcon, R.drawable.iv_default_headicon);
            } else {
                ImageLoader.load(hostActivity, "http:" + data.getResultObject().getUser().getSmallHeadPhoto(), mIvIcon, R.drawable.iv_default_headicon);
            }
        } else {
            Toast.makeText(hostActivity, data.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showTokenCheck(CheckTokenBean data) {
        boolean isLogin = false;
        // 1002 logs out and redraws the logged-out layout. 1000 loads home data and message count only
        // while still logged in. Other codes change nothing.
        if (data.getCode() == 1002) {
            presenter.logout();
            isLogin = false;
            refreshLoginState();
        } else if (data.getCode() == 1000) {
            isLogin = minePresenter.isLoggedIn();
            if (isLogin) {
                presenter.loadMyHome();
                presenter.loadMessageCount();
            }
        }
        Log.e("tag", "getTokenInfoSucess code=" + data.getCode() + "loginstate=" + isLogin);

    }

    @Override
    public void showMyHomeError(MyHomeBean data) {
        // The shared loading helper is dismissed first, whatever the outcome.
        LoadingHelper.getInstance().dismissWithTip("");
        if (data.isSuccess()) {
            // A successful answer opens the user detail with homeBean's user id and the nickname
            // field, which initData sets to empty. Without a stored user, it shows the answer's
            // error message instead.
            if (homeBean != null && homeBean.getResultObject() != null && homeBean.getResultObject().getUser() != null) {
                ActivityNavigator.openMyUserDetail(hostActivity, homeBean.getResultObject().getUser().getUserId(), nickname);
            } else {
                Toast.makeText(hostActivity, data.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(hostActivity, data.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAnchorState(AddCommentBean.Appybean data) {
        int anchorState = data.getResultObject();
        // The overlay opened by the anchor click is hidden for both success and failure.
        showLoading(false);
        if (data.isSuccess()) {
            // Values 2, 4 and 6 open the hospital certification detail, 1, 3 and 5 the doctor
            // one, and 7 the want-to-be-anchor screen. 0 and unlisted values do nothing.
            switch (anchorState) {
                case 0:

                    break;
                case 2:
                case 4:
                case 6:
                    ActivityNavigator.openHospitalAuthenticationDetails(hostActivity);
                    break;
                case 1:
                case 3:
                case 5:
                    ActivityNavigator.openAnchorAuthenticationDetail(hostActivity);
                    break;
                case 7:
                    ActivityNavigator.openWantToBeAnchor(getActivity());
                    break;
            }
        } else {
            // A failed answer shows a fixed toast and opens nothing.
            Toast.makeText(hostActivity, "加载异常,请检查网络~", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefault(DefaultBean bean) {
        LogUtils.log("showMessageCount " + bean.isSuccess());

        // Needs success and a non-empty result string; otherwise the badge keeps its current
        // visibility and text.
        if (bean.isSuccess() && !TextUtils.isEmpty(bean.getResultObject())) {
            int num = Integer.valueOf(bean.getResultObject());
            LogUtils.log("showMessageCount " + bean.isSuccess() + "num=" + num);
            // Counts from 1 to 99 are shown as they are, and counts above 99 show "99+" (150 gives
            // "99+"). A count of 0 or below hides the badge. A non-numeric string makes
            // Integer.valueOf throw NumberFormatException.
            if (num > 0 && num <= 99) {
                mRlcount.setVisibility(View.VISIBLE);
                mRlnum.setText(String.valueOf(num));

            } else if (num > 99) {
                mRlcount.setVisibility(View.VISIBLE);
                mRlnum.setText("99+");
            } else {
                mRlcount.setVisibility(View.GONE);
            }
        }
    }


}
