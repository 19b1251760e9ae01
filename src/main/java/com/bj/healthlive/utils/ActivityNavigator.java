/*
 * Collects static helpers that each build an explicit Intent for one screen, put that screen's
 * extras under fixed string keys, and start it. Most start from the caller's Activity, either
 * plainly or for a result with a fixed or caller-supplied request code. None keeps state; the only
 * helpers that call others are openCourseByStatus, which routes a course to openPcWatchLive,
 * openCourseDetails, openSpecial or openVideoPlayer, and openPcWatchLive, which may hand off to
 * openLiveFullScreen. Two factory methods return playback fragments with their arguments in a
 * Bundle instead of starting anything, and openMainIfNotShown checks the app's activity stack and
 * launches from the application context. Extra keys must match what each target reads, and they
 * differ between targets even for the same kind of value, such as "coursId", "courseId" and
 * "courseid".
 */
package com.bj.healthlive.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.bj.healthlive.R;
import com.bj.healthlive.app.App;
import com.bj.healthlive.base.ActivityStack;
import com.bj.healthlive.bean.CourseStatusBean;
import com.bj.healthlive.bean.login.UserResisterBean;
import com.bj.healthlive.bean.my.AddressBean;
import com.bj.healthlive.ui.anchor.activity.StartLiveActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationAgreementActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.churches.activity.CommentListActivity;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.CourseOutlineActivity;
import com.bj.healthlive.ui.churches.activity.HostClassActivity;
import com.bj.healthlive.ui.churches.activity.OfflineApplyActivity;
import com.bj.healthlive.ui.churches.activity.SearchActivity;
import com.bj.healthlive.ui.churches.activity.SpecialActivity;
import com.bj.healthlive.ui.find.activity.MyCouponActivity;
import com.bj.healthlive.ui.find.activity.WantToBeAnchorActivity;
import com.bj.healthlive.ui.find.activity.WebAgreeViewActivity;
import com.bj.healthlive.ui.find.activity.WebViewActivity;
import com.bj.healthlive.ui.live.activity.LiveFullScreenActivity;
import com.bj.healthlive.ui.login.OverSeasLoginActivity;
import com.bj.healthlive.ui.login.activity.GuideViewActivity;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.PerfectInformationActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.model.CourseBusinessActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetAddNewBankActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankCardActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankListActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetSettleActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetselectbankActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssettradecashActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskMyCourseActivity;
import com.bj.healthlive.ui.my.activity.AnchorLiveCourseActivity;
import com.bj.healthlive.ui.my.activity.AnchorhelpActivity;
import com.bj.healthlive.ui.my.activity.MeAnswerActivity;
import com.bj.healthlive.ui.my.activity.MeCreateLiveActivity;
import com.bj.healthlive.ui.my.activity.MehelpActivity;
import com.bj.healthlive.ui.my.activity.MyAboutAppActivity;
import com.bj.healthlive.ui.my.activity.MyBindingActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileConfirmActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangePasswordActivity;
import com.bj.healthlive.ui.my.activity.MyClipPictureActivity;
import com.bj.healthlive.ui.my.activity.MyMsgActivity;
import com.bj.healthlive.ui.my.activity.MyPurchasedActivity;
import com.bj.healthlive.ui.my.activity.MySettingActivity;
import com.bj.healthlive.ui.my.activity.MyUserAddressManagerActivity;
import com.bj.healthlive.ui.my.activity.MyUserDetailActivity;
import com.bj.healthlive.ui.my.activity.MyUserInfoChangeActivity;
import com.bj.healthlive.ui.my.activity.MyUserNewAddressActivity;
import com.bj.healthlive.ui.my.activity.MyWallectActivity;
import com.bj.healthlive.ui.my.activity.MyWallectChargeActivity;
import com.bj.healthlive.ui.my.activity.MyfeedbackActivity;
import com.bj.healthlive.ui.my.fragment.MyCourseFragment;
import com.bj.healthlive.ui.payInfo.activity.OrderInfoActivity;
import com.bj.healthlive.ui.payInfo.activity.PaySuccessActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianFiltrateActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentDetailActivity;
import com.bj.healthlive.ui.physician.activity.QuestionActivity;
import com.bj.healthlive.ui.physician.activity.SearchPhysicianActivity;
import com.bj.healthlive.ui.registration.ForgetPasswordActivity;
import com.bj.healthlive.ui.registration.SettingPasswordActivity;
import com.bj.healthlive.ui.registration.SettingResistIconActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchLivePlayBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchVedioAudioActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity;
import com.bj.healthlive.widget.ClipPhoto.ClipPhotoView;
import com.bj.healthlive.widget.ClipPhoto.PhotoClipActivity;

/**
 * 界面调转类
 */

public class ActivityNavigator {
    public static final String TAG = "UIHelper";


    /**
     * 完善资料页面
     */
    public static void openPerfectInformation(Activity activity, String unionId, String type) {
        // Both values go in as String extras under "unionId" and "type"; a null argument is stored
        // as a null extra, so the target gets null back when it reads that key.
        Intent intent = new Intent(activity, PerfectInformationActivity.class);
        intent.putExtra("unionId", unionId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 主页
     */
    public static void openMain(Activity activity) {
        // Plain launch with no flags or extras, so MainActivity goes on top of the caller's
        // existing back stack; openMainTabOne and openMainTabTwo add a "tag" extra, and
        // openMainIfNotShown clears the task instead.
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
    }

    /**
     * 登陆界面
     */
    public static void openLogin(Activity activity) {
        Intent mainIntent = new Intent(activity, LoginActivity.class);
        // The slide transition resources are requested on the calling activity, and the login
        // screen is then started with no extras.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
        activity.startActivity(mainIntent);
    }

    public static void openXcWebview(Activity activity, String title, String url) {
        // Same "url" and "title" extras as openWebView, but aimed at XcWebviewActivity, so the
        // caller chooses the web screen by which method it calls, not by any extra.
        Intent mainIntent = new Intent(activity, XcWebviewActivity.class);
        mainIntent.putExtra("url", url);
        mainIntent.putExtra("title", title);
        activity.startActivity(mainIntent);
    }

    public static void openWebView(Activity activity, String title, String url) {
        // The target reads the page address and heading by the exact keys "url" and "title";
        // renaming either key here breaks that lookup.
        Intent mainIntent = new Intent(activity, WebViewActivity.class);
        mainIntent.putExtra("url", url);
        mainIntent.putExtra("title", title);
        activity.startActivity(mainIntent);
    }

    public static void openWebAgreeViewForResult(Activity activity, String title, String url, int type) {
        // Opens the agreement page for a result with the fixed request code 10, so the caller's
        // onActivityResult must check for 10. The int type travels with url and title.
        // openWebAgreeView opens the same activity with code 181 and no extras at all.
        Intent mainIntent = new Intent(activity, WebAgreeViewActivity.class);
        mainIntent.putExtra("url", url);
        mainIntent.putExtra("title", title);
        mainIntent.putExtra("type", type);
        activity.startActivityForResult(mainIntent, 10);
    }

    public static void openOverSeasLogin(Activity activity) {
        // Starts the overseas login screen with no extras and no transition override, unlike
        // openLogin.
        Intent overseasIntent = new Intent(activity, OverSeasLoginActivity.class);
        activity.startActivity(overseasIntent);
    }

    /**
     * 注册界面
     *
     * @param activity
     */
    public static void openResister(Activity activity) {
        Intent RegisteredIntent = new Intent(activity, ResisterActivity.class);
        activity.startActivity(RegisteredIntent);
    }

    public static void openWantToBeAnchor(Activity activity) {
        Intent wantbe = new Intent(activity, WantToBeAnchorActivity.class);
        activity.startActivity(wantbe);
    }

    /**
     * 我的优惠券
     *
     * @param activity
     */
    public static void openMyCoupon(Activity activity) {
        Intent wantbe = new Intent(activity, MyCouponActivity.class);
        activity.startActivity(wantbe);
    }

    /**
     * 课程详情
     *
     * @param activity
     * @param coursId
     */
    public static void openCourseDetails(Activity activity, String coursId) {
        // The course id goes under the key "coursId" in this spelling, the same key used by the
        // video player, special and course business helpers. The watch and order helpers use
        // "courseId" instead.
        Intent intent = new Intent(activity, CourseDetailsActivity.class);
        intent.putExtra("coursId", coursId);
        activity.startActivity(intent);
    }

    /**
     * 查看主播回放
     *
     * @param activity
     * @param courseId
     */
    public static void openWatchLiveBack(Activity activity, String courseId, int vedioType, String userLecturerId, String lineStatus) {
        // The three watch helpers share one extra layout: "courseId", the int "VedioType" with a
        // capital V, "userLecturerId" and "lineStatus". Only the target class differs, so a key
        // change here must be repeated in all three and in their targets.
        Intent intent = new Intent(activity, WatchLiveBackActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("VedioType", vedioType);
        intent.putExtra("userLecturerId", userLecturerId);
        intent.putExtra("lineStatus", lineStatus);
        activity.startActivity(intent);
    }

    /**
     * 直播回放课程观看界面
     *
     * @param activity
     * @param courseId
     */
    public static void openWatchLivePlayBack(Activity activity, String courseId, int vedioType, String userLecturerId, String lineStatus) {
        // Same four extras as openWatchLiveBack, sent to WatchLivePlayBackActivity.
        Intent intent = new Intent(activity, WatchLivePlayBackActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("VedioType", vedioType);
        intent.putExtra("userLecturerId", userLecturerId);
        intent.putExtra("lineStatus", lineStatus);
        activity.startActivity(intent);
    }

    /**
     * 音视频课程播放界面
     *
     * @param activity
     * @param courseId
     */
    public static void openWatchVideoAudio(Activity activity, String courseId, int vedioType, String userLecturerId, String lineStatus) {
        // Same four extras again, sent to WatchVedioAudioActivity.
        Intent intent = new Intent(activity, WatchVedioAudioActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("VedioType", vedioType);
        intent.putExtra("userLecturerId", userLecturerId);
        intent.putExtra("lineStatus", lineStatus);
        activity.startActivity(intent);
    }

    /**
     * 主播开直播界面
     *
     * @param activity
     * @param param
     */
    public static void openStartLive(Activity activity, RequestCodes param, String anchor) {
        // The whole RequestCodes object goes in as "params", and several of its fields are also
        // copied into their own extras ("broid", "imroomid", "id", "fromfragement", "stoplive"),
        // so the target can read either form. The anchor string is passed unchanged, and "ori" is
        // always the constant 6.
        Intent intent = new Intent(activity, StartLiveActivity.class);
        intent.putExtra("params", param);
        intent.putExtra("broid", param.broId);
        intent.putExtra("imroomid", param.imRoomId);
        intent.putExtra("id", param.courseId);
        intent.putExtra("anchor", anchor);
        intent.putExtra("fromfragement", param.fromFragment);
        intent.putExtra("stoplive", param.stopLiveMode);
        intent.putExtra("ori", 6);
        // Request code 0 returns the result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 从我的课程开播
     *
     * @param fragment
     * @param param
     */
    public static void openStartLiveFromFragment(MyCourseFragment fragment, Activity activity, RequestCodes param, String anchor) {
        // Builds the same extras as openStartLive and adds param.liveState under "livestate"; the
        // activity argument serves only as the Intent's context.
        Intent intent = new Intent(activity, StartLiveActivity.class);
        intent.putExtra("params", param);
        intent.putExtra("broid", param.broId);
        intent.putExtra("imroomid", param.imRoomId);
        intent.putExtra("id", param.courseId);
        intent.putExtra("anchor", anchor);
        intent.putExtra("fromfragement", param.fromFragment);
        intent.putExtra("stoplive", param.stopLiveMode);
        intent.putExtra("livestate", param.liveState);
        intent.putExtra("ori", 6);
        // Starting through the fragment delivers the result to MyCourseFragment's onActivityResult
        // with request code 0, not to the hosting activity's handler.
        fragment.startActivityForResult(intent, 0);
    }

    /**
     * pc观看直播界面
     *
     * @param activity
     * @param courseId
     */
    public static void openPcWatchLive(Activity activity, String courseId, int liveSourceType) {
        // A liveSourceType of 1 goes to the full-screen live screen. Every other value, including
        // 0 or a negative number, opens PcWatchLiveActivity with both courseId and liveSourceType
        // as extras.
        if (liveSourceType == 1) {
            openLiveFullScreen(activity, courseId, liveSourceType);
        } else {
            Intent videoPlauer = new Intent(activity, PcWatchLiveActivity.class);
            videoPlauer.putExtra("courseId", courseId);
            videoPlauer.putExtra("liveSourceType", liveSourceType);
            activity.startActivity(videoPlauer);
        }
    }

    /**
     * 全屏直播界面
     *
     * @param activity
     * @param courseId
     * @param liveSourceType
     */
    public static void openLiveFullScreen(Activity activity, String courseId, int liveSourceType) {
        // Delegates to the target's own static start method, so the extra keys for this screen are
        // set inside LiveFullScreenActivity, not here.
        LiveFullScreenActivity.start(activity, courseId, liveSourceType);
    }

    /**
     * 课程大纲
     *
     * @param activity
     * @param gradeName
     * @param courseNumber
     * @param courseOutline
     */
    public static void openCourseOutline(Activity activity, String gradeName, String courseNumber, String courseOutline) {
        // The three outline values are passed as separate String extras without checks, so null or
        // empty strings reach the target unchanged.
        Intent intent = new Intent(activity, CourseOutlineActivity.class);
        intent.putExtra("gradeName", gradeName);
        intent.putExtra("courseNumber", courseNumber);
        intent.putExtra("courseOutline", courseOutline);
        activity.startActivity(intent);
    }

    /**
     * 搜索页面
     *
     * @param activity
     * @param search
     */
    public static void openSearch(Activity activity, String search) {
        // The search text is stored as given, even null or empty, under "search";
        // openSearchPhysician uses the same key for its own screen.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("search", search);
        activity.startActivity(intent);
    }

    /**
     * 主播认证
     *
     * @param activity
     */
    public static void openAnchorAuthentication(Activity activity) {
        // The anchor and hospital authentication screens here take no extras; nothing from the
        // caller is handed over beyond the launch itself.
        Intent intent = new Intent(activity, AnchorAuthenticationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 医院资质认证提交信息界面
     *
     * @param activity
     */
    public static void openHospitalAuthentication(Activity activity) {
        Intent intent = new Intent(activity, HospitalAuthenticationActivity.class);
        activity.startActivity(intent);
    }

    //待认证确认提交主播信息界面
    public static void openAnchorAuthenticationDetail(Activity activity) {
        // Both pending-confirmation screens, anchor and hospital, open with no extras and no
        // result code.
        Intent intent = new Intent(activity, AnchorAuthenticationDetailActivity.class);
        activity.startActivity(intent);
    }

    //待认证确认提交医院信息界面
    public static void openHospitalAuthenticationDetails(Activity activity) {
        Intent intent = new Intent(activity, HospitalAuthenticationDetailsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 图片选取
     *
     * @param activity
     * @param type
     * @param requestCode
     */
    @SuppressLint("ObsoleteSdkInt")
    public static void openImagePicker(Activity activity, int type, int requestCode) {
        // Builds an implicit ACTION_PICK intent aimed at the external images content URI, so any
        // installed app that handles that pick can answer. The choice comes back to the caller's
        // onActivityResult.
        Intent imap = new Intent();
        imap.setAction(Intent.ACTION_PICK);
        imap.setType("image*");
        imap.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The request code is chosen by the caller, so onActivityResult must compare against the
        // same value passed here; the type argument is not put into the Intent.
        activity.startActivityForResult(imap, requestCode);
    }

    /**
     * 更多课程
     *
     * @param activity
     * @param menuType
     * @param tag
     */
    public static void openCourseList(Activity activity, String menuType, String tag) {
        // menuType and tag are both Strings, stored under their parameter names.
        Intent intent = new Intent(activity, CourseListActivity.class);
        intent.putExtra("menuType", menuType);
        intent.putExtra("tag", tag);
        activity.startActivity(intent);
    }

    /**
     * 主播信息
     */
    public static void openAnchorInfo(Activity activity, String lecturerId) {
        // The lecturer id goes under "lecturerId", the same key openHostClass and openCommentList
        // use.
        Intent intent = new Intent(activity, AnchorInfoActivitys.class);
        intent.putExtra("lecturerId", lecturerId);
        activity.startActivity(intent);
    }

    /**
     * 主播同台
     *
     * @param activity
     * @param lecturerId
     */
    public static void openHostClass(Activity activity, String lecturerId) {
        Intent intent = new Intent(activity, HostClassActivity.class);
        intent.putExtra("lecturerId", lecturerId);
        activity.startActivity(intent);
    }

    /**
     * 评论列表
     *
     * @param activity
     * @param lecturerId
     */
    public static void openCommentList(Activity activity, String lecturerId, String courseId, boolean collection, int type) {
        // The caller's type becomes the request code, not an extra, so callers passing different
        // types can tell results apart in onActivityResult. For example, type 5 makes the result
        // arrive with requestCode 5. The collection flag goes in as a boolean.
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("lecturerId", lecturerId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("collection", collection);
        activity.startActivityForResult(intent, type);
    }

    /**
     * 主播桌面
     *
     * @param activity
     * @param userId
     */
    public static void openAnchorDesk(Activity activity, String userId) {
        Intent intent = new Intent(activity, AnchorDeskActivity.class);
        // The anchor desk receives only the user id under "userId".
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    //我的直播
    public static void openMeCreateLive(Activity activity, String userId) {
        // MeCreateLiveActivity receives "userId" in the same way as the anchor desk.
        Intent intent = new Intent(activity, MeCreateLiveActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * 主播桌面 我购买的课程
     *
     * @param activity
     * @param userId
     * @param position
     */
    public static void openAnchorDeskMyCourse(Activity activity, String userId, int position) {
        // The position argument is stored under "type", not "position", so the target must read
        // "type" to get it.
        Intent intent = new Intent(activity, AnchorDeskMyCourseActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", position);
        activity.startActivity(intent);
    }

    /**
     * 主播资产
     *
     * @param activity
     * @param userId
     */
    public static void openAnchorAsset(Activity activity, String userId, int totalAssets, String totalAnticipate) {
        // Key names differ from parameter names: totalAssets, an int, goes under "assetid", and
        // totalAnticipate, a String, goes under "rmb".
        Intent intent = new Intent(activity, AnchorAssetActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("assetid", totalAssets);
        intent.putExtra("rmb", totalAnticipate);
        activity.startActivity(intent);
    }

    /**
     * 结算资产
     *
     * @param activity
     */
    public static void openAnchorAssetSettle(Activity activity, String accountBalance) {
        // The balance string is stored under "money", the same key the cash-out helper below uses.
        Intent intent = new Intent(activity, AnchorAssetSettleActivity.class);
        intent.putExtra("money", accountBalance);
        activity.startActivity(intent);
    }

    /**
     * 提现
     *
     * @param activity
     * @param accountBalance
     */
    public static void openAnchorAssetTradeCash(Activity activity, String accountBalance) {
        Intent intent = new Intent(activity, AnchorAssettradecashActivity.class);
        intent.putExtra("money", accountBalance);
        // Uses RequestCodes.REQUEST_CASH, so the caller matches the cash-out result against that
        // constant.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CASH);
    }

    /**
     * 确认订单
     *
     * @param activity
     * @param courseId
     */
    public static void openOrderInfo(Activity activity, String courseId) {
        // Order confirmation receives only the course id under "courseId".
        Intent intent = new Intent(activity, OrderInfoActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * 支付成功
     *
     * @param activity
     * @param courseId
     */
    public static void openPaySuccess(Activity activity, String courseId) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    /**
     * 支付成功
     *
     * @param activity
     * @param courseId
     */
    public static void openOfflinePaySuccess(Activity activity, String courseId) {
        // Same target as openPaySuccess; the only difference is the boolean "offline" set to true.
        // openPaySuccess never sets that key, so a target reading it with a false default sees
        // false there.
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("offline", true);
        activity.startActivity(intent);
    }

    /**
     * bankList
     *
     * @param activity
     * @param mSelectCertId
     */
    public static void openAnchorAssetBankList(Activity activity, int mSelectCertId) {
        // Uses the literal request code 107, while the neighbouring bank helpers use RequestCodes
        // constants, so the caller must match 107 directly. The selected cert id travels as an int
        // under "mSelectCertId".
        Intent intent = new Intent(activity, AnchorAssetBankListActivity.class);
        intent.putExtra("mSelectCertId", mSelectCertId);
        activity.startActivityForResult(intent, 107);
    }

    /**
     * 添加新的银行卡
     *
     * @param activity
     */
    public static void openAnchorAssetAddNewBank(Activity activity) {
        Intent intent = new Intent(activity, AnchorAssetAddNewBankActivity.class);
        // Adding a bank card and selecting one use separate named request codes, REQUEST_ADD_BANK
        // here and REQUEST_SELECT_BANK below.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_ADD_BANK);
    }

    /**
     * 选择银行卡
     *
     * @param activity
     */
    public static void openAnchorAssetSelectBank(Activity activity) {
        Intent intent = new Intent(activity, AnchorAssetselectbankActivity.class);
        // Result arrives under RequestCodes.REQUEST_SELECT_BANK; no extras are sent.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_SELECT_BANK);
    }

    /**
     * 帮助与反馈
     *
     * @param activity
     */
    public static void openAnchorHelp(Activity activity) {
        Intent intent = new Intent(activity, AnchorhelpActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的帮助与反馈
     *
     * @param activity
     */
    public static void openMeHelp(Activity activity) {
        Intent intent = new Intent(activity, MehelpActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 投诉我的回答
     *
     * @param activity
     */
    public static void openMeAnswer(Activity activity, String value, String answer) {
        // The complaint screen gets two Strings, "value" and "answer", under their parameter
        // names.
        Intent intent = new Intent(activity, MeAnswerActivity.class);
        intent.putExtra("value", value);
        intent.putExtra("answer", answer);
        activity.startActivity(intent);
    }

    /**
     * 我直播过的课程
     *
     * @param activity
     */
    public static void openAnchorLiveCourse(Activity activity) {
        Intent intent = new Intent(activity, AnchorLiveCourseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的银行卡
     *
     * @param activity
     */
    public static void openAnchorAssetBankCard(Activity activity) {
        Intent intent = new Intent(activity, AnchorAssetBankCardActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 设置
     *
     * @param activity
     */
    public static void openMySetting(Activity activity) {
        Intent intent = new Intent(activity, MySettingActivity.class);
        // Request code 1 is also used by openMyBinding, openMyBindingChangePassword and
        // openMyUserNewAddressForEdit. A caller that launches more than one of these cannot tell
        // their results apart by code alone.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 忘记密码
     *
     * @param activity
     */
    public static void openForgetPassword(Activity activity, String number) {
        // The number goes under "phone_number", while openSettingPassword uses "phonenumber" for a
        // phone number; each target reads its own spelling.
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra("phone_number", number);
        activity.startActivity(intent);
    }

    /**
     * 主页不在任务栈里面时打开主页
     */
    public static void openMainIfNotShown() {
        //如界面已经在任务栈里面，则不管，不存在则显示
        if (!ActivityStack.getInstance().containsActivity(MainActivity.class)) {
            // Nothing is launched if MainActivity is already in the stack or if the stack is
            // empty; only a non-empty stack without MainActivity leads to a launch.
            if (!ActivityStack.getInstance().isStackEmpty()) {
                // The application context is used, so no calling activity is needed. A launch from
                // a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(App.getInstance().getContext(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK finishes the activities already in the task
                // before MainActivity starts, which makes MainActivity the task's root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                App.getInstance().getContext().startActivity(intent);
            }
        }
    }

    /**
     * 设置密码
     *
     * @param activity
     */
    public static void openSettingPassword(Activity activity, String phoneNumber) {
        // Stored under "phonenumber", without the underscore used by openForgetPassword.
        Intent intent = new Intent(activity, SettingPasswordActivity.class);
        intent.putExtra("phonenumber", phoneNumber);
        activity.startActivity(intent);
    }

    /**
     * 设置注册头像
     *
     * @param activity
     */
    public static void openSettingResistIcon(Activity activity, UserResisterBean.ResultObjectBean result, String password) {
        Intent intent = new Intent(activity, SettingResistIconActivity.class);
        intent.putExtra("ceshi", "测试");
        // result must not be null, because its getters are called directly. The user id, ticket
        // and login name are copied into "userId", "token" and "mobile", and the password is
        // passed as given.
        intent.putExtra("userId", result.getUserId());
        intent.putExtra("token", result.getTicket());
        intent.putExtra("mobile", result.getLoginName());
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }

    /**
     * 我的绑定
     *
     * @param activity
     */
    public static void openMyBinding(Activity activity) {
        Intent intent = new Intent(activity, MyBindingActivity.class);
        // Request code 1, shared with the settings, change-password and address-edit helpers.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 更改绑定手机
     *
     * @param activity
     */
    public static void openMyBindingChangeMobile(Activity activity, String loginname) {
        Intent intent = new Intent(activity, MyBindingChangeMobileActivity.class);
        // Both change-mobile steps use "loginname" and REQUEST_CHANGE_MOBILE, so one
        // onActivityResult branch covers the result of either screen.
        intent.putExtra("loginname", loginname);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CHANGE_MOBILE);
    }

    /**
     * 更换绑定手机确认
     *
     * @param activity
     */
    public static void openMyBindingChangeMobileConfirm(Activity activity, String loginname) {
        Intent intent = new Intent(activity, MyBindingChangeMobileConfirmActivity.class);
        intent.putExtra("loginname", loginname);
        // Same request code as the first change-mobile step, so the caller does not need a
        // separate branch for the confirm screen.
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CHANGE_MOBILE);
    }

    /**
     * 更改密码
     *
     * @param activity
     */
    public static void openMyBindingChangePassword(Activity activity) {
        Intent intent = new Intent(activity, MyBindingChangePasswordActivity.class);
        // Request code 1 again, the same as openMySetting and openMyBinding.
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 关于
     *
     * @param activity
     */
    public static void openMyAboutApp(Activity activity) {
        Intent intent = new Intent(activity, MyAboutAppActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 钱包
     *
     * @param activity
     */
    public static void openMyWallect(Activity activity) {
        Intent intent = new Intent(activity, MyWallectActivity.class);
        // The wallet screens, purchases and feedback below open with no extras and no result.
        activity.startActivity(intent);
    }

    /**
     * 钱包充值
     *
     * @param activity
     */
    public static void openMyWallectCharge(Activity activity) {
        Intent intent = new Intent(activity, MyWallectChargeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 已购买
     *
     * @param activity
     */
    public static void openMyPurchased(Activity activity) {
        Intent intent = new Intent(activity, MyPurchasedActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 反馈
     *
     * @param activity
     */
    public static void openMyFeedback(Activity activity) {
        Intent intent = new Intent(activity, MyfeedbackActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的资料
     *
     * @param activity
     */
    public static void openMyUserDetail(Activity activity, String mUserId, String path) {
        Intent intent = new Intent(activity, MyUserDetailActivity.class);
        intent.putExtra("userid", mUserId);
        intent.putExtra("clippath", path);
        // The user id and a clipped image path go under "userid" and "clippath", and the result
        // comes back with RequestCodes.EDIT_USER_INFO.
        activity.startActivityForResult(intent, RequestCodes.EDIT_USER_INFO);
    }

    public static void openMyClipPicture(Activity activity, String path) {
        // Both clip helpers open MyClipPictureActivity. This one passes a "path" and uses
        // REQUEST_CLIP_PICTURE, while openMyClipPictureByType passes an int "type" and uses
        // REQUEST_CLIP_TYPE, so the caller can tell which mode produced the result.
        Intent intent = new Intent(activity, MyClipPictureActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CLIP_PICTURE);
    }

    public static void openMyClipPictureByType(Activity activity, int type) {
        Intent intent = new Intent(activity, MyClipPictureActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, RequestCodes.REQUEST_CLIP_TYPE);
    }

    /**
     * 裁剪照片
     *
     * @param activity
     */
    public static void openPhotoClip(Activity activity, String path) {
        // Fixed request code 2 for the photo clip result; the image path goes under "path".
        Intent intent = new Intent(activity, PhotoClipActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 我的资料修改内容
     *
     * @param activity
     */
    public static void openMyUserInfoChange(Activity activity, String mUserId, String content, int type) {
        // type is used twice, as the "type" extra and as the request code, so the returned
        // requestCode equals the type the screen was given. For example, type 3 sends extra 3 and
        // the result arrives with requestCode 3.
        Intent intent = new Intent(activity, MyUserInfoChangeActivity.class);
        intent.putExtra("userid", mUserId);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        activity.startActivityForResult(intent, type);
    }

    /**
     * 收货地址管理
     *
     * @param activity
     */
    public static void openMyUserAddressManager(Activity activity, String userId) {
        // Opened without a result, unlike the add and edit address helpers below, which both
        // expect one.
        Intent intent = new Intent(activity, MyUserAddressManagerActivity.class);
        intent.putExtra("userid", userId);
        activity.startActivity(intent);
    }

    /**
     * 新增收货地址
     *
     * @param activity
     */
    public static void openMyUserNewAddress(Activity activity, String userId) {
        Intent intent = new Intent(activity, MyUserNewAddressActivity.class);
        // The add variant sends only "userid" with request code 0. The edit variant below sends
        // the address fields and "id" but no "userid" and uses code 1, so the two launches differ
        // both by code and by extras.
        intent.putExtra("userid", userId);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 编辑收货地址
     *
     * @param activity
     */
    public static void openMyUserNewAddressForEdit(Activity activity, AddressBean mAddressBean) {
        Intent intent = new Intent(activity, MyUserNewAddressActivity.class);
        // Every value is read from mAddressBean, so a null bean fails with a NullPointerException
        // before anything starts. Each getter's value goes under a lower-case key matching the
        // field name.
        intent.putExtra("sprovince", mAddressBean.getSprovince());
        intent.putExtra("scity", mAddressBean.getScity());
        intent.putExtra("sregion", mAddressBean.getSregion());
        intent.putExtra("id", mAddressBean.getId());
        intent.putExtra("consignee", mAddressBean.getConsignee());
        intent.putExtra("tel", mAddressBean.getTel());
        intent.putExtra("detailaddress", mAddressBean.getDetailaddress());
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 播放视频界面
     *
     * @param activity
     * @param coursId
     */
    public static void openVideoPlayer(Activity activity, String coursId, boolean is_collection) {
        Intent videoPlauer = new Intent(activity, VideoPlayerActivity.class);
        // The course id is stored under "coursId" and the collection flag as a boolean under
        // "collection".
        videoPlauer.putExtra("coursId", coursId);
        videoPlauer.putExtra("collection", is_collection);
        activity.startActivity(videoPlauer);
    }

    /**
     * 播放视频界面
     *
     * @param activity
     * @param coursId
     */
    public static void openVideoPlayerWithAlbum(Activity activity, String coursId, boolean is_collection, String albumid, String coursName) {
        Intent videoPlauer = new Intent(activity, VideoPlayerActivity.class);
        // Uses the same two extras as openVideoPlayer and adds "albumid" and "coursName" for the
        // same target.
        videoPlauer.putExtra("coursId", coursId);
        videoPlauer.putExtra("collection", is_collection);
        videoPlauer.putExtra("albumid", albumid);
        videoPlauer.putExtra("coursName", coursName);
        activity.startActivity(videoPlauer);
    }

    /**
     * 特辑界面
     *
     * @param activity
     * @param coursId
     */
    public static void openSpecial(Activity activity, String coursId) {
        Intent videoPlauer = new Intent(activity, SpecialActivity.class);
        // The special screen receives only the course id under "coursId".
        videoPlauer.putExtra("coursId", coursId);
        activity.startActivity(videoPlauer);
    }

    /**
     * 打开主页，tag 为 "2"
     *
     * @param activity
     */
    public static void openMainTabTwo(Activity activity) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // "tag" is the String "2", not an int, so the target must read it as a string.
        mainIntent.putExtra("tag", "2");
        activity.startActivity(mainIntent);
    }

    /**
     * 打开主页，tag 为 "1"
     *
     * @param activity
     */
    public static void openMainTabOne(Activity activity) {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        // Same as openMainTabTwo but with the String "1" under "tag".
        mainIntent.putExtra("tag", "1");
        activity.startActivity(mainIntent);
    }

    /**
     * 新建视频fragment
     *
     * @param type
     * @param directId
     * @return
     */
    public static PlayVideoFragment newPlayVideoFragment(int type, String directId, String coursName) {
        // Parameters go in through setArguments instead of a constructor, so the system can
        // restore them when it recreates the fragment. The keys are "type", "directid" and
        // "coursename".
        PlayVideoFragment fragment = new PlayVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("directid", directId);
        bundle.putString("coursename", coursName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 新建音频fragment
     *
     * @param type
     * @param directId
     * @return
     */
    public static PlayAudioFragment newPlayAudioFragment(int type, String directId) {
        // Same Bundle layout as the video fragment but without "coursename".
        PlayAudioFragment fragment = new PlayAudioFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("directid", directId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * openAnchorAuthenticationAgreement
     */
    public static void openAnchorAuthenticationAgreement(Activity activity) {
        Intent intent = new Intent(activity, AnchorAuthenticationAgreementActivity.class);
        // Fixed request code 180 for the agreement result; no extras are sent.
        activity.startActivityForResult(intent, 180);
    }

    /**
     * openWebAgreeView
     */
    public static void openWebAgreeView(Activity activity) {
        Intent intent = new Intent(activity, WebAgreeViewActivity.class);
        // Opens the same activity as openWebAgreeViewForResult, but with code 181 and without url,
        // title or type, so the caller can tell the two entry points apart by code.
        activity.startActivityForResult(intent, 181);
    }

    /**
     * openGuideView
     */
    public static void openGuideView(Activity activity) {
        Intent intent = new Intent(activity, GuideViewActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 购物车
     *
     * @param activity
     */
    public static void openCourseBusiness(Activity activity, String id) {
        Intent intent = new Intent(activity, CourseBusinessActivity.class);
        // The id is stored under "coursId", like openCourseDetails.
        intent.putExtra("coursId", id);
        activity.startActivity(intent);
    }

    /**
     * clipphotoview
     *
     * @param activity
     */
    public static void openClipPhotoView(Activity activity, int code) {
        Intent intent = new Intent(activity, ClipPhotoView.class);
        // The request code is supplied by the caller and no extras are sent, so all context the
        // clip screen needs must come from elsewhere.
        activity.startActivityForResult(intent, code);
    }


    public static void openMyMsg(Activity activity) {
        Intent intent = new Intent(activity, MyMsgActivity.class);
        activity.startActivity(intent);
    }

    //海外线下报名
    public static void openOfflineApply(Activity activity, String id, boolean free) {
        Intent intent = new Intent(activity, OfflineApplyActivity.class);
        // The id goes under lower-case "courseid" and the free flag under "isFree".
        intent.putExtra("courseid", id);
        intent.putExtra("isFree", free);
        activity.startActivity(intent);
    }

    //openPhysicianFiltrate
    public static void openPhysicianFiltrate(Context mContext, String search, String type, String key, String sortType) {
        // Starts from a plain Context, not an Activity. The key argument is stored under
        // "departmentId", and search, type and sortType keep their names.
        Intent intent = new Intent(mContext, PhysicianFiltrateActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("type", type);
        intent.putExtra("departmentId", key);
        intent.putExtra("sortType", sortType);
        mContext.startActivity(intent);
    }


    //openSearchPhysician
    public static void openSearchPhysician(Activity activity, String search) {
        // Uses the same "search" key as openSearch, but for the physician search screen.
        Intent intent = new Intent(activity, SearchPhysicianActivity.class);
        intent.putExtra("search", search);
        activity.startActivity(intent);
    }

    /**
     * 预约名医
     *
     * @param activity
     * @param dateText
     * @param id
     * @param doctorId
     */
    public static void openPhysicianAppointment(Activity activity, String dateText, String id, String doctorId) {
        Intent intent = new Intent(activity, PhysicianOppointmentActivity.class);
        // The three Strings are stored under their own parameter names: "dateText", "doctorId" and
        // "id".
        intent.putExtra("dateText", dateText);
        intent.putExtra("doctorId", doctorId);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void openPhysicianAppointmentDetail(Activity activity, String doctorId) {
        Intent intent = new Intent(activity, PhysicianOppointmentDetailActivity.class);
        // The doctor id is stored under "id", not "doctorId" as in openPhysicianAppointment.
        intent.putExtra("id", doctorId);
        activity.startActivity(intent);
    }

    public static void doNothing(Activity activity) {
    }

    public static void openLabelDetails(Activity activity, String id) {
        // The label, question, disciple-apply and disciple-result helpers each pass a single
        // String under "id".
        Intent intent = new Intent(activity, LabelDetailsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    public static void openQuestion(Activity activity, String id) {
        Intent intent = new Intent(activity, QuestionActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    //openDiscipleApply
    public static void openDiscipleApply(Activity activity, String id) {
        Intent intent = new Intent(activity, DiscipleApplyActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    //DiscipleResultActivity
    public static void openDiscipleResult(Activity activity, String id) {
        Intent intent = new Intent(activity, DiscipleResultActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    //按课程状态打开对应界面
    public static void openCourseByStatus(Activity activity, CourseStatusBean.CourseBean bean) {
        // Four fields decide the route: the id, the collection flag, the int type (held as
        // installment) and the line state. The live branches also parse getLiveSourceType with
        // Integer.parseInt, so a null or non-numeric value throws NumberFormatException. "1" ends
        // at the full-screen live screen by way of openPcWatchLive.
        String id = bean.getId();
        boolean is_collection = bean.isCollection();
        int installment = bean.getType();
        int line = bean.getLineState();
        if (bean.getCurrentPrice() > 0) {
            //付费课程
            if (installment == 3) {
                //直播
                if (line == 1) {
                    //直播中
                    openPcWatchLive(activity, id, Integer.parseInt(bean.getLiveSourceType()));
                } else {
                    openCourseDetails(activity, id);
                }
            } else {
                // Any other paid type, such as 1 or 4, always opens course details.
                openCourseDetails(activity, id);
            }
        } else {
            // A course with price 0 or below checks the collection flag first, so a collection
            // opens the special screen whatever its type or line state.
            if (is_collection) {
                //特集
                openSpecial(activity, id);
            } else {
                //普通课
                if (installment == 4) {
                    // A free type-4 course opens the detail page, the same as a paid course.
                    openCourseDetails(activity, id);
                } else if (installment == 3) {
                    //直播
                    if (line == 1) {
                        //直播中
                        openPcWatchLive(activity, id, Integer.parseInt(bean.getLiveSourceType()));
                    } else {
                        // A free type-3 course with any line state other than 1, such as 0 or 2,
                        // plays as a video. is_collection is always false here because collections
                        // were handled above.
                        openVideoPlayer(activity, id, is_collection);
                    }
                } else {
                    // Any other free type, such as 1 or 2, goes to the video player with
                    // is_collection false.
                    openVideoPlayer(activity, id, is_collection);
                }
            }

        }
    }
}
