/*
 * Edits one field of the user's profile on a single screen whose layout is set by the intent extra
 * "type". Types 102, 3, 4 and 5 use the text box, and type 2 replaces it with two selectable rows.
 * initListeners reads the extras, prefills the editor from "content" and asks the presenter for
 * the full profile, which comes back through showUserInfo and is kept in userInfo. Tapping the
 * right title calls saveInfo, which sends the stored profile with one field replaced. The
 * presenter answers through showSaveResult, which returns the new value, sex and type to the
 * caller and closes the screen; the other MyInfoView callbacks here have empty bodies.
 */
package com.bj.healthlive.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.my.MyHomeBean;
import com.bj.healthlive.bean.my.MyProvinceBean;
import com.bj.healthlive.bean.my.MySaveInfoBean;
import com.bj.healthlive.bean.my.MyShenfenBean;
import com.bj.healthlive.bean.my.MyUserInfoBean;
import com.bj.healthlive.presenter.UserInfoPresenter;
import com.bj.healthlive.presenter.view.MyInfoView;
import com.bj.healthlive.widget.LoadingHelper;

import javax.inject.Inject;

public class MyUserInfoChangeActivity extends BaseActivity<UserInfoPresenter> implements MyInfoView {
    /**
     * Set when initViews injects this activity. It is used as the context for resources, toasts
     * and the loading dialog.
     */
    @Inject
    Activity activity;
    @Inject
    UserInfoPresenter presenter;
    @BindView(R.id.tv_right_title)
    TextView mRightTitle;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLltitle;
    @BindView(R.id.rl_boy)
    RelativeLayout mRlboy;
    @BindView(R.id.rl_girl)
    RelativeLayout mRlgirl;
    @BindView(R.id.tv_boy)
    ImageView mIvboy;
    @BindView(R.id.tv_girl)
    ImageView mIvgirl;
    /**
     * Case 2 of saveInfo sends this field rather than the stored profile's value, and
     * showSaveResult returns it. Its start value of 2 matches neither branch in initListeners, so
     * it changes no check image.
     */
    private int sex = 2;//1男0女
    private String userId;
    /**
     * Holds the "type" extra, or -1 when it is absent. It selects both the layout set-up and the
     * save branch, and any value that saveInfo does not match makes saving do nothing.
     */
    private int requestType;
    /**
     * Null until the presenter delivers the profile. saveInfo needs it to fill in every other
     * field of the save request.
     */
    private MyUserInfoBean userInfo;

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initViews() {
        // Fills the injected activity and presenter, which every later method dereferences.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_user_change_layout;
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_head_back, R.id.rl_boy, R.id.tv_right_title, R.id.rl_girl})
    public void onViewClicked(View view) {
        // Handles clicks wired by the binding class. The two sex rows only change the local choice
        // and the images; nothing is saved until the right title is tapped.
        switch (view.getId()) {
            case R.id.rl_head_back:
                finish();
                break;
            case R.id.rl_boy:
                sex = 1;
                mIvboy.setVisibility(View.VISIBLE);
                mIvgirl.setVisibility(View.GONE);
                break;
            case R.id.rl_girl:
                sex = 0;
                mIvboy.setVisibility(View.GONE);
                mIvgirl.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_right_title:
                // Uses the requestType field that initListeners set from the intent.
                saveInfo(requestType);
                break;
        }
    }

    /**
     * Every branch resends the whole profile from userInfo with one field replaced, so saving
     * with a positive type does nothing until showUserInfo has run.
     */
    private void saveInfo(int requestType) {
        // These two conditions guard the whole method. With type -1, or before the profile
        // arrives, a tap on save shows nothing and sends nothing.
        if (requestType > 0 && userInfo != null) {
            MyUserInfoBean.ResultObjectBean resultObject = userInfo.getResultObject();
            // These locals hold the stored values; each branch below replaces exactly one of them
            // with input from this screen.
            String name = resultObject.getName();
            // This local shadows the sex field, so every branch except 2 sends the stored sex.
            int sex = resultObject.getSex();
            String provinceName = resultObject.getProvinceName();
            String cityName = resultObject.getCityName();
            String countryName = resultObject.getCountyName();
            String email = resultObject.getEmail();
            String info = resultObject.getInfo();
            String occupationName = resultObject.getOccupationOther();

            switch (requestType) {
                case 102:
                    // Only a non-empty nickname is sent, in the name position. An empty box shows
                    // a warning toast and sends no request.
                    if (mEtTitle.getText().toString() != null && !mEtTitle.getText().toString().equals("")) {
                        LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                        presenter.saveFullInfo(resultObject.getId(), mEtTitle.getText().toString(), sex, provinceName, 0, cityName, 0, countryName, 0, email, info, 0, occupationName);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.user_detail_info_warning5), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    // the sex chosen on this screen is saved, not the stored one
                    LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                    presenter.saveFullInfo(resultObject.getId(), name, this.sex, provinceName, 0, cityName, 0, countryName, 0, email, info, 0, occupationName);
                    break;
                case 3:
                    if (mEtTitle.getText().toString() != null && !mEtTitle.getText().toString().equals("")) {
                        if ((mEtTitle.getText().toString().contains("@"))
                                &&
                                (mEtTitle.getText().toString().contains(".com") || mEtTitle.getText().toString().contains(".cn"))) {
                            LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                            // Only the email position is replaced; every other value comes from
                            // the stored profile.
                            presenter.saveFullInfo(resultObject.getId(), name.toString(), sex, provinceName, 0, cityName, 0, countryName, 0, mEtTitle.getText().toString(), info, 0, occupationName);
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.user_detail_info_warning2), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.user_detail_info_warning2), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 4:
                    if (mEtTitle.getText().toString() != null && !mEtTitle.getText().toString().equals("")) {
                        LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                        // The edited text goes into the position filled elsewhere from getInfo,
                        // and an empty box is refused with a toast.
                        presenter.saveFullInfo(resultObject.getId(), name, sex, provinceName, 0, cityName, 0, countryName, 0, email, mEtTitle.getText().toString(), 0, occupationName);
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.user_detail_info_warning4), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    // This branch has no empty check, so an empty box is sent as it is in the
                    // position filled elsewhere from getOccupationOther.
                    LoadingHelper.getInstance().showLoading(activity, activity.getResources().getString(R.string.info_saveing_warning));
                    presenter.saveFullInfo(resultObject.getId(), name, sex, provinceName, 0, cityName, 0, countryName, 0, email, info, 0, mEtTitle.getText().toString());
                    break;
            }
        }
    }

    @Override
    protected void initListeners() {
        // Makes the head bar's right title visible and recolours it, so it serves as the save
        // button. The head title set here is overwritten by every case below except 102.
        mRightTitle.setVisibility(View.VISIBLE);
        mRightTitle.setText("保存");
        mRightTitle.setTextColor(activity.getResources().getColor(R.color.light_green));
        mHeadTitle.setText(activity.getResources().getString(R.string.user_detail_nichen_notify));
        // A missing or empty user id only logs an error. userInfo then stays null, and saving
        // never sends a request.
        this.userId = getIntent().getStringExtra("userid");
        this.requestType = getIntent().getIntExtra("type", -1);
        if (userId != null && !userId.equals("")) {
            presenter.getUserInfo(userId);
        } else {
            Log.e("tag", "MyUserInfoChangeActivity mUserId null");
        }
        // Value passed by the caller, used only to prefill the editor or to pick the sex row
        // below.
        String content = getIntent().getStringExtra("content");
        switch (requestType) {
            case 102://昵称
                if (!content.equals("")) {
                    mEtTitle.setText(content);
                    // Moves the cursor to the end so that typing continues after the existing
                    // text.
                    mEtTitle.setSelection(content.length());
                }
                // Passing 21 gives an effective limit of 20 characters, because the filter stores
                // one less.
                InputFilter[] filters = new InputFilter[]{new MyUserInfoChangeActivity.NicknameInputFilter(21)};
                mEtTitle.setFilters(filters);
                mEtTitle.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
                break;
            case 2://性别
                mHeadTitle.setText(activity.getResources().getString(R.string.user_detail_sex_notify));
                mRlboy.setVisibility(View.VISIBLE);
                mRlgirl.setVisibility(View.VISIBLE);
                // Hides the text row so only the two selectable rows remain for this type.
                mLltitle.setVisibility(View.GONE);
                if (!content.equals("")) {
                    // Content "0" shows the second row's image and "1" the first. Any other number
                    // is still stored in sex but changes no image.
                    sex = Integer.valueOf(content);
                    if (sex == 0) {
                        mIvboy.setVisibility(View.GONE);
                        mIvgirl.setVisibility(View.VISIBLE);
                    } else if (sex == 1) {
                        mIvboy.setVisibility(View.VISIBLE);
                        mIvgirl.setVisibility(View.GONE);
                    }
                }
                break;
            case 3://邮箱
                mHeadTitle.setText(activity.getResources().getString(R.string.user_detail_email_notify));
                mEtTitle.setHint(activity.getResources().getString(R.string.user_detail_email_title));
                mTvSubTitle.setText(activity.getResources().getString(R.string.user_detail_email_title_sub));
                if (!content.equals("")) {
                    if (content.contains("@")) {
                        // Prefills the box only when the text contains "@" and differs from the
                        // string resource user_detail_email_title1. Otherwise the box stays empty
                        // and shows its hint.
                        if (!content.equals(activity.getResources().getString(R.string.user_detail_email_title1))) {
                            mEtTitle.setText(content);
                            mEtTitle.setSelection(content.length());
                        }
                    }
                }
                break;
            case 4://签名
                mHeadTitle.setText(activity.getResources().getString(R.string.user_detail_signature_notify));
                mEtTitle.setHint(activity.getResources().getString(R.string.user_detail_signature_title));
                mTvSubTitle.setText(activity.getResources().getString(R.string.user_detail_signature_title_sub));
                if (!content.equals("")) {
                    mEtTitle.setText(content);
                    mEtTitle.setSelection(content.length());
                }
                break;
            case 5://职业
                mHeadTitle.setText(activity.getResources().getString(R.string.user_detail_zhiye_notify));
                mEtTitle.setHint(activity.getResources().getString(R.string.user_detail_zhiye_title));
                mTvSubTitle.setText(activity.getResources().getString(R.string.user_detail_zhiye_title_sub));
                if (!content.equals("")) {
                    mEtTitle.setText(content);
                    mEtTitle.setSelection(content.length());
                }
                break;
        }
    }

    @Override
    public void showProvinces(MyProvinceBean provinceBean) {

    }

    @Override
    public void showIdentity(MyShenfenBean shenfenBeans) {

    }

    @Override
    public void showUserInfo(MyUserInfoBean userInfo) {
        // Only stores the profile; nothing on screen is refreshed from it.
        this.userInfo = userInfo;
    }

    @Override
    public void showUserInfoError(MyUserInfoBean userInfo) {

    }

    @Override
    public void showSaveResult(MySaveInfoBean saveInfoBean) {
        // Closes the loading dialog opened in saveInfo, whether or not the save succeeded.
        LoadingHelper.getInstance().dismissWithTip("");
        if (saveInfoBean.isSuccess()) {
            Intent intent = new Intent();
            // Both "value" and "sex" are sent for every type. For type 2 the edit box is hidden,
            // so "value" is whatever text it holds, and "sex" is the choice made on this screen.
            intent.putExtra("value", mEtTitle.getText().toString());
            intent.putExtra("sex", sex);
            intent.putExtra("type", requestType);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // On failure the screen stays open and shows the message from the response.
            Toast.makeText(activity, saveInfoBean.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSaveError(MySaveInfoBean saveInfoBean) {

    }

    @Override
    public void showSaveSuccess(MySaveInfoBean saveInfoBean) {

    }

    @Override
    public void showMyHome(MyHomeBean myHomeBean) {

    }

    /**
     * This is an inner class because its toast uses this activity as context.
     */
    class NicknameInputFilter implements InputFilter {
        private int maxLength;
        private final Toast limitToast;

        public NicknameInputFilter(int maxLength) {
            // Stores one less than the argument, so new NicknameInputFilter(21) allows 20
            // characters.
            this.maxLength = maxLength - 1;
            limitToast = Toast.makeText(MyUserInfoChangeActivity.this, "昵称20字以内", Toast.LENGTH_SHORT);
            // The toast is placed at the top of the screen, 235 pixels down. It is built once and
            // reused on every overflow.
            limitToast.setGravity(Gravity.TOP, 0, 235);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // result_length is the length the text keeps after the replaced span is removed.
            // Example: dest holds 18 characters, nothing is selected (dstart == dend) and 5 are
            // pasted, so result_length is 18 and need_to_input is 20 - 18 = 2.
            int dest_length = dest.length();
            int origin_length = dend - dstart;
            int result_length = dest_length - origin_length;
            int need_to_input = this.maxLength - result_length;
            // In that example 2 < 5, so the limit toast is shown.
            if (need_to_input < end - start) {
                this.limitToast.show();
            }

            // Returning null keeps the input unchanged, "" rejects it, and a subsequence keeps its
            // first need_to_input characters. The example keeps the first 2 of the 5 pasted
            // characters.
            return need_to_input <= 0 ? "" : (need_to_input >= end - start ? null : source.subSequence(start, need_to_input + start));
        }
    }

    /**
     * Applies the same trimming rule as NicknameInputFilter with a fixed limit of 20 and no toast.
     * Being static, it needs no activity.
     */
    public static class MaxLengthInputFilter implements InputFilter {
        private int maxLength = 20;

        public MaxLengthInputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Logs the source and destination ranges of every call at warn level.
            Log.w("Android_12", "source" + "(" + start + "," + end + ")" + "=" + source + "," + "dest" + "(" + dstart + "," + dend + ")" + "=" + dest);
            int old_length = dest.length();
            int input_length = dend - dstart;
            int result_length = old_length - input_length;
            int need_to_input = this.maxLength - result_length;
            // Example: dest "abc" with "b" selected (dstart 1, dend 2) and input "xyz".
            // result_length is 2 and need_to_input is 18, which is at least 3, so null keeps the
            // whole input.
            return need_to_input <= 0 ? "" : (need_to_input >= end - start ? null : source.subSequence(start, need_to_input + start));
        }
    }

}
