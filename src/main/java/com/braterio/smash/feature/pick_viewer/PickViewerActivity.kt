/*
 * Shows a list of posted picks in a full-screen, screenshot-blocked viewer and reports the user's
 * choice back to whoever launched it as an activity result. The caller uses start(), which packs
 * the picks and the selected id into the intent. onCreate reads them back and observes the view
 * model's state with PickViewerStateObserver. It then either sets the navigation graph with those
 * arguments or, when no picks came in, asks the view model to fetch one. Every selection callback
 * writes its extras onto the activity's own launching intent, sets RESULT_OK with it and finishes,
 * so the returned intent still carries the extras start() put in.
 */
package com.braterio.smash.feature.pick_viewer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.braterio.smash.R
import app.databinding.ActivityPickViewerBinding
import app.main.BaseActivity
import app.feature.viewer.ViewerEventListener
import com.braterio.smash.model.PlayPickList
import com.braterio.smash.model.PostedPick
import com.braterio.smash.model.User
import javax.inject.Inject
import app.pick.viewer.DestinationChangedListener
import app.pick.viewer.FinishActivityRunnable
import app.pick.viewer.PickSelectionListener
import app.pick.viewer.PickViewModel
import app.pick.viewer.PickViewerActivityViewModelFactory
import app.pick.viewer.PickViewerFragmentArgs
import app.pick.viewer.PickViewerStateObserver

class PickViewerActivity : BaseActivity(), ViewerEventListener, PickSelectionListener {

    @Inject
    lateinit var factory: PickViewModel.PickViewModelAssistedFactory

    private lateinit var binding: ActivityPickViewerBinding

    /**
     * Created lazily by PickViewerActivityViewModelFactory on first access, which is the binding
     * assignment in onCreate.
     */
    private val viewModel: PickViewModel by viewModels {
        PickViewerActivityViewModelFactory(
            this
        )
    }

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    private val runnable = FinishActivityRunnable(this)

    /**
     * The names PickViewerStateObserver and the view model factory read these by.
     */
    @JvmField
    val finishRunnable: Runnable = runnable

    val pickLoadViewModelFactory: PickViewModel.PickViewModelAssistedFactory
        get() = factory

    /**
     * Public wrapper so code outside this class can reach the private showPicks.
     */
    fun showPickList(playPicks: PlayPickList, selectedPickId: Long) = showPicks(playPicks, selectedPickId)

    /**
     * Lazy because the NavHostFragment exists only after setContentView in onCreate; the cast
     * throws if the layout lacks nav_host_fragment.
     */
    private val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private val destinationListener = DestinationChangedListener.INSTANCE

    /**
     * binding is assigned in onCreate, so calling this earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentView(): View {
        return binding.root
    }

    override fun onSeriesFollowed(seriesId: Long) {

    }

    override fun onChannelUnfollowed(channelId: Long) {
        intent.putExtra("EXTRA_CHANNEL_ID", channelId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Replaces the graph and opens its start destination with the picks and selected id as
     * arguments; calling it again restarts the graph.
     */
    private fun showPicks(playPicks: PlayPickList, selectedPickId: Long) {
        navController.setGraph(
            R.navigation.nav_pick_viewer,
            PickViewerFragmentArgs(playPicks, selectedPickId)
                .toBundle()
        )
    }

    override fun onPickIdSelected(pickId: Long) {
        intent.putExtra("EXTRA_DELETED_PICK_ID", pickId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_viewer)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Lets the content lay out behind the status and navigation bars.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // FLAG_SECURE blocks screenshots and display on non-secure screens; the next flag keeps
        // the screen from sleeping while viewing.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // start() always puts this extra; the list comes back as a plain ArrayList, and an absent
        // one as an empty list.
        val playPicks = PlayPickList(intent.getParcelableArrayListExtra<PostedPick>("EXTRA_PLAY_PICKS") ?: arrayListOf())
        // A missing extra yields DEFAULT_VALUE, so 0.
        val selectedPickId = intent.getLongExtra("EXTRA_SELECTED_PICK_ID", DEFAULT_VALUE.toLong())

        viewModel.uiState.observe(this, PickViewerStateObserver(this, selectedPickId))

        // An empty list, from an absent or empty extra, triggers a load through the view model
        // instead of opening the graph.
        if (playPicks.isEmpty()) {
            viewModel.fetchPick()
        } else {
            showPicks(playPicks, selectedPickId)
        }
    }

    override fun onPause() {
        // Paired with onResume, so the shared listener only sees destination changes while this
        // activity is in the foreground.
        navController.removeOnDestinationChangedListener(destinationListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onEpisodeSelected(episodeId: Long, seriesId: Long, thumbnailUrl: String) {
        intent.putExtra("EXTRA_PLAY_EPISODE_ID", episodeId)
        intent.putExtra("EXTRA_PLAY_SERIES_ID", seriesId)
        intent.putExtra("EXTRA_PLAY_EPISODE_THUMBNAIL_URL", thumbnailUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onLiveSelected(liveId: Long, thumbnailUrl: String) {
        intent.putExtra("EXTRA_PLAY_LIVE_ID", liveId)
        intent.putExtra("EXTRA_PLAY_LIVE_THUMBNAIL_URL", thumbnailUrl)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onUserSelected(user: User) {
        intent.putExtra("EXTRA_USER_ID", user)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Launching through the ActivityResultLauncher delivers the RESULT_OK intent set by the
         * callbacks to the caller's result callback.
         */
        fun start(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            playPicks: PlayPickList,
            selectedPickId: Long
        ) {
            val intent = Intent(activity, PickViewerActivity::class.java).apply {
                putParcelableArrayListExtra("EXTRA_PLAY_PICKS", playPicks)
                putExtra("EXTRA_SELECTED_PICK_ID", selectedPickId)
            }
            launcher.launch(intent, null)
        }
    }
}
