/*
 * Builds the app's object graph once, in the constructor, and hands it out through Dagger's
 * Android injectors. initialize() fills every provider field in dependency order; inject(App) then
 * gives the application a dispatching injector keyed by the seven activities. When an activity is
 * injected, its subcomponent factory makes a fresh subcomponent whose dispatching injector is
 * stored in the activity and later resolves its fragments, and fragment subcomponents repeat this
 * for their pages. Subcomponents read the component's provider fields, so whether an object is
 * shared across screens depends on which of those fields are wrapped in DoubleCheck. Screens
 * receive view model providers as objects, while repositories, players and helpers are fetched
 * with get() at injection.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import app.api.ApiService;
import app.api.UrlFetchApi;
import app.billing.callback.BillingManager;
import app.billing.callback.ItemProvider;
import app.blockuser.BlockUserProvider;
import app.calvilia.ui.CalviLiaProvider;
import app.channel.listeners.ChannelViewModelDependencies;
import app.channel.listeners.ChannelViewModelFactory;
import app.common2.FileManager;
import app.common2.NetworkMonitor;
import app.common2.ServiceProvider;
import app.data.dao.AppMessageDao;
import app.data.dao.ReportReasonDao;
import app.data.repository.AppRemoteDataSource;
import app.data.repository.AuthRepository;
import app.data.repository.BillingRepository;
import app.data.repository.EpisodeRepository;
import app.data.repository.GroupViewingRepository;
import app.data.repository.JaltaTraRepository;
import app.data.repository.MessageRepository;
import app.data.repository.PickLimitRepository;
import app.data.repository.PickStatusRepository;
import app.data.repository.PostHistoryRepository;
import app.data.repository.PostedPickRepository;
import app.data.repository.ProfileRepository;
import app.data.repository.ReportRepository;
import app.data.repository.SessionRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.data.repository.UserRepository2;
import app.data.repository2.AppMessageRepository;
import app.data.repository2.ReportReasonRepository;
import app.editprofile.callbacks.ProfileDependencies;
import app.editprofile.callbacks.ProfileViewModelFactoryImpl;
import app.episode.viewer.listeners.CommentLoaderFactory;
import app.episode.viewer.listeners.CommentRepoProvider;
import app.episode.viewer.listeners.CommentRepositoryHolder;
import app.episode.viewer.listeners.EpisodeSessionFactory;
import app.episode.viewer.listeners.EpisodeViewerViewModel;
import app.episode.viewer.listeners.GatewayLoaderFactory;
import app.episode.viewer.listeners.LoaderProvider;
import app.episode.viewer.listeners.PlaybackRepoProvider;
import app.episode.viewer.listeners.PlayerProviders;
import app.episode.viewer.listeners.ViewerComponentFactory;
import app.episode.viewer.listeners.ViewerDependencies;
import app.episode.viewer.listeners.ViewerPlayerFactory;
import app.episode.viewer.listeners.ViewerRepoProvider;
import app.episode.viewer.listeners.ViewerSessionFactory;
import app.episode.viewer.listeners.ViewerStateProvider;
import app.feature.dialog.DaggerBottomSheetFragment;
import app.feature.dialog.InjectablePreferenceFragment;
import app.feature.dialog.ItemRepositoryProvider;
import app.feature.dialog.SessionFactory;
import app.feature.dialog.ShareDialogFactory;
import app.feature.dialog.ShareDialogProviderHolder;
import app.feature.dialog.ShareSessionProviderHolder;
import app.feature.dialog.UserViewModelFactory;
import app.feature.dialog.ViewModelHolder;
import app.feature.groupviewing.refresh.BasePlayerActivity;
import app.feature.groupviewing.refresh.NestedViewProvider;
import app.feature.home.HomeFactory;
import app.feature.mypage.PresenterFactory;
import app.feature.mypage.UserItemFactory;
import app.feature.mypage.ViewModelDependencies;
import app.inquiry.ui.InquiryProvider;
import app.jaltatra.JaltaTraDependencies;
import app.jaltatra.JaltaTraViewModelFactory2;
import app.live.viewer.ClockFactory;
import app.live.viewer.ClockStoreProvider;
import app.live.viewer.CommentControllerFactory;
import app.live.viewer.CommentProviderHolder;
import app.live.viewer.LiveInfoViewModelProvider;
import app.live.viewer.PlayLiveFactory;
import app.live.viewer.ProviderHolder2;
import app.live.viewer.SessionProvider;
import app.live.viewer.StreamSessionFactory;
import app.live.viewer.TimerFactory;
import app.live.viewer.TimerStoreProvider;
import app.live.viewer.UseCaseProviders;
import app.live.viewer.ViewerFactory;
import app.live.viewer.ViewerProvider;
import app.liveinfo.ProviderHolderFactory;
import app.login.LoginViewModelFactory;
import app.main.BaseActivity;
import app.main.DelegateProvider;
import app.main.MainViewModelProvider;
import app.main.UserSessionProvider;
import app.notification.settings.listeners.NotificationViewModelFactory2;
import app.onboarding.profile.ProfileViewModelFactory;
import app.opinion.settings.listeners.OpinionViewModelFactory2;
import app.pick.viewer.EmptyHolder;
import app.pick.viewer.ModelProvider;
import app.pick.viewer.PickDetailBottomSheetViewModel;
import app.pick.viewer.PickModelFactory;
import app.pick.viewer.PickVideoViewModel;
import app.pick.viewer.RepositoryProviderHolder;
import app.pick.viewer.RepositoryViewModelFactory;
import app.pick.viewer.SingletonProvider;
import app.pick.viewer.ViewerSingletonProvider;
import app.remoteconfig.ConfigSource;
import app.search.viewmodel.ViewModelFactory;
import app.settings.accountlink.AccountLinkProvider;
import app.subscription.offer.ModelFactory;
import app.subscription.offer.ModelSourceHolder;
import app.subscription.settings.listeners.SubscriptionPresenterFactory;
import app.workmanager.MyListChannelToggleManager;
import app.workmanager.PushTokenRegisterManager;
import app.workmanager.UpdateGroupViewingOnlineStatusManager;
import app.workmanager.UpdateNotificationManager;
import com.braterio.smash.App;
import com.braterio.smash.data.db.CacheDatabase;
import com.braterio.smash.feature.MainActivity;
import com.braterio.smash.feature.channel.ChannelFragment;
import com.braterio.smash.feature.common.component.GroupViewingAddUserBottomSheetDialogFragment;
import com.braterio.smash.feature.common.component.LiveGroupViewingAllUserBottomSheetDialogFragment;
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;
import com.braterio.smash.feature.common.component.ShareDialogFragment;
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment;
import com.braterio.smash.feature.edit_profile.EditProfileFragment;
import com.braterio.smash.feature.episode_viewer.ChannelDetailBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodePickCommentBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodePickSelectBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodePickShareBottomSheetDialogFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity;
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment;
import com.braterio.smash.feature.home.HomeBackgroundFragment;
import com.braterio.smash.feature.home.HomeFragment;
import com.braterio.smash.feature.home.PreviewEpisodeFragment;
import com.braterio.smash.feature.home.PreviewLiveFragment;
import com.braterio.smash.feature.live_info.LiveInfoFragment;
import com.braterio.smash.feature.live_viewer.LiveGroupViewingBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveGroupViewingUserBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveInfoDetailBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LivePickCommentBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LivePickSelectBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LivePickShareBottomSheetDialogFragment;
import com.braterio.smash.feature.live_viewer.LiveViewerActivity;
import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.feature.live_viewer.LiveViewerFragment;
import app.live.viewer.LiveViewModel;
import com.braterio.smash.feature.login.LoginActivity;
import com.braterio.smash.feature.login.LoginFragment;
import com.braterio.smash.feature.my_page.MyListChannelFragment;
import com.braterio.smash.feature.my_page.MyPageFragment;
import com.braterio.smash.feature.my_page.UserPickFragment;
import com.braterio.smash.feature.onboarding.RegisterProfileFragment;
import com.braterio.smash.feature.pick_post.JaltaTraActivity;
import com.braterio.smash.feature.pick_post.JaltaTraFragment;
import com.braterio.smash.feature.pick_viewer.PickViewerActivity;
import com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment;
import com.braterio.smash.feature.pick_viewer.PickViewerFragment;
import com.braterio.smash.feature.pick_viewer.PickVideoFragment;
import com.braterio.smash.feature.search.SearchFragment;
import com.braterio.smash.feature.settings.SettingsFragment;
import com.braterio.smash.feature.settings.account_link.AccountLinkFragment;
import com.braterio.smash.feature.settings.block_user.BlockUserFragment;
import com.braterio.smash.feature.settings.copyright_license.CalviLiaFragment;
import com.braterio.smash.feature.settings.inquiry.InquiryFragment;
import com.braterio.smash.feature.settings.notification.NotificationFragment;
import com.braterio.smash.feature.settings.opinion.OpinionFragment;
import com.braterio.smash.feature.settings.subscription_plan.SubscriptionPlanFragment;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferActivity;
import com.braterio.smash.feature.subscription_offer.SubscriptionOfferBottomSheetDialogFragment;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The application component: what Dagger would generate for AppComponent, written by hand in the
 * style of the factories beside it. App builds one instance with the two module instances and
 * itself. Bindings the app needs once (HTTP clients, Retrofit, the APIs, the database, the
 * repositories, billing, remote config) are cached behind DoubleCheck; everything else (view
 * models, players, helpers) is built anew on each request, as its factory does.
 *
 * Each activity gets a subcomponent, and each fragment a factory in the subcomponent of the
 * screen that shows it. As with Dagger's multibindings, a subcomponent's injector map holds its
 * parent's entries as well as its own, so a fragment is found from any fragment below the one
 * that registers it. The hosts EpisodeViewerFragment, LiveFragment, PickVideoFragment and
 * PickDetailBottomSheetDialogFragment are registered by class name; until those classes exist
 * only their Dagger base is injected.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent2 implements AppComponent {

  // Module instance from which initialize builds the OkHttp, Retrofit and API providers. It is
  // final, and the constructor rejects null, so it is set before initialize reads it.
  public final ComponentUtils componentUtils;

  // Module instance for the cache database, its two DAOs and the two cache repositories built on
  // them.
  public final ModuleHolder moduleHolder;

  // The application itself. It is wrapped in applicationProvider and also read directly whenever
  // an activity gets a new NetworkMonitor.
  public final App application;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<Resources> resourcesProvider;

  // Not wrapped in DoubleCheck, so each get() asks the factory again. Screens read it once at
  // injection and keep what they got.
  private Provider<FileManager> fileManagerProvider;

  // First HTTP chain: this client feeds retrofitProvider, which feeds apiServiceProvider. Every
  // repository below except the session one depends on that API.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> apiServiceProvider;

  // Second, separate HTTP chain of client, Retrofit and API. Only sessionRepositoryProvider reads
  // it, so changes to the first chain leave it alone.
  private Provider<OkHttpClient> urlFetchOkHttpClientProvider;

  private Provider<Retrofit> urlFetchRetrofitProvider;

  private Provider<UrlFetchApi> urlFetchApiProvider;

  private Provider<CacheDatabase> cacheDatabaseProvider;

  private Provider<AppMessageDao> appMessageDaoProvider;

  private Provider<ReportReasonDao> reportReasonDaoProvider;

  private Provider<AppMessageRepository> appMessageRepositoryProvider;

  private Provider<ReportReasonRepository> reportReasonRepositoryProvider;

  private Provider<ConfigSource> configSourceProvider;

  // Passed to both billingManagerProvider and billingRepositoryProvider. It is scoped, so both get
  // the same object from it.
  private Provider<ItemProvider> itemProvider;

  private Provider<BillingManager> billingManagerProvider;

  private Provider<UpdateNotificationManager> updateNotificationManagerProvider;

  private Provider<UpdateGroupViewingOnlineStatusManager> updateGroupViewingOnlineStatusManagerProvider;

  private Provider<MyListChannelToggleManager> myListChannelToggleManagerProvider;

  private Provider<PushTokenRegisterManager> pushTokenRegisterManagerProvider;

  private Provider<AppRemoteDataSource> appRemoteDataSourceProvider;

  private Provider<JaltaTraRepository> jaltaTraRepositoryProvider;

  private Provider<GroupViewingRepository> groupViewingRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<EpisodeRepository> episodeRepositoryProvider;

  private Provider<PickLimitRepository> pickLimitRepositoryProvider;

  private Provider<PostedPickRepository> postedPickRepositoryProvider;

  private Provider<PickStatusRepository> pickStatusRepositoryProvider;

  private Provider<PostHistoryRepository> postHistoryRepositoryProvider;

  private Provider<UserRepository2> userRepository2Provider;

  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<BillingRepository> billingRepositoryProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  // Raw Provider fields: get() returns Object, and each injector casts the result to its field's
  // type. A provider that returns some other type therefore fails with ClassCastException at that
  // screen's injection, not when the component is built.
  private Provider featureGateProvider;

  private Provider livePlayerProvider;

  private Provider liveStreamSourceFactoryProvider;

  private Provider pickCacheSourceFactoryProvider;

  private Provider episodeCacheSourceFactoryProvider;

  private Provider pickPreviewPlayerProvider;

  // The most widely shared provider. It goes to many screens under names such as viewModelFactory,
  // systemNotificationViewModelProvider and errorViewModelProvider, and it is the same provider
  // object in each.
  private Provider errorViewModelProvider;

  private Provider groupViewingLinkViewModelProvider;

  private Provider authenticationViewModelProvider;

  private Provider networkStateViewModelProvider;

  private Provider mainViewModelProvider;

  private Provider subscriptionViewModelProvider;

  private Provider playbackViewModelProvider;

  // The seven activity keys of the top-level injector map point at these, and each yields the
  // factory that builds that activity's subcomponent.
  private Provider<AndroidInjector.Factory<?>> mainSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> episodeViewerSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> liveViewerSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> pickViewerSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> loginSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> jaltaTraSubcomponentFactoryProvider;

  private Provider<AndroidInjector.Factory<?>> subscriptionOfferSubcomponentFactoryProvider;

  // Checks all three arguments for null before anything else, so a null module throws
  // NullPointerException here rather than during a later injection. initialize runs last because
  // it reads all three fields.
  public AppComponent2(ComponentUtils componentUtils, ModuleHolder moduleHolder, App application) {
    this.componentUtils = Preconditions.checkNotNull(componentUtils);
    this.moduleHolder = Preconditions.checkNotNull(moduleHolder);
    this.application = Preconditions.checkNotNull(application);
    initialize();
  }

  // Fills the provider fields in dependency order. Each provider is passed into the next one's
  // constructor as a value, so it must be assigned before the line that uses it. A line moved
  // above its dependency would hand the later factory a null.
  private void initialize() {
    // InstanceFactory returns the same App on every get(). contextProvider, resourcesProvider,
    // fileManagerProvider and the worker, billing and player factories below all build on it.
    this.applicationProvider = (Provider) InstanceFactory.create(application);
    this.contextProvider = new ApplicationFactory(applicationProvider);
    this.resourcesProvider = new ResourcesFactory(applicationProvider);
    this.fileManagerProvider = new ResourceHelperFactory(applicationProvider);

    // DoubleCheck builds the value on the first get() and returns that same object on every later
    // call, thread-safely. For example, the first call here creates the OkHttpClient, and the
    // second and later calls return that client, so one client serves the whole component.
    this.okHttpClientProvider = DoubleCheck.provider(new OkHttpClientProvider(componentUtils));
    // Retrofit is built on the scoped client, and the API on the scoped Retrofit, so each link of
    // the chain exists once per component.
    this.retrofitProvider = DoubleCheck.provider(new SmashRetrofitProvider(componentUtils, okHttpClientProvider));
    this.apiServiceProvider = DoubleCheck.provider(new SmashApiProvider(componentUtils, retrofitProvider));
    // Mirrors the first chain with its own client, Retrofit and API. Only
    // sessionRepositoryProvider reads urlFetchApiProvider.
    this.urlFetchOkHttpClientProvider = DoubleCheck.provider(new DefaultOkHttpClientProvider(componentUtils));
    this.urlFetchRetrofitProvider = DoubleCheck.provider(new SubscribeRetrofitProvider(componentUtils, urlFetchOkHttpClientProvider));
    this.urlFetchApiProvider = DoubleCheck.provider(new SmashSubscribeApiProvider(componentUtils, urlFetchRetrofitProvider));

    // One database per component. contextProvider must already be assigned, and the first block
    // does that.
    this.cacheDatabaseProvider = DoubleCheck.provider(new CacheDatabaseProvider(moduleHolder, contextProvider));
    // The two DAO providers are not scoped, so each get() asks its factory again. Both are handed
    // the one scoped database provider.
    this.appMessageDaoProvider = new CacheDaoProvider(moduleHolder, cacheDatabaseProvider);
    this.reportReasonDaoProvider = new AppMessageDaoFactory(moduleHolder, cacheDatabaseProvider);
    // Each cache repository gets both the database provider and its own DAO provider, and is
    // itself scoped.
    this.appMessageRepositoryProvider = DoubleCheck.provider(new AppMessageRepositoryFactory(moduleHolder, cacheDatabaseProvider, appMessageDaoProvider));
    this.reportReasonRepositoryProvider = DoubleCheck.provider(new ReportReasonRepositoryFactory(moduleHolder, cacheDatabaseProvider, reportReasonDaoProvider));

    // Both holders' shared instances are wrapped in DoubleCheck, so the result of the first get()
    // is what every later caller sees.
    this.configSourceProvider = DoubleCheck.provider(RemoteConfigSourceProvider.InstanceHolder.INSTANCE);
    this.itemProvider = DoubleCheck.provider(ActionRecordFactory.InstanceHolder.INSTANCE);
    // Unscoped: each screen ends its billing connection when it is destroyed, and a closed billing
    // client can't connect again, so each screen gets a manager of its own.
    this.billingManagerProvider = new BillingManagerProvider(applicationProvider, itemProvider);

    // The four work managers are scoped, one of each per component. Each repository below that
    // needs one receives its provider.
    this.updateNotificationManagerProvider = DoubleCheck.provider(new UpdateNotificationManagerFactory(applicationProvider));
    this.updateGroupViewingOnlineStatusManagerProvider = DoubleCheck.provider(new GroupStatusManagerFactory(applicationProvider));
    this.myListChannelToggleManagerProvider = DoubleCheck.provider(new NotificationManagerFactory(applicationProvider));
    this.pushTokenRegisterManagerProvider = DoubleCheck.provider(new DeviceInfoFactory(applicationProvider));

    // Every repository from here through authRepositoryProvider takes apiServiceProvider, and each
    // is scoped, so the screens and the worker getters share one instance of each. Some also take
    // a work manager, the config source, the item provider or a cache repository, which must
    // already be assigned above.
    this.appRemoteDataSourceProvider = DoubleCheck.provider(new RegisterPushTokenRepositoryProvider(apiServiceProvider, pushTokenRegisterManagerProvider));
    this.jaltaTraRepositoryProvider = DoubleCheck.provider(new AppMessageWorkerFactory(apiServiceProvider, updateNotificationManagerProvider));
    this.groupViewingRepositoryProvider = DoubleCheck.provider(new GroupStatusInteractorFactory(apiServiceProvider, updateGroupViewingOnlineStatusManagerProvider));
    this.userRepositoryProvider = DoubleCheck.provider(new MyListChannelInteractorFactory(apiServiceProvider, configSourceProvider, myListChannelToggleManagerProvider));
    this.messageRepositoryProvider = DoubleCheck.provider(new AppMessageInteractorFactory(apiServiceProvider, appMessageRepositoryProvider));
    this.subscriptionRepositoryProvider = DoubleCheck.provider(new RemoteConfigInteractorFactory(apiServiceProvider, configSourceProvider));
    this.episodeRepositoryProvider = DoubleCheck.provider(new ViewingStatusInteractorFactory(apiServiceProvider, configSourceProvider));
    this.pickLimitRepositoryProvider = DoubleCheck.provider(new ApiQInteractorFactory(apiServiceProvider));
    this.postedPickRepositoryProvider = DoubleCheck.provider(new ApiPInteractorFactory(apiServiceProvider));
    this.pickStatusRepositoryProvider = DoubleCheck.provider(new ApiInteractorFactory(apiServiceProvider));
    this.postHistoryRepositoryProvider = DoubleCheck.provider(new ApiOnlyInteractorFactory(apiServiceProvider));
    this.userRepository2Provider = DoubleCheck.provider(new ApiBindingFactory(apiServiceProvider));
    this.profileRepositoryProvider = DoubleCheck.provider(new ApiRepositoryProvider(apiServiceProvider));
    this.billingRepositoryProvider = DoubleCheck.provider(new BillingRepositoryProvider(apiServiceProvider, itemProvider));
    this.reportRepositoryProvider = DoubleCheck.provider(new ReportReasonRepositoryProvider(apiServiceProvider, reportReasonRepositoryProvider));
    this.authRepositoryProvider = DoubleCheck.provider(new AuthRepositoryProvider(apiServiceProvider));
    // The only repository built on the second API chain.
    this.sessionRepositoryProvider = DoubleCheck.provider(new CookieRepositoryProvider(urlFetchApiProvider));

    // Takes the holder's provider directly, with no DoubleCheck, so whether get() returns one
    // object or a new one depends on that provider alone.
    this.featureGateProvider = SingletonHolderR.InstanceHolder.INSTANCE;
    // Neither of these two is scoped: each preview live page and each live viewer page asks for
    // its player source anew at injection.
    this.livePlayerProvider = new ProviderSFactory(applicationProvider);
    this.liveStreamSourceFactoryProvider = new ListenerFactory(applicationProvider);
    // These three player sources are scoped: every pick viewer, every episode video page and every
    // posting screen share one object of each kind for the component's lifetime.
    this.pickCacheSourceFactoryProvider = DoubleCheck.provider(new ListenerHolderFactory(applicationProvider));
    this.episodeCacheSourceFactoryProvider = DoubleCheck.provider(new ReportReasonHelperFactory(applicationProvider));
    this.pickPreviewPlayerProvider = DoubleCheck.provider(new ToggleHelperFactory(applicationProvider));

    // These are shared holder instances or factories built from the repositories above, and none
    // is wrapped in DoubleCheck. Screens receive the provider objects themselves, not results of
    // get().
    this.errorViewModelProvider = app.common2.ViewModelProvider.Holder.instance;
    this.groupViewingLinkViewModelProvider = app.feature.dialog.ProviderFactory.INSTANCE_HOLDER.INSTANCE;
    this.authenticationViewModelProvider = new UserSessionProvider(authRepositoryProvider);
    this.networkStateViewModelProvider = DelegateProvider.SingletonHolder.instance;
    // Built from six repositories. The same provider object goes to MainActivity, ChannelFragment,
    // LiveInfoFragment, HomeFragment and UserPickFragment.
    this.mainViewModelProvider = new MainViewModelProvider(appRemoteDataSourceProvider, jaltaTraRepositoryProvider, subscriptionRepositoryProvider, messageRepositoryProvider, userRepositoryProvider, reportRepositoryProvider);
    this.subscriptionViewModelProvider = ServiceProvider.Holder.instance;
    this.playbackViewModelProvider = NestedViewProvider.SingletonHolder.instance;

    // Each factory provider gets the component itself. Subcomponents read the provider fields
    // above only when they inject, which can't happen before construction ends, so these lines can
    // come last.
    this.mainSubcomponentFactoryProvider = new MainSubcomponentFactoryProvider(this);
    this.episodeViewerSubcomponentFactoryProvider = new EpisodeViewerSubcomponentFactoryProvider(this);
    this.liveViewerSubcomponentFactoryProvider = new LiveViewerSubcomponentFactoryProvider(this);
    this.pickViewerSubcomponentFactoryProvider = new PickViewerSubcomponentFactoryProvider(this);
    this.loginSubcomponentFactoryProvider = new LoginSubcomponentFactoryProvider(this);
    this.jaltaTraSubcomponentFactoryProvider = new JaltaTraSubcomponentFactoryProvider(this);
    this.subscriptionOfferSubcomponentFactoryProvider = new SubscriptionOfferSubcomponentFactoryProvider(this);
  }

  // ComponentGraph: what the workers read.

  @Override
  public GroupViewingRepository getGroupViewingRepository() {
    // Workers read these getters. The repositories are scoped, so the workers get the same objects
    // the screens use.
    return groupViewingRepositoryProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public AppRemoteDataSource getAppRemoteDataSource() {
    return appRemoteDataSourceProvider.get();
  }

  // Returns the scoped JaltaTraRepository, the one built with the update-notification work
  // manager.
  @Override
  public JaltaTraRepository notificationRepository() {
    return jaltaTraRepositoryProvider.get();
  }

  /**
   * Fills DaggerApplication's injector; DaggerApplication calls this from onCreate.
   */
  @Override
  public void inject(App instance) {
    // Builds a fresh dispatching injector over the activity map and stores it in the App through
    // DaggerApplication's members injector.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
  }

  // Only the seven activities are keys here. Every activity subcomponent copies these entries
  // first, so an activity stays findable from any injector in the tree. The count given to
  // newMapBuilder only sizes the backing map.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(7)
        .put(MainActivity.class, mainSubcomponentFactoryProvider)
        .put(EpisodeViewerActivity.class, episodeViewerSubcomponentFactoryProvider)
        .put(LiveViewerActivity.class, liveViewerSubcomponentFactoryProvider)
        .put(PickViewerActivity.class, pickViewerSubcomponentFactoryProvider)
        .put(LoginActivity.class, loginSubcomponentFactoryProvider)
        .put(JaltaTraActivity.class, jaltaTraSubcomponentFactoryProvider)
        .put(SubscriptionOfferActivity.class, subscriptionOfferSubcomponentFactoryProvider)
        .build();
  }

  private Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
    // The top level has no class-name keys; the hosts registered by name are in the subcomponents.
    return Collections.emptyMap();
  }

  // Each call builds new maps and a new injector, and nothing caches them. The injector finds a
  // factory by the instance's exact runtime class name, so a subclass of a registered type is not
  // matched, and an instance with no entry makes inject throw IllegalArgumentException.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
  }

  // Members injection of the screens, shared by every subcomponent that registers them.

  private void injectBaseActivity(BaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Used by six activity injectors, every one except LoginActivity's. It stores the
    // subcomponent's dispatching injector in the activity first, then the view model providers the
    // activity shares with the rest of the app.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
    instance.systemNotificationViewModelFactory = errorViewModelProvider;
    instance.authenticationViewModelFactory = authenticationViewModelProvider;
    instance.networkViewModelFactory = networkStateViewModelProvider;
    // fileManager is read once per activity, while NetworkMonitor is created anew, so each
    // activity gets its own monitor over the application.
    instance.fileManager = fileManagerProvider.get();
    instance.networkObserver = new NetworkMonitor(application);
  }

  // Used by the four player pages: PreviewLiveFragment, EpisodeVideoFragment, PickVideoFragment
  // and JaltaTraFragment. It goes through DaggerFragment's members injector, then sets the shared
  // playback view model provider.
  private void injectBasePlayerActivity(BasePlayerActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    instance.playerViewModelFactory = playbackViewModelProvider;
  }

  // The sheet's childFragmentInjector is set as a plain field. A new UserViewModelFactory is built
  // on each injection over the scoped remote data source, and the main and live viewer
  // subcomponents both call this, so the sheet is set up alike from either.
  private void injectUserDetailBottomSheetDialogFragment(UserDetailBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.childFragmentInjector = androidInjector;
    instance.viewModelFactory = new UserViewModelFactory(new ItemRepositoryProvider(appRemoteDataSourceProvider));
  }

  // ShareBottomSheetDialogFragment is registered in four activity subcomponents (main, episode,
  // live and pick), and all of them call this so the sheet is injected the same way. A new share
  // factory is built on each injection over the scoped posted-pick repository.
  private void injectShareBottomSheetDialogFragment(ShareBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.childFragmentInjector = androidInjector;
    instance.viewModelFactory = errorViewModelProvider;
    instance.shareViewModelFactory = new SessionFactory(new ShareSessionProviderHolder(postedPickRepositoryProvider));
  }

  // ShareDialogFragment takes its injector through DaggerDialogFragment's members injector, not a
  // direct field write. The episode and live viewers both route here, and each injection gets its
  // own share factory.
  private void injectShareDialogFragment(ShareDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector);
    instance.viewModelFactory = errorViewModelProvider;
    instance.shareViewModelFactory = new SessionFactory(new ShareSessionProviderHolder(postedPickRepositoryProvider));
  }

  // Called from both the main and the live viewer subcomponents. The add-user listener factory is
  // built anew over the scoped group viewing repository, while the two other providers are the
  // shared ones.
  private void injectGroupViewingAddUserBottomSheetDialogFragment(GroupViewingAddUserBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.childFragmentInjector = androidInjector;
    instance.systemNotificationFactory = errorViewModelProvider;
    instance.dialogFactory = groupViewingLinkViewModelProvider;
    instance.adderListener = new ShareDialogFactory(new ShareDialogProviderHolder(groupViewingRepositoryProvider));
  }

  // Called from both the main and the live viewer subcomponents. The assisted factory is new on
  // each injection, and the two other fields get the shared providers.
  private void injectLiveGroupViewingAllUserBottomSheetDialogFragment(LiveGroupViewingAllUserBottomSheetDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.childFragmentInjector = androidInjector;
    instance.viewModelAssistedFactory = new app.feature.dialog.ViewModelFactory(new ViewModelHolder(groupViewingRepositoryProvider));
    instance.viewModelFactory = errorViewModelProvider;
    instance.dialogViewModelFactory = groupViewingLinkViewModelProvider;
  }

  /**
   * For the screens that are registered by class name only: their Dagger base is all there is to
   * inject until the class is written.
   */
  private static void injectHost(Object instance, DispatchingAndroidInjector<Object> androidInjector) {
    // Casts to DaggerFragment, so an instance of any other type throws ClassCastException. The
    // name-keyed injectors call this before, or instead of, their type-specific setup.
    DaggerFragment_MembersInjector.injectAndroidInjector((DaggerFragment) instance, androidInjector);
  }

  // MainActivity: home, my page, channel, live info, search, profile, settings.

  final class MainSubcomponentFactory implements AndroidInjector.Factory<MainActivity> {
    @Override
    public AndroidInjector<MainActivity> create(MainActivity arg0) {
      // A null activity throws NullPointerException. Otherwise each MainActivity instance gets a
      // new MainSubcomponent, so nothing built inside one subcomponent carries to the next, while
      // the component's scoped objects stay shared.
      Preconditions.checkNotNull(arg0);
      return new MainSubcomponent(arg0);
    }
  }

  // Holds one factory provider per fragment type it registers. Each provider is given this
  // subcomponent, and the map below keys them by fragment class.
  final class MainSubcomponent implements AndroidInjector<MainActivity> {
    private final Provider<AndroidInjector.Factory<?>> firstChildFactoryProvider = new MainFirstChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> secondChildFactoryProvider = new MainSecondChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> thirdChildFactoryProvider = new MainThirdChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> fourthChildFactoryProvider = new MainFourthChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> fifthChildFactoryProvider = new MainFifthChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> sixthChildFactoryProvider = new MainSixthChildFactoryProvider(this);

    /**
     * Most of the remaining main fragments use Binding factory classes, each given this
     * subcomponent; the all-users sheet is the exception below.
     */
    private final Provider<AndroidInjector.Factory<?>> mainInjectorProvider = new BindingA0Factory(this);

    private final Provider<AndroidInjector.Factory<?>> mainPageInjectorProvider = new BindingC0Factory(this);

    private final Provider<AndroidInjector.Factory<?>> mainFeatureInjectorProvider = new BindingEFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainGroupInjectorProvider = new BindingGFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainSubsetInjectorProvider = new BindingIxFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainFragmentInjectorProvider = new BindingKeyFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainSessionInjectorProvider = new BindingOFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainMenuInjectorProvider = new BindingQFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainListInjectorProvider = new BindingSFactory(this);

    private final Provider<AndroidInjector.Factory<?>> mainStateInjectorProvider = new BindingUFactory(this);

    private final Provider<AndroidInjector.Factory<?>> idTokenLoginBlockProvider = new BindingWFactory(this);

    /**
     * Anonymous provider: each get() builds a new AllUserInjector, which serves as its own
     * injector.
     */
    private final Provider<AndroidInjector.Factory<?>> allUserInjectorProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new AllUserInjector();
      }
    };

    /**
     * The activity is not kept; the subcomponent needs nothing from it.
     */
    private MainSubcomponent(MainActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Copies the seven activity entries first, then adds the eighteen fragment types reached
      // from MainActivity. HomeSubcomponent and MyPageSubcomponent copy this whole map in turn.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(HomeFragment.class, firstChildFactoryProvider)
          .put(MyPageFragment.class, secondChildFactoryProvider)
          .put(ChannelFragment.class, thirdChildFactoryProvider)
          .put(LiveInfoFragment.class, fourthChildFactoryProvider)
          .put(SearchFragment.class, fifthChildFactoryProvider)
          .put(EditProfileFragment.class, sixthChildFactoryProvider)
          .put(SettingsFragment.class, mainInjectorProvider)
          .put(NotificationFragment.class, mainPageInjectorProvider)
          .put(InquiryFragment.class, mainFeatureInjectorProvider)
          .put(AccountLinkFragment.class, mainGroupInjectorProvider)
          .put(SubscriptionPlanFragment.class, mainSubsetInjectorProvider)
          .put(CalviLiaFragment.class, mainFragmentInjectorProvider)
          .put(BlockUserFragment.class, mainSessionInjectorProvider)
          .put(OpinionFragment.class, mainMenuInjectorProvider)
          .put(UserDetailBottomSheetDialogFragment.class, mainListInjectorProvider)
          .put(ShareBottomSheetDialogFragment.class, mainStateInjectorProvider)
          .put(GroupViewingAddUserBottomSheetDialogFragment.class, idTokenLoginBlockProvider)
          .put(LiveGroupViewingAllUserBottomSheetDialogFragment.class, allUserInjectorProvider)
          .build();
    }

    Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
      // Empty: nothing under MainActivity is keyed by name, and the home and my page subcomponents
      // reuse this empty map.
      return Collections.emptyMap();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // Rebuilt on every call, like the top-level one, so each inject below gets a fresh injector
      // over the current maps.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(MainActivity instance) {
      // The base injection runs first, then the two MainActivity fields. The billing manager comes
      // from an unscoped provider, so each MainActivity gets a new one.
      injectBaseActivity(instance, dispatchingAndroidInjector());
      instance.mainViewModelFactory = mainViewModelProvider;
      instance.playBillingManger = billingManagerProvider.get();
    }

    /**
     * HomeFragment: its own subcomponent, for the preview and background pages it holds.
     */
    final class FirstChildFactory implements AndroidInjector.Factory<HomeFragment> {
      @Override
      public AndroidInjector<HomeFragment> create(HomeFragment arg0) {
        // Each HomeFragment gets a new HomeSubcomponent, so its view model provider and page
        // injectors belong to that one fragment.
        Preconditions.checkNotNull(arg0);
        return new HomeSubcomponent(arg0);
      }
    }

    /**
     * MyPageFragment: its own subcomponent, for the tabs it holds.
     */
    final class SecondChildFactory implements AndroidInjector.Factory<MyPageFragment> {
      @Override
      public AndroidInjector<MyPageFragment> create(MyPageFragment arg0) {
        // Likewise, each MyPageFragment gets its own MyPageSubcomponent and tab injectors.
        Preconditions.checkNotNull(arg0);
        return new MyPageSubcomponent(arg0);
      }
    }

    /**
     * Factory and injector in one object: create returns this, and inject uses MainSubcomponent's
     * dispatching injector, so ChannelFragment's own children are looked up in the main map. Every
     * single-class injector below follows this pattern with its own subcomponent's injector.
     */
    final class ThirdChildFactory implements AndroidInjector.Factory<ChannelFragment>, AndroidInjector<ChannelFragment> {
      @Override
      public AndroidInjector<ChannelFragment> create(ChannelFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ChannelFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // A new SimCarrierProvider is built from the context provider's value on every injection.
        instance.simManager = new app.common2.SimCarrierProvider(contextProvider.get());
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
        instance.mainViewModelProvider = mainViewModelProvider;
        instance.networkViewModelProvider = networkStateViewModelProvider;
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
        // The channel factory is built on each injection over two scoped repositories and the
        // resources provider.
        instance.stateViewModelFactory = new ChannelViewModelFactory(new ChannelViewModelDependencies(userRepositoryProvider, messageRepositoryProvider, resourcesProvider));
      }
    }

    final class FourthChildFactory implements AndroidInjector.Factory<LiveInfoFragment>, AndroidInjector<LiveInfoFragment> {
      @Override
      public AndroidInjector<LiveInfoFragment> create(LiveInfoFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.mainFactory = mainViewModelProvider;
        instance.systemNotificationFactory = errorViewModelProvider;
        instance.dialogFactory = groupViewingLinkViewModelProvider;
        // LiveInfoFragment's factory wraps five providers. The four repositories are the scoped
        // ones, so they are the same objects other screens use.
        instance.liveInfoFactory = new ProviderHolderFactory(new app.liveinfo.ProviderHolder(postHistoryRepositoryProvider, userRepositoryProvider, jaltaTraRepositoryProvider, reportRepositoryProvider, resourcesProvider));
      }
    }

    final class FifthChildFactory implements AndroidInjector.Factory<SearchFragment>, AndroidInjector<SearchFragment> {
      @Override
      public AndroidInjector<SearchFragment> create(SearchFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(SearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // One factory object fills both fields, so the list and search view models come from the
        // same provider.
        Provider searchViewModelProvider = new ViewModelFactory(userRepositoryProvider);
        instance.listViewModelProvider = searchViewModelProvider;
        instance.searchViewModelProvider = searchViewModelProvider;
        instance.systemNotificationViewModelFactory = errorViewModelProvider;
      }
    }

    final class SixthChildFactory implements AndroidInjector.Factory<EditProfileFragment>, AndroidInjector<EditProfileFragment> {
      @Override
      public AndroidInjector<EditProfileFragment> create(EditProfileFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(EditProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
        instance.profileViewModelFactory = new ProfileViewModelFactoryImpl(new ProfileDependencies(jaltaTraRepositoryProvider, resourcesProvider));
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
        instance.fileManager = fileManagerProvider.get();
      }
    }

    final class MainInjector implements AndroidInjector.Factory<SettingsFragment>, AndroidInjector<SettingsFragment> {
      @Override
      public AndroidInjector<SettingsFragment> create(SettingsFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(SettingsFragment instance) {
        // SettingsFragment gets its child injector as a plain field write, not through
        // DaggerFragment_MembersInjector, and its settings provider is the authentication one.
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.settingsViewModelProvider = authenticationViewModelProvider;
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
      }
    }

    final class MainPageInjector implements AndroidInjector.Factory<NotificationFragment>, AndroidInjector<NotificationFragment> {
      @Override
      public AndroidInjector<NotificationFragment> create(NotificationFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(NotificationFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // NotificationFragment's settingsViewModelProvider is the shared error provider, and its
        // own notification factory is new on each injection.
        instance.settingsViewModelProvider = errorViewModelProvider;
        instance.notificationViewModelProvider = new NotificationViewModelFactory2(jaltaTraRepositoryProvider);
      }
    }

    final class MainFeatureInjector implements AndroidInjector.Factory<InquiryFragment>, AndroidInjector<InquiryFragment> {
      @Override
      public AndroidInjector<InquiryFragment> create(InquiryFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(InquiryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The inquiry, license and opinion screens each build their factory on the scoped profile
        // repository.
        instance.inquiryViewModelProvider = new InquiryProvider(profileRepositoryProvider);
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
        instance.alertViewModelProvider = errorViewModelProvider;
      }
    }

    final class MainGroupInjector implements AndroidInjector.Factory<AccountLinkFragment>, AndroidInjector<AccountLinkFragment> {
      @Override
      public AndroidInjector<AccountLinkFragment> create(AccountLinkFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(AccountLinkFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The account link, subscription plan and block user screens each build their factory on
        // the scoped JaltaTraRepository; the subscription plan one also takes resources.
        instance.accountLinkViewModelProvider = new AccountLinkProvider(jaltaTraRepositoryProvider);
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
      }
    }

    final class MainSubsetInjector implements AndroidInjector.Factory<SubscriptionPlanFragment>, AndroidInjector<SubscriptionPlanFragment> {
      @Override
      public AndroidInjector<SubscriptionPlanFragment> create(SubscriptionPlanFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(SubscriptionPlanFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.subscriptionPlanViewModelProvider = new SubscriptionPresenterFactory(jaltaTraRepositoryProvider, resourcesProvider);
        instance.errorViewModelProvider = errorViewModelProvider;
      }
    }

    final class MainFragmentInjector implements AndroidInjector.Factory<CalviLiaFragment>, AndroidInjector<CalviLiaFragment> {
      @Override
      public AndroidInjector<CalviLiaFragment> create(CalviLiaFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(CalviLiaFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.calviLiaViewModelProvider = new CalviLiaProvider(profileRepositoryProvider);
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
      }
    }

    final class MainSessionInjector implements AndroidInjector.Factory<BlockUserFragment>, AndroidInjector<BlockUserFragment> {
      @Override
      public AndroidInjector<BlockUserFragment> create(BlockUserFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(BlockUserFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.blockUserViewModelProvider = new BlockUserProvider(jaltaTraRepositoryProvider);
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
      }
    }

    final class MainMenuInjector implements AndroidInjector.Factory<OpinionFragment>, AndroidInjector<OpinionFragment> {
      @Override
      public AndroidInjector<OpinionFragment> create(OpinionFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(OpinionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.settingsViewModelProvider = errorViewModelProvider;
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
        instance.opinionViewModelProvider = new OpinionViewModelFactory2(profileRepositoryProvider);
      }
    }

    final class MainListInjector implements AndroidInjector.Factory<UserDetailBottomSheetDialogFragment>, AndroidInjector<UserDetailBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<UserDetailBottomSheetDialogFragment> create(UserDetailBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(UserDetailBottomSheetDialogFragment instance) {
        // Delegates to the shared method with this subcomponent's injector. The live viewer
        // registers the same sheet with its own injector, so the sheet's children resolve against
        // whichever map found it.
        injectUserDetailBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class MainStateInjector implements AndroidInjector.Factory<ShareBottomSheetDialogFragment>, AndroidInjector<ShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<ShareBottomSheetDialogFragment> create(ShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareBottomSheetDialogFragment instance) {
        injectShareBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class IdTokenLoginBlock implements AndroidInjector.Factory<GroupViewingAddUserBottomSheetDialogFragment>, AndroidInjector<GroupViewingAddUserBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<GroupViewingAddUserBottomSheetDialogFragment> create(GroupViewingAddUserBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(GroupViewingAddUserBottomSheetDialogFragment instance) {
        // The same setup as from the live viewer, but here the child injector resolves against the
        // main map.
        injectGroupViewingAddUserBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class AllUserInjector implements AndroidInjector.Factory<LiveGroupViewingAllUserBottomSheetDialogFragment>, AndroidInjector<LiveGroupViewingAllUserBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LiveGroupViewingAllUserBottomSheetDialogFragment> create(LiveGroupViewingAllUserBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveGroupViewingAllUserBottomSheetDialogFragment instance) {
        injectLiveGroupViewingAllUserBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    /**
     * HomeFragment and the pages of its two pagers.
     */
    final class HomeSubcomponent implements AndroidInjector<HomeFragment> {
      /**
       * HomeViewModel, for HomeFragment's injection.
       */
      final Provider homeViewModelProvider = new HomeFactory(userRepository2Provider, messageRepositoryProvider, userRepositoryProvider);

      /**
       * Page factory providers, keyed below by page class. The background page uses an anonymous
       * provider that builds a new HomeBackgroundInjector on each get().
       */
      private final Provider<AndroidInjector.Factory<?>> homeInjectorProvider = new BindingCFactory(this);

      private final Provider<AndroidInjector.Factory<?>> homeFeatureInjectorProvider = new BindingLFactory(this);

      private final Provider<AndroidInjector.Factory<?>> homeBackgroundInjectorProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new HomeBackgroundInjector();
        }
      };

      /**
       * The fragment is not kept.
       */
      private HomeSubcomponent(HomeFragment arg0) {
      }

      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Adds the three home pages on top of everything MainSubcomponent registers, so sheets
        // registered for MainActivity can still be found from these pages.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(27)
            .putAll(MainSubcomponent.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
            .put(PreviewLiveFragment.class, homeInjectorProvider)
            .put(PreviewEpisodeFragment.class, homeFeatureInjectorProvider)
            .put(HomeBackgroundFragment.class, homeBackgroundInjectorProvider)
            .build();
      }

      DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The name-keyed entries come from MainSubcomponent, which has none.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), MainSubcomponent.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
      }

      @Override
      public void inject(HomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // homeViewModelProvider is created once with this subcomponent, and there is one
        // subcomponent per HomeFragment, so each HomeFragment gets its own provider object.
        instance.viewModelFactory = homeViewModelProvider;
        instance.mainViewModelFactory = mainViewModelProvider;
        instance.systemNotificationViewModelFactory = errorViewModelProvider;
        instance.networkViewModelFactory = networkStateViewModelProvider;
        instance.dialogViewModelFactory = groupViewingLinkViewModelProvider;
      }

      final class HomeInjector implements AndroidInjector.Factory<PreviewLiveFragment>, AndroidInjector<PreviewLiveFragment> {
        @Override
        public AndroidInjector<PreviewLiveFragment> create(PreviewLiveFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(PreviewLiveFragment instance) {
          // The preview live page gets the player-page injection first, then a player from the
          // unscoped provider cast to LivePlayer, so each preview page gets whatever that provider
          // returns on its own call.
          injectBasePlayerActivity(instance, dispatchingAndroidInjector());
          instance.livePlayer = (app.feature.groupviewing.refresh.LivePlayer) livePlayerProvider.get();
        }
      }

      final class HomeFeatureInjector implements AndroidInjector.Factory<PreviewEpisodeFragment>, AndroidInjector<PreviewEpisodeFragment> {
        @Override
        public AndroidInjector<PreviewEpisodeFragment> create(PreviewEpisodeFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(PreviewEpisodeFragment instance) {
          // The episode preview and background pages get only their DaggerFragment injector.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        }
      }

      final class HomeBackgroundInjector implements AndroidInjector.Factory<HomeBackgroundFragment>, AndroidInjector<HomeBackgroundFragment> {
        @Override
        public AndroidInjector<HomeBackgroundFragment> create(HomeBackgroundFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(HomeBackgroundFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        }
      }
    }

    /**
     * MyPageFragment and the tabs of its pager.
     */
    final class MyPageSubcomponent implements AndroidInjector<MyPageFragment> {
      /**
       * The pick tab uses a provider class, and the channel tab uses an anonymous one that returns
       * a new injector on each get().
       */
      private final Provider<AndroidInjector.Factory<?>> childFactoryProvider = new MyPageChildFactoryProvider(this);

      private final Provider<AndroidInjector.Factory<?>> myListChannelInjectorProvider = new Provider<AndroidInjector.Factory<?>>() {
        @Override
        public AndroidInjector.Factory<?> get() {
          return new MyListChannelInjector();
        }
      };

      private MyPageSubcomponent(MyPageFragment arg0) {
      }

      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Main's entries plus the two tabs.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(26)
            .putAll(MainSubcomponent.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
            .put(UserPickFragment.class, childFactoryProvider)
            .put(MyListChannelFragment.class, myListChannelInjectorProvider)
            .build();
      }

      DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), MainSubcomponent.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
      }

      @Override
      public void inject(MyPageFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
        // MyPage's factory is new on each injection, over four scoped repositories.
        instance.viewModelFactory = new UserItemFactory(new ViewModelDependencies(pickLimitRepositoryProvider, appRemoteDataSourceProvider, jaltaTraRepositoryProvider, reportRepositoryProvider));
      }

      final class ChildFactory implements AndroidInjector.Factory<UserPickFragment>, AndroidInjector<UserPickFragment> {
        @Override
        public AndroidInjector<UserPickFragment> create(UserPickFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(UserPickFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
          instance.systemNotificationViewModelProvider = errorViewModelProvider;
          instance.mainViewModelFactory = mainViewModelProvider;
          // The pick tab's factory shares two of MyPage's repositories: the pick limit repository
          // and the remote data source.
          instance.pickViewModelFactory = new PresenterFactory(new app.feature.mypage.ProviderHolder(pickLimitRepositoryProvider, appRemoteDataSourceProvider));
        }
      }

      final class MyListChannelInjector implements AndroidInjector.Factory<MyListChannelFragment>, AndroidInjector<MyListChannelFragment> {
        @Override
        public AndroidInjector<MyListChannelFragment> create(MyListChannelFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(MyListChannelFragment instance) {
          // The channel tab gets only its Dagger injector.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        }
      }
    }
  }

  // EpisodeViewerActivity: the episode pager and its sheets.

  final class EpisodeViewerSubcomponentFactory implements AndroidInjector.Factory<EpisodeViewerActivity> {
    @Override
    public AndroidInjector<EpisodeViewerActivity> create(EpisodeViewerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One EpisodeViewerSubcomponent per EpisodeViewerActivity.
      return new EpisodeViewerSubcomponent(arg0);
    }
  }

  final class EpisodeViewerSubcomponent implements AndroidInjector<EpisodeViewerActivity> {
    /**
     * firstChildFactoryProvider is keyed by class name in the string map below, not in the class
     * map.
     */
    private final Provider<AndroidInjector.Factory<?>> firstChildFactoryProvider = new EpisodeViewerFirstChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> secondChildFactoryProvider = new EpisodeViewerSecondChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> thirdChildFactoryProvider = new EpisodeViewerThirdChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> episodeInjectorProvider = new BindingAFactory(this);

    private final Provider<AndroidInjector.Factory<?>> episodeListInjectorProvider = new BindingGeneralFactory(this);

    private final Provider<AndroidInjector.Factory<?>> episodeStateInjectorProvider = new BindingIFactory(this);

    private final Provider<AndroidInjector.Factory<?>> episodeMenuInjectorProvider = new BindingKFactory(this);

    private EpisodeViewerSubcomponent(EpisodeViewerActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Six sheet types on top of the activity entries. EpisodeViewerFragment is not here because
      // it is keyed by name.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(ChannelDetailBottomSheetDialogFragment.class, secondChildFactoryProvider)
          .put(EpisodePickCommentBottomSheetDialogFragment.class, thirdChildFactoryProvider)
          .put(EpisodePickSelectBottomSheetDialogFragment.class, episodeInjectorProvider)
          .put(EpisodePickShareBottomSheetDialogFragment.class, episodeListInjectorProvider)
          .put(ShareBottomSheetDialogFragment.class, episodeStateInjectorProvider)
          .put(ShareDialogFragment.class, episodeMenuInjectorProvider)
          .build();
    }

    Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
      // The key must equal EpisodeViewerFragment's fully qualified class name, since the lookup
      // compares names; after a rename or move of the class, injecting it throws
      // IllegalArgumentException.
      return Collections.singletonMap("com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment", firstChildFactoryProvider);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(EpisodeViewerActivity instance) {
      // The activity gets the shared base fields plus the subscription view model provider.
      injectBaseActivity(instance, dispatchingAndroidInjector());
      instance.viewModelProvider = subscriptionViewModelProvider;
    }

    /**
     * EpisodeViewerFragment: its own subcomponent, for the episode pages it holds.
     */
    final class FirstChildFactory implements AndroidInjector.Factory<Object> {
      /**
       * Typed Object because the entry is keyed by name. Every create makes a new
       * EpisodeViewerFragmentSubcomponent, so each EpisodeViewerFragment gets its own
       * episodeViewerViewModelFactory.
       */
      @Override
      public AndroidInjector<Object> create(Object arg0) {
        Preconditions.checkNotNull(arg0);
        return new EpisodeViewerFragmentSubcomponent(arg0);
      }
    }

    final class SecondChildFactory implements AndroidInjector.Factory<ChannelDetailBottomSheetDialogFragment>, AndroidInjector<ChannelDetailBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<ChannelDetailBottomSheetDialogFragment> create(ChannelDetailBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ChannelDetailBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // A new loader factory over the scoped user repository on each injection.
        instance.viewModelFactory = new GatewayLoaderFactory(new PlaybackRepoProvider(userRepositoryProvider));
      }
    }

    final class ThirdChildFactory implements AndroidInjector.Factory<EpisodePickCommentBottomSheetDialogFragment>, AndroidInjector<EpisodePickCommentBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<EpisodePickCommentBottomSheetDialogFragment> create(EpisodePickCommentBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(EpisodePickCommentBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.viewModelProvider = errorViewModelProvider;
        // The comment sheet's factory reads the episode repository, while the select and share
        // sheets below read JaltaTraRepository.
        instance.episodePickCommentViewModelFactory = new ViewerPlayerFactory(new ViewerRepoProvider(episodeRepositoryProvider));
      }
    }

    final class EpisodeInjector implements AndroidInjector.Factory<EpisodePickSelectBottomSheetDialogFragment>, AndroidInjector<EpisodePickSelectBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<EpisodePickSelectBottomSheetDialogFragment> create(EpisodePickSelectBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(EpisodePickSelectBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.viewModelProvider = errorViewModelProvider;
        instance.episodePickSelectViewModelFactory = new EpisodeSessionFactory(new CommentRepositoryHolder(jaltaTraRepositoryProvider));
      }
    }

    final class EpisodeListInjector implements AndroidInjector.Factory<EpisodePickShareBottomSheetDialogFragment>, AndroidInjector<EpisodePickShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<EpisodePickShareBottomSheetDialogFragment> create(EpisodePickShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(EpisodePickShareBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.viewModelProvider = errorViewModelProvider;
        instance.viewModelFactory = new CommentLoaderFactory(new CommentRepoProvider(jaltaTraRepositoryProvider));
      }
    }

    final class EpisodeStateInjector implements AndroidInjector.Factory<ShareBottomSheetDialogFragment>, AndroidInjector<ShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<ShareBottomSheetDialogFragment> create(ShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareBottomSheetDialogFragment instance) {
        injectShareBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class EpisodeMenuInjector implements AndroidInjector.Factory<ShareDialogFragment>, AndroidInjector<ShareDialogFragment> {
      @Override
      public AndroidInjector<ShareDialogFragment> create(ShareDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareDialogFragment instance) {
        injectShareDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    /**
     * EpisodeViewerFragment (registered by class name) and the episode pages of its pager.
     */
    final class EpisodeViewerFragmentSubcomponent implements AndroidInjector<Object> {
      /**
       * EpisodeViewerFragment's view models, for its injection once the class exists.
       */
      final Object episodeViewerViewModelFactory = new ViewerComponentFactory(new ViewerDependencies(episodeRepositoryProvider, jaltaTraRepositoryProvider, billingRepositoryProvider));

      /**
       * These two are shared holder instances, unlike the ViewerComponentFactory, which is built
       * per subcomponent.
       */
      final Provider nowPlayingViewModelProvider = LoaderProvider.Holder.INSTANCE;

      final Provider playerModeViewModelProvider = ViewerStateProvider.Holder.INSTANCE;

      /**
       * Provider of EpisodeVideoFragment's injector, given this subcomponent.
       */
      private final Provider<AndroidInjector.Factory<?>> episodeFragmentInjectorProvider = new NestedBindingFactory(this);

      /**
       * The host instance is not kept.
       */
      private EpisodeViewerFragmentSubcomponent(Object arg0) {
      }

      Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // The activity subcomponent's entries plus the episode video page.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(14)
            .putAll(EpisodeViewerSubcomponent.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
            .put(EpisodeVideoFragment.class, episodeFragmentInjectorProvider)
            .build();
      }

      DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The name keys come from the activity subcomponent, so the EpisodeViewerFragment entry
        // stays visible from its pages too.
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), EpisodeViewerSubcomponent.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
      }

      @Override
      public void inject(Object instance) {
        // injectHost runs first for any instance, and the view model fields follow only when the
        // instance is an EpisodeViewerFragment.
        injectHost(instance, dispatchingAndroidInjector());
        if (instance instanceof EpisodeViewerFragment) {
          EpisodeViewerFragment fragment = (EpisodeViewerFragment) instance;
          // episodeViewerViewModelFactory is held as Object and cast here, so if it is not an
          // EpisodeViewerViewModel.Factory the injection throws ClassCastException.
          fragment.episodeViewerViewModelFactory = (EpisodeViewerViewModel.Factory) episodeViewerViewModelFactory;
          fragment.episodeNowPlayingViewModelFactory = nowPlayingViewModelProvider;
          fragment.episodePlayerViewModelFactory = playerModeViewModelProvider;
          fragment.dialogViewModelFactory = groupViewingLinkViewModelProvider;
          fragment.networkViewModelFactory = networkStateViewModelProvider;
          fragment.errorViewModelFactory = errorViewModelProvider;
          // fileManager is read once per fragment.
          fragment.fileManager = fileManagerProvider.get();
        }
      }

      final class EpisodeFragmentInjector implements AndroidInjector.Factory<EpisodeVideoFragment>, AndroidInjector<EpisodeVideoFragment> {
        @Override
        public AndroidInjector<EpisodeVideoFragment> create(EpisodeVideoFragment arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(EpisodeVideoFragment instance) {
          // Player-page injection first, then the episode page's own fields.
          injectBasePlayerActivity(instance, dispatchingAndroidInjector());
          instance.systemNotificationViewModelProvider = errorViewModelProvider;
          instance.networkViewModelProvider = networkStateViewModelProvider;
          instance.episodeVideoViewModelFactory = new ViewerSessionFactory(new PlayerProviders(jaltaTraRepositoryProvider, episodeRepositoryProvider));
          // The scoped cache source is read once and stored in both cacheSourceFactory and
          // episodePlayer, so the two fields hold one object, which all episode pages share.
          app.feature.groupviewing.refresh.EpisodeCacheSourceFactory episodeCacheSourceFactory = (app.feature.groupviewing.refresh.EpisodeCacheSourceFactory) episodeCacheSourceFactoryProvider.get();
          instance.cacheSourceFactory = episodeCacheSourceFactory;
          instance.fileManager = fileManagerProvider.get();
          instance.episodePlayer = episodeCacheSourceFactory;
          // A new SimCarrierProvider per page, as for ChannelFragment.
          instance.simManager = new app.common2.SimCarrierProvider(contextProvider.get());
        }
      }
    }
  }

  // LiveViewerActivity: the live pager and its sheets.

  final class LiveViewerSubcomponentFactory implements AndroidInjector.Factory<LiveViewerActivity> {
    @Override
    public AndroidInjector<LiveViewerActivity> create(LiveViewerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One LiveViewerSubcomponent per LiveViewerActivity.
      return new LiveViewerSubcomponent(arg0);
    }
  }

  final class LiveViewerSubcomponent implements AndroidInjector<LiveViewerActivity> {
    private final Provider<AndroidInjector.Factory<?>> firstChildFactoryProvider = new LiveViewerFirstChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> secondChildFactoryProvider = new LiveViewerSecondChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> liveInjectorProvider = new BindingDAFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveFeatureInjectorProvider = new BindingDEFactory(this);

    private final Provider<AndroidInjector.Factory<?>> jaltaTraViewModelProvider = new BindingDFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveGroupInjectorProvider = new BindingDGFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveCacheInjectorProvider = new BindingDMFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveMenuInjectorProvider = new BindingDOFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveListInjectorProvider = new BindingDQFactory(this);

    private final Provider<AndroidInjector.Factory<?>> liveStateInjectorProvider = new BindingDUFactory(this);

    /**
     * The share dialog and user detail entries use anonymous providers that return a new injector
     * on each get().
     */
    private final Provider<AndroidInjector.Factory<?>> shareDialogInjectorProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new ShareDialogInjector();
      }
    };

    private final Provider<AndroidInjector.Factory<?>> userDetailInjectorProvider = new Provider<AndroidInjector.Factory<?>>() {
      @Override
      public AndroidInjector.Factory<?> get() {
        return new UserDetailInjector();
      }
    };

    private LiveViewerSubcomponent(LiveViewerActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Twelve types on top of the activity entries, four of which are also registered under
      // MainActivity. The injectors here are separate objects from main's, so those sheets'
      // children resolve against this map when opened from the live viewer.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(19)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(LiveViewerFragment.class, firstChildFactoryProvider)
          .put(GroupViewingAddUserBottomSheetDialogFragment.class, secondChildFactoryProvider)
          .put(LiveGroupViewingUserBottomSheetDialogFragment.class, liveInjectorProvider)
          .put(LiveInfoDetailBottomSheetDialogFragment.class, liveFeatureInjectorProvider)
          .put(LivePickSelectBottomSheetDialogFragment.class, jaltaTraViewModelProvider)
          .put(LiveGroupViewingBottomSheetDialogFragment.class, liveGroupInjectorProvider)
          .put(LivePickCommentBottomSheetDialogFragment.class, liveCacheInjectorProvider)
          .put(LivePickShareBottomSheetDialogFragment.class, liveMenuInjectorProvider)
          .put(LiveGroupViewingAllUserBottomSheetDialogFragment.class, liveListInjectorProvider)
          .put(ShareBottomSheetDialogFragment.class, liveStateInjectorProvider)
          .put(ShareDialogFragment.class, shareDialogInjectorProvider)
          .put(UserDetailBottomSheetDialogFragment.class, userDetailInjectorProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // The name keys come from the method declared at the end of this class, which returns an
      // empty map.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(LiveViewerActivity instance) {
      injectBaseActivity(instance, dispatchingAndroidInjector());
      // The activity gets the shared subscription provider under the name viewModelFactory.
      instance.viewModelFactory = subscriptionViewModelProvider;
    }

    final class FirstChildFactory implements AndroidInjector.Factory<LiveViewerFragment> {
      @Override
      public AndroidInjector<LiveViewerFragment> create(LiveViewerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Each LiveViewerFragment gets its own subcomponent, and with it its own
        // liveViewModelFactory.
        return new LiveViewerFragmentSubcomponent(arg0);
      }
    }

    final class SecondChildFactory implements AndroidInjector.Factory<GroupViewingAddUserBottomSheetDialogFragment>, AndroidInjector<GroupViewingAddUserBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<GroupViewingAddUserBottomSheetDialogFragment> create(GroupViewingAddUserBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(GroupViewingAddUserBottomSheetDialogFragment instance) {
        injectGroupViewingAddUserBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class LiveInjector implements AndroidInjector.Factory<LiveGroupViewingUserBottomSheetDialogFragment>, AndroidInjector<LiveGroupViewingUserBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LiveGroupViewingUserBottomSheetDialogFragment> create(LiveGroupViewingUserBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveGroupViewingUserBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.viewModelFactory = errorViewModelProvider;
        instance.dialogViewModelFactory = groupViewingLinkViewModelProvider;
        // Built on each injection over the scoped group viewing repository, while the other two
        // fields get the shared providers.
        instance.bindingViewModelFactory = new app.live.viewer.ProviderFactory(new app.live.viewer.ProviderHolder(groupViewingRepositoryProvider));
      }
    }

    final class LiveFeatureInjector implements AndroidInjector.Factory<LiveInfoDetailBottomSheetDialogFragment>, AndroidInjector<LiveInfoDetailBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LiveInfoDetailBottomSheetDialogFragment> create(LiveInfoDetailBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveInfoDetailBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // The live info detail sheet's factory is new on each injection, over the scoped user
        // repository.
        instance.viewModelFactory = new StreamSessionFactory(new ProviderHolder2(userRepositoryProvider));
      }
    }

    final class JaltaTraViewModel implements AndroidInjector.Factory<LivePickSelectBottomSheetDialogFragment>, AndroidInjector<LivePickSelectBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LivePickSelectBottomSheetDialogFragment> create(LivePickSelectBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LivePickSelectBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // The live pick select sheet builds its factory on JaltaTraRepository, as the pick share
        // sheet does below.
        instance.viewModelFactory = new ViewerFactory(new ViewerProvider(jaltaTraRepositoryProvider));
        instance.errorViewModelProvider = errorViewModelProvider;
      }
    }

    final class LiveGroupInjector implements AndroidInjector.Factory<LiveGroupViewingBottomSheetDialogFragment>, AndroidInjector<LiveGroupViewingBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LiveGroupViewingBottomSheetDialogFragment> create(LiveGroupViewingBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveGroupViewingBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // The group viewing sheet's factory reads the post history repository.
        instance.viewModelFactory = new TimerFactory(new TimerStoreProvider(postHistoryRepositoryProvider));
      }
    }

    final class LiveCacheInjector implements AndroidInjector.Factory<LivePickCommentBottomSheetDialogFragment>, AndroidInjector<LivePickCommentBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LivePickCommentBottomSheetDialogFragment> create(LivePickCommentBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LivePickCommentBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // The pick comment sheet's factory reads the pick status repository.
        instance.viewModelFactory = new ClockFactory(new ClockStoreProvider(pickStatusRepositoryProvider));
        instance.errorViewModelProvider = errorViewModelProvider;
      }
    }

    final class LiveMenuInjector implements AndroidInjector.Factory<LivePickShareBottomSheetDialogFragment>, AndroidInjector<LivePickShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LivePickShareBottomSheetDialogFragment> create(LivePickShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LivePickShareBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        // The pick share sheet's factory reads JaltaTraRepository.
        instance.viewModelFactory = new CommentControllerFactory(new CommentProviderHolder(jaltaTraRepositoryProvider));
        instance.errorViewModelProvider = errorViewModelProvider;
      }
    }

    final class LiveListInjector implements AndroidInjector.Factory<LiveGroupViewingAllUserBottomSheetDialogFragment>, AndroidInjector<LiveGroupViewingAllUserBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<LiveGroupViewingAllUserBottomSheetDialogFragment> create(LiveGroupViewingAllUserBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LiveGroupViewingAllUserBottomSheetDialogFragment instance) {
        // The same shared setup as under MainActivity, with this subcomponent's injector.
        injectLiveGroupViewingAllUserBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class LiveStateInjector implements AndroidInjector.Factory<ShareBottomSheetDialogFragment>, AndroidInjector<ShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<ShareBottomSheetDialogFragment> create(ShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareBottomSheetDialogFragment instance) {
        injectShareBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class ShareDialogInjector implements AndroidInjector.Factory<ShareDialogFragment>, AndroidInjector<ShareDialogFragment> {
      @Override
      public AndroidInjector<ShareDialogFragment> create(ShareDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareDialogFragment instance) {
        injectShareDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    final class UserDetailInjector implements AndroidInjector.Factory<UserDetailBottomSheetDialogFragment>, AndroidInjector<UserDetailBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<UserDetailBottomSheetDialogFragment> create(UserDetailBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(UserDetailBottomSheetDialogFragment instance) {
        injectUserDetailBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
      // Empty: nothing directly under LiveViewerActivity is keyed by name.
      return Collections.emptyMap();
    }

    /**
     * LiveViewerFragment and the live pages (LiveFragment, registered by class name) of its pager.
     */
    final class LiveViewerFragmentSubcomponent implements AndroidInjector<LiveViewerFragment> {
      /**
       * LiveFragment's view model factory, injected into each live page.
       */
      final Object liveViewModelFactory = new PlayLiveFactory(new UseCaseProviders(pickStatusRepositoryProvider, postHistoryRepositoryProvider, groupViewingRepositoryProvider, billingRepositoryProvider, jaltaTraRepositoryProvider, sessionRepositoryProvider, reportRepositoryProvider));

      /**
       * Provider of the LiveFragment injector, given this subcomponent.
       */
      private final Provider<AndroidInjector.Factory<?>> childFactoryProvider = new LiveViewerFragmentChildFactoryProvider(this);

      private LiveViewerFragmentSubcomponent(LiveViewerFragment arg0) {
      }

      Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
        // The key must equal LiveFragment's fully qualified class name. For example, a
        // LiveFragment instance's getName matches this key, and the child factory's create and
        // inject then run on it.
        return Collections.singletonMap("com.braterio.smash.feature.live_viewer.LiveFragment", childFactoryProvider);
      }

      DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The class keys come straight from LiveViewerSubcomponent, since this subcomponent adds
        // none. The name keys are only its own, because the parent has none to merge.
        return DispatchingAndroidInjector_Factory.newInstance(LiveViewerSubcomponent.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
      }

      @Override
      public void inject(LiveViewerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The two view model providers are shared holder instances. The player comes from an
        // unscoped provider and the view helper from the feature gate provider, each cast to its
        // field's type.
        instance.livePlayerViewModelFactory = SessionProvider.Holder.INSTANCE;
        instance.liveNowPlayingViewModelFactory = LiveInfoViewModelProvider.InstanceHolder.INSTANCE;
        instance.player = (app.feature.groupviewing.refresh.LiveStreamSourceFactory) liveStreamSourceFactoryProvider.get();
        instance.playerViewHelper = (app.feature.groupviewing.refresh.FeatureGate) featureGateProvider.get();
      }

      /**
       * Typed Object because the key is a class name. create returns this, so one object serves
       * every LiveFragment injected through this subcomponent.
       */
      final class ChildFactory implements AndroidInjector.Factory<Object>, AndroidInjector<Object> {
        @Override
        public AndroidInjector<Object> create(Object arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(Object instance) {
          // Every instance gets injectHost, and the LiveFragment fields follow only when the
          // instance is one.
          injectHost(instance, dispatchingAndroidInjector());
          if (instance instanceof LiveFragment) {
            LiveFragment fragment = (LiveFragment) instance;
            fragment.playerViewModelFactory = playbackViewModelProvider;
            // Cast from Object; every LiveFragment injected through this subcomponent gets this
            // same factory object.
            fragment.liveViewModelFactory = (LiveViewModel.LiveViewModelFactory) liveViewModelFactory;
            fragment.dialogViewModelFactory = groupViewingLinkViewModelProvider;
            fragment.subscriptionViewModelFactory = subscriptionViewModelProvider;
            fragment.systemNotificationViewModelFactory = errorViewModelProvider;
            // fileManager is read once per page.
            fragment.fileManager = fileManagerProvider.get();
          }
        }
      }
    }
  }

  // PickViewerActivity: the pick pager and its sheets.

  final class PickViewerSubcomponentFactory implements AndroidInjector.Factory<PickViewerActivity> {
    @Override
    public AndroidInjector<PickViewerActivity> create(PickViewerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One PickViewerSubcomponent per PickViewerActivity, and so one pickDetailViewModelFactory
      // per activity.
      return new PickViewerSubcomponent(arg0);
    }
  }

  final class PickViewerSubcomponent implements AndroidInjector<PickViewerActivity> {
    /**
     * PickDetailBottomSheetDialogFragment's view model factory, for its injection once the class
     * exists.
     */
    final Object pickDetailViewModelFactory = new app.pick.viewer.PickViewModelFactory(new app.pick.viewer.ProviderHolder(jaltaTraRepositoryProvider));

    /**
     * PickViewerFragment gets its own subcomponent through this provider; the other two serve the
     * detail and share sheets.
     */
    private final Provider<AndroidInjector.Factory<?>> pickViewerFragmentSubcomponentFactoryProvider = new PickViewerFragmentSubcomponentFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> firstChildFactoryProvider = new PickViewerFirstChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> secondChildFactoryProvider = new PickViewerSecondChildFactoryProvider(this);

    private PickViewerSubcomponent(PickViewerActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Two class keys on top of the activity entries; the detail sheet is keyed by name in the
      // method below.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(PickViewerFragment.class, pickViewerFragmentSubcomponentFactoryProvider)
          .put(ShareBottomSheetDialogFragment.class, secondChildFactoryProvider)
          .build();
    }

    Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
      // The key must equal the detail sheet's fully qualified class name.
      return Collections.singletonMap("com.braterio.smash.feature.pick_viewer.PickDetailBottomSheetDialogFragment", firstChildFactoryProvider);
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(PickViewerActivity instance) {
      injectBaseActivity(instance, dispatchingAndroidInjector());
      // A new repository factory per activity injection, over the scoped posted-pick repository.
      instance.factory = new RepositoryViewModelFactory(new RepositoryProviderHolder(postedPickRepositoryProvider));
    }

    final class PickViewerFragmentSubcomponentFactory implements AndroidInjector.Factory<PickViewerFragment> {
      @Override
      public AndroidInjector<PickViewerFragment> create(PickViewerFragment arg0) {
        Preconditions.checkNotNull(arg0);
        // Each PickViewerFragment gets its own subcomponent and its own pickVideoViewModelFactory.
        return new PickViewerFragmentSubcomponent(arg0);
      }
    }

    /**
     * PickDetailBottomSheetDialogFragment, registered by class name.
     */
    final class FirstChildFactory implements AndroidInjector.Factory<Object>, AndroidInjector<Object> {
      @Override
      public AndroidInjector<Object> create(Object arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      /**
       * Casts to DaggerBottomSheetFragment before anything else, so an instance of any other type
       * throws ClassCastException. The detail sheet's fields follow only when the instance is a
       * PickDetailBottomSheetDialogFragment.
       */
      @Override
      public void inject(Object instance) {
        ((DaggerBottomSheetFragment) instance).childFragmentInjector = dispatchingAndroidInjector();
        if (instance instanceof PickDetailBottomSheetDialogFragment) {
          PickDetailBottomSheetDialogFragment fragment = (PickDetailBottomSheetDialogFragment) instance;
          // Held as Object and cast here; there is one factory object per PickViewerSubcomponent.
          fragment.pickDetailBottomSheetViewModelFactory = (PickDetailBottomSheetViewModel.PickDetailViewModelAssistedFactory) pickDetailViewModelFactory;
          fragment.systemNotificationViewModelFactory = errorViewModelProvider;
          fragment.dialogViewModelFactory = groupViewingLinkViewModelProvider;
        }
      }
    }

    final class SecondChildFactory implements AndroidInjector.Factory<ShareBottomSheetDialogFragment>, AndroidInjector<ShareBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<ShareBottomSheetDialogFragment> create(ShareBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(ShareBottomSheetDialogFragment instance) {
        // The same shared share-sheet setup as in the other viewers.
        injectShareBottomSheetDialogFragment(instance, dispatchingAndroidInjector());
      }
    }

    /**
     * PickViewerFragment and the pick pages (PickVideoFragment, registered by class name) of its
     * pager.
     */
    final class PickViewerFragmentSubcomponent implements AndroidInjector<PickViewerFragment> {
      /**
       * PickVideoFragment's view model factory, for its injection once the class exists.
       */
      final Object pickVideoViewModelFactory = new PickModelFactory(new EmptyHolder());

      /**
       * Provider of the PickVideoFragment injector, given this subcomponent.
       */
      private final Provider<AndroidInjector.Factory<?>> childFactoryProvider = new PickViewerFragmentChildFactoryProvider(this);

      private PickViewerFragmentSubcomponent(PickViewerFragment arg0) {
      }

      Map<String, Provider<AndroidInjector.Factory<?>>> mapOfStringOfAndProviderOfAndroidInjectorFactoryOf() {
        // Unlike the live viewer's map, this one merges the parent's name keys, so the detail
        // sheet's entry stays findable by name from the pick pages alongside PickVideoFragment's
        // own entry.
        return MapBuilder.<String, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
            .putAll(PickViewerSubcomponent.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf())
            .put("com.braterio.smash.feature.pick_viewer.PickVideoFragment", childFactoryProvider)
            .build();
      }

      DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // The class keys are the activity subcomponent's, and the name keys come from the merged
        // map above.
        return DispatchingAndroidInjector_Factory.newInstance(PickViewerSubcomponent.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
      }

      @Override
      public void inject(PickViewerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.errorViewModelProvider = errorViewModelProvider;
        instance.dialogViewModelProvider = groupViewingLinkViewModelProvider;
        instance.pickPlayerViewModelProvider = ViewerSingletonProvider.SingletonHolder.INSTANCE;
        instance.pickNowPlayingViewModelProvider = SingletonProvider.SingletonHolder.INSTANCE;
        instance.pickViewerViewModelProvider = new ModelProvider(reportRepositoryProvider);
        // The pick player comes from a scoped provider, so every PickViewerFragment shares one
        // object, while the view helper comes from the feature gate provider.
        instance.player = (app.feature.groupviewing.refresh.PlayerBase) pickCacheSourceFactoryProvider.get();
        instance.playerViewHelper = (app.feature.groupviewing.refresh.FeatureGate) featureGateProvider.get();
      }

      final class ChildFactory implements AndroidInjector.Factory<Object>, AndroidInjector<Object> {
        @Override
        public AndroidInjector<Object> create(Object arg0) {
          Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public void inject(Object instance) {
          // A PickVideoFragment gets the player-page injection and its factory, then returns; any
          // other instance falls through to injectHost alone.
          if (instance instanceof PickVideoFragment) {
            PickVideoFragment fragment = (PickVideoFragment) instance;
            injectBasePlayerActivity(fragment, dispatchingAndroidInjector());
            // Cast from Object; the factory is one object per PickViewerFragmentSubcomponent.
            fragment.pickVideoViewModelFactory = (PickVideoViewModel.PickVideoViewModelFactory) pickVideoViewModelFactory;
            return;
          }
          injectHost(instance, dispatchingAndroidInjector());
        }
      }
    }
  }

  // LoginActivity: login and the profile registration that follows it.

  final class LoginSubcomponentFactory implements AndroidInjector.Factory<LoginActivity> {
    @Override
    public AndroidInjector<LoginActivity> create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One LoginSubcomponent per LoginActivity.
      return new LoginSubcomponent(arg0);
    }
  }

  final class LoginSubcomponent implements AndroidInjector<LoginActivity> {
    private final Provider<AndroidInjector.Factory<?>> firstChildFactoryProvider = new LoginFirstChildFactoryProvider(this);

    private final Provider<AndroidInjector.Factory<?>> secondChildFactoryProvider = new LoginSecondChildFactoryProvider(this);

    private LoginSubcomponent(LoginActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(LoginFragment.class, firstChildFactoryProvider)
          .put(RegisterProfileFragment.class, secondChildFactoryProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      // The name keys come from the top level, which has none.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), AppComponent2.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(LoginActivity instance) {
      // LoginActivity takes only the Dagger injector and one view model provider. It skips
      // injectBaseActivity, so it gets no network monitor, file manager or authentication provider
      // from here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      instance.viewModelProvider = errorViewModelProvider;
    }

    final class FirstChildFactory implements AndroidInjector.Factory<LoginFragment>, AndroidInjector<LoginFragment> {
      @Override
      public AndroidInjector<LoginFragment> create(LoginFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.systemNotificationViewModelProvider = errorViewModelProvider;
        // The login factory is built on each injection over the auth and subscription
        // repositories.
        instance.loginViewModelProvider = new LoginViewModelFactory(authRepositoryProvider, subscriptionRepositoryProvider);
      }
    }

    final class SecondChildFactory implements AndroidInjector.Factory<RegisterProfileFragment>, AndroidInjector<RegisterProfileFragment> {
      @Override
      public AndroidInjector<RegisterProfileFragment> create(RegisterProfileFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(RegisterProfileFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.viewModelFactory = errorViewModelProvider;
        // The registration factory uses JaltaTraRepository and resources, the same pair the
        // profile editor's dependencies take.
        instance.registerProfileViewModelFactory = new ProfileViewModelFactory(jaltaTraRepositoryProvider, resourcesProvider);
      }
    }
  }

  // JaltaTraActivity: posting a pick with its comment.

  final class JaltaTraSubcomponentFactory implements AndroidInjector.Factory<JaltaTraActivity> {
    @Override
    public AndroidInjector<JaltaTraActivity> create(JaltaTraActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One JaltaTraSubcomponent per JaltaTraActivity.
      return new JaltaTraSubcomponent(arg0);
    }
  }

  final class JaltaTraSubcomponent implements AndroidInjector<JaltaTraActivity> {
    private final Provider<AndroidInjector.Factory<?>> childFactoryProvider = new JaltaTraChildFactoryProvider(this);

    private JaltaTraSubcomponent(JaltaTraActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(JaltaTraFragment.class, childFactoryProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), AppComponent2.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(JaltaTraActivity instance) {
      // The posting activity receives only the shared base fields.
      injectBaseActivity(instance, dispatchingAndroidInjector());
    }

    final class ChildFactory implements AndroidInjector.Factory<JaltaTraFragment>, AndroidInjector<JaltaTraFragment> {
      @Override
      public AndroidInjector<JaltaTraFragment> create(JaltaTraFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(JaltaTraFragment instance) {
        // Player-page injection first; the preview player then comes from a scoped provider, so
        // every posting screen shares one object.
        injectBasePlayerActivity(instance, dispatchingAndroidInjector());
        instance.previewFactory = errorViewModelProvider;
        instance.viewModelFactory = new JaltaTraViewModelFactory2(new JaltaTraDependencies(jaltaTraRepositoryProvider, resourcesProvider));
        instance.dialogFactory = groupViewingLinkViewModelProvider;
        instance.pickPlayer = (app.feature.groupviewing.refresh.PickPreviewPlayer) pickPreviewPlayerProvider.get();
      }
    }
  }

  // SubscriptionOfferActivity: the offer sheet.

  final class SubscriptionOfferSubcomponentFactory implements AndroidInjector.Factory<SubscriptionOfferActivity> {
    @Override
    public AndroidInjector<SubscriptionOfferActivity> create(SubscriptionOfferActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // One SubscriptionOfferSubcomponent per SubscriptionOfferActivity.
      return new SubscriptionOfferSubcomponent(arg0);
    }
  }

  final class SubscriptionOfferSubcomponent implements AndroidInjector<SubscriptionOfferActivity> {
    private final Provider<AndroidInjector.Factory<?>> childFactoryProvider = new SubscriptionOfferChildFactoryProvider(this);

    private SubscriptionOfferSubcomponent(SubscriptionOfferActivity arg0) {
    }

    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(8)
          .putAll(AppComponent2.this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
          .put(SubscriptionOfferBottomSheetDialogFragment.class, childFactoryProvider)
          .build();
    }

    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), AppComponent2.this.mapOfStringOfAndProviderOfAndroidInjectorFactoryOf());
    }

    @Override
    public void inject(SubscriptionOfferActivity instance) {
      injectBaseActivity(instance, dispatchingAndroidInjector());
      // The activity and its sheet below each build their own ModelFactory, so they hold two
      // separate factory objects over one scoped billing repository. The billing manager is new
      // for each activity.
      instance.viewModelFactory = new ModelFactory(new ModelSourceHolder(billingRepositoryProvider));
      instance.playBillingManger = billingManagerProvider.get();
    }

    final class ChildFactory implements AndroidInjector.Factory<SubscriptionOfferBottomSheetDialogFragment>, AndroidInjector<SubscriptionOfferBottomSheetDialogFragment> {
      @Override
      public AndroidInjector<SubscriptionOfferBottomSheetDialogFragment> create(SubscriptionOfferBottomSheetDialogFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public void inject(SubscriptionOfferBottomSheetDialogFragment instance) {
        instance.childFragmentInjector = dispatchingAndroidInjector();
        instance.offerProvider = errorViewModelProvider;
        // A second ModelFactory, separate from the activity's, over the same scoped billing
        // repository.
        instance.viewModelFactory = new ModelFactory(new ModelSourceHolder(billingRepositoryProvider));
      }
    }
  }
}
