/*
 * Lets a user choose between the btn_anthen_yishi and btn_anthen_yiguan authentication paths, with
 * the outcome depending on a status the server returns. initData asks the presenter for the
 * status, and the presenter reports back through showAppointment, which stores it in authStatus
 * and switches the loading views. Each button then switches on authStatus to open an
 * authentication screen, show a toast, or open the agreement web page for a result.
 * onActivityResult picks up an accepted agreement and, by the returned type and the same
 * authStatus, opens the next screen. Until the response arrives authStatus is 0, so neither button
 * does anything.
 */
package com.bj.healthlive.ui.find.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bj.healthlive.R;
import com.bj.healthlive.base.BaseActivity;
import com.bj.healthlive.bean.MDoctorBean;
import com.bj.healthlive.bean.MHospitalBean;
import com.bj.healthlive.bean.comment.AddCommentBean;
import com.bj.healthlive.presenter.DoctorCommentPresenter;
import com.bj.healthlive.presenter.view.DoctorHospitalView;
import com.bj.healthlive.utils.ActivityNavigator;

import javax.inject.Inject;

public class WantToBeAnchorActivity extends BaseActivity<DoctorCommentPresenter> implements DoctorHospitalView {

    @BindView(R.id.dialog_edit_right)
    ImageView dialog_edit_right;
    @BindView(R.id.dialog_edit_title)
    TextView dialog_edit_title;
    @BindView(R.id.dialog_edit_left)
    ImageView dialog_edit_left;
    @BindView(R.id.ll_net_loading_failed)
    LinearLayout mLoadingFailed;
    @BindView(R.id.ll_net_loading)
    LinearLayout mLoadingView;
    @BindView(R.id.ll_loading)
    LinearLayout mLlloading;
    @BindView(R.id.layout_tobe_anchor)
    LinearLayout mLayout_tobe_anchor;
    @BindView(R.id.btn_anthen_yishi)
    Button btn_anthen_yishi;
    @BindView(R.id.btn_anthen_yiguan)
    Button btn_anthen_yiguan;
    @Inject
    DoctorCommentPresenter doctorCommentPresenter;
    @Inject
    Activity activity;
    /**
     * 服务端返回的认证状态，决定两个按钮的跳转
     **/
    private int authStatus;

    /**
     * Written only by the two update helpers below.
     */
    private boolean doctorVerified;
    private boolean hospitalVerified;
    /**
     * Set to true when the matching button is pressed.
     */
    private boolean anchorClicked = false;
    private boolean hospitalClicked = false;

    @OnClick(R.id.dialog_edit_left)
    void viewOnClick() {
        finish();
    }

    @OnClick(R.id.btn_anthen_yishi)
    void showAnchor() {
        anchorClicked = true;

        // No default branch, so 0 or any status outside 1 to 7 ignores the click. Example: status
        // 1 opens the anchor authentication detail and closes this screen, while status 2 only
        // shows a toast.
        switch (authStatus) {
            case 1:
                ActivityNavigator.openAnchorAuthenticationDetail(this);
                finish();
                break;
            case 2:
                Toast.makeText(this, "您已认证医馆....", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                ActivityNavigator.openAnchorAuthenticationDetail(this);
                finish();
                break;
            case 4:
                Toast.makeText(this, "您已认证医馆....", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // Statuses 5 to 7 do not navigate directly. They open the agreement page for a
                // result and keep this screen alive, so onActivityResult can continue with the
                // next step.
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 2);
                break;
            case 6:
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 2);
                break;
            case 7:
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 2);
                break;

        }

    }

    @OnClick(R.id.btn_anthen_yiguan)
    void showHospital() {
        hospitalClicked = true;
        // Same status codes as showAnchor, with different actions for each: status 1 shows a
        // toast, and status 2 opens the hospital details and finishes.
        switch (authStatus) {
            case 1:
                Toast.makeText(this, "您已认证医师....", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                ActivityNavigator.openHospitalAuthenticationDetails(this);
                finish();
                break;
            case 3:
                // Cases 3 and 4 navigate without finishing, so back returns to this screen.
                ActivityNavigator.openAnchorAuthenticationDetail(this);
                break;
            case 4:
                ActivityNavigator.openHospitalAuthenticationDetails(this);
                break;
            case 5:
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 3);
                break;
            case 6:
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 3);
                break;
            case 7:
                ActivityNavigator.openWebAgreeViewForResult(this, "主播协议", "http://m.liveapp.example/html/host_agreement.html", 3);
                break;
        }
    }

    @Override
    protected void initListeners() {
        // The header is set up here and not in initData, so it is in place before the status
        // response arrives.
        dialog_edit_right.setVisibility(View.GONE);
        dialog_edit_title.setText(R.string.find_tobe_anchor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result with request code 10 is handled; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            // A missing result extra defaults to 1, so nothing happens, while a missing type
            // defaults to 2 and takes the first branch. Example: authStatus 5, result 0 and type 2
            // open the anchor authentication detail.
            int result = data.getIntExtra("result", 1);
            if (result == 0) {
                int type = data.getIntExtra("type", 2);
                // Type 2 and type 3 match the values the doctor and hospital buttons pass to
                // openWebAgreeViewForResult.
                if (type == 2) {
                    // As in the button handlers, only statuses 5 to 7 act here, and the other
                    // statuses fall through silently.
                    switch (authStatus) {
                        case 5:
                            ActivityNavigator.openAnchorAuthenticationDetail(this);
                            break;
                        case 6:
                            ActivityNavigator.openAnchorAuthentication(this);
                            break;
                        case 7:
                            ActivityNavigator.openAnchorAuthentication(this);
                            finish();
                            break;
                    }
                } else if (type == 3) {
                    switch (authStatus) {
                        case 5:
                            ActivityNavigator.openHospitalAuthentication(this);
                            finish();
                            break;
                        case 6:
                            ActivityNavigator.openHospitalAuthenticationDetails(this);
                            break;
                        case 7:
                            ActivityNavigator.openHospitalAuthentication(this);
                            finish();
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showDoctor(MDoctorBean result) {

    }

    @Override
    public void showApplySubmitted(String message) {

    }

    @Override
    public void showHospitalInfo(MHospitalBean result) {

    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_want_to_be_anchor;
    }

    @Override
    protected void initData() {
        // Starts the status request; the answer arrives asynchronously in showAppointment.
        doctorCommentPresenter.loadAppointments();
    }

    /**
     * Maps a status to a flag: 1 gives true and anything else false. The flag is stored and also
     * returned.
     */
    private boolean updateDoctorVerified(int authStatus) {
        if (authStatus == 1) {
            doctorVerified = true;
        } else {
            doctorVerified = false;
        }
        return doctorVerified;
    }

    /**
     * Returns hospitalVerified, which becomes true when the status is 1.
     */
    private boolean updateHospitalVerified(int authStatus) {
        if (authStatus == 1) {
            hospitalVerified = true;
        } else {
            doctorVerified = false;
        }
        return hospitalVerified;
    }

    @Override
    public void showAppointment(AddCommentBean.Appybean response) {
        // authStatus is taken before the success check, so a failed response still replaces it.
        authStatus = response.getResultObject();

        // On success all three loading views are hidden. On failure the error view is shown and
        // the spinner hidden, while mLlloading keeps its current visibility.
        if(response.isSuccess()){
            mLoadingFailed.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mLlloading.setVisibility(View.GONE);
        }else{
            mLoadingFailed.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
        }
    }
}
