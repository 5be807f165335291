/*
 * Hosts the app's bottom-navigation shell. It binds the layout, builds one NavController per nav
 * graph, and routes deep links, notification-settings taps and now-playing taps either into the
 * nav graphs or into one of three viewer activities. Each viewer starts through its own
 * activity-result launcher, whose callback maps the returned intent to a NextScreen and navigates
 * inside the selected tab. onCreate attaches observers to the view model, the billing manager and
 * the process lifecycle, and onDestroy detaches the billing connection and lifecycle observer.
 * navControllerLiveData is null until setupBottomNavigation runs, so navigation helpers do nothing
 * before then.
 */
package com.braterio.smash.feature

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.braterio.smash.R
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.analytics.sendEventWith2Params
import app.analytics.sendEventWith3Params
import app.billing.callback.BillingManager
import app.billing.callback.SkuType
import app.main.BaseActivity
import app.main.ShowActionBarRunnable
import app.main.MainViewModel
import app.main.MainViewModelFactory
import app.main.NavDestinationListener
import app.main.NavSetupObserver
import app.main.ProgressDialogObserver
import app.main.PurchaseStateObserver
import app.main.PushTokenListener
import app.main.SubscriptionObserver
import app.main.ViewStateObserver
import com.braterio.smash.feature.viewer.NextScreen
import com.braterio.smash.feature.viewer.Viewer
import com.braterio.smash.feature.viewer.ViewerDispatcher
import app.databinding.ActivityMainBinding as MainActivityBinding
import com.braterio.smash.feature.common.AppProcessLifecycleObserver
import com.braterio.smash.feature.common.DeepLinkDispatcher
import app.common2.NavItem
import app.feature.dialog.ForceUpdateDialogFragment
import com.braterio.smash.feature.episode_viewer.EpisodeViewerActivity
import com.braterio.smash.feature.home.HomeFragment
import com.braterio.smash.feature.live_viewer.LiveViewerActivity
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import app.common2.DeepLink
import app.content.model.Playable as NowPlaying
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.PlayLiveList
import com.braterio.smash.model.PlayPickList
import com.braterio.smash.model.User
import com.braterio.smash.navigation.currentFragment
import com.braterio.smash.navigation.handleDeepLink
import com.braterio.smash.navigation.setupWithNavController
import com.braterio.smash.pref.UserPref
import app.ui.callbacks.onJackSafeClick
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extends BaseActivity and overrides getContentView to return the bound root view.
 */
class MainActivity : BaseActivity() {

  companion object {
    /**
     * The same list is passed to setupWithNavController, currentFragment and handleDeepLink.
     */
    val NAV_GRAPH_IDS = listOf(R.navigation.nav_home, R.navigation.nav_my_page)

    @JvmStatic
    fun restart(activity: Activity) {
      activity.startActivity(Intent(activity, MainActivity::class.java))
      activity.finish()
    }
  }

  lateinit var binding: MainActivityBinding

  @Inject
  lateinit var mainViewModelFactory: Provider<MainViewModel>

  val mainViewModel: MainViewModel by viewModels { MainViewModelFactory(this) }

  @Inject
  lateinit var playBillingManger: BillingManager

  @JvmField
  val handler = Handler(Looper.getMainLooper())
  @JvmField
  val delayedRunnable: Runnable = ShowActionBarRunnable(this)
  @JvmField
  val destinationChangedListener: NavController.OnDestinationChangedListener = NavDestinationListener(this)
  /**
   * Null until setupBottomNavigation assigns it. The navigate helpers and onSupportNavigateUp read
   * its current value and do nothing, or return false, when it or its value is null.
   */
  var navControllerLiveData: LiveData<NavController>? = null
  @JvmField
  var nowPlaying: NowPlaying? = null

  @JvmField
  var initialized = false

  @JvmField
  var appUpdateManager: ForceUpdateDialogFragment? = null
  /**
   * Registered with the process-wide lifecycle, so it fires when the whole app comes to the
   * foreground, not just this activity. The force-update check always runs. Subscription,
   * now-playing and recent purchases refresh only when UserPref.cookie is non-empty.
   */
  val processLifecycleObserver = AppProcessLifecycleObserver(
      onAppForeground = {
        mainViewModel.checkForceUpdate()
        if (UserPref.cookie.isNotEmpty()) {
          mainViewModel.refreshSubscription()
          mainViewModel.refreshNowPlaying()
          playBillingManger.queryRecentPurchases(SkuType.SUBSCRIPTION)
        }
      }
  )

  // Activity Result APIs
  val episodeViewerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      result.data?.let { intent ->
        ViewerDispatcher.dispatch(intent) { target ->
          when (target) {
            is NextScreen.Channel -> navigateToChannel(target.channelId)
            is NextScreen.User -> navigateToUser(target.user)
            else -> Unit
          }
        }
      }
    }
    mainViewModel.finishPlayer()
    mainViewModel.refreshNowPlaying()
  }

  /**
   * Works like the episode launcher but also routes LiveInfo targets to the live info screen.
   */
  val liveViewerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      result.data?.let { intent ->
        ViewerDispatcher.dispatch(intent) { target ->
          when (target) {
            is NextScreen.Channel -> navigateToChannel(target.channelId)
            is NextScreen.User -> navigateToUser(target.user)
            is NextScreen.LiveInfo -> navigateToLiveInfo(target.liveInfoId)
            else -> Unit
          }
        }
      }
    }
    mainViewModel.finishPlayer()
    mainViewModel.refreshNowPlaying()
  }

  /**
   * Pick viewer results can lead to a channel or user page or straight into another viewer. The
   * when lists all four NextScreen cases with no else branch.
   */
  val pickViewerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    if (result.resultCode == RESULT_OK) {
      result.data?.let { intent ->
        ViewerDispatcher.dispatch(intent) { target ->
          when (target) {
            is NextScreen.Channel -> navigateToChannel(target.channelId)
            is NextScreen.User -> navigateToUser(target.user)
            is NextScreen.EpisodeViewer -> launchEpisodeViewer(
              target.seriesId, target.episodeId, target.thumbnailUrl
            )
            is NextScreen.LiveViewer -> launchLiveViewer(target.liveId, target.thumbnailUrl)
          }
        }
        // Only a positive id shows the deleted message. Zero is both the extra's default and the
        // fallback for null data, so an absent extra shows nothing.
        val deletedPickId = result.data?.getLongExtra(Viewer.EXTRA_DELETED_PICK_ID, 0L) ?: 0L
        if (deletedPickId > 0L) {
          systemNotificationViewModel.onSuccess(getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY))
        }
      }
    }
    mainViewModel.finishPlayer()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // getContentView returns binding.root, so it depends on this assignment.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
    binding.lifecycleOwner = this
    binding.setViewModel(mainViewModel)

    setSupportActionBar(binding.toolbar)
    // Rewrites the intent data before setupBottomNavigation passes the intent to
    // setupWithNavController and before the deep-link dispatch below reads it.
    normalizeDeeplinkIntent(intent)

    // On recreation the bottom navigation is set up in onRestoreInstanceState instead, so it is
    // built once either way.
    if (savedInstanceState == null) {
      setupBottomNavigation()
    }

    binding.currentPlaylist.onJackSafeClick {
      // Episode and live items each log a tap event with their ids and then open the matching
      // viewer. Any other value, including null, does nothing. Each as? cast re-reads the field,
      // and its null check skips the launch if the value no longer matches.
      when (nowPlaying) {
        is NowPlaying.Episode -> {
          (this.nowPlaying as? NowPlaying.Episode).run {
            if (this != null) {
              sendEventWith3Params(
                EventName.TAP_NOW_PLAYING, EventParams.CHANNEL_ID, channelId,
                EventParams.SERIES_ID, seriesId, EventParams.EPISODE_ID, id)
              launchEpisodeViewer(seriesId, id, thumbnailUrl)
            }
          }
        }
        is NowPlaying.Live -> (this.nowPlaying as? NowPlaying.Live).run {
          if (this != null) {
            sendEventWith2Params(
              EventName.TAP_NOW_PLAYING, EventParams.CHANNEL_ID, channelId, EventParams.LIVE_ID, id
            )
            launchLiveViewer(id, thumbnailUrl)
          }
        }
        else -> Unit
      }
    }

    // Removes whatever insets listener the bottom navigation view installed on itself.
    binding.bottomNavigationView.setOnApplyWindowInsetsListener(null)

    window.decorView.run {
      // These flags lay content out behind the status and navigation bars and keep the layout
      // stable as those bars show or hide.
      systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    mainViewModel.uiModel.observe(this, ViewStateObserver(this))
    mainViewModel.forceUpdateModel.observe(this, ProgressDialogObserver(this))
    playBillingManger.connectionLiveData.observe(this, SubscriptionObserver(this))
    playBillingManger.recentPurchaseLiveData.observe(this, PurchaseStateObserver(this))
    playBillingManger.ensureConnected()

    // Everything in this block needs a stored cookie. With an empty cookie, no account setup, push
    // token request or launch deep link runs.
    if (UserPref.cookie.isNotEmpty()) {
      mainViewModel.refreshReasons()
      mainViewModel.refreshAppMessages()
      if (!UserPref.isInitializedAccount) {
        mainViewModel.initializeAccount()
      }
      if (!UserPref.isRegisterPushToken) {
        // A token is requested only while UserPref reports it unregistered. PushTokenListener
        // receives it on success, and this call adds no failure listener.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(PushTokenListener(this))
      }

      // Launch deep links are dispatched only on a fresh start, so recreation does not reopen a
      // viewer. Only pick, live and channel links are handled here, unlike onNewIntent, which also
      // routes the route-type links.
      if (savedInstanceState == null) DeepLinkDispatcher.dispatch(intent) { dest ->
        when (dest) {
          is DeepLink.Pick -> launchPickViewer(pickId = dest.pickId)
          is DeepLink.Live -> launchLiveViewer(dest.liveId, dest.thumbnailUrl)
          is DeepLink.Channel -> launchChannelLiveViewer(channelId = dest.channelId)
          else -> Unit
        }
      }
    }
    ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
  }

  override fun onDestroy() {
    // Ends the billing connection that onCreate opened with ensureConnected.
    playBillingManger.endConnection()
    // Drops any pending ShowActionBarRunnable so it cannot run after destroy.
    handler.removeCallbacks(delayedRunnable)
    ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
    super.onDestroy()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Runs the same normalization as onCreate, then dispatches with no cookie check or saved-state
    // guard. Route links go to the nav graphs, and viewer links open viewers.
    intent?.let {
      normalizeDeeplinkIntent(it)
      DeepLinkDispatcher.dispatch(it) { dest ->
        when (dest) {
          is DeepLink.ChannelRoute -> dispatchIntentToNavGraph(it)
          is DeepLink.LiveInfoRoute -> dispatchIntentToNavGraph(it)
          is DeepLink.Pick -> launchPickViewer(pickId = dest.pickId)
          is DeepLink.Live -> launchLiveViewer(dest.liveId, dest.thumbnailUrl)
          is DeepLink.Channel -> launchChannelLiveViewer(channelId = dest.channelId)
          is DeepLink.UserRoute -> dispatchIntentToNavGraph(it)
          else -> Unit
        }
      }
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)
    // A recreated activity builds the bottom navigation here, after the saved state is restored,
    // rather than in onCreate.
    setupBottomNavigation()
  }

  override fun onSupportNavigateUp(): Boolean {
    // Returns false while no NavController has been published yet.
    return navControllerLiveData?.value?.navigateUp() ?: false
  }

  override fun getContentView(): View = binding.root

  /**
   * Both tabs use the same navigate_to_channel action with searchKeyword set to null. If neither
   * tab id is selected, nothing happens.
   */
  fun navigateToChannel(channelId: Long) {
    navControllerLiveData?.value?.let { controller ->
      when (binding.bottomNavigationView.selectedItemId) {
        R.id.nav_home -> controller.navigate(R.id.navigate_to_channel, bundleOf("channelId" to channelId, "searchKeyword" to null))
        R.id.nav_my_page -> controller.navigate(R.id.navigate_to_channel, bundleOf("channelId" to channelId, "searchKeyword" to null))
      }
    }
  }

  fun navigateToLiveInfo(liveInfoId: Long) {
    navControllerLiveData?.value?.let { controller ->
      when (binding.bottomNavigationView.selectedItemId) {
        R.id.nav_home -> controller.navigate(R.id.navigate_to_live_info, bundleOf("liveInfoId" to liveInfoId))
        R.id.nav_my_page -> controller.navigate(R.id.navigate_to_live_info, bundleOf("liveInfoId" to liveInfoId))
      }
    }
  }

  /**
   * Another user's id opens their page within the current tab. For the signed-in user's id on the
   * home tab, it switches to the my page tab and then sets that tab again after 500 ms. On the my
   * page tab, it navigates to navigate_to_my_page with a null user.
   */
  fun navigateToUser(user: User) {
    navControllerLiveData?.value?.let { controller ->
      if (user.userId != UserPref.userId) {
        when (binding.bottomNavigationView.selectedItemId) {
          R.id.nav_home -> controller.navigate(R.id.navigate_to_user, bundleOf("user" to user))
          R.id.nav_my_page -> controller.navigate(R.id.navigate_to_user, bundleOf("user" to user))
        }
      } else {
        when (binding.bottomNavigationView.selectedItemId) {
          R.id.nav_home -> {
            binding.bottomNavigationView.selectedItemId = R.id.nav_my_page
            lifecycleScope.launch {
              delay(500)
              binding.bottomNavigationView.selectedItemId = R.id.nav_my_page
            }
          }
          R.id.nav_my_page -> controller.navigate(R.id.navigate_to_my_page, bundleOf("user" to null))
        }
      }
    }
  }

  // ===== 内部実装 =====

  /** 通知設定とディープリンクの正規化 */
  private fun normalizeDeeplinkIntent(intent: Intent) {
    // An intent carrying the notification-preferences category, as sent from the system
    // notification settings, gets the fixed in-app notification setting link as its data, and
    // nothing else changes.
    intent.categories?.let {
      if (it.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)) {
        intent.data = Uri.parse("https://app.example/setting/notification")
        return
      }
    }
    // The custom deep-link action carries the real link in the "link" extra, and a missing extra
    // sets the data to null.
    if (intent.action == "com.braterio.smash.action.DEEPLINK") {
      intent.data = intent.getStringExtra("link")?.let(Uri::parse)
      return
    }
  }

  /** BottomNavigation を設定 */
  private fun setupBottomNavigation() {
    val bottomNavigationView = binding.bottomNavigationView

    // 再選択時に Home の先頭へスクロール
    val reselectedListener = object : BottomNavigationView.OnNavigationItemReselectedListener {
      override fun onNavigationItemReselected(item: MenuItem) {
        val home = binding.bottomNavigationView.currentFragment(NAV_GRAPH_IDS, supportFragmentManager) as? HomeFragment
        home?.binding?.recyclerView?.smoothScrollToPosition(0)
      }
    }

    // Returns a LiveData of the selected tab's NavController, and NavSetupObserver receives each
    // controller it emits.
    val selectedNavController = bottomNavigationView.setupWithNavController(
      NAV_GRAPH_IDS, supportFragmentManager, R.id.nav_host_container, intent, reselectedListener
    )

    // Top-level destinations come from NavItem entries flagged isTopLevel, so AppBarConfiguration
    // shows no up button on them.
    val topLevelDestinationIds = NavItem.values().filter { it.isTopLevel }.map { it.destinationId }.toSet()
    val appBarConfiguration = AppBarConfiguration(topLevelDestinationIds)
    selectedNavController.observe(this, NavSetupObserver(this, appBarConfiguration))

    navControllerLiveData = selectedNavController
  }

  // ===== Viewer 起動ヘルパー =====

  private fun launchPickViewer(pickId: Long) {
    mainViewModel.showLoading()
    val intent = Intent(this, PickViewerActivity::class.java).apply {
      // The pick list is sent empty, so the viewer receives only the selected pick id.
      putParcelableArrayListExtra("EXTRA_PLAY_PICKS", PlayPickList(emptyList()))
      putExtra("EXTRA_SELECTED_PICK_ID", pickId)
    }
    pickViewerLauncher.launch(intent)
  }

  private fun launchChannelLiveViewer(channelId: String) {
    mainViewModel.showLoading()
    val intent = Intent(this, LiveViewerActivity::class.java).apply {
      putParcelableArrayListExtra(
        "EXTRA_PLAY_LIVES",
        PlayLiveList(listOf(PlayLive(id = 0L, thumbnailUrl = "", inviteKey = channelId)))
      )
      putExtra("EXTRA_SELECTED_LIVE_ID", 0L)
      putExtra("EXTRA_THUMBNAIL_URL", "")
    }
    liveViewerLauncher.launch(intent)
  }

  private fun dispatchIntentToNavGraph(intent: Intent) {
    // Hands the intent to handleDeepLink with the same graph list used when setting up the tabs.
    binding.bottomNavigationView.handleDeepLink(NAV_GRAPH_IDS, supportFragmentManager, intent)
  }

  fun launchEpisodeViewer(seriesId: Long, episodeId: Long, thumbnailUrl: String) {
    mainViewModel.showLoading()
    val intent = Intent(this, EpisodeViewerActivity::class.java).apply {
      putExtra("EXTRA_SERIES_ID", seriesId)
      putExtra("EXTRA_EPISODE_ID", episodeId)
      putExtra("EXTRA_THUMBNAIL_URL", thumbnailUrl)
    }
    episodeViewerLauncher.launch(intent)
  }

  fun launchLiveViewer(liveId: Long, thumbnailUrl: String) {
    mainViewModel.showLoading()
    // Wraps the single live in a one-item list and also sends its id as the selected id.
    val intent = Intent(this, LiveViewerActivity::class.java).apply {
      putParcelableArrayListExtra(
        "EXTRA_PLAY_LIVES",
        PlayLiveList(listOf(PlayLive(id = liveId, thumbnailUrl = thumbnailUrl)))
      )
      putExtra("EXTRA_SELECTED_LIVE_ID", liveId)
      putExtra("EXTRA_THUMBNAIL_URL", thumbnailUrl)
    }
    liveViewerLauncher.launch(intent)
  }

  /**
   * The billing manager under its spelled-out name.
   */
  val playBillingManager: BillingManager
    get() = playBillingManger

  // The names the event handlers call.

  fun navigateToChannel2(channelId: Long) = navigateToChannel(channelId)

  /**
   * Like navigateToChannel2 above, these forward unchanged to the methods without the suffix.
   */
  fun navigateToLiveInfo2(liveInfoId: Long) = navigateToLiveInfo(liveInfoId)

  fun navigateToUser2(user: User) = navigateToUser(user)

  /**
   * Your own user opens the my page tab; any other user opens their page.
   */
  fun navigateToMyPage(user: User) = navigateToUser(user)

  /**
   * Both viewer entry points delegate to the launch helpers, so their results come back through
   * the matching launcher callbacks.
   */
  fun navigateToEpisodeViewer(seriesId: Long, episodeId: Long, thumbnailUrl: String) =
    launchEpisodeViewer(seriesId, episodeId, thumbnailUrl)

  fun navigateToLiveViewer(liveId: Long, thumbnailUrl: String) = launchLiveViewer(liveId, thumbnailUrl)
}
