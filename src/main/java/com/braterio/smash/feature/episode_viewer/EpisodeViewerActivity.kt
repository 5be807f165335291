/*
 * Runs a full-screen, secure episode viewer that hosts a navigation graph. launch puts the series
 * id, episode id and thumbnail URL into an intent. onCreate reads them back as the start arguments
 * of nav_episode_viewer, then observes the subscription plan. The destination listener is attached
 * only between onResume and onPause. When a channel is unfollowed or a user is selected, the
 * activity returns its own intent with the value as RESULT_OK and finishes. The other viewer
 * events do nothing here.
 */
package com.braterio.smash.feature.episode_viewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.braterio.smash.R
import app.databinding.ActivityEpisodeViewerBinding as FragmentContainerBinding
import com.braterio.smash.model.User
import app.main.BaseActivity
import app.episode.viewer.listeners.ActivityResultListener
import app.episode.viewer.listeners.EpisodeViewerFragmentArgs
import app.episode.viewer.listeners.EpisodeViewerNavListener
import app.episode.viewer.listeners.SubscriptionPlanObserver
import app.episode.viewer.listeners.SubscriptionViewModelFactory2
import app.common2.SubscriptionViewModel
import app.feature.viewer.ViewerEventListener
import javax.inject.Inject
import javax.inject.Provider

class EpisodeViewerActivity : BaseActivity(), ViewerEventListener {

    private lateinit var binding: FragmentContainerBinding

    @Inject
    lateinit var viewModelProvider: Provider<SubscriptionViewModel>

    private val subscriptionViewModel by viewModels<SubscriptionViewModel>(factoryProducer = {
        SubscriptionViewModelFactory2(this)
    })

    /**
     * This is lazy because the NavHostFragment exists only once setContentView has inflated the
     * layout. Its first use in onCreate comes after that.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private val destinationListener = EpisodeViewerNavListener.INSTANCE

    /**
     * Result launchers must be registered before the activity reaches STARTED, so this is done at
     * field initialisation.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this) as ActivityResultCallback<ActivityResult>)

    /**
     * The names the subscription observers and the factory read the launcher, the view model and
     * its provider by.
     */
    @JvmField
    val subscriptionLauncher: ActivityResultLauncher<Intent> = resultLauncher

    fun getViewModel(): SubscriptionViewModel = subscriptionViewModel

    val subscriptionViewModelFactory: Provider<SubscriptionViewModel>
        get() = viewModelProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_viewer)
        // Content is laid out under the status and navigation bars. The stable flag keeps insets
        // steady as the bars show or hide.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        // FLAG_SECURE blocks screenshots and display on non-secure screens. KEEP_SCREEN_ON keeps
        // the display awake while the window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // A missing id becomes -1 and a missing thumbnail becomes an empty string, and both are
        // passed on unchecked.
        val seriesId = intent.getLongExtra(EXTRA_SERIES_ID, -1)
        val episodeId = intent.getLongExtra(EXTRA_EPISODE_ID, -1)
        val thumbnailUrl = intent.getStringExtra(EXTRA_THUMBNAIL_URL) ?: ""
        // The bundle becomes the arguments of the graph's start destination.
        navController.setGraph(
            R.navigation.nav_episode_viewer,
            EpisodeViewerFragmentArgs(seriesId, episodeId, thumbnailUrl).toBundle()
        )
        // The activity is the lifecycle owner, so the observer stays active until the activity is
        // destroyed.
        subscriptionViewModel.subscriptionPlan.observe(this, SubscriptionPlanObserver(this))
    }

    override fun onPause() {
        // This pairs with the add in onResume, so the listener is registered only while the
        // activity is resumed.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun getContentView(): View = binding.root

    override fun onSeriesFollowed(seriesId: Long) {
    }

    override fun onChannelUnfollowed(channelId: Long) {
        // The launch intent is reused as the result, so the caller also gets back the original
        // series, episode and thumbnail extras.
        intent.putExtra(EXTRA_CHANNEL_ID, channelId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onEpisodeSelected(seriesId: Long, episodeId: Long, thumbnailUrl: String) {
    }

    override fun onLiveSelected(liveId: Long, thumbnailUrl: String) {
    }

    override fun onUserSelected(user: User) {
        // This follows the same result path as onChannelUnfollowed, carrying the selected User.
        intent.putExtra(EXTRA_USER_ID, user)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val defaultCode = 0

        private const val EXTRA_SERIES_ID = "EXTRA_SERIES_ID"
        private const val EXTRA_EPISODE_ID = "EXTRA_EPISODE_ID"
        private const val EXTRA_THUMBNAIL_URL = "EXTRA_THUMBNAIL_URL"
        private const val EXTRA_CHANNEL_ID = "EXTRA_CHANNEL_ID"
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"

        /**
         * The activity starts through the caller's launcher, so its result reaches that launcher's
         * callback.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            seriesId: Long,
            episodeId: Long,
            thumbnailUrl: String
        ) {
            val intent = Intent(activity, EpisodeViewerActivity::class.java).apply {
                putExtra(EXTRA_SERIES_ID, seriesId)
                putExtra(EXTRA_EPISODE_ID, episodeId)
                putExtra(EXTRA_THUMBNAIL_URL, thumbnailUrl)
            }
            launcher.launch(intent)
        }
    }
}
