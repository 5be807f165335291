/*
 * Opens the pick-post screen and returns its result to the caller. `launch` packs the pick's id,
 * media type, thumbnail URL, optional streaming URL and comment into intent extras, and `onCreate`
 * reads the same keys back into `JaltaTraFragmentArgs`. Those arguments become the start arguments
 * of the `nav_pick_post` graph, whose navigation controller also drives the toolbar. The shared
 * `NavigationTracker` listener is attached only between `onResume` and `onPause`. `onPickSelected`
 * writes the created pick id and comment onto the activity's intent, returns it as `RESULT_OK` and
 * finishes.
 */
package com.braterio.smash.feature.pick_post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.main.BaseActivity
import app.databinding.ActivityPickPostBinding as ToolbarBinding
import app.jaltatra.NavigationTracker
import app.jaltatra.JaltaTraFragmentArgs
import app.jaltatra.JaltaTraActivityHolder as PickPostNavigateUpListener
import app.jaltatra.PickSelectionListener
import com.braterio.smash.R
import com.braterio.smash.model.PickMedia

class JaltaTraActivity : BaseActivity(), PickSelectionListener {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The result extra that carries the posted comment back to the caller.
         */
        const val EXTRA_UPDATED_PICK_COMMENT = "EXTRA_UPDATED_PICK_COMMENT"

        /**
         * Read by NavigationTracker; it holds no state.
         */
        const val staticState = 0

        /**
         * The extra keys written here must match the literals that `onCreate` reads. No launch
         * options are passed to the launcher.
         */
        fun launch(
            activity: Activity, launcher: ActivityResultLauncher<Intent>, pickId: Long,
            pickMedia: PickMedia, pickThumbnailUrl: String, pickStreamingUrl: String?, pickComment: String
        ) {
            val intent = Intent(activity, JaltaTraActivity::class.java)
                .putExtra("EXTRA_PICK_ID", pickId)
                .putExtra("EXTRA_PICK_MEDIA", pickMedia)
                .putExtra("EXTRA_PICK_THUMBNAIL_URL", pickThumbnailUrl)
            // A null streaming URL writes no extra, so `onCreate` receives an empty string from
            // `orEmpty()`.
            pickStreamingUrl?.let { intent.putExtra("EXTRA_PICK_STREAMING_URL", pickStreamingUrl)}
            intent.putExtra("EXTRA_PICK_COMMENT", pickComment)
            launcher.launch(intent, null)
        }
    }

    /**
     * `getContentView` reads this, so it must run after `onCreate` has assigned it. An earlier
     * read throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ToolbarBinding

    private lateinit var appBarConfiguration: AppBarConfiguration

    val navListener = NavigationTracker.instance

    override fun getContentView(): View {
        return binding.root
    }

    /**
     * The lookup is lazy, so it first runs in `onCreate` after `setContentView` has inflated the
     * layout holding `nav_host_fragment`. The cast throws if that id is not a `NavHostFragment`.
     */
    val navController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_post)
        // Prevent screenshots of the post form
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        // A missing id becomes -1 and missing strings become "". A missing media extra makes the
        // cast to the non-null `PickMedia` throw.
        val args = JaltaTraFragmentArgs(
            intent.getLongExtra("EXTRA_PICK_ID", -1),
            intent.getSerializableExtra("EXTRA_PICK_MEDIA") as PickMedia,
            intent.getStringExtra("EXTRA_PICK_THUMBNAIL_URL").orEmpty(),
            intent.getStringExtra("EXTRA_PICK_STREAMING_URL").orEmpty(),
            intent.getStringExtra("EXTRA_PICK_COMMENT").orEmpty()
        )
        // Passing the bundle with the graph hands these values to the start destination as its
        // navigation arguments.
        navController.setGraph(R.navigation.nav_pick_post, args.toBundle())
        setSupportActionBar(binding.toolbar)

        val listener = PickPostNavigateUpListener(this)
        // The fallback listener is consulted when `NavigationUI.navigateUp` cannot move up within
        // the graph.
        appBarConfiguration = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener(listener)
            .build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
    }

    override fun onSupportNavigateUp(): Boolean {
        // `super` is reached only when the navigation controller and the fallback listener both
        // report that they did not handle the up action.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun onPause() {
        // Removing the listener here and adding it back in `onResume` means it sees destination
        // changes only while the activity is resumed, and it is never registered twice.
        navController.removeOnDestinationChangedListener(navListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(navListener)
    }

    override fun onPickSelected(pickId: Long, comment: String) {
        // The values go onto the activity's own launching intent, so the caller also receives
        // every original extra. The comment key equals `EXTRA_UPDATED_PICK_COMMENT`.
        intent.putExtra("EXTRA_CREATED_PICK_ID", pickId)
        intent.putExtra("EXTRA_UPDATED_PICK_COMMENT", comment)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
