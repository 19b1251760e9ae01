/*
 * Gives each fragment type listed here its presenter, and for some fragments the host Activity,
 * using Dagger providers and members injectors. A caller gets a Builder, sets both a
 * FragmentModule and an AppComponent, and calls build, which runs initialize once. initialize
 * turns three AppComponent getters into providers for the API client, Context and RealmManager. It
 * then stacks one presenter provider per presenter type on those three providers, and one injector
 * per fragment type on the presenter providers. Each inject overload only forwards to its injector
 * field, so the whole graph is fixed when the component is built. Most presenter providers are
 * wrapped in DoubleCheck, so fragment types that share one of them get the same presenter instance
 * for the life of the component.
 */
package com.bj.healthlive.di.component;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import android.app.Activity;
import android.content.Context;

import com.bj.healthlive.api.HealthApiClient;
import com.bj.healthlive.data.RealmManager;
import com.bj.healthlive.di.module.FragmentModule;
import com.bj.healthlive.di.module.FragmentModule_ProvideActivityFactory;
import com.bj.healthlive.presenter.AnchorDeskCoursePresenter;
import com.bj.healthlive.presenter.AnchorDeskCoursePresenter_Factory;
import com.bj.healthlive.presenter.AssetPresenter;
import com.bj.healthlive.presenter.AssetPresenterFactory;
import com.bj.healthlive.presenter.CommentPresenter;
import com.bj.healthlive.presenter.CommentPresenter2;
import com.bj.healthlive.presenter.CommentPresenterFactory;
import com.bj.healthlive.presenter.CoursePresenter4;
import com.bj.healthlive.presenter.CoursePresenterFactory3;
import com.bj.healthlive.presenter.DoctorListPresenter;
import com.bj.healthlive.presenter.DoctorListPresenterFactory;
import com.bj.healthlive.presenter.DoctorPresenter;
import com.bj.healthlive.presenter.DoctorPresenterFactory;
import com.bj.healthlive.presenter.HomePresenter;
import com.bj.healthlive.presenter.HomePresenter2;
import com.bj.healthlive.presenter.HomePresenterFactory;
import com.bj.healthlive.presenter.HomePresenterFactory3;
import com.bj.healthlive.presenter.HostCoursePresenter;
import com.bj.healthlive.presenter.LiveCenterPresenter;
import com.bj.healthlive.presenter.LiveCenterPresenterFactory;
import com.bj.healthlive.presenter.LiveWatchPresenter;
import com.bj.healthlive.presenter.LiveWatchPresenter_Factory;
import com.bj.healthlive.presenter.MainPresenter;
import com.bj.healthlive.presenter.MainPresenterFactory;
import com.bj.healthlive.presenter.MediaPresenter;
import com.bj.healthlive.presenter.MediaPresenter_Factory;
import com.bj.healthlive.presenter.MinePresenter;
import com.bj.healthlive.presenter.MinePresenterFactory;
import com.bj.healthlive.presenter.PhonePlaybackPresenter;
import com.bj.healthlive.presenter.PhonePlaybackPresenter_Factory;
import com.bj.healthlive.presenter.PhysicianDynamicPresenter;
import com.bj.healthlive.presenter.PhysicianDynamicPresenterFactory;
import com.bj.healthlive.presenter.PhysicianInheritPresenter;
import com.bj.healthlive.presenter.PhysicianIntroducePresenter;
import com.bj.healthlive.presenter.PhysicianIntroducePresenterFactory;
import com.bj.healthlive.presenter.PhysicianLivePresenter;
import com.bj.healthlive.presenter.PhysicianLivePresenterFactory;
import com.bj.healthlive.presenter.PlayBackPresenter;
import com.bj.healthlive.presenter.PlayBackPresenterFactory;
import com.bj.healthlive.presenter.HostCoursePresenterFactory;
import com.bj.healthlive.presenter.RankingGiftPresenter;
import com.bj.healthlive.presenter.RankingGiftPresenterFactory;
import com.bj.healthlive.presenter.RecordPresenter_Factory;
import com.bj.healthlive.presenter.ScreenPresenter;
import com.bj.healthlive.presenter.ScreenPresenterFactory;
import com.bj.healthlive.presenter.SearchPresenter3;
import com.bj.healthlive.presenter.SearchPresenterFactory3;
import com.bj.healthlive.presenter.SortPresenter;
import com.bj.healthlive.presenter.SortPresenterFactory;
import com.bj.healthlive.presenter.SubscriptionPresenter;
import com.bj.healthlive.presenter.SubscriptionPresenterFactory;
import com.bj.healthlive.presenter.WatchPresenter;
import com.bj.healthlive.presenter.WatchPresenterFactory;
import com.bj.healthlive.presenter.WebPagePresenter;
import com.bj.healthlive.presenter.WebPagePresenter_Factory;
import com.bj.healthlive.presenter.ContextPresenterFactory;
import com.bj.healthlive.ui.anchor.stub.AnchorStubA;
import com.bj.healthlive.ui.churches.ChurchesFragment;
import com.bj.healthlive.ui.churches.ChurchesFragment_MembersInjector;
import com.bj.healthlive.ui.churches.childfragment.AnchorCourseFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorCourseFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.AnchorEvaluateFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorEvaluateFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.AnchorInfoFragment;
import com.bj.healthlive.ui.churches.childfragment.AnchorInfoFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.CourseListFragment;
import com.bj.healthlive.ui.churches.childfragment.CourseListFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.DetailsFragment;
import com.bj.healthlive.ui.churches.childfragment.DetailsFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.FeedRecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.FeedRecommendFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.FreeLessonFragment;
import com.bj.healthlive.ui.churches.childfragment.FreeLessonFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.LineClassFragment;
import com.bj.healthlive.ui.churches.childfragment.LineClassFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.LiveFragment;
import com.bj.healthlive.ui.churches.childfragment.LiveFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.RecommendFragment;
import com.bj.healthlive.ui.churches.childfragment.RecommendFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.SortFragment;
import com.bj.healthlive.ui.churches.childfragment.SortFragmentInjector;
import com.bj.healthlive.ui.churches.childfragment.TakeLessonsFragment;
import com.bj.healthlive.ui.churches.childfragment.TakeLessonsFragmentInjector;
import com.bj.healthlive.ui.find.FindFragment;
import com.bj.healthlive.ui.find.FindFragment_MembersInjector;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenChatRoomFragment;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenChatRoomFragmentFactory;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenReviewFragment;
import com.bj.healthlive.ui.live.fragment.LiveFullScreenReviewFragmentFactory;
import com.bj.healthlive.ui.live.presenter.PlayHistoryPresenter;
import com.bj.healthlive.ui.live.presenter.PlayHistoryPresenterFactory;
import com.bj.healthlive.ui.live.presenter.RankingPresenter;
import com.bj.healthlive.ui.live.presenter.RankingPresenterFactory;
import com.bj.healthlive.ui.my.MeFragment;
import com.bj.healthlive.ui.my.MeFragmentInjector;
import com.bj.healthlive.ui.my.fragment.MyAssetSettleFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetSettleFragment_Factory;
import com.bj.healthlive.ui.my.fragment.MyAssetTradecashFragment;
import com.bj.healthlive.ui.my.fragment.MyAssetTradecashFragment_Factory;
import com.bj.healthlive.ui.my.fragment.MyCourseFragment;
import com.bj.healthlive.ui.my.fragment.MyCourseFragmentMembersInjector;
import com.bj.healthlive.ui.physician.PhysicianFragment;
import com.bj.healthlive.ui.physician.PhysicianFragment_Factory;
import com.bj.healthlive.ui.physician.childfragment.PhysicianListFragment;
import com.bj.healthlive.ui.physician.childfragment.PhysicianListFragment_MembersInjector;
import com.bj.healthlive.ui.physician.fragment.PhysicianDynamicFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianDynamicFragmentInjector;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianInheritFragmentInjector;
import com.bj.healthlive.ui.physician.fragment.PhysicianIntroduceFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianIntroduceFragmentInjector;
import com.bj.healthlive.ui.physician.fragment.PhysicianLiveNewFragment;
import com.bj.healthlive.ui.physician.fragment.PhysicianLiveNewFragmentInjector;
import com.bj.healthlive.ui.study.MainStudyFragment;
import com.bj.healthlive.ui.study.MainStudyFragment_MembersInjector;
import com.bj.healthlive.ui.study.NewStudyFragment;
import com.bj.healthlive.ui.study.NewStudyFragment_MembersInjector;
import com.bj.healthlive.ui.study.StudyFragment;
import com.bj.healthlive.ui.study.StudyFragment_MembersInjector;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenter2;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenterFactory;
import com.bj.healthlive.ui.videoplayer.PlaybackPresenterFactory2;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayAudioFragment_MembersInjector;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment;
import com.bj.healthlive.ui.videoplayer.fragment.PlayVideoFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.AnchorDetailsFragment;
import com.bj.healthlive.ui.watch.fragment.AnchorDetailsFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.CourseWareFragment;
import com.bj.healthlive.ui.watch.fragment.CourseWareFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.LiveChatFragment;
import com.bj.healthlive.ui.watch.fragment.LiveChatFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.LiveRankingFragment;
import com.bj.healthlive.ui.watch.fragment.LiveRankingFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.PhoneLivePlayBackFragment;
import com.bj.healthlive.ui.watch.fragment.PhoneLivePlayBackFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.PhoneWatchLiveFragment;
import com.bj.healthlive.ui.watch.fragment.PhoneWatchLiveFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment;
import com.bj.healthlive.ui.watch.fragment.PlayBackFragment_MembersInjector;
import com.bj.healthlive.ui.watch.fragment.WatchLiveFragment;
import com.bj.healthlive.ui.watch.fragment.WatchLiveFragment_MembersInjector;

import javax.inject.Provider;

/**
 * FragmentComponent implementation whose constructor is private, so the static builder() and
 * Builder.build() are the only way to get one. Every field below is assigned once in initialize
 * and never reassigned, so one instance can serve repeated inject calls.
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so getActivity and every injector that takes this
   * provider see one Activity per component instance.
   */
  private Provider<Activity> activityProvider;

  /**
   * Backed by an anonymous Factory that calls the AppComponent on every get(); nothing is cached
   * at this level.
   */
  private Provider<HealthApiClient> apiClientProvider;

  /**
   * Same pattern as apiClientProvider: each get() asks the AppComponent for a Context again and
   * rejects null.
   */
  private Provider<Context> contextProvider;

  private Provider<RealmManager> repositoryProvider;

  /**
   * Scoped provider shared by the NewStudyFragment, StudyFragment and MainStudyFragment injectors,
   * so all three receive the same LiveCenterPresenter instance.
   */
  private Provider<LiveCenterPresenter> studyPresenterProvider;

  private MembersInjector<NewStudyFragment> newStudyInjector;

  private Provider<SearchPresenter3> churchesPresenterProvider;

  private MembersInjector<ChurchesFragment> churchesInjector;

  private MembersInjector<StudyFragment> studyInjector;

  private MembersInjector<MainStudyFragment> mainStudyInjector;

  /**
   * Built without DoubleCheck, so each get() goes straight to WebPagePresenter_Factory and no
   * instance is held by this component.
   */
  private Provider<WebPagePresenter> findPresenterProvider;

  private MembersInjector<FindFragment> findInjector;

  private Provider<MinePresenter> mePresenterProvider;

  private MembersInjector<MeFragment> meInjector;

  private Provider<SortPresenter> sortPresenterProvider;

  private MembersInjector<SortFragment> sortInjector;

  /**
   * Scoped provider shared by the RecommendFragment and FeedRecommendFragment injectors, which
   * therefore share one HomePresenter2.
   */
  private Provider<HomePresenter2> recommendPresenterProvider;

  private MembersInjector<RecommendFragment> recommendInjector;

  private MembersInjector<FeedRecommendFragment> feedRecommendInjector;

  private Provider<HomePresenter> lineClassPresenterProvider;

  private MembersInjector<LineClassFragment> lineClassInjector;

  private Provider<MainPresenter> livePresenterProvider;

  private MembersInjector<LiveFragment> liveInjector;

  private Provider<CommentPresenter> detailsPresenterProvider;

  private MembersInjector<DetailsFragment> detailsInjector;

  private Provider<CoursePresenter4> takeLessonsPresenterProvider;

  private MembersInjector<TakeLessonsFragment> takeLessonsInjector;

  private Provider<MediaPresenter> freeLessonPresenterProvider;

  private MembersInjector<FreeLessonFragment> freeLessonInjector;

  private Provider<PlayBackPresenter> playBackPresenterProvider;

  private MembersInjector<PlayBackFragment> playBackInjector;

  private Provider<ScreenPresenter> courseListPresenterProvider;

  private MembersInjector<CourseListFragment> courseListInjector;

  /**
   * Scoped provider shared by four injectors (LiveChatFragment, LiveRankingFragment,
   * AnchorDetailsFragment, CourseWareFragment), so all of them hold the same RankingGiftPresenter.
   */
  private Provider<RankingGiftPresenter> liveDataProvider;

  /**
   * Not wrapped in DoubleCheck and used by both the LiveChatFragment and WatchLiveFragment
   * injectors, so each injection gets its object from WatchPresenterFactory directly rather than a
   * shared cached one.
   */
  private Provider<WatchPresenter> chatRoomProvider;

  private MembersInjector<LiveChatFragment> liveChatInjector;

  private MembersInjector<LiveRankingFragment> liveRankingInjector;

  /**
   * Not wrapped in DoubleCheck; each get() is served directly by LiveWatchPresenter_Factory.
   */
  private Provider<LiveWatchPresenter> phoneWatchLiveProvider;

  private MembersInjector<PhoneWatchLiveFragment> phoneWatchLiveInjector;

  /**
   * Not wrapped in DoubleCheck; each get() is served directly by PhonePlaybackPresenter_Factory.
   */
  private Provider<PhonePlaybackPresenter> phoneLivePlayBackProvider;

  private MembersInjector<PhoneLivePlayBackFragment> phoneLivePlayBackInjector;

  private MembersInjector<AnchorDetailsFragment> anchorDetailsInjector;

  private MembersInjector<CourseWareFragment> courseWareInjector;

  private MembersInjector<WatchLiveFragment> watchLiveInjector;

  private Provider<AnchorDeskCoursePresenter> myCourseProvider;

  private MembersInjector<MyCourseFragment> myCourseInjector;

  private Provider<PlaybackPresenter2> videoPlayerPresenterProvider;

  private MembersInjector<PlayVideoFragment> playVideoInjector;

  private Provider<PlaybackPresenter> audioPlayerProvider;

  private MembersInjector<PlayAudioFragment> playAudioInjector;

  /**
   * Scoped provider shared by the MyAssetSettleFragment and MyAssetTradecashFragment injectors, so
   * both fragments see one AssetPresenter.
   */
  private Provider<AssetPresenter> myAssetProvider;

  /**
   * Declared as a MembersInjector even though initialize obtains it from
   * MyAssetSettleFragment_Factory.create.
   */
  private MembersInjector<MyAssetSettleFragment> myAssetSettleInjector;

  private MembersInjector<MyAssetTradecashFragment> myAssetTradecashInjector;

  private Provider<RankingPresenter> liveChatRoomProvider;

  private MembersInjector<LiveFullScreenChatRoomFragment> liveFullScreenChatRoomInjector;

  /**
   * Its factory receives only the API client and repository providers, with no Context provider.
   */
  private Provider<PlayHistoryPresenter> liveReviewProvider;

  private MembersInjector<LiveFullScreenReviewFragment> liveFullScreenReviewInjector;

  /**
   * Its factory receives only the API client and Context providers, with no repository provider.
   */
  private Provider<SubscriptionPresenter> anchorInfoProvider;

  private MembersInjector<AnchorInfoFragment> anchorInfoInjector;

  private Provider<HostCoursePresenter> anchorCourseProvider;

  private MembersInjector<AnchorCourseFragment> anchorCourseInjector;

  /**
   * Typed as CommentPresenter2 but built in initialize by RecordPresenter_Factory.
   */
  private Provider<CommentPresenter2> anchorEvaluateProvider;

  private MembersInjector<AnchorEvaluateFragment> anchorEvaluateInjector;

  private Provider<DoctorPresenter> physicianProvider;

  private MembersInjector<PhysicianFragment> physicianInjector;

  private Provider<DoctorListPresenter> physicianListProvider;

  private MembersInjector<PhysicianListFragment> physicianListInjector;

  private Provider<PhysicianDynamicPresenter> physicianDynamicProvider;

  private MembersInjector<PhysicianDynamicFragment> physicianDynamicInjector;

  private Provider<PhysicianLivePresenter> physicianLiveNewProvider;

  private MembersInjector<PhysicianLiveNewFragment> physicianLiveNewInjector;

  /**
   * Typed as PhysicianInheritPresenter but built in initialize by ContextPresenterFactory.
   */
  private Provider<PhysicianInheritPresenter> physicianInheritProvider;

  private MembersInjector<PhysicianInheritFragment> physicianInheritInjector;

  private Provider<PhysicianIntroducePresenter> physicianIntroduceProvider;

  private MembersInjector<PhysicianIntroduceFragment> physicianIntroduceInjector;

  /**
   * Reached only from Builder.build, which has already checked both required inputs, so the assert
   * restates a guarantee. All providers and injectors are created here, before the instance is
   * returned.
   */
  private FragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; both fragmentModule and appComponent must be set on it before
   * build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required: each create call receives the current value of the
   * fields it names. Moving a presenter provider below its injector, or an AppComponent-backed
   * provider below a presenter that uses it, would hand a still-null field to that create call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the module's Activity, so after the first get() the same object is
    // returned, guarded by double-checked locking.
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Each get() delegates to AppComponent.getDataManager and returns its result typed as
    // HealthApiClient, with no caching here.
    this.apiClientProvider =
        new Factory<HealthApiClient>() {
          // Copies the AppComponent reference out of the Builder when the factory is created, so
          // the factory does not depend on the Builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HealthApiClient get() {
            // If the AppComponent returns null, Preconditions.checkNotNull throws a
            // NullPointerException with this message at the first get(), not at build time.
            return Preconditions.checkNotNull(
                appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.contextProvider =
        new Factory<Context>() {
          // Captures the AppComponent from the Builder at construction, as the API client factory
          // does.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // A null Context from the AppComponent fails here with a NullPointerException on
            // get(), and that failure reaches whichever presenter factory asked for it.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Backed by getRealmManager() on the AppComponent; the RealmManager it returns feeds every
    // presenter that takes repositoryProvider.
    this.repositoryProvider =
        new Factory<RealmManager>() {
          // Holds its own copy of the Builder's AppComponent reference, independent of the Builder
          // after this point.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RealmManager get() {
            // Rejects a null RealmManager at get() time with a NullPointerException rather than
            // passing null into a presenter.
            return Preconditions.checkNotNull(
                appComponent.getRealmManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built before the three study injectors below because each of them takes this field;
    // DoubleCheck makes the first get() create the presenter and later calls reuse it.
    this.studyPresenterProvider =
        DoubleCheck.provider(
            LiveCenterPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    // Holds a reference to the scoped provider, so the presenter is requested only when
    // injectMembers runs, not now.
    this.newStudyInjector = NewStudyFragment_MembersInjector.create(studyPresenterProvider);
    // Scoped presenter used only by the ChurchesFragment injector.
    this.churchesPresenterProvider =
        DoubleCheck.provider(
            SearchPresenterFactory3.create(apiClientProvider, contextProvider, repositoryProvider));
    this.churchesInjector = ChurchesFragment_MembersInjector.create(churchesPresenterProvider);
    // Reuses studyPresenterProvider rather than creating a second provider, which is what makes
    // the study fragments share one presenter.
    this.studyInjector = StudyFragment_MembersInjector.create(studyPresenterProvider);
    // Third user of studyPresenterProvider; a MainStudyFragment gets the same instance as
    // NewStudyFragment and StudyFragment.
    this.mainStudyInjector = MainStudyFragment_MembersInjector.create(studyPresenterProvider);
    // Left unscoped: no DoubleCheck here, unlike most presenters in this method.
    this.findPresenterProvider =
        WebPagePresenter_Factory.create(apiClientProvider, contextProvider, repositoryProvider);
    // Takes the presenter provider first and the Activity provider second; the Activity side is
    // the scoped activityProvider built at the top of this method.
    this.findInjector =
        FindFragment_MembersInjector.create(findPresenterProvider, activityProvider);
    this.mePresenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    // MeFragment receives both the scoped MinePresenter and the scoped Activity.
    this.meInjector = MeFragmentInjector.create(mePresenterProvider, activityProvider);
    // SortPresenterFactory is given only the API client and Context providers.
    this.sortPresenterProvider =
        DoubleCheck.provider(SortPresenterFactory.create(apiClientProvider, contextProvider));
    this.sortInjector = SortFragmentInjector.create(sortPresenterProvider);
    // The field named recommendPresenterProvider holds a HomePresenter2 built by
    // HomePresenterFactory3.
    this.recommendPresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory3.create(apiClientProvider, contextProvider, repositoryProvider));
    this.recommendInjector = RecommendFragmentInjector.create(recommendPresenterProvider);
    // Same scoped provider as RecommendFragment, so both fragments share one HomePresenter2
    // instance.
    this.feedRecommendInjector =
        FeedRecommendFragmentInjector.create(recommendPresenterProvider);
    // HomePresenterFactory builds HomePresenter for LineClassFragment; it is a separate provider
    // from the HomePresenter2 one above.
    this.lineClassPresenterProvider =
        DoubleCheck.provider(
            HomePresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.lineClassInjector = LineClassFragmentInjector.create(lineClassPresenterProvider);
    // The field livePresenterProvider holds a MainPresenter, used only by the LiveFragment
    // injector.
    this.livePresenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.liveInjector = LiveFragmentInjector.create(livePresenterProvider);
    // Scoped CommentPresenter for DetailsFragment; it is distinct from the CommentPresenter2
    // provider created later for AnchorEvaluateFragment.
    this.detailsPresenterProvider =
        DoubleCheck.provider(
            CommentPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.detailsInjector = DetailsFragmentInjector.create(detailsPresenterProvider);
    this.takeLessonsPresenterProvider =
        DoubleCheck.provider(
            CoursePresenterFactory3.create(apiClientProvider, contextProvider, repositoryProvider));
    this.takeLessonsInjector =
        TakeLessonsFragmentInjector.create(takeLessonsPresenterProvider);
    this.freeLessonPresenterProvider =
        DoubleCheck.provider(
            MediaPresenter_Factory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.freeLessonInjector = FreeLessonFragmentInjector.create(freeLessonPresenterProvider);
    // Scoped PlayBackPresenter, injected into the watch-package PlayBackFragment.
    this.playBackPresenterProvider =
        DoubleCheck.provider(
            PlayBackPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.playBackInjector = PlayBackFragment_MembersInjector.create(playBackPresenterProvider);
    this.courseListPresenterProvider =
        DoubleCheck.provider(
            ScreenPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.courseListInjector = CourseListFragmentInjector.create(courseListPresenterProvider);
    // Must be assigned before the four injectors that share it (LiveChat, LiveRanking,
    // AnchorDetails, CourseWare).
    this.liveDataProvider =
        DoubleCheck.provider(
            RankingGiftPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    // Unscoped, and must exist before both liveChatInjector and watchLiveInjector, which take it.
    this.chatRoomProvider =
        WatchPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider);
    // LiveChatFragment is the only injector here that takes two presenter providers: the scoped
    // RankingGiftPresenter and the unscoped WatchPresenter.
    this.liveChatInjector =
        LiveChatFragment_MembersInjector.create(liveDataProvider, chatRoomProvider);
    this.liveRankingInjector = LiveRankingFragment_MembersInjector.create(liveDataProvider);
    // Unscoped, like the phone playback provider that follows.
    this.phoneWatchLiveProvider =
        LiveWatchPresenter_Factory.create(apiClientProvider, contextProvider, repositoryProvider);
    this.phoneWatchLiveInjector =
        PhoneWatchLiveFragment_MembersInjector.create(phoneWatchLiveProvider);
    this.phoneLivePlayBackProvider =
        PhonePlaybackPresenter_Factory.create(
            apiClientProvider, contextProvider, repositoryProvider);
    this.phoneLivePlayBackInjector =
        PhoneLivePlayBackFragment_MembersInjector.create(phoneLivePlayBackProvider);
    // Third user of liveDataProvider, so AnchorDetailsFragment shares the RankingGiftPresenter
    // with the live chat and ranking fragments.
    this.anchorDetailsInjector = AnchorDetailsFragment_MembersInjector.create(liveDataProvider);
    // Fourth user of liveDataProvider.
    this.courseWareInjector = CourseWareFragment_MembersInjector.create(liveDataProvider);
    // Second user of the unscoped chatRoomProvider.
    this.watchLiveInjector = WatchLiveFragment_MembersInjector.create(chatRoomProvider);
    // Scoped AnchorDeskCoursePresenter held in myCourseProvider and used only for
    // MyCourseFragment.
    this.myCourseProvider =
        DoubleCheck.provider(
            AnchorDeskCoursePresenter_Factory.create(
                apiClientProvider, contextProvider, repositoryProvider));
    // MyCourseFragment gets both this presenter and the scoped Activity.
    this.myCourseInjector =
        MyCourseFragmentMembersInjector.create(myCourseProvider, activityProvider);
    // The video fragment uses PlaybackPresenter2 from PlaybackPresenterFactory2, while the audio
    // fragment below uses PlaybackPresenter from PlaybackPresenterFactory.
    this.videoPlayerPresenterProvider =
        DoubleCheck.provider(
            PlaybackPresenterFactory2.create(
                apiClientProvider, contextProvider, repositoryProvider));
    this.playVideoInjector = PlayVideoFragment_MembersInjector.create(videoPlayerPresenterProvider);
    this.audioPlayerProvider =
        DoubleCheck.provider(
            PlaybackPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.playAudioInjector = PlayAudioFragment_MembersInjector.create(audioPlayerProvider);
    // One scoped AssetPresenter feeds both asset fragment injectors that follow.
    this.myAssetProvider =
        DoubleCheck.provider(
            AssetPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    // The injector comes from MyAssetSettleFragment_Factory.create and takes the shared asset
    // presenter plus the scoped Activity.
    this.myAssetSettleInjector =
        MyAssetSettleFragment_Factory.create(myAssetProvider, activityProvider);
    // Same presenter provider as the settle fragment, so both asset fragments see one
    // AssetPresenter instance.
    this.myAssetTradecashInjector =
        MyAssetTradecashFragment_Factory.create(myAssetProvider, activityProvider);
    // Unlike most factories here, RankingPresenterFactory takes the Context provider first, then
    // the API client and the repository.
    this.liveChatRoomProvider =
        DoubleCheck.provider(
            RankingPresenterFactory.create(contextProvider, apiClientProvider, repositoryProvider));
    this.liveFullScreenChatRoomInjector =
        LiveFullScreenChatRoomFragmentFactory.create(liveChatRoomProvider);
    // PlayHistoryPresenterFactory takes only the API client and repository providers.
    this.liveReviewProvider =
        DoubleCheck.provider(
            PlayHistoryPresenterFactory.create(apiClientProvider, repositoryProvider));
    this.liveFullScreenReviewInjector =
        LiveFullScreenReviewFragmentFactory.create(liveReviewProvider);
    // SubscriptionPresenterFactory is given no repository provider.
    this.anchorInfoProvider =
        DoubleCheck.provider(
            SubscriptionPresenterFactory.create(apiClientProvider, contextProvider));
    this.anchorInfoInjector = AnchorInfoFragmentInjector.create(anchorInfoProvider);
    this.anchorCourseProvider =
        DoubleCheck.provider(
            HostCoursePresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.anchorCourseInjector = AnchorCourseFragmentInjector.create(anchorCourseProvider);
    // anchorEvaluateProvider holds the CommentPresenter2 that RecordPresenter_Factory builds for
    // AnchorEvaluateFragment.
    this.anchorEvaluateProvider =
        DoubleCheck.provider(
            RecordPresenter_Factory.create(apiClientProvider, contextProvider, repositoryProvider));
    this.anchorEvaluateInjector =
        AnchorEvaluateFragmentInjector.create(anchorEvaluateProvider);
    this.physicianProvider =
        DoubleCheck.provider(
            DoctorPresenterFactory.create(apiClientProvider, contextProvider, repositoryProvider));
    // The PhysicianFragment injector is obtained from PhysicianFragment_Factory.create.
    this.physicianInjector = PhysicianFragment_Factory.create(physicianProvider);
    this.physicianListProvider =
        DoubleCheck.provider(
            DoctorListPresenterFactory.create(
                apiClientProvider, contextProvider, repositoryProvider));
    this.physicianListInjector =
        PhysicianListFragment_MembersInjector.create(physicianListProvider);
    // PhysicianDynamicPresenterFactory also takes the Context provider first.
    this.physicianDynamicProvider =
        DoubleCheck.provider(
            PhysicianDynamicPresenterFactory.create(
                contextProvider, apiClientProvider, repositoryProvider));
    this.physicianDynamicInjector =
        PhysicianDynamicFragmentInjector.create(physicianDynamicProvider);
    this.physicianLiveNewProvider =
        DoubleCheck.provider(
            PhysicianLivePresenterFactory.create(
                apiClientProvider, contextProvider, repositoryProvider));
    // PhysicianLiveNewFragment is the last injector built here that also receives the scoped
    // Activity.
    this.physicianLiveNewInjector =
        PhysicianLiveNewFragmentInjector.create(physicianLiveNewProvider, activityProvider);
    // ContextPresenterFactory takes the Context provider first and yields the
    // PhysicianInheritPresenter stored in physicianInheritProvider.
    this.physicianInheritProvider =
        DoubleCheck.provider(
            ContextPresenterFactory.create(contextProvider, apiClientProvider, repositoryProvider));
    this.physicianInheritInjector =
        PhysicianInheritFragmentInjector.create(physicianInheritProvider);
    this.physicianIntroduceProvider =
        DoubleCheck.provider(
            PhysicianIntroducePresenterFactory.create(
                apiClientProvider, contextProvider, repositoryProvider));
    this.physicianIntroduceInjector =
        PhysicianIntroduceFragmentInjector.create(physicianIntroduceProvider);
  }

  /**
   * Returns the DoubleCheck-memoized Activity, so repeated calls on one component give the same
   * object that the Activity-taking fragments receive.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Fills the fragment's injected members from the shared LiveCenterPresenter provider; calling it
   * again on the same fragment reassigns them from the same scoped provider.
   */
  @Override
  public void inject(NewStudyFragment fragment) {
    newStudyInjector.injectMembers(fragment);
  }

  /**
   * Hands the fragment the scoped SearchPresenter3 through churchesInjector.
   */
  @Override
  public void inject(ChurchesFragment fragment) {
    churchesInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StudyFragment fragment) {
    studyInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MainStudyFragment fragment) {
    mainStudyInjector.injectMembers(fragment);
  }

  /**
   * FindFragment receives a presenter from the unscoped WebPagePresenter provider plus the scoped
   * Activity.
   */
  @Override
  public void inject(FindFragment fragment) {
    findInjector.injectMembers(fragment);
  }

  /**
   * Injects the scoped MinePresenter and Activity into MeFragment.
   */
  @Override
  public void inject(MeFragment fragment) {
    meInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SortFragment fragment) {
    sortInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RecommendFragment fragment) {
    recommendInjector.injectMembers(fragment);
  }

  /**
   * Uses the same scoped provider as inject(RecommendFragment), so both fragments end up with one
   * HomePresenter2.
   */
  @Override
  public void inject(FeedRecommendFragment fragment) {
    feedRecommendInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LineClassFragment fragment) {
    lineClassInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveFragment fragment) {
    liveInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DetailsFragment fragment) {
    detailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TakeLessonsFragment fragment) {
    takeLessonsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FreeLessonFragment fragment) {
    freeLessonInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayBackFragment fragment) {
    playBackInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseListFragment fragment) {
    courseListInjector.injectMembers(fragment);
  }

  /**
   * Uses a fully qualified parameter type; it resolves to the same LiveChatFragment imported
   * above. This injection supplies both the shared RankingGiftPresenter and an object from the
   * unscoped WatchPresenter provider.
   */
  @Override
  public void inject(com.bj.healthlive.ui.watch.fragment.LiveChatFragment fragment) {
    liveChatInjector.injectMembers(fragment);
  }

  /**
   * Supplies the RankingGiftPresenter that is also shared with the live chat, anchor details and
   * course ware fragments.
   */
  @Override
  public void inject(com.bj.healthlive.ui.watch.fragment.LiveRankingFragment fragment) {
    liveRankingInjector.injectMembers(fragment);
  }

  /**
   * PhoneWatchLiveFragment's presenter comes from an unscoped provider, so no instance is held in
   * this component between calls.
   */
  @Override
  public void inject(PhoneWatchLiveFragment fragment) {
    phoneWatchLiveInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhoneLivePlayBackFragment fragment) {
    phoneLivePlayBackInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnchorDetailsFragment fragment) {
    anchorDetailsInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CourseWareFragment fragment) {
    courseWareInjector.injectMembers(fragment);
  }

  /**
   * WatchLiveFragment draws on the same unscoped WatchPresenter provider as LiveChatFragment.
   */
  @Override
  public void inject(WatchLiveFragment fragment) {
    watchLiveInjector.injectMembers(fragment);
  }

  /**
   * AnchorStubA has no injector field; Dagger's MembersInjectors.noOp() leaves the object
   * unchanged, so this call does nothing to anchorStub.
   */
  @Override
  public void inject(AnchorStubA anchorStub) {
    MembersInjectors.<AnchorStubA>noOp().injectMembers(anchorStub);
  }

  /**
   * Injects the scoped AnchorDeskCoursePresenter and the scoped Activity into MyCourseFragment.
   */
  @Override
  public void inject(MyCourseFragment fragment) {
    myCourseInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayVideoFragment fragment) {
    playVideoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlayAudioFragment fragment) {
    playAudioInjector.injectMembers(fragment);
  }

  /**
   * Settle and tradecash fragments injected from one component share the same AssetPresenter
   * through myAssetProvider.
   */
  @Override
  public void inject(MyAssetSettleFragment fragment) {
    myAssetSettleInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyAssetTradecashFragment fragment) {
    myAssetTradecashInjector.injectMembers(fragment);
  }

  /**
   * Supplies the scoped RankingPresenter built from liveChatRoomProvider.
   */
  @Override
  public void inject(LiveFullScreenChatRoomFragment fragment) {
    liveFullScreenChatRoomInjector.injectMembers(fragment);
  }

  /**
   * Supplies the scoped PlayHistoryPresenter, which was built without a Context provider.
   */
  @Override
  public void inject(LiveFullScreenReviewFragment fragment) {
    liveFullScreenReviewInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnchorInfoFragment fragment) {
    anchorInfoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnchorCourseFragment fragment) {
    anchorCourseInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnchorEvaluateFragment fragment) {
    anchorEvaluateInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhysicianFragment fragment) {
    physicianInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhysicianListFragment fragment) {
    physicianListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhysicianDynamicFragment fragment) {
    physicianDynamicInjector.injectMembers(fragment);
  }

  /**
   * Injects the scoped PhysicianLivePresenter together with the host Activity.
   */
  @Override
  public void inject(PhysicianLiveNewFragment fragment) {
    physicianLiveNewInjector.injectMembers(fragment);
  }

  /**
   * Supplies the presenter built by ContextPresenterFactory.
   */
  @Override
  public void inject(PhysicianInheritFragment fragment) {
    physicianInheritInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhysicianIntroduceFragment fragment) {
    physicianIntroduceInjector.injectMembers(fragment);
  }

  /**
   * Collects the two inputs the component needs. Each setter rejects null immediately, and build
   * rejects a missing input, so initialize can read both fields unconditionally.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    /**
     * Private, so a Builder is obtained only through FragmentComponentImpl.builder().
     */
    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the missing type by canonical name, if either
     * input was never set. Otherwise it constructs the component, which builds every provider and
     * injector before returning. Each call returns a new component, with its own scoped presenters
     * and Activity.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentImpl(this);
    }

    /**
     * Passing null throws a NullPointerException from Preconditions.checkNotNull, so the field can
     * only be unset or non-null; calling it twice keeps the last module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as fragmentModule. The AppComponent stored here is the one the API client,
     * Context and RealmManager factories copy in initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
