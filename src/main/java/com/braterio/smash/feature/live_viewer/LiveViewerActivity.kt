/*
 * Hosts a full-screen live viewer: launch packs a live list, the selected live id and a thumbnail
 * URL into an Intent, and onCreate reads them back and hands them as start arguments to the
 * nav_live_viewer graph. A subscription view model is observed for its plan, and activities
 * started through resultLauncher either confirm a subscription or close the viewer. Channel
 * unfollow, user selection and series follow each write one extra into the launching intent and
 * finish with RESULT_OK. The shared destination listener is attached only between onResume and
 * onPause.
 */
package com.braterio.smash.feature.live_viewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.braterio.smash.R
import app.databinding.ActivityLiveViewerBinding
import app.main.BaseActivity
import app.common2.SubscriptionViewModel
import app.feature.viewer.ViewerEventListener
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.PlayLiveList
import com.braterio.smash.model.User
import javax.inject.Inject
import javax.inject.Provider
import app.live.viewer.DestinationChangedListener
import app.live.viewer.SubscriptionPlanObserver
import app.live.viewer.SubscriptionViewModelFactory
import app.live.viewer.LiveViewerFragmentArgs as LiveViewerArgs

class LiveViewerActivity : BaseActivity(), ViewerEventListener {

    companion object {
        const val NOT_SET = 0

        /**
         * Starts the viewer through the caller's launcher, so the result is delivered back to that
         * caller; the extra keys written here must match the ones read in onCreate.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            playLives: PlayLiveList,
            selectedLiveId: Long,
            thumbnailUrl: String
        ) {
            val intent = Intent(activity, LiveViewerActivity::class.java)
                .putParcelableArrayListExtra("EXTRA_PLAY_LIVES", playLives)
                .putExtra("EXTRA_SELECTED_LIVE_ID", selectedLiveId)
                .putExtra("EXTRA_THUMBNAIL_URL", thumbnailUrl)
            launcher.launch(intent, null)
        }
    }

    private lateinit var binding: ActivityLiveViewerBinding

    @Inject
    lateinit var viewModelFactory: Provider<SubscriptionViewModel>
    val subscriptionViewModel: SubscriptionViewModel by viewModels { SubscriptionViewModelFactory(this) }
    /**
     * Resolved lazily on first use, so it must not be read before setContentView has put
     * nav_host_fragment into the layout; onCreate keeps that order.
     */
    private val navController: NavController by lazy {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fragment.navController
    }
    private val destinationListener = DestinationChangedListener.INSTANCE
    /**
     * Registered while the activity is constructed, as registerForActivityResult requires.
     * RESULT_OK reports a successful subscription, RESULT_CANCELED closes the viewer, and any
     * other code is ignored.
     */
    @JvmField
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> subscriptionViewModel.successSubscription()
                Activity.RESULT_CANCELED -> finish()
            }
        }

    /**
     * The provider and view model under the names the factory and observers read.
     */
    val subscriptionViewModelFactory get() = viewModelFactory

    override fun getContentView(): View = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_viewer)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays; the next flag
        // keeps the screen awake while the viewer is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val playLives = intent.getParcelableArrayListExtra<PlayLive>("EXTRA_PLAY_LIVES") as PlayLiveList
        // Falls back to -1 when the extra is absent, as when the activity was not started through
        // launch.
        val selectedLiveId = intent.getLongExtra("EXTRA_SELECTED_LIVE_ID", -1L)
        val thumbnailUrl = intent.getStringExtra("EXTRA_THUMBNAIL_URL") ?: ""
        navController.setGraph(
            R.navigation.nav_live_viewer,
            LiveViewerArgs(playLives, selectedLiveId, thumbnailUrl).toBundle()
        )
        subscriptionViewModel.subscriptionPlan.observe(this, SubscriptionPlanObserver(this))
    }

    override fun onPause() {
        // Removed before super.onPause and re-added in onResume, so the shared listener is
        // registered at most once and only while the activity is resumed.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onChannelUnfollowed(channelId: Long) {
        // Writes onto the intent that started this activity, so the returned result carries the
        // launch extras plus this one.
        intent.putExtra("EXTRA_CHANNEL_ID", channelId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onUserSelected(user: User) {
        intent.putExtra("EXTRA_USER_ID", user)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSeriesFollowed(seriesId: Long) {
        intent.putExtra("EXTRA_LIVE_INFO_ID", seriesId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onEpisodeSelected(episodeId: Long, seriesId: Long, thumbnailUrl: String) {
    }

    override fun onLiveSelected(liveId: Long, thumbnailUrl: String) {
    }
}
