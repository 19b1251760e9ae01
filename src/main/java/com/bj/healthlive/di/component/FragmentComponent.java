/*
 * Declares the Dagger component that injects fragments across the app, with AppComponent as a
 * dependency and FragmentModule as its module. It is built with a FragmentModule wrapping a
 * fragment. The inject overload for a given class fills that fragment's @Inject members from the
 * bindings AppComponent exposes and from FragmentModule's Activity. The component also exposes
 * that Activity directly. Any further fragment that needs injection needs its own inject method
 * here, because Dagger chooses the overload by the argument's static type.
 */
package com.bj.healthlive.di.component;

import android.app.Activity;

import com.bj.healthlive.di.AppScope;
import com.bj.healthlive.di.module.FragmentModule;
import com.bj.healthlive.ui.watch.fragment.AnchorDetailsFragment;
import com.bj.healthlive.ui.churches.ChurchesFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorCourseFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorEvaluateFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorInfoFragment;
import com.bj.healthlive.ui.churches.childfragment.CourseListFragment;
import com.bj.healthlive.ui.churches.childfragment.DetailsFragment;
import com.bj.healthlive.ui.churches.childfragment.FeedRecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.FreeLessonFragment;
import com.bj.healthlive.ui.churches.childfragment.LineClassFragment;
import com.bj.healthlive.ui.churches.childfragment.LiveFragment;
import com.bj.healthlive.ui.churches.childfragment.RecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.SortFragment;
import com.bj.healthlive.ui.churches.childfragment.TakeLessonsFragment;
import com.bj.healthlive.ui.find.FindFragment;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenChatRoomFragment;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenReviewFragment;
import com.bj.healthlive.ui.my.MeFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetSettleFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetTradecashFragment;
import com.bj.healthlive.ui.my.fragment.MyCourseFragment;
import com.bj.healthlive.ui.physician.PhysicianFragment;
import com.bj.healthlive.ui.physician.childfragment.PhysicianListFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianDynamicFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianIntroduceFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianLiveNewFragment;
import com.bj.healthlive.ui.study.MainStudyFragment;
import com.bj.healthlive.ui.study.NewStudyFragment;
import com.bj.healthlive.ui.study.StudyFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.ui.watch.fragment.CourseWareFragment;
import com.bj.healthlive.ui.watch.fragment.LiveChatFragment;
import com.bj.healthlive.ui.watch.fragment.LiveRankingFragment;
import com.bj.healthlive.ui.watch.fragment.PhoneLivePlayBackFragment;
import com.bj.healthlive.ui.watch.fragment.PhoneWatchLiveFragment;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment;
import com.bj.healthlive.ui.anchor.stub.AnchorStubA;
import com.bj.healthlive.ui.watch.fragment.WatchLiveFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class}, modules = {FragmentModule.class})
@AppScope
public interface FragmentComponent {

    // Comes from FragmentModule.provideActivity. If the fragment is not attached yet, that is
    // null, and the non-null check in FragmentModule_ProvideActivityFactory throws.
    Activity getActivity();

    // Each inject overload fills only the @Inject members declared by the named class and its
    // superclasses. Passing a subclass typed as its parent leaves the subclass's own members
    // empty.
    void inject(DetailsFragment fragment);

    void inject(CourseListFragment fragment);

    void inject(AnchorInfoFragment fragment);

    void inject(AnchorEvaluateFragment fragment);

    void inject(AnchorCourseFragment fragment);

    void inject(MeFragment fragment);

    void inject(LiveFragment fragment);

    void inject(MyCourseFragment fragment);

    void inject(FindFragment fragment);

    void inject(PhysicianIntroduceFragment fragment);

    void inject(PhysicianDynamicFragment fragment);

    void inject(PhysicianInheritFragment fragment);

    void inject(PhysicianLiveNewFragment fragment);

    void inject(PhysicianFragment physicianFragment);

    void inject(PhysicianListFragment physicianListFragment);

    void inject(ChurchesFragment churchesFragment);

    void inject(FeedRecommendFragment feedRecommendFragment);

    void inject(RecommendFragment recommendFragment);

    void inject(SortFragment sortFragment);

    void inject(WatchLiveFragment watchLiveFragment);

    void inject(AnchorDetailsFragment anchorDetailsFragment);

    void inject(MainStudyFragment mainStudyFragment);

    void inject(StudyFragment studyFragment);

    void inject(MyAssetSettleFragment fragment);

    void inject(MyAssetTradecashFragment fragment);

    void inject(AnchorStubA fragment);

    void inject(NewStudyFragment newStudyFragment);

    void inject(PlayAudioFragment playAudioFragment);

    void inject(CourseWareFragment coursewareFragment);

    void inject(PlayBackFragment playBackFragment);

    void inject(LiveChatFragment liveChatFragment);

    void inject(PhoneWatchLiveFragment mPhoneWatchLiveFragment);

    void inject(PhoneLivePlayBackFragment mPhoneLivePlayBackFragment);

    void inject(LiveFullScreenChatRoomFragment mLiveShortFragment);

    void inject(LiveFullScreenReviewFragment mLiveLongFragment);

    void inject(LiveRankingFragment mLiveRankingFragment);

    void inject(PlayVideoFragment playVideoFragment);

    void inject(TakeLessonsFragment mTakeLessonsFragment);

    void inject(FreeLessonFragment mFreeLessonFragment);

    void inject(LineClassFragment mLineClassFragment);
}
