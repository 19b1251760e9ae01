/*
 * Declares the per-screen Dagger component. It depends on AppComponent for the application-wide
 * Context, HealthApiClient and RealmManager, and adds ActivityModule's bindings on top. It exposes
 * the current Activity and has one members-injection method per screen class. Dagger generates the
 * implementation, and each screen calls the inject overload that matches its own type so its
 * @Inject fields are filled from these bindings. The generated builder has to be given an
 * AppComponent instance before build().
 */
package com.bj.healthlive.di.component;

import dagger.Component;

import android.app.Activity;

import com.bj.healthlive.di.ActivityScope;
import com.bj.healthlive.di.module.ActivityModule;
import com.bj.healthlive.ui.anchor.activity.StartLiveActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationAgreementActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.churches.activity.CommentListActivity;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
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
import com.bj.healthlive.ui.live.activity.LiveFullScreenReviewActivity;
import com.bj.healthlive.ui.login.OverSeasLoginActivity;
import com.bj.healthlive.ui.login.activity.GuideViewActivity;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.LoginBaseActivity;
import com.bj.healthlive.ui.login.activity.PerfectInformationActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.login.activity.ResisterBaseActivity;
import com.bj.healthlive.ui.login.activity.SplashActivity;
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
import com.bj.healthlive.ui.payInfo.activity.OrderInfoActivity;
import com.bj.healthlive.ui.payInfo.activity.PaySuccessActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianFiltrateActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentDetailActivity;
import com.bj.healthlive.ui.physician.activity.QuestionActivity;
import com.bj.healthlive.ui.physician.activity.SearchPhysicianActivity;
import com.bj.healthlive.ui.registration.CompleteInfoActivity;
import com.bj.healthlive.ui.registration.ForgetPasswordActivity;
import com.bj.healthlive.ui.registration.NotifyPasswordActivity;
import com.bj.healthlive.ui.registration.SettingPasswordActivity;
import com.bj.healthlive.ui.registration.SettingResistIconActivity;
import com.bj.healthlive.ui.study.MyCourseActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLivePlayBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchLivePlayBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchVedioAudioActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = ActivityModule.class)
public interface ActivityComponent {

    // AppComponent does not expose an Activity, so this binding has to come from ActivityModule.
    // Without it, Dagger code generation fails.
    Activity getActivity();


    // Dagger picks the overload by the argument's static Java type. It fills only the @Inject
    // members visible from that declared class and its superclasses. A new screen type therefore
    // needs its own overload here before it can call inject(this) and have its own fields set.
    void inject(StartLiveActivity startLiveActivity);

    // The authentication screens are injected the same way as every other screen. Each overload is
    // independent, so adding or removing one does not affect the others.
    void inject(AnchorAuthenticationActivity anchorAuthenticationActivity);

    void inject(AnchorAuthenticationAgreementActivity anchorAuthenticationAgreementActivity);

    void inject(AnchorAuthenticationDetailActivity anchorAuthenticationDetailActivity);

    void inject(HospitalAuthenticationActivity hospitalAuthenticationActivity);

    void inject(HospitalAuthenticationDetailsActivity hospitalAuthenticationDetailsActivity);

    // AnchorInfoActivity and AnchorInfoActivitys are distinct types, so each needs its own
    // overload. Passing one where the other is declared would not compile.
    void inject(AnchorInfoActivity anchorInfoActivity);

    void inject(AnchorInfoActivitys anchorInfoActivitys);

    void inject(CommentListActivity commentListActivity);

    void inject(CourseDetailsActivity courseDetailsActivity);

    void inject(CourseListActivity courseListActivity);

    void inject(CourseOfflineActivity courseOfflineActivity);

    void inject(CourseOutlineActivity courseOutlineActivity);

    void inject(HostClassActivity hostClassActivity);

    void inject(OfflineApplyActivity offlineApplyActivity);

    void inject(SearchActivity searchActivity);

    void inject(SpecialActivity specialActivity);

    // The find screens, including both web-view activities, get the same graph. Whatever they
    // inject is limited to the bindings described on the component.
    void inject(MyCouponActivity myCouponActivity);

    void inject(WantToBeAnchorActivity wantToBeAnchorActivity);

    void inject(WebAgreeViewActivity webAgreeViewActivity);

    void inject(WebViewActivity webViewActivity);

    // The full-screen live and review activities are separate classes, each with its own injection
    // entry point.
    void inject(LiveFullScreenActivity liveFullScreenActivity);

    void inject(LiveFullScreenReviewActivity liveFullScreenReviewActivity);

    // OverSeasLoginActivity lives outside the login.activity package but is injected through this
    // same component.
    void inject(OverSeasLoginActivity overSeasLoginActivity);

    void inject(GuideViewActivity guideViewActivity);

    void inject(LoginActivity loginActivity);

    // LoginBaseActivity has its own overload. A call made through a reference declared as
    // LoginBaseActivity resolves here and sets only the members that class declares or inherits,
    // not those of any subclass.
    void inject(LoginBaseActivity loginBaseActivity);

    void inject(PerfectInformationActivity perfectInformationActivity);

    void inject(ResisterActivity resisterActivity);

    // ResisterBaseActivity works the same way as LoginBaseActivity: a reference typed as the base
    // class injects only the base class's members.
    void inject(ResisterBaseActivity resisterBaseActivity);

    void inject(SplashActivity splashActivity);

    // MainActivity uses the same component type as the other screens. Any @ActivityScope objects
    // it receives are tied to the component instance it was injected from.
    void inject(MainActivity mainActivity);

    void inject(CourseBusinessActivity courseBusinessActivity);

    // The anchor asset, bank card and cash screens each have a separate overload, so each one's
    // injected fields depend only on its own class hierarchy.
    void inject(AnchorAssetActivity anchorAssetActivity);

    void inject(AnchorAssetAddNewBankActivity anchorAssetAddNewBankActivity);

    void inject(AnchorAssetBankCardActivity anchorAssetBankCardActivity);

    void inject(AnchorAssetBankListActivity anchorAssetBankListActivity);

    void inject(AnchorAssetSettleActivity anchorAssetSettleActivity);

    void inject(AnchorAssetselectbankActivity anchorAssetselectbankActivity);

    void inject(AnchorAssettradecashActivity anchorAssettradecashActivity);

    void inject(AnchorDeskActivity anchorDeskActivity);

    void inject(AnchorDeskMyCourseActivity anchorDeskMyCourseActivity);

    void inject(AnchorLiveCourseActivity anchorLiveCourseActivity);

    void inject(AnchorhelpActivity anchorhelpActivity);

    void inject(MeAnswerActivity meAnswerActivity);

    void inject(MeCreateLiveActivity meCreateLiveActivity);

    void inject(MehelpActivity mehelpActivity);

    void inject(MyAboutAppActivity myAboutAppActivity);

    void inject(MyBindingActivity myBindingActivity);

    void inject(MyBindingChangeMobileActivity myBindingChangeMobileActivity);

    void inject(MyBindingChangeMobileConfirmActivity myBindingChangeMobileConfirmActivity);

    void inject(MyBindingChangePasswordActivity myBindingChangePasswordActivity);

    // MyClipPictureActivity gets injected like the other account screens. Any Context it injects
    // comes from AppComponent, while an Activity comes from ActivityModule.
    void inject(MyClipPictureActivity myClipPictureActivity);

    void inject(MyMsgActivity myMsgActivity);

    void inject(MyPurchasedActivity myPurchasedActivity);

    void inject(MySettingActivity mySettingActivity);

    void inject(MyUserAddressManagerActivity myUserAddressManagerActivity);

    void inject(MyUserDetailActivity myUserDetailActivity);

    void inject(MyUserInfoChangeActivity myUserInfoChangeActivity);

    void inject(MyUserNewAddressActivity myUserNewAddressActivity);

    void inject(MyWallectActivity myWallectActivity);

    void inject(MyWallectChargeActivity myWallectChargeActivity);

    void inject(MyfeedbackActivity myfeedbackActivity);

    // The order and payment-result screens share the HealthApiClient exposed by AppComponent. That
    // binding is a single cached instance, so all these screens get the same client object.
    void inject(OrderInfoActivity orderInfoActivity);

    void inject(PaySuccessActivity paySuccessActivity);

    // The physician and disciple screens are injected one class per overload, the same as
    // elsewhere in the component.
    void inject(DiscipleApplyActivity discipleApplyActivity);

    void inject(DiscipleCourseActivity discipleCourseActivity);

    void inject(DiscipleResultActivity discipleResultActivity);

    void inject(LabelDetailsActivity labelDetailsActivity);

    void inject(PhysicianDetailActivity physicianDetailActivity);

    void inject(PhysicianFiltrateActivity physicianFiltrateActivity);

    void inject(PhysicianOppointmentActivity physicianOppointmentActivity);

    void inject(PhysicianOppointmentDetailActivity physicianOppointmentDetailActivity);

    void inject(QuestionActivity questionActivity);

    void inject(SearchPhysicianActivity searchPhysicianActivity);

    // The registration and password screens are under ui.registration, separate from the login
    // package, yet they go through this same component.
    void inject(CompleteInfoActivity completeInfoActivity);

    void inject(ForgetPasswordActivity forgetPasswordActivity);

    void inject(NotifyPasswordActivity notifyPasswordActivity);

    void inject(SettingPasswordActivity settingPasswordActivity);

    void inject(SettingResistIconActivity settingResistIconActivity);

    void inject(MyCourseActivity myCourseActivity);

    // VideoPlayerActivity and the watch screens below get the same RealmManager instance, because
    // AppComponent caches it once for its lifetime.
    void inject(VideoPlayerActivity videoPlayerActivity);

    void inject(PcWatchLiveActivity pcWatchLiveActivity);

    void inject(PhoneWatchLiveActivity phoneWatchLiveActivity);

    void inject(PhoneWatchLivePlayBackActivity phoneWatchLivePlayBackActivity);

    void inject(WatchLiveBackActivity watchLiveBackActivity);

    void inject(WatchLivePlayBackActivity watchLivePlayBackActivity);

    void inject(WatchVedioAudioActivity watchVedioAudioActivity);

    // This is the last entry point. A screen with no overload here that calls inject with its own
    // type will not compile.
    void inject(XcWebviewActivity xcWebviewActivity);


}
