/*
 * Builds one object graph for activities. The Builder takes an ActivityModule and an AppComponent,
 * and build() refuses to continue if either is missing. The private constructor then runs
 * initialize and initializeRest, which create every presenter Provider and every activity
 * MembersInjector once. The HealthApiClient, Context and RealmManager come from AppComponent
 * accessors through three Factory wrappers that do no caching. The Activity comes from the
 * ActivityModule through a DoubleCheck provider. Most presenter providers are wrapped in
 * DoubleCheck, so within one component a presenter is built on first use and then shared by every
 * injector that holds its provider.
 */
package com.bj.healthlive.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.module.ActivityModule;
import com.bj.healthlive.di.module.ActivityModule_ProvideActivityFactory;
import com.bj.healthlive.presenter.AccountPresenter;
import com.bj.healthlive.presenter.AccountPresenterFactory;
import com.bj.healthlive.presenter.AddressPresenter;
import com.bj.healthlive.presenter.AddressPresenterFactory;
import com.bj.healthlive.presenter.AnchorAssetPresenter;
import com.bj.healthlive.presenter.AnchorAssetPresenterFactory;
import com.bj.healthlive.presenter.AnchorDeskPresenterFactory;
import com.bj.healthlive.presenter.AnchorHelpPresenter;
import com.bj.healthlive.presenter.AnchorHelpPresenter_Factory;
import com.bj.healthlive.presenter.ApiPresenter;
import com.bj.healthlive.presenter.ApiPresenter_Factory;
import com.bj.healthlive.presenter.AppointmentPresenter;
import com.bj.healthlive.presenter.AppointmentPresenterFactory;
import com.bj.healthlive.presenter.ArticlePresenter;
import com.bj.healthlive.presenter.ArticlePresenter_Factory;
import com.bj.healthlive.presenter.BankCardPresenter;
import com.bj.healthlive.presenter.BankSettlePresenter;
import com.bj.healthlive.presenter.BankSettlePresenterFactory;
import com.bj.healthlive.presenter.ClassDetailPresenter2;
import com.bj.healthlive.presenter.ClassDetailPresenterFactory2;
import com.bj.healthlive.presenter.ClassDetailsPresenter;
import com.bj.healthlive.presenter.ClassDetailsPresenter2;
import com.bj.healthlive.presenter.ClassDetailsPresenterFactory;
import com.bj.healthlive.presenter.ClassDetailsPresenterFactory2;
import com.bj.healthlive.presenter.CommentPresenter3;
import com.bj.healthlive.presenter.CommentPresenterFactory2;
import com.bj.healthlive.presenter.CourseApplyPresenter;
import com.bj.healthlive.presenter.CourseApplyPresenterFactory;
import com.bj.healthlive.presenter.CourseAuthPresenter;
import com.bj.healthlive.presenter.CourseAuthPresenterFactory;
import com.bj.healthlive.presenter.CourseDetailPresenter;
import com.bj.healthlive.presenter.CourseDetailPresenter_Factory;
import com.bj.healthlive.presenter.CoursePlayPresenter;
import com.bj.healthlive.presenter.CoursePlayPresenterFactory;
import com.bj.healthlive.presenter.CoursePresenter;
import com.bj.healthlive.presenter.CoursePresenter2;
import com.bj.healthlive.presenter.CoursePresenter3;
import com.bj.healthlive.presenter.CoursePresenter5;
import com.bj.healthlive.presenter.CoursePresenterFactory;
import com.bj.healthlive.presenter.CoursePresenterFactory2;
import com.bj.healthlive.presenter.CoursePresenterFactory4;
import com.bj.healthlive.presenter.CoursePresenter_Factory;
import com.bj.healthlive.presenter.DetailPresenter;
import com.bj.healthlive.presenter.DetailPresenter_Factory;
import com.bj.healthlive.presenter.DiscipleApplyPresenter;
import com.bj.healthlive.presenter.DiscipleApplyPresenter2;
import com.bj.healthlive.presenter.DiscipleApplyPresenterFactory;
import com.bj.healthlive.presenter.DiscipleApplyPresenter2_Factory;
import com.bj.healthlive.presenter.DoctorCommentPresenter;
import com.bj.healthlive.presenter.DoctorCommentPresenterFactory;
import com.bj.healthlive.presenter.DoctorsScreenPresenter;
import com.bj.healthlive.presenter.DoctorsScreenPresenterFactory;
import com.bj.healthlive.presenter.FollowPresenter;
import com.bj.healthlive.presenter.FollowPresenterFactory;
import com.bj.healthlive.presenter.HomePresenterFactory2;
import com.bj.healthlive.presenter.HomePresenterFactory4;
import com.bj.healthlive.presenter.HostPresenter;
import com.bj.healthlive.presenter.ListPresenter;
import com.bj.healthlive.presenter.ListPresenter_Factory;
import com.bj.healthlive.presenter.LiveApplyPresenter;
import com.bj.healthlive.presenter.LiveApplyPresenterFactory;
import com.bj.healthlive.presenter.LiveBusinessPresenter;
import com.bj.healthlive.presenter.LiveBusinessPresenter_Factory;
import com.bj.healthlive.presenter.LivePresenter;
import com.bj.healthlive.presenter.LivePresenter_Factory;
import com.bj.healthlive.presenter.LiveRoomPresenter;
import com.bj.healthlive.presenter.LiveRoomPresenterFactory;
import com.bj.healthlive.presenter.LiveTokenPresenter;
import com.bj.healthlive.presenter.LiveTokenPresenterFactory;
import com.bj.healthlive.presenter.LiveWatchPresenter;
import com.bj.healthlive.presenter.LiveWatchPresenter_Factory;
import com.bj.healthlive.presenter.LoginPresenter;
import com.bj.healthlive.presenter.LoginPresenter2;
import com.bj.healthlive.presenter.LoginPresenter3;
import com.bj.healthlive.presenter.LoginPresenterFactory;
import com.bj.healthlive.presenter.LoginPresenterFactory2;
import com.bj.healthlive.presenter.LoginPresenter_Factory;
import com.bj.healthlive.presenter.MainPresenter2;
import com.bj.healthlive.presenter.MainPresenter_Factory;
import com.bj.healthlive.presenter.MessagePresenter;
import com.bj.healthlive.presenter.MinePresenter2;
import com.bj.healthlive.presenter.MinePresenterFactory2;
import com.bj.healthlive.presenter.OrderPresenter;
import com.bj.healthlive.presenter.OrderPresenterFactory;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;
import com.bj.healthlive.presenter.PhonePlaybackPresenter_Factory;
import com.bj.healthlive.presenter.PhysicianSearchPresenter;
import com.bj.healthlive.presenter.PhysicianSearchPresenterFactory;
import com.bj.healthlive.presenter.ProfilePresenter;
import com.bj.healthlive.presenter.ProfilePresenterFactory;
import com.bj.healthlive.presenter.PurchasedCoursePresenter;
import com.bj.healthlive.presenter.PurchasedCoursePresenterFactory;
import com.bj.healthlive.presenter.QuestionPresenter;
import com.bj.healthlive.presenter.QuestionPresenterFactory;
import com.bj.healthlive.presenter.SearchPresenter;
import com.bj.healthlive.presenter.SearchPresenter2;
import com.bj.healthlive.presenter.SearchPresenterFactory;
import com.bj.healthlive.presenter.SearchPresenterFactory2;
import com.bj.healthlive.presenter.ServicePresenter;
import com.bj.healthlive.presenter.ServicePresenterFactory;
import com.bj.healthlive.presenter.SettlePresenter;
import com.bj.healthlive.presenter.SettlePresenterFactory;
import com.bj.healthlive.presenter.StatusPresenter;
import com.bj.healthlive.presenter.StatusPresenterFactory;
import com.bj.healthlive.presenter.UserInfoPresenter;
import com.bj.healthlive.presenter.UserInfoPresenterFactory;
import com.bj.healthlive.presenter.WalletPresenter;
import com.bj.healthlive.presenter.WalletPresenterFactory;
import com.bj.healthlive.presenter.WatchPresenter;
import com.bj.healthlive.presenter.WatchPresenterFactory;
import com.bj.healthlive.presenter.WebUrlPresenter;
import com.bj.healthlive.presenter.WebUrlPresenterFactory;
import com.bj.healthlive.ui.anchor.activity.StartLiveActivity;
import com.bj.healthlive.ui.anchor.activity.StartLiveActivity_MembersInjector;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationActivity_MembersInjector;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationAgreementActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationAgreementActivity_MembersInjector;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity;
import com.bj.healthlive.ui.authentication.AnchorAuthenticationDetailActivity_MembersInjector;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationActivity_MembersInjector;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity;
import com.bj.healthlive.ui.authentication.HospitalAuthenticationDetailsActivity_MembersInjector;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivity;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivityInjector;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitys;
import com.bj.healthlive.ui.churches.activity.AnchorInfoActivitysInjector;
import com.bj.healthlive.ui.churches.activity.CommentListActivity;
import com.bj.healthlive.ui.churches.activity.CommentListActivityInjector;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivity;
import com.bj.healthlive.ui.churches.activity.CourseDetailsActivityInjector;
import com.bj.healthlive.ui.churches.activity.CourseListActivity;
import com.bj.healthlive.ui.churches.activity.CourseListActivityInjector;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivity;
import com.bj.healthlive.ui.churches.activity.CourseOfflineActivityInjector;
import com.bj.healthlive.ui.churches.activity.CourseOutlineActivity;
import com.bj.healthlive.ui.churches.activity.CourseOutlineActivityInjector;
import com.bj.healthlive.ui.churches.activity.HostClassActivity;
import com.bj.healthlive.ui.churches.activity.HostClassActivityInjector;
import com.bj.healthlive.ui.churches.activity.OfflineApplyActivity;
import com.bj.healthlive.ui.churches.activity.OfflineApplyActivityInjector;
import com.bj.healthlive.ui.churches.activity.SearchActivity;
import com.bj.healthlive.ui.churches.activity.SearchActivityMembersInjector;
import com.bj.healthlive.ui.churches.activity.SpecialActivity;
import com.bj.healthlive.ui.churches.activity.SpecialActivityMembersInjector;
import com.bj.healthlive.ui.find.activity.MyCouponActivity;
import com.bj.healthlive.ui.find.activity.MyCouponActivity_MembersInjector;
import com.bj.healthlive.ui.find.activity.WantToBeAnchorActivity;
import com.bj.healthlive.ui.find.activity.WantToBeAnchorActivity_MembersInjector;
import com.bj.healthlive.ui.find.activity.WebAgreeViewActivity;
import com.bj.healthlive.ui.find.activity.WebAgreeViewActivity_MembersInjector;
import com.bj.healthlive.ui.find.activity.WebViewActivity;
import com.bj.healthlive.ui.find.activity.WebViewActivity_MembersInjector;
import com.bj.healthlive.ui.live.activity.LiveFullScreenActivity;
import com.bj.healthlive.ui.live.activity.LiveFullScreenActivityMembersInjector;
import com.bj.healthlive.ui.live.activity.LiveFullScreenReviewActivity;
import com.bj.healthlive.ui.live.activity.LiveFullScreenReviewActivityMembersInjector;
import com.bj.healthlive.ui.live.presenter.ChatPresenter;
import com.bj.healthlive.ui.live.presenter.ChatPresenterFactory;
import com.bj.healthlive.ui.login.OverSeasLoginActivity;
import com.bj.healthlive.ui.login.OverSeasLoginActivityMembersInjector;
import com.bj.healthlive.ui.login.activity.GuideViewActivity;
import com.bj.healthlive.ui.login.activity.GuideViewActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.LoginActivity;
import com.bj.healthlive.ui.login.activity.LoginActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.LoginBaseActivity;
import com.bj.healthlive.ui.login.activity.LoginBaseActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.PerfectInformationActivity;
import com.bj.healthlive.ui.login.activity.PerfectInformationActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.ResisterActivity;
import com.bj.healthlive.ui.login.activity.ResisterActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.ResisterBaseActivity;
import com.bj.healthlive.ui.login.activity.ResisterBaseActivity_MembersInjector;
import com.bj.healthlive.ui.login.activity.SplashActivity;
import com.bj.healthlive.ui.login.activity.SplashActivity_MembersInjector;
import com.bj.healthlive.ui.main.MainActivity;
import com.bj.healthlive.ui.main.MainActivity_MembersInjector;
import com.bj.healthlive.ui.model.CourseBusinessActivity;
import com.bj.healthlive.ui.model.CourseBusinessActivityFactory;
import com.bj.healthlive.ui.my.activity.AnchorAssetActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetActivity_MembersInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssetAddNewBankActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetAddNewBankActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankCardActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankCardActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankListActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetBankListActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssetSettleActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetSettleActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssetselectbankActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssetselectbankActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorAssettradecashActivity;
import com.bj.healthlive.ui.my.activity.AnchorAssettradecashActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorDeskMyCourseActivity;
import com.bj.healthlive.ui.my.activity.AnchorDeskMyCourseActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorLiveCourseActivity;
import com.bj.healthlive.ui.my.activity.AnchorLiveCourseActivityInjector;
import com.bj.healthlive.ui.my.activity.AnchorhelpActivity;
import com.bj.healthlive.ui.my.activity.AnchorhelpActivityInjector;
import com.bj.healthlive.ui.my.activity.MeAnswerActivity;
import com.bj.healthlive.ui.my.activity.MeAnswerActivityInjector;
import com.bj.healthlive.ui.my.activity.MeCreateLiveActivity;
import com.bj.healthlive.ui.my.activity.MeCreateLiveActivityInjector;
import com.bj.healthlive.ui.my.activity.MehelpActivity;
import com.bj.healthlive.ui.my.activity.MehelpActivityInjector;
import com.bj.healthlive.ui.my.activity.MyAboutAppActivity;
import com.bj.healthlive.ui.my.activity.MyAboutAppActivityInjector;
import com.bj.healthlive.ui.my.activity.MyBindingActivity;
import com.bj.healthlive.ui.my.activity.MyBindingActivityInjector;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileActivityInjector;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileConfirmActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangeMobileConfirmActivityInjector;
import com.bj.healthlive.ui.my.activity.MyBindingChangePasswordActivity;
import com.bj.healthlive.ui.my.activity.MyBindingChangePasswordActivityInjector;
import com.bj.healthlive.ui.my.activity.MyClipPictureActivity;
import com.bj.healthlive.ui.my.activity.MyClipPictureActivityInjector;
import com.bj.healthlive.ui.my.activity.MyMsgActivity;
import com.bj.healthlive.ui.my.activity.MyMsgActivityInjector;
import com.bj.healthlive.ui.my.activity.MyPurchasedActivity;
import com.bj.healthlive.ui.my.activity.MyPurchasedActivityInjector;
import com.bj.healthlive.ui.my.activity.MySettingActivity;
import com.bj.healthlive.ui.my.activity.MySettingActivityMembersInjector;
import com.bj.healthlive.ui.my.activity.MyUserAddressManagerActivity;
import com.bj.healthlive.ui.my.activity.MyUserAddressManagerActivityMembersInjector;
import com.bj.healthlive.ui.my.activity.MyUserDetailActivity;
import com.bj.healthlive.ui.my.activity.MyUserDetailActivityMembersInjector;
import com.bj.healthlive.ui.my.activity.MyUserInfoChangeActivity;
import com.bj.healthlive.ui.my.activity.MyUserInfoChangeActivityMembersInjector;
import com.bj.healthlive.ui.my.activity.MyUserNewAddressActivity;
import com.bj.healthlive.ui.my.activity.MyUserNewAddressActivity_MembersInjector;
import com.bj.healthlive.ui.my.activity.MyWallectActivity;
import com.bj.healthlive.ui.my.activity.MyWallectActivity_MembersInjector;
import com.bj.healthlive.ui.my.activity.MyWallectChargeActivity;
import com.bj.healthlive.ui.my.activity.MyWallectChargeActivity_MembersInjector;
import com.bj.healthlive.ui.my.activity.MyfeedbackActivity;
import com.bj.healthlive.ui.my.activity.MyfeedbackActivityInjector;
import com.bj.healthlive.ui.payInfo.activity.OrderInfoActivity;
import com.bj.healthlive.ui.payInfo.activity.OrderInfoActivityMembersInjector;
import com.bj.healthlive.ui.payInfo.activity.PaySuccessActivity;
import com.bj.healthlive.ui.payInfo.activity.PaySuccessActivityMembersInjector;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleApplyActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleCourseActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity;
import com.bj.healthlive.ui.physician.activity.DiscipleResultActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity;
import com.bj.healthlive.ui.physician.activity.LabelDetailsActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianDetailActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.PhysicianFiltrateActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianFiltrateActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentDetailActivity;
import com.bj.healthlive.ui.physician.activity.PhysicianOppointmentDetailActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.QuestionActivity;
import com.bj.healthlive.ui.physician.activity.QuestionActivity_MembersInjector;
import com.bj.healthlive.ui.physician.activity.SearchPhysicianActivity;
import com.bj.healthlive.ui.physician.activity.SearchPhysicianActivity_MembersInjector;
import com.bj.healthlive.ui.registration.CompleteInfoActivity;
import com.bj.healthlive.ui.registration.CompleteInfoActivityInjector;
import com.bj.healthlive.ui.registration.ForgetPasswordActivity;
import com.bj.healthlive.ui.registration.ForgetPasswordActivityInjector;
import com.bj.healthlive.ui.registration.NotifyPasswordActivity;
import com.bj.healthlive.ui.registration.NotifyPasswordActivityInjector;
import com.bj.healthlive.ui.registration.SettingPasswordActivity;
import com.bj.healthlive.ui.registration.SettingPasswordActivityInjector;
import com.bj.healthlive.ui.registration.SettingResistIconActivity;
import com.bj.healthlive.ui.registration.SettingResistIconActivityInjector;
import com.bj.healthlive.ui.study.MyCourseActivity;
import com.bj.healthlive.ui.study.MyCourseActivity_MembersInjector;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity;
import com.bj.healthlive.ui.videoplayer.activity.VideoPlayerActivity_MembersInjector;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.PcWatchLiveActivityMembersInjector;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLiveActivity;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLiveActivityMembersInjector;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLivePlayBackActivity;
import com.bj.healthlive.ui.watch.activity.PhoneWatchLivePlayBackActivityMembersInjector;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchLiveBackActivityMembersInjector;
import com.bj.healthlive.ui.watch.activity.WatchLivePlayBackActivity;
import com.bj.healthlive.ui.watch.activity.WatchLivePlayBackActivityMembersInjector;
import com.bj.healthlive.ui.watch.activity.WatchVedioAudioActivity;
import com.bj.healthlive.ui.watch.activity.WatchVedioAudioActivityMembersInjector;
import com.bj.healthlive.ui.webview.XcWebviewActivity;
import com.bj.healthlive.ui.webview.XcWebviewActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per presenter and one MembersInjector per activity type. Only the two init
 * methods write these fields, and only the constructor calls those methods, so every inject call
 * just reads fields that are already set.
 */
public final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Cached Activity from ActivityModule. getActivity returns it, and injectors that take both a
     * presenter and the Activity receive it as their second argument.
     */
    private Provider<Activity> provideActivityProvider;
    /**
     * Not cached: every get() asks the AppComponent again through getDataManager().
     */
    private Provider<HealthApiClient> provideApiClientProvider;
    /**
     * Not cached either: every get() calls appComponent.getContext().
     */
    private Provider<Context> provideContextProvider;
    /**
     * Not cached either: every get() calls appComponent.getRealmManager().
     */
    private Provider<RealmManager> provideRealmManagerProvider;
    /**
     * Built from MainPresenter_Factory, and read only by the MainActivity injector.
     */
    private Provider<MainPresenter2> MainPresenter2Provider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private Provider<ProfilePresenter> ProfilePresenterProvider;
    private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;
    private Provider<LoginPresenter> LoginPresenterProvider;
    private MembersInjector<LoginActivity> loginActivityMembersInjector;
    /**
     * Built from LoginPresenterFactory2. Eight injectors read it, more than any other provider in
     * this class.
     */
    private Provider<LoginPresenter3> LoginPresenter3Provider;
    private MembersInjector<ResisterActivity> resisterActivityMembersInjector;
    private MembersInjector<ResisterBaseActivity> resisterBaseActivityMembersInjector;
    private Provider<ApiPresenter> ApiPresenterProvider;
    private MembersInjector<SplashActivity> splashActivityMembersInjector;
    private MembersInjector<LoginBaseActivity> loginBaseActivityMembersInjector;
    /**
     * Not wrapped in DoubleCheck, unlike most presenter providers here. Three injectors read it:
     * WatchLiveBack, WatchLivePlayBack and WatchVedioAudio.
     */
    private Provider<ClassDetailsPresenter> ClassDetailsPresenterProvider;
    private MembersInjector<WatchLiveBackActivity> watchLiveBackActivityMembersInjector;
    private Provider<LoginPresenter2> LoginPresenter2Provider;
    private MembersInjector<PerfectInformationActivity> perfectInformationActivityMembersInjector;
    private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
    private MembersInjector<SettingPasswordActivity> settingPasswordActivityMembersInjector;
    private MembersInjector<NotifyPasswordActivity> notifyPasswordActivityMembersInjector;
    private MembersInjector<OverSeasLoginActivity> overSeasLoginActivityMembersInjector;
    private Provider<WebUrlPresenter> WebUrlPresenterProvider;
    private MembersInjector<WebViewActivity> webViewActivityMembersInjector;
    private MembersInjector<CompleteInfoActivity> completeInfoActivityMembersInjector;
    private Provider<ClassDetailsPresenter2> ClassDetailsPresenter2Provider;
    private MembersInjector<CourseDetailsActivity> courseDetailsActivityMembersInjector;
    private Provider<ServicePresenter> ServicePresenterProvider;
    private MembersInjector<CourseOutlineActivity> courseOutlineActivityMembersInjector;
    private Provider<SearchPresenter2> SearchPresenter2Provider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    /**
     * Read by six injectors, and four of them also take the Activity.
     */
    private Provider<DoctorCommentPresenter> DoctorCommentPresenterProvider;
    private MembersInjector<AnchorAuthenticationActivity> anchorAuthenticationActivityMembersInjector;
    private MembersInjector<HospitalAuthenticationActivity> hospitalAuthenticationActivityMembersInjector;
    private Provider<SearchPresenter> SearchPresenterProvider;
    private MembersInjector<CourseListActivity> courseListActivityMembersInjector;
    private MembersInjector<AnchorAuthenticationDetailActivity> anchorAuthenticationDetailActivityMembersInjector;
    private MembersInjector<HospitalAuthenticationDetailsActivity> hospitalAuthenticationDetailsActivityMembersInjector;
    private MembersInjector<WantToBeAnchorActivity> wantToBeAnchorActivityMembersInjector;
    private Provider<LiveWatchPresenter> LiveWatchPresenterProvider;
    private MembersInjector<PhoneWatchLiveActivity> phoneWatchLiveActivityMembersInjector;
    private Provider<PhonePlaybackPresenter> PhonePlaybackPresenterProvider;
    private MembersInjector<PhoneWatchLivePlayBackActivity> phoneWatchLivePlayBackActivityMembersInjector;
    private Provider<WatchPresenter> WatchPresenterProvider;
    private MembersInjector<PcWatchLiveActivity> pcWatchLiveActivityMembersInjector;
    private Provider<LivePresenter> LivePresenterProvider;
    private MembersInjector<StartLiveActivity> startLiveActivityMembersInjector;
    private MembersInjector<WatchLivePlayBackActivity> watchLivePlayBackActivityMembersInjector;
    private MembersInjector<WatchVedioAudioActivity> watchVedioAudioActivityMembersInjector;
    /**
     * Supplies the HostPresenter built by HomePresenterFactory4 to AnchorInfoActivity.
     */
    private Provider<HostPresenter> anchorInfoProvider;
    private MembersInjector<AnchorInfoActivity> anchorInfoActivityMembersInjector;
    private Provider<CoursePresenter> CoursePresenterProvider;
    private MembersInjector<HostClassActivity> hostClassActivityMembersInjector;
    private Provider<CommentPresenter3> CommentPresenter3Provider;
    private MembersInjector<CommentListActivity> commentListActivityMembersInjector;
    private Provider<LiveBusinessPresenter> liveBusinessPresenterProvider;
    private MembersInjector<AnchorDeskActivity> anchorDeskActivityMembersInjector;
    private Provider<CourseApplyPresenter> CourseApplyPresenterProvider;
    private MembersInjector<MeCreateLiveActivity> meCreateLiveActivityMembersInjector;
    private Provider<LiveTokenPresenter> LiveTokenPresenterProvider;
    private MembersInjector<AnchorDeskMyCourseActivity> anchorDeskMyCourseActivityMembersInjector;
    private Provider<AnchorAssetPresenter> AnchorAssetPresenterProvider;
    private MembersInjector<AnchorAssetActivity> anchorAssetActivityMembersInjector;
    private Provider<SettlePresenter> SettlePresenterProvider;
    private MembersInjector<AnchorAssetSettleActivity> anchorAssetSettleActivityMembersInjector;
    private Provider<OrderPresenter> OrderPresenterProvider;
    private MembersInjector<OrderInfoActivity> orderInfoActivityMembersInjector;
    private Provider<CoursePresenter3> CoursePresenter3Provider;
    private MembersInjector<PaySuccessActivity> paySuccessActivityMembersInjector;
    private Provider<BankSettlePresenter> BankSettlePresenterProvider;
    private MembersInjector<AnchorAssetBankListActivity> anchorAssetBankListActivityMembersInjector;
    private MembersInjector<AnchorAssettradecashActivity> anchorAssettradecashActivityMembersInjector;
    /**
     * Supplies the BankCardPresenter built by AnchorDeskPresenterFactory to the add-new-bank and
     * select-bank screens.
     */
    private Provider<BankCardPresenter> BankCardPresenterProvider;
    private MembersInjector<AnchorAssetAddNewBankActivity> anchorAssetAddNewBankActivityMembersInjector;
    private MembersInjector<AnchorAssetselectbankActivity> anchorAssetselectbankActivityMembersInjector;
    private Provider<AnchorHelpPresenter> AnchorHelpPresenterProvider;
    private MembersInjector<AnchorhelpActivity> anchorhelpActivityMembersInjector;
    private MembersInjector<AnchorLiveCourseActivity> anchorLiveCourseActivityMembersInjector;
    private MembersInjector<AnchorAssetBankCardActivity> anchorAssetBankCardActivityMembersInjector;
    private MembersInjector<SettingResistIconActivity> settingResistIconActivityMembersInjector;
    private Provider<MinePresenter2> MinePresenter2Provider;
    private MembersInjector<MySettingActivity> mySettingActivityMembersInjector;
    /**
     * Shared by the four binding screens; each of those injectors also takes the Activity.
     */
    private Provider<AccountPresenter> AccountPresenterProvider;
    private MembersInjector<MyBindingActivity> myBindingActivityMembersInjector;
    private MembersInjector<MyBindingChangeMobileActivity> myBindingChangeMobileActivityMembersInjector;
    private MembersInjector<MyBindingChangeMobileConfirmActivity> myBindingChangeMobileConfirmActivityMembersInjector;
    private MembersInjector<MyBindingChangePasswordActivity> myBindingChangePasswordActivityMembersInjector;
    private MembersInjector<MyAboutAppActivity> myAboutAppActivityMembersInjector;
    private Provider<WalletPresenter> WalletPresenterProvider;
    private MembersInjector<MyWallectActivity> myWallectActivityMembersInjector;
    private MembersInjector<MyWallectChargeActivity> myWallectChargeActivityMembersInjector;
    private Provider<PurchasedCoursePresenter> PurchasedCoursePresenterProvider;
    private MembersInjector<MyPurchasedActivity> myPurchasedActivityMembersInjector;
    private Provider<StatusPresenter> StatusPresenterProvider;
    private MembersInjector<MyfeedbackActivity> myfeedbackActivityMembersInjector;
    /**
     * Shared by three injectors. Two are created in initialize and the third in initializeRest.
     */
    private Provider<UserInfoPresenter> UserInfoPresenterProvider;
    private MembersInjector<MyUserDetailActivity> myUserDetailActivityMembersInjector;
    private MembersInjector<MyClipPictureActivity> myClipPictureActivityMembersInjector;
    private MembersInjector<MyUserInfoChangeActivity> myUserInfoChangeActivityMembersInjector;
    private Provider<AddressPresenter> AddressPresenterProvider;
    private MembersInjector<MyUserAddressManagerActivity> myUserAddressManagerActivityMembersInjector;
    private MembersInjector<MyUserNewAddressActivity> myUserNewAddressActivityMembersInjector;
    private Provider<ClassDetailPresenter2> ClassDetailPresenter2Provider;
    private MembersInjector<VideoPlayerActivity> videoPlayerActivityMembersInjector;
    private Provider<CourseDetailPresenter> CourseDetailPresenterProvider;
    private MembersInjector<SpecialActivity> specialActivityMembersInjector;
    private MembersInjector<AnchorAuthenticationAgreementActivity> anchorAuthenticationAgreementActivityMembersInjector;
    private MembersInjector<WebAgreeViewActivity> webAgreeViewActivityMembersInjector;
    private Provider<ListPresenter> ListPresenterProvider;
    private MembersInjector<GuideViewActivity> guideViewActivityMembersInjector;
    private MembersInjector<MeAnswerActivity> meAnswerActivityMembersInjector;
    private MembersInjector<MehelpActivity> mehelpActivityMembersInjector;
    private Provider<CoursePresenter5> CoursePresenter5Provider;
    private MembersInjector<CourseBusinessActivity> courseBusinessActivityMembersInjector;
    private Provider<CoursePresenter2> CoursePresenter2Provider;
    private MembersInjector<MyCourseActivity> myCourseActivityMembersInjector;
    private Provider<LiveRoomPresenter> LiveRoomPresenterProvider;
    private MembersInjector<LiveFullScreenActivity> liveFullScreenActivityMembersInjector;
    private Provider<ChatPresenter> ChatPresenterProvider;
    private MembersInjector<LiveFullScreenReviewActivity> liveFullScreenReviewActivityMembersInjector;
    /**
     * Supplies the MessagePresenter built by HomePresenterFactory2 to MyMsgActivity.
     */
    private Provider<MessagePresenter> MessagePresenterProvider;
    private MembersInjector<MyMsgActivity> myMsgActivityMembersInjector;
    private Provider<FollowPresenter> FollowPresenterProvider;
    private MembersInjector<AnchorInfoActivitys> anchorInfoActivitysMembersInjector;
    private MembersInjector<XcWebviewActivity> xcWebviewActivityMembersInjector;
    private Provider<LiveApplyPresenter> LiveApplyPresenterProvider;
    private MembersInjector<OfflineApplyActivity> offlineApplyActivityMembersInjector;
    private Provider<DoctorsScreenPresenter> DoctorsScreenPresenterProvider;
    private MembersInjector<PhysicianFiltrateActivity> physicianFiltrateActivityMembersInjector;
    private Provider<PhysicianSearchPresenter> PhysicianSearchPresenterProvider;
    private MembersInjector<SearchPhysicianActivity> searchPhysicianActivityMembersInjector;
    private Provider<DetailPresenter> DetailPresenterProvider;
    private MembersInjector<PhysicianDetailActivity> physicianDetailActivityMembersInjector;
    private Provider<ArticlePresenter> ArticlePresenterProvider;
    private MembersInjector<LabelDetailsActivity> labelDetailsActivityMembersInjector;
    private Provider<CoursePlayPresenter> CoursePlayPresenterProvider;
    private MembersInjector<CourseOfflineActivity> courseOfflineActivityMembersInjector;
    private Provider<QuestionPresenter> QuestionPresenterProvider;
    private MembersInjector<QuestionActivity> questionActivityMembersInjector;
    private Provider<AppointmentPresenter> AppointmentPresenterProvider;
    private MembersInjector<PhysicianOppointmentActivity> physicianOppointmentActivityMembersInjector;
    private MembersInjector<PhysicianOppointmentDetailActivity> physicianOppointmentDetailActivityMembersInjector;
    private Provider<DiscipleApplyPresenter> DiscipleApplyPresenterProvider;
    private MembersInjector<DiscipleApplyActivity> discipleApplyActivityMembersInjector;
    private Provider<DiscipleApplyPresenter2> DiscipleApplyPresenter2Provider;
    private MembersInjector<DiscipleResultActivity> discipleResultActivityMembersInjector;
    private Provider<CourseAuthPresenter> CourseAuthPresenterProvider;
    private MembersInjector<DiscipleCourseActivity> discipleCourseActivityMembersInjector;

    /**
     * Only build() calls this, after it has checked that both builder fields are non-null. When
     * the constructor returns, every provider and injector field has been assigned.
     */
    private ActivityComponentImpl(Builder builder) {
        // A Java assert runs only when assertions are enabled. In a normal run a null builder
        // fails instead with a NullPointerException at the first builder field read inside
        // initialize.
        assert builder != null;
        // initialize must run first. initializeRest passes in providers set there, such as
        // UserInfoPresenterProvider, WebUrlPresenterProvider, DoctorCommentPresenterProvider,
        // AnchorHelpPresenterProvider and the three app-level providers. In the reverse order
        // those arguments would still be null.
        initialize(builder);
        initializeRest(builder);
    }

    /**
     * Starts configuration. Both activityModule(...) and appComponent(...) must be called before
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * 创建各 Presenter 的 Provider 及各 Activity 的 MembersInjector（第一部分）
     */
    private void initialize(final Builder builder) {

        // DoubleCheck makes the module's provide method run at most once per component, on the
        // first get(). getActivity() and every injector holding this provider then share that same
        // object.
        this.provideActivityProvider =
                DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
        // This Factory adds no caching: each get() calls getDataManager() again. Whether the same
        // HealthApiClient comes back each time is up to the AppComponent.
        this.provideApiClientProvider =
                new Factory<HealthApiClient>() {
                    // This field is read from the builder when the anonymous object is created
                    // inside initialize, so the provider keeps the AppComponent the builder held
                    // at build time. build() has already rejected null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public HealthApiClient get() {
                        // Preconditions.checkNotNull throws a NullPointerException carrying this
                        // message when the accessor returns null. The failure therefore shows up
                        // when a presenter needing the client is first built, not later as a null
                        // constructor argument.
                        return Preconditions.checkNotNull(
                                appComponent.getDataManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Presenters get the Context returned by the AppComponent, not the Activity produced by
        // ActivityModule.
        this.provideContextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        return Preconditions.checkNotNull(
                                appComponent.getContext(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The five presenter factories here that take two arguments (Profile, Api, Service, Search
        // and List) never receive this provider.
        this.provideRealmManagerProvider =
                new Factory<RealmManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public RealmManager get() {
                        // The RealmManager handed to presenters comes from the app component's
                        // getRealmManager() accessor. Because this Factory is typed RealmManager, that
                        // accessor's return type must stay assignable to RealmManager or this line
                        // stops compiling. A null result throws NullPointerException with the
                        // message below, not a null presenter argument.
                        return Preconditions.checkNotNull(
                                appComponent.getRealmManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // Every DoubleCheck presenter provider is lazy. Nothing is built at this line; the factory
        // runs on the first get(), and later get() calls in this component return that first
        // result.
        this.MainPresenter2Provider =
                DoubleCheck.provider(
                        MainPresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // This is the only reader of MainPresenter2Provider.
        this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MainPresenter2Provider);
        // ProfilePresenter takes only the API client and Context, so building it never requests a
        // RealmManager.
        this.ProfilePresenterProvider =
                DoubleCheck.provider(
                        ProfilePresenterFactory.create(provideApiClientProvider, provideContextProvider));
        // MyCouponActivity is the only screen served by ProfilePresenterProvider.
        this.myCouponActivityMembersInjector = MyCouponActivity_MembersInjector.create(ProfilePresenterProvider);
        // The LoginActivity and LoginBaseActivity injectors share this provider. Within one
        // component both therefore receive the same cached LoginPresenter.
        this.LoginPresenterProvider =
                DoubleCheck.provider(
                        LoginPresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(LoginPresenterProvider);
        // LoginPresenter3 is read by the Resister, ResisterBase, ForgetPassword, SettingPassword,
        // NotifyPassword, OverSeasLogin, CompleteInfo and SettingResistIcon injectors. Changing
        // this factory affects all eight screens.
        this.LoginPresenter3Provider =
                DoubleCheck.provider(
                        LoginPresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // Resister and ResisterBase both hold LoginPresenter3Provider, so within a component they
        // see one shared instance.
        this.resisterActivityMembersInjector = ResisterActivity_MembersInjector.create(LoginPresenter3Provider);
        this.resisterBaseActivityMembersInjector = ResisterBaseActivity_MembersInjector.create(LoginPresenter3Provider);
        // ApiPresenter needs only the API client and Context.
        this.ApiPresenterProvider =
                DoubleCheck.provider(
                        ApiPresenter_Factory.create(provideApiClientProvider, provideContextProvider));
        // SplashActivity is the only reader of ApiPresenterProvider.
        this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(ApiPresenterProvider);
        // LoginBaseActivity uses LoginPresenterProvider, the same one as LoginActivity, and not
        // the LoginPresenter3Provider used by the register screens.
        this.loginBaseActivityMembersInjector = LoginBaseActivity_MembersInjector.create(LoginPresenterProvider);
        // This provider is not wrapped in DoubleCheck, so the component adds no caching. Each
        // get() goes straight to ClassDetailsPresenterFactory, and whether that yields a fresh
        // presenter depends on the factory.
        this.ClassDetailsPresenterProvider =
                ClassDetailsPresenterFactory.create(
                        provideApiClientProvider, provideContextProvider, provideRealmManagerProvider);
        // This is one of three injectors built over the uncached ClassDetailsPresenterProvider.
        this.watchLiveBackActivityMembersInjector =
                WatchLiveBackActivityMembersInjector.create(ClassDetailsPresenterProvider);
        // LoginPresenter2 is built by LoginPresenterFactory, and LoginPresenter3 by
        // LoginPresenterFactory2. Match factories to presenters by the field's type, not by the
        // numeric suffix.
        this.LoginPresenter2Provider =
                DoubleCheck.provider(
                        LoginPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // PerfectInformationActivity is the only reader of LoginPresenter2Provider.
        this.perfectInformationActivityMembersInjector =
                PerfectInformationActivity_MembersInjector.create(LoginPresenter2Provider);
        // ForgetPassword, SettingPassword, NotifyPassword and OverSeasLogin all reuse the cached
        // LoginPresenter3Provider.
        this.forgetPasswordActivityMembersInjector =
                ForgetPasswordActivityInjector.create(LoginPresenter3Provider);
        this.settingPasswordActivityMembersInjector =
                SettingPasswordActivityInjector.create(LoginPresenter3Provider);
        this.notifyPasswordActivityMembersInjector =
                NotifyPasswordActivityInjector.create(LoginPresenter3Provider);
        this.overSeasLoginActivityMembersInjector =
                OverSeasLoginActivityMembersInjector.create(LoginPresenter3Provider);
        // The arguments come in the order API client, RealmManager, Context, unlike most factories
        // here. Because the three Provider types differ, a swapped order does not compile rather
        // than passing the wrong value.
        this.WebUrlPresenterProvider =
                DoubleCheck.provider(
                        WebUrlPresenterFactory.create(
                                provideApiClientProvider, provideRealmManagerProvider, provideContextProvider));
        // WebView, WebAgreeView and XcWebview share WebUrlPresenterProvider. Only the XcWebview
        // injector also takes the Activity.
        this.webViewActivityMembersInjector = WebViewActivity_MembersInjector.create(WebUrlPresenterProvider);
        // CompleteInfoActivity is another reader of LoginPresenter3Provider.
        this.completeInfoActivityMembersInjector =
                CompleteInfoActivityInjector.create(LoginPresenter3Provider);
        // This provider is cached, unlike ClassDetailsPresenterProvider, and it is built from
        // ClassDetailsPresenterFactory2.
        this.ClassDetailsPresenter2Provider =
                DoubleCheck.provider(
                        ClassDetailsPresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // CourseDetailsActivity is the only reader of ClassDetailsPresenter2Provider.
        this.courseDetailsActivityMembersInjector =
                CourseDetailsActivityInjector.create(ClassDetailsPresenter2Provider);
        // ServicePresenter takes two arguments and has no RealmManager input.
        this.ServicePresenterProvider =
                DoubleCheck.provider(
                        ServicePresenterFactory.create(provideApiClientProvider, provideContextProvider));
        // CourseOutlineActivity is the only reader of ServicePresenterProvider.
        this.courseOutlineActivityMembersInjector =
                CourseOutlineActivityInjector.create(ServicePresenterProvider);
        // SearchPresenter2 takes three arguments. The two-argument SearchPresenter further down is
        // a separate provider used for the course list.
        this.SearchPresenter2Provider =
                DoubleCheck.provider(
                        SearchPresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // SearchActivity is the only reader of SearchPresenter2Provider.
        this.searchActivityMembersInjector = SearchActivityMembersInjector.create(SearchPresenter2Provider);
        // Six injectors read this cached DoctorCommentPresenter: the anchor and hospital
        // authentication screens, their detail screens, WantToBeAnchor and the agreement screen.
        this.DoctorCommentPresenterProvider =
                DoubleCheck.provider(
                        DoctorCommentPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // Injectors that take two providers get the presenter first and the Activity second, in
        // the order of each injector's create parameters.
        this.anchorAuthenticationActivityMembersInjector =
                AnchorAuthenticationActivity_MembersInjector.create(
                        DoctorCommentPresenterProvider, provideActivityProvider);
        // The hospital authentication screen shares the DoctorCommentPresenter instance with the
        // anchor screens.
        this.hospitalAuthenticationActivityMembersInjector =
                HospitalAuthenticationActivity_MembersInjector.create(
                        DoctorCommentPresenterProvider, provideActivityProvider);
        // The two-argument SearchPresenter is read only by the CourseListActivity injector.
        this.SearchPresenterProvider =
                DoubleCheck.provider(
                        SearchPresenterFactory.create(provideApiClientProvider, provideContextProvider));
        this.courseListActivityMembersInjector =
                CourseListActivityInjector.create(SearchPresenterProvider);
        // Unlike the hospital details injector, this anchor details injector takes no Activity
        // provider.
        this.anchorAuthenticationDetailActivityMembersInjector =
                AnchorAuthenticationDetailActivity_MembersInjector.create(DoctorCommentPresenterProvider);
        // This injector gets both the shared DoctorCommentPresenter and the cached Activity.
        this.hospitalAuthenticationDetailsActivityMembersInjector =
                HospitalAuthenticationDetailsActivity_MembersInjector.create(
                        DoctorCommentPresenterProvider, provideActivityProvider);
        // WantToBeAnchor is the fourth DoctorComment reader that also takes the Activity.
        this.wantToBeAnchorActivityMembersInjector =
                WantToBeAnchorActivity_MembersInjector.create(
                        DoctorCommentPresenterProvider, provideActivityProvider);
        // This provider is also not wrapped in DoubleCheck. PhoneWatchLiveActivity is its only
        // reader.
        this.LiveWatchPresenterProvider =
                LiveWatchPresenter_Factory.create(
                        provideApiClientProvider, provideContextProvider, provideRealmManagerProvider);
        this.phoneWatchLiveActivityMembersInjector =
                PhoneWatchLiveActivityMembersInjector.create(LiveWatchPresenterProvider);
        // Not wrapped in DoubleCheck. PhoneWatchLivePlayBackActivity is its only reader.
        this.PhonePlaybackPresenterProvider =
                PhonePlaybackPresenter_Factory.create(
                        provideApiClientProvider, provideContextProvider, provideRealmManagerProvider);
        this.phoneWatchLivePlayBackActivityMembersInjector =
                PhoneWatchLivePlayBackActivityMembersInjector.create(PhonePlaybackPresenterProvider);
        // Not wrapped in DoubleCheck. PcWatchLiveActivity is its only reader.
        this.WatchPresenterProvider =
                WatchPresenterFactory.create(
                        provideApiClientProvider, provideContextProvider, provideRealmManagerProvider);
        this.pcWatchLiveActivityMembersInjector =
                PcWatchLiveActivityMembersInjector.create(WatchPresenterProvider);
        // LivePresenter is cached and feeds StartLiveActivity together with the Activity.
        this.LivePresenterProvider =
                DoubleCheck.provider(
                        LivePresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.startLiveActivityMembersInjector =
                StartLiveActivity_MembersInjector.create(LivePresenterProvider, provideActivityProvider);
        // WatchLivePlayBack reuses the uncached ClassDetailsPresenterProvider, so the component
        // keeps no instance that this screen shares with the other two readers.
        this.watchLivePlayBackActivityMembersInjector =
                WatchLivePlayBackActivityMembersInjector.create(ClassDetailsPresenterProvider);
        // WatchVedioAudio is the third reader of the uncached ClassDetailsPresenterProvider.
        this.watchVedioAudioActivityMembersInjector =
                WatchVedioAudioActivityMembersInjector.create(ClassDetailsPresenterProvider);
        // HomePresenterFactory4 builds the HostPresenter held in anchorInfoProvider.
        this.anchorInfoProvider =
                DoubleCheck.provider(
                        HomePresenterFactory4.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorInfoActivityMembersInjector =
                AnchorInfoActivityInjector.create(anchorInfoProvider);
        // The CoursePresenter built here feeds only HostClassActivity.
        this.CoursePresenterProvider =
                DoubleCheck.provider(
                        CoursePresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.hostClassActivityMembersInjector =
                HostClassActivityInjector.create(CoursePresenterProvider);
        // CommentPresenter3 is built by CommentPresenterFactory2 and read only by
        // CommentListActivity.
        this.CommentPresenter3Provider =
                DoubleCheck.provider(
                        CommentPresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.commentListActivityMembersInjector =
                CommentListActivityInjector.create(CommentPresenter3Provider);
        // AnchorDesk and AnchorLiveCourse share this cached LiveBusinessPresenter, and both
        // injectors also take the Activity.
        this.liveBusinessPresenterProvider =
                DoubleCheck.provider(
                        LiveBusinessPresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorDeskActivityMembersInjector =
                AnchorDeskActivityInjector.create(
                        liveBusinessPresenterProvider, provideActivityProvider);
        // CourseApplyPresenter serves MeCreateLiveActivity along with the Activity.
        this.CourseApplyPresenterProvider =
                DoubleCheck.provider(
                        CourseApplyPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.meCreateLiveActivityMembersInjector =
                MeCreateLiveActivityInjector.create(
                        CourseApplyPresenterProvider, provideActivityProvider);
        // LiveTokenPresenter serves AnchorDeskMyCourseActivity along with the Activity.
        this.LiveTokenPresenterProvider =
                DoubleCheck.provider(
                        LiveTokenPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorDeskMyCourseActivityMembersInjector =
                AnchorDeskMyCourseActivityInjector.create(
                        LiveTokenPresenterProvider, provideActivityProvider);
        // AnchorAssetPresenter serves AnchorAssetActivity along with the Activity.
        this.AnchorAssetPresenterProvider =
                DoubleCheck.provider(
                        AnchorAssetPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorAssetActivityMembersInjector =
                AnchorAssetActivity_MembersInjector.create(
                        AnchorAssetPresenterProvider, provideActivityProvider);
        // AnchorAssetSettle and AnchorAssettradecash share this SettlePresenter, each together
        // with the Activity.
        this.SettlePresenterProvider =
                DoubleCheck.provider(
                        SettlePresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorAssetSettleActivityMembersInjector =
                AnchorAssetSettleActivityInjector.create(
                        SettlePresenterProvider, provideActivityProvider);
        // OrderPresenter serves only OrderInfoActivity.
        this.OrderPresenterProvider =
                DoubleCheck.provider(
                        OrderPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.orderInfoActivityMembersInjector = OrderInfoActivityMembersInjector.create(OrderPresenterProvider);
        // CoursePresenter3 is built by CoursePresenterFactory2 and read only by
        // PaySuccessActivity.
        this.CoursePresenter3Provider =
                DoubleCheck.provider(
                        CoursePresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.paySuccessActivityMembersInjector =
                PaySuccessActivityMembersInjector.create(CoursePresenter3Provider);
        // BankSettlePresenter is shared by the bank list injector, which takes no Activity, and
        // the bank card injector, which does.
        this.BankSettlePresenterProvider =
                DoubleCheck.provider(
                        BankSettlePresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorAssetBankListActivityMembersInjector =
                AnchorAssetBankListActivityInjector.create(BankSettlePresenterProvider);
        // The trade-cash screen reuses SettlePresenterProvider, so it shares the presenter with
        // the settle screen.
        this.anchorAssettradecashActivityMembersInjector =
                AnchorAssettradecashActivityInjector.create(
                        SettlePresenterProvider, provideActivityProvider);
        // The BankCardPresenter here is built by AnchorDeskPresenterFactory.
        this.BankCardPresenterProvider =
                DoubleCheck.provider(
                        AnchorDeskPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // The add-new-bank injector takes the Activity; the select-bank injector that follows does
        // not.
        this.anchorAssetAddNewBankActivityMembersInjector =
                AnchorAssetAddNewBankActivityInjector.create(
                        BankCardPresenterProvider, provideActivityProvider);
        this.anchorAssetselectbankActivityMembersInjector =
                AnchorAssetselectbankActivityInjector.create(BankCardPresenterProvider);
        // AnchorHelpPresenter is created here because initializeRest also hands it to the MeAnswer
        // and Mehelp injectors.
        this.AnchorHelpPresenterProvider =
                DoubleCheck.provider(
                        AnchorHelpPresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // This is the first of three injectors over AnchorHelpPresenterProvider.
        this.anchorhelpActivityMembersInjector =
                AnchorhelpActivityInjector.create(AnchorHelpPresenterProvider);
        // AnchorLiveCourse reuses liveBusinessPresenterProvider, the same as AnchorDesk.
        this.anchorLiveCourseActivityMembersInjector =
                AnchorLiveCourseActivityInjector.create(
                        liveBusinessPresenterProvider, provideActivityProvider);
        // The bank card screen shares BankSettlePresenterProvider with the bank list screen.
        this.anchorAssetBankCardActivityMembersInjector =
                AnchorAssetBankCardActivityInjector.create(
                        BankSettlePresenterProvider, provideActivityProvider);
        // SettingResistIcon is the last of the eight LoginPresenter3 readers.
        this.settingResistIconActivityMembersInjector =
                SettingResistIconActivityInjector.create(LoginPresenter3Provider);
        // MinePresenter2 feeds MySetting and MyAboutApp, both together with the Activity.
        this.MinePresenter2Provider =
                DoubleCheck.provider(
                        MinePresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.mySettingActivityMembersInjector =
                MySettingActivityMembersInjector.create(MinePresenter2Provider, provideActivityProvider);
        // AccountPresenter serves the four binding screens: binding, change mobile, its confirm
        // step and change password.
        this.AccountPresenterProvider =
                DoubleCheck.provider(
                        AccountPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myBindingActivityMembersInjector =
                MyBindingActivityInjector.create(AccountPresenterProvider, provideActivityProvider);
        this.myBindingChangeMobileActivityMembersInjector =
                MyBindingChangeMobileActivityInjector.create(
                        AccountPresenterProvider, provideActivityProvider);
        this.myBindingChangeMobileConfirmActivityMembersInjector =
                MyBindingChangeMobileConfirmActivityInjector.create(
                        AccountPresenterProvider, provideActivityProvider);
        this.myBindingChangePasswordActivityMembersInjector =
                MyBindingChangePasswordActivityInjector.create(
                        AccountPresenterProvider, provideActivityProvider);
        // MyAboutApp shares MinePresenter2Provider with MySetting.
        this.myAboutAppActivityMembersInjector =
                MyAboutAppActivityInjector.create(MinePresenter2Provider, provideActivityProvider);
        // WalletPresenter is shared by the wallet screen and the wallet charge screen.
        this.WalletPresenterProvider =
                DoubleCheck.provider(
                        WalletPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myWallectActivityMembersInjector =
                MyWallectActivity_MembersInjector.create(WalletPresenterProvider, provideActivityProvider);
        this.myWallectChargeActivityMembersInjector =
                MyWallectChargeActivity_MembersInjector.create(
                        WalletPresenterProvider, provideActivityProvider);
        // PurchasedCoursePresenter serves MyPurchasedActivity along with the Activity.
        this.PurchasedCoursePresenterProvider =
                DoubleCheck.provider(
                        PurchasedCoursePresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myPurchasedActivityMembersInjector =
                MyPurchasedActivityInjector.create(
                        PurchasedCoursePresenterProvider, provideActivityProvider);
        // StatusPresenter serves only the feedback screen.
        this.StatusPresenterProvider =
                DoubleCheck.provider(
                        StatusPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myfeedbackActivityMembersInjector =
                MyfeedbackActivityInjector.create(StatusPresenterProvider, provideActivityProvider);
        // UserInfoPresenter is shared by the user detail, clip picture and user info change
        // screens.
        this.UserInfoPresenterProvider =
                DoubleCheck.provider(
                        UserInfoPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myUserDetailActivityMembersInjector =
                MyUserDetailActivityMembersInjector.create(
                        UserInfoPresenterProvider, provideActivityProvider);
        // This is the last assignment in initialize. Every provider that initializeRest reuses has
        // been set by this point.
        this.myClipPictureActivityMembersInjector =
                MyClipPictureActivityInjector.create(
                        UserInfoPresenterProvider, provideActivityProvider);
    }

    /**
     * 创建各 Presenter 的 Provider 及各 Activity 的 MembersInjector（第二部分）
     */
    private void initializeRest(final Builder builder) {
        // UserInfoPresenterProvider was already set in initialize, so this third UserInfo injector
        // shares the same cached presenter.
        this.myUserInfoChangeActivityMembersInjector =
                MyUserInfoChangeActivityMembersInjector.create(
                        UserInfoPresenterProvider, provideActivityProvider);
        // AddressPresenter is shared by the address manager screen and the new-address screen.
        this.AddressPresenterProvider =
                DoubleCheck.provider(
                        AddressPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myUserAddressManagerActivityMembersInjector =
                MyUserAddressManagerActivityMembersInjector.create(
                        AddressPresenterProvider, provideActivityProvider);
        this.myUserNewAddressActivityMembersInjector =
                MyUserNewAddressActivity_MembersInjector.create(
                        AddressPresenterProvider, provideActivityProvider);
        // ClassDetailPresenter2 is built by ClassDetailPresenterFactory2. It is a different type
        // from ClassDetailsPresenter2 and feeds only VideoPlayerActivity.
        this.ClassDetailPresenter2Provider =
                DoubleCheck.provider(
                        ClassDetailPresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.videoPlayerActivityMembersInjector =
                VideoPlayerActivity_MembersInjector.create(
                        ClassDetailPresenter2Provider, provideActivityProvider);
        // CourseDetailPresenter serves only SpecialActivity.
        this.CourseDetailPresenterProvider =
                DoubleCheck.provider(
                        CourseDetailPresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.specialActivityMembersInjector =
                SpecialActivityMembersInjector.create(CourseDetailPresenterProvider);
        // The agreement screen reuses DoctorCommentPresenterProvider from initialize and takes no
        // Activity.
        this.anchorAuthenticationAgreementActivityMembersInjector =
                AnchorAuthenticationAgreementActivity_MembersInjector.create(DoctorCommentPresenterProvider);
        // WebAgreeView reuses the cached WebUrlPresenterProvider.
        this.webAgreeViewActivityMembersInjector =
                WebAgreeViewActivity_MembersInjector.create(WebUrlPresenterProvider);
        // ListPresenter is the last of the five presenters that take two arguments.
        this.ListPresenterProvider =
                DoubleCheck.provider(
                        ListPresenter_Factory.create(provideApiClientProvider, provideContextProvider));
        this.guideViewActivityMembersInjector =
                GuideViewActivity_MembersInjector.create(ListPresenterProvider);
        // MeAnswer reuses AnchorHelpPresenterProvider without the Activity; the Mehelp injector
        // below takes both.
        this.meAnswerActivityMembersInjector =
                MeAnswerActivityInjector.create(AnchorHelpPresenterProvider);
        this.mehelpActivityMembersInjector =
                MehelpActivityInjector.create(AnchorHelpPresenterProvider, provideActivityProvider);
        // CoursePresenter5 is built by CoursePresenterFactory4.
        this.CoursePresenter5Provider =
                DoubleCheck.provider(
                        CoursePresenterFactory4.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        // The injector for CourseBusinessActivity comes from CourseBusinessActivityFactory. Its
        // create result is stored as a MembersInjector like the others.
        this.courseBusinessActivityMembersInjector =
                CourseBusinessActivityFactory.create(
                        CoursePresenter5Provider, provideActivityProvider);
        // CoursePresenterFactory takes Context first, then the API client, then RealmManager.
        // ChatPresenterFactory, DetailPresenter_Factory and CoursePlayPresenterFactory use the
        // same order.
        this.CoursePresenter2Provider =
                DoubleCheck.provider(
                        CoursePresenterFactory.create(
                                provideContextProvider, provideApiClientProvider, provideRealmManagerProvider));
        // MyCourseActivity is the only reader of CoursePresenter2Provider.
        this.myCourseActivityMembersInjector =
                MyCourseActivity_MembersInjector.create(CoursePresenter2Provider);
        // LiveRoomPresenter serves only LiveFullScreenActivity.
        this.LiveRoomPresenterProvider =
                DoubleCheck.provider(
                        LiveRoomPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.liveFullScreenActivityMembersInjector =
                LiveFullScreenActivityMembersInjector.create(LiveRoomPresenterProvider);
        // ChatPresenter takes its arguments with Context first and feeds
        // LiveFullScreenReviewActivity.
        this.ChatPresenterProvider =
                DoubleCheck.provider(
                        ChatPresenterFactory.create(
                                provideContextProvider, provideApiClientProvider, provideRealmManagerProvider));
        this.liveFullScreenReviewActivityMembersInjector =
                LiveFullScreenReviewActivityMembersInjector.create(ChatPresenterProvider);
        // MessagePresenter is built by HomePresenterFactory2 and is given to MyMsgActivity
        // together with the Activity.
        this.MessagePresenterProvider =
                DoubleCheck.provider(
                        HomePresenterFactory2.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.myMsgActivityMembersInjector =
                MyMsgActivityInjector.create(MessagePresenterProvider, provideActivityProvider);
        // FollowPresenter serves only AnchorInfoActivitys.
        this.FollowPresenterProvider =
                DoubleCheck.provider(
                        FollowPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.anchorInfoActivitysMembersInjector =
                AnchorInfoActivitysInjector.create(FollowPresenterProvider);
        // XcWebview is the third WebUrlPresenter reader and the only one that also takes the
        // Activity.
        this.xcWebviewActivityMembersInjector =
                XcWebviewActivity_MembersInjector.create(
                        WebUrlPresenterProvider, provideActivityProvider);
        // LiveApplyPresenter serves OfflineApplyActivity along with the Activity.
        this.LiveApplyPresenterProvider =
                DoubleCheck.provider(
                        LiveApplyPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.offlineApplyActivityMembersInjector =
                OfflineApplyActivityInjector.create(
                        LiveApplyPresenterProvider, provideActivityProvider);
        // DoctorsScreenPresenter serves only PhysicianFiltrateActivity.
        this.DoctorsScreenPresenterProvider =
                DoubleCheck.provider(
                        DoctorsScreenPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.physicianFiltrateActivityMembersInjector =
                PhysicianFiltrateActivity_MembersInjector.create(DoctorsScreenPresenterProvider);
        // PhysicianSearchPresenter serves only SearchPhysicianActivity.
        this.PhysicianSearchPresenterProvider =
                DoubleCheck.provider(
                        PhysicianSearchPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.searchPhysicianActivityMembersInjector =
                SearchPhysicianActivity_MembersInjector.create(PhysicianSearchPresenterProvider);
        // DetailPresenter takes its arguments with Context first and feeds
        // PhysicianDetailActivity.
        this.DetailPresenterProvider =
                DoubleCheck.provider(
                        DetailPresenter_Factory.create(
                                provideContextProvider, provideApiClientProvider, provideRealmManagerProvider));
        this.physicianDetailActivityMembersInjector =
                PhysicianDetailActivity_MembersInjector.create(DetailPresenterProvider);
        // ArticlePresenter serves only LabelDetailsActivity.
        this.ArticlePresenterProvider =
                DoubleCheck.provider(
                        ArticlePresenter_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.labelDetailsActivityMembersInjector =
                LabelDetailsActivity_MembersInjector.create(ArticlePresenterProvider);
        // CoursePlayPresenter takes its arguments with Context first and feeds
        // CourseOfflineActivity.
        this.CoursePlayPresenterProvider =
                DoubleCheck.provider(
                        CoursePlayPresenterFactory.create(
                                provideContextProvider, provideApiClientProvider, provideRealmManagerProvider));
        this.courseOfflineActivityMembersInjector =
                CourseOfflineActivityInjector.create(CoursePlayPresenterProvider);
        // QuestionPresenter serves only QuestionActivity.
        this.QuestionPresenterProvider =
                DoubleCheck.provider(
                        QuestionPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.questionActivityMembersInjector =
                QuestionActivity_MembersInjector.create(QuestionPresenterProvider);
        // AppointmentPresenter is shared by the appointment screen and the appointment detail
        // screen.
        this.AppointmentPresenterProvider =
                DoubleCheck.provider(
                        AppointmentPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.physicianOppointmentActivityMembersInjector =
                PhysicianOppointmentActivity_MembersInjector.create(AppointmentPresenterProvider);
        this.physicianOppointmentDetailActivityMembersInjector =
                PhysicianOppointmentDetailActivity_MembersInjector.create(AppointmentPresenterProvider);
        // DiscipleApplyPresenter comes from DiscipleApplyPresenterFactory, while
        // DiscipleApplyPresenter2 below comes from DiscipleApplyPresenter2_Factory. The two
        // factories feed different activities and must not be exchanged.
        this.DiscipleApplyPresenterProvider =
                DoubleCheck.provider(
                        DiscipleApplyPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.discipleApplyActivityMembersInjector =
                DiscipleApplyActivity_MembersInjector.create(DiscipleApplyPresenterProvider);
        this.DiscipleApplyPresenter2Provider =
                DoubleCheck.provider(
                        DiscipleApplyPresenter2_Factory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.discipleResultActivityMembersInjector =
                DiscipleResultActivity_MembersInjector.create(DiscipleApplyPresenter2Provider);
        // CourseAuthPresenter serves only DiscipleCourseActivity, and this is the last assignment
        // made during construction.
        this.CourseAuthPresenterProvider =
                DoubleCheck.provider(
                        CourseAuthPresenterFactory.create(
                                provideApiClientProvider, provideContextProvider, provideRealmManagerProvider));
        this.discipleCourseActivityMembersInjector =
                DiscipleCourseActivity_MembersInjector.create(CourseAuthPresenterProvider);
    }

    /**
     * Returns the DoubleCheck-cached Activity, so every call yields the object the ActivityModule
     * produced the first time.
     */
    @Override
    public Activity getActivity() {
        return provideActivityProvider.get();
    }

    /**
     * MainActivity's injector holds the cached MainPresenter2 provider.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyCouponActivity's injector holds the cached ProfilePresenter provider.
     */
    @Override
    public void inject(MyCouponActivity activity) {
        myCouponActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LoginActivity gets the cached LoginPresenter, which it shares with LoginBaseActivity.
     */
    @Override
    public void inject(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * ResisterActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(ResisterActivity activity) {
        resisterActivityMembersInjector.injectMembers(activity);
    }

    /**
     * ResisterBaseActivity gets the same LoginPresenter3 provider as ResisterActivity.
     */
    @Override
    public void inject(ResisterBaseActivity activity) {
        resisterBaseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SplashActivity's injector holds the ApiPresenter provider.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LoginBaseActivity gets the LoginPresenter shared with LoginActivity.
     */
    @Override
    public void inject(LoginBaseActivity activity) {
        loginBaseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WatchLiveBackActivity's injector holds the uncached ClassDetailsPresenter provider.
     */
    @Override
    public void inject(WatchLiveBackActivity activity) {
        watchLiveBackActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PerfectInformationActivity gets LoginPresenter2.
     */
    @Override
    public void inject(PerfectInformationActivity activity) {
        perfectInformationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * ForgetPasswordActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(ForgetPasswordActivity activity) {
        forgetPasswordActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SettingPasswordActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(SettingPasswordActivity activity) {
        settingPasswordActivityMembersInjector.injectMembers(activity);
    }

    /**
     * NotifyPasswordActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(NotifyPasswordActivity activity) {
        notifyPasswordActivityMembersInjector.injectMembers(activity);
    }

    /**
     * OverSeasLoginActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(OverSeasLoginActivity activity) {
        overSeasLoginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WebViewActivity gets the cached WebUrlPresenter, without the Activity.
     */
    @Override
    public void inject(WebViewActivity activity) {
        webViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CompleteInfoActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(CompleteInfoActivity activity) {
        completeInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CourseDetailsActivity gets the cached ClassDetailsPresenter2.
     */
    @Override
    public void inject(CourseDetailsActivity activity) {
        courseDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CourseOutlineActivity gets the ServicePresenter.
     */
    @Override
    public void inject(CourseOutlineActivity activity) {
        courseOutlineActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SearchActivity gets the three-argument SearchPresenter2.
     */
    @Override
    public void inject(SearchActivity activity) {
        searchActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAuthenticationActivity gets the shared DoctorCommentPresenter and the cached Activity.
     */
    @Override
    public void inject(AnchorAuthenticationActivity activity) {
        anchorAuthenticationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * HospitalAuthenticationActivity gets the shared DoctorCommentPresenter and the cached
     * Activity.
     */
    @Override
    public void inject(HospitalAuthenticationActivity activity) {
        hospitalAuthenticationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CourseListActivity gets the two-argument SearchPresenter.
     */
    @Override
    public void inject(CourseListActivity activity) {
        courseListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAuthenticationDetailActivity gets only the shared DoctorCommentPresenter.
     */
    @Override
    public void inject(AnchorAuthenticationDetailActivity activity) {
        anchorAuthenticationDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * HospitalAuthenticationDetailsActivity gets DoctorCommentPresenter and the Activity.
     */
    @Override
    public void inject(HospitalAuthenticationDetailsActivity activity) {
        hospitalAuthenticationDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WantToBeAnchorActivity gets DoctorCommentPresenter and the Activity.
     */
    @Override
    public void inject(WantToBeAnchorActivity activity) {
        wantToBeAnchorActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhoneWatchLiveActivity's injector holds the uncached LiveWatchPresenter provider.
     */
    @Override
    public void inject(PhoneWatchLiveActivity activity) {
        phoneWatchLiveActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhoneWatchLivePlayBackActivity's injector holds the uncached PhonePlaybackPresenter
     * provider.
     */
    @Override
    public void inject(PhoneWatchLivePlayBackActivity activity) {
        phoneWatchLivePlayBackActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PcWatchLiveActivity's injector holds the uncached WatchPresenter provider.
     */
    @Override
    public void inject(PcWatchLiveActivity activity) {
        pcWatchLiveActivityMembersInjector.injectMembers(activity);
    }

    /**
     * StartLiveActivity gets the cached LivePresenter and the Activity.
     */
    @Override
    public void inject(StartLiveActivity activity) {
        startLiveActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WatchLivePlayBackActivity's injector holds the uncached ClassDetailsPresenter provider.
     */
    @Override
    public void inject(WatchLivePlayBackActivity activity) {
        watchLivePlayBackActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WatchVedioAudioActivity's injector holds the uncached ClassDetailsPresenter provider.
     */
    @Override
    public void inject(WatchVedioAudioActivity activity) {
        watchVedioAudioActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorInfoActivity gets the HostPresenter built by HomePresenterFactory4.
     */
    @Override
    public void inject(AnchorInfoActivity activity) {
        anchorInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * HostClassActivity gets the cached CoursePresenter.
     */
    @Override
    public void inject(HostClassActivity activity) {
        hostClassActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CommentListActivity gets CommentPresenter3.
     */
    @Override
    public void inject(CommentListActivity activity) {
        commentListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorDeskActivity gets the shared LiveBusinessPresenter and the Activity.
     */
    @Override
    public void inject(AnchorDeskActivity activity) {
        anchorDeskActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MeCreateLiveActivity gets CourseApplyPresenter and the Activity.
     */
    @Override
    public void inject(MeCreateLiveActivity activity) {
        meCreateLiveActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorDeskMyCourseActivity gets LiveTokenPresenter and the Activity.
     */
    @Override
    public void inject(AnchorDeskMyCourseActivity activity) {
        anchorDeskMyCourseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetActivity gets AnchorAssetPresenter and the Activity.
     */
    @Override
    public void inject(AnchorAssetActivity activity) {
        anchorAssetActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetSettleActivity gets the shared SettlePresenter and the Activity.
     */
    @Override
    public void inject(AnchorAssetSettleActivity activity) {
        anchorAssetSettleActivityMembersInjector.injectMembers(activity);
    }

    /**
     * OrderInfoActivity gets the cached OrderPresenter.
     */
    @Override
    public void inject(OrderInfoActivity activity) {
        orderInfoActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PaySuccessActivity gets CoursePresenter3.
     */
    @Override
    public void inject(PaySuccessActivity activity) {
        paySuccessActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetBankListActivity gets the shared BankSettlePresenter, without the Activity.
     */
    @Override
    public void inject(AnchorAssetBankListActivity activity) {
        anchorAssetBankListActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssettradecashActivity gets the shared SettlePresenter and the Activity.
     */
    @Override
    public void inject(AnchorAssettradecashActivity activity) {
        anchorAssettradecashActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetAddNewBankActivity gets the BankCardPresenter and the Activity.
     */
    @Override
    public void inject(AnchorAssetAddNewBankActivity activity) {
        anchorAssetAddNewBankActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetselectbankActivity gets only the shared BankCardPresenter.
     */
    @Override
    public void inject(AnchorAssetselectbankActivity activity) {
        anchorAssetselectbankActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorhelpActivity gets the shared AnchorHelpPresenter.
     */
    @Override
    public void inject(AnchorhelpActivity activity) {
        anchorhelpActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorLiveCourseActivity gets the LiveBusinessPresenter shared with AnchorDesk, plus the
     * Activity.
     */
    @Override
    public void inject(AnchorLiveCourseActivity activity) {
        anchorLiveCourseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAssetBankCardActivity gets the shared BankSettlePresenter and the Activity.
     */
    @Override
    public void inject(AnchorAssetBankCardActivity activity) {
        anchorAssetBankCardActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SettingResistIconActivity gets the shared LoginPresenter3.
     */
    @Override
    public void inject(SettingResistIconActivity activity) {
        settingResistIconActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MySettingActivity gets the shared MinePresenter2 and the Activity.
     */
    @Override
    public void inject(MySettingActivity activity) {
        mySettingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyBindingActivity gets the shared AccountPresenter and the Activity.
     */
    @Override
    public void inject(MyBindingActivity activity) {
        myBindingActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyBindingChangeMobileActivity gets the shared AccountPresenter and the Activity.
     */
    @Override
    public void inject(MyBindingChangeMobileActivity activity) {
        myBindingChangeMobileActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyBindingChangeMobileConfirmActivity gets the shared AccountPresenter and the Activity.
     */
    @Override
    public void inject(MyBindingChangeMobileConfirmActivity activity) {
        myBindingChangeMobileConfirmActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyBindingChangePasswordActivity gets the shared AccountPresenter and the Activity.
     */
    @Override
    public void inject(MyBindingChangePasswordActivity activity) {
        myBindingChangePasswordActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyAboutAppActivity gets the MinePresenter2 shared with MySetting, plus the Activity.
     */
    @Override
    public void inject(MyAboutAppActivity activity) {
        myAboutAppActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyWallectActivity gets the shared WalletPresenter and the Activity.
     */
    @Override
    public void inject(MyWallectActivity activity) {
        myWallectActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyWallectChargeActivity gets the shared WalletPresenter and the Activity.
     */
    @Override
    public void inject(MyWallectChargeActivity activity) {
        myWallectChargeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyPurchasedActivity gets PurchasedCoursePresenter and the Activity.
     */
    @Override
    public void inject(MyPurchasedActivity activity) {
        myPurchasedActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyfeedbackActivity gets StatusPresenter and the Activity.
     */
    @Override
    public void inject(MyfeedbackActivity activity) {
        myfeedbackActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyUserDetailActivity gets the shared UserInfoPresenter and the Activity.
     */
    @Override
    public void inject(MyUserDetailActivity activity) {
        myUserDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyClipPictureActivity gets the shared UserInfoPresenter and the Activity.
     */
    @Override
    public void inject(MyClipPictureActivity activity) {
        myClipPictureActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyUserInfoChangeActivity's injector is set in initializeRest over the same UserInfoPresenter
     * provider.
     */
    @Override
    public void inject(MyUserInfoChangeActivity activity) {
        myUserInfoChangeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyUserAddressManagerActivity gets the shared AddressPresenter and the Activity.
     */
    @Override
    public void inject(MyUserAddressManagerActivity activity) {
        myUserAddressManagerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyUserNewAddressActivity gets the shared AddressPresenter and the Activity.
     */
    @Override
    public void inject(MyUserNewAddressActivity activity) {
        myUserNewAddressActivityMembersInjector.injectMembers(activity);
    }

    /**
     * VideoPlayerActivity gets ClassDetailPresenter2 and the Activity.
     */
    @Override
    public void inject(VideoPlayerActivity activity) {
        videoPlayerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SpecialActivity gets CourseDetailPresenter.
     */
    @Override
    public void inject(SpecialActivity activity) {
        specialActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorAuthenticationAgreementActivity gets only the shared DoctorCommentPresenter.
     */
    @Override
    public void inject(AnchorAuthenticationAgreementActivity activity) {
        anchorAuthenticationAgreementActivityMembersInjector.injectMembers(activity);
    }

    /**
     * WebAgreeViewActivity gets the shared WebUrlPresenter.
     */
    @Override
    public void inject(WebAgreeViewActivity activity) {
        webAgreeViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * GuideViewActivity gets the two-argument ListPresenter.
     */
    @Override
    public void inject(GuideViewActivity activity) {
        guideViewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MeAnswerActivity gets the shared AnchorHelpPresenter, without the Activity.
     */
    @Override
    public void inject(MeAnswerActivity activity) {
        meAnswerActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MehelpActivity gets the shared AnchorHelpPresenter and the Activity.
     */
    @Override
    public void inject(MehelpActivity activity) {
        mehelpActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CourseBusinessActivity uses the injector from CourseBusinessActivityFactory, with
     * CoursePresenter5 and the Activity.
     */
    @Override
    public void inject(CourseBusinessActivity activity) {
        courseBusinessActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyCourseActivity gets CoursePresenter2, whose factory takes Context first.
     */
    @Override
    public void inject(MyCourseActivity activity) {
        myCourseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LiveFullScreenActivity gets LiveRoomPresenter.
     */
    @Override
    public void inject(LiveFullScreenActivity activity) {
        liveFullScreenActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LiveFullScreenReviewActivity gets ChatPresenter.
     */
    @Override
    public void inject(LiveFullScreenReviewActivity activity) {
        liveFullScreenReviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * MyMsgActivity gets MessagePresenter and the Activity.
     */
    @Override
    public void inject(MyMsgActivity activity) {
        myMsgActivityMembersInjector.injectMembers(activity);
    }

    /**
     * AnchorInfoActivitys gets FollowPresenter.
     */
    @Override
    public void inject(AnchorInfoActivitys activity) {
        anchorInfoActivitysMembersInjector.injectMembers(activity);
    }

    /**
     * XcWebviewActivity gets the shared WebUrlPresenter and the Activity.
     */
    @Override
    public void inject(XcWebviewActivity activity) {
        xcWebviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * OfflineApplyActivity gets LiveApplyPresenter and the Activity.
     */
    @Override
    public void inject(OfflineApplyActivity activity) {
        offlineApplyActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhysicianFiltrateActivity gets DoctorsScreenPresenter.
     */
    @Override
    public void inject(PhysicianFiltrateActivity activity) {
        physicianFiltrateActivityMembersInjector.injectMembers(activity);
    }

    /**
     * SearchPhysicianActivity gets PhysicianSearchPresenter.
     */
    @Override
    public void inject(SearchPhysicianActivity activity) {
        searchPhysicianActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhysicianDetailActivity gets DetailPresenter.
     */
    @Override
    public void inject(PhysicianDetailActivity activity) {
        physicianDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * LabelDetailsActivity gets ArticlePresenter.
     */
    @Override
    public void inject(LabelDetailsActivity activity) {
        labelDetailsActivityMembersInjector.injectMembers(activity);
    }

    /**
     * CourseOfflineActivity gets CoursePlayPresenter.
     */
    @Override
    public void inject(CourseOfflineActivity activity) {
        courseOfflineActivityMembersInjector.injectMembers(activity);
    }

    /**
     * QuestionActivity gets QuestionPresenter.
     */
    @Override
    public void inject(QuestionActivity activity) {
        questionActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhysicianOppointmentActivity gets the shared AppointmentPresenter.
     */
    @Override
    public void inject(PhysicianOppointmentActivity activity) {
        physicianOppointmentActivityMembersInjector.injectMembers(activity);
    }

    /**
     * PhysicianOppointmentDetailActivity gets the same AppointmentPresenter provider.
     */
    @Override
    public void inject(PhysicianOppointmentDetailActivity activity) {
        physicianOppointmentDetailActivityMembersInjector.injectMembers(activity);
    }

    /**
     * DiscipleApplyActivity gets DiscipleApplyPresenter.
     */
    @Override
    public void inject(DiscipleApplyActivity activity) {
        discipleApplyActivityMembersInjector.injectMembers(activity);
    }

    /**
     * DiscipleResultActivity gets DiscipleApplyPresenter2.
     */
    @Override
    public void inject(DiscipleResultActivity activity) {
        discipleResultActivityMembersInjector.injectMembers(activity);
    }

    /**
     * DiscipleCourseActivity gets CourseAuthPresenter.
     */
    @Override
    public void inject(DiscipleCourseActivity activity) {
        discipleCourseActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects the two inputs the component needs. The setters reject null at once and return the
     * builder for chaining, and build() rejects any input that was never set.
     */
    public static final class Builder {
        /**
         * Supplies the Activity provider; build() requires it.
         */
        private ActivityModule activityModule;

        /**
         * Supplies the API client, Context and RealmManager; build() requires it.
         */
        private AppComponent appComponent;

        /**
         * The constructor is private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * build() may be called more than once. Each call reads the current fields and constructs
         * a separate component with its own cached presenters and Activity.
         */
        public ActivityComponent build() {
            // This branch is reached only when activityModule(...) was never called, because that
            // setter refuses null. The message names the module through getCanonicalName.
            if (activityModule == null) {
                throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
            }
            // Likewise, this branch is reached only when appComponent(...) was never called.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // The result is returned as the ActivityComponent interface; construction wires every
            // provider and injector before this returns.
            return new ActivityComponentImpl(this);
        }

        /**
         * 注册ActivityModule
         */
        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws a NullPointerException at set time for a null module. The check
            // in build() therefore catches only a setter that was skipped.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * 注册AppComponent
         */
        public Builder appComponent(AppComponent appComponent) {
            // A null AppComponent fails here with a NullPointerException, so the three app-level
            // providers never capture null.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
