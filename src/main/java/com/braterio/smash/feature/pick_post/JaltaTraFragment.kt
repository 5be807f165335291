/*
 * Shows the post form for a pick: a thumbnail, plus a looping player when the pick is a video with
 * a streaming URL, a comment field and send controls. On every start the preview frame shrinks to
 * a smaller size and margin, then focus moves to the form and the soft keyboard opens. A single
 * tap outside the field closes the keyboard. Leaving the screen goes through a
 * discard-confirmation dialog, shown by the back callback when it is enabled and by the up button
 * when `hasUnsavedInput` is set. Click handling and LiveData reactions live in separate listener
 * and observer classes that take the fragment and read its state through the public properties and
 * fields.
 */
package com.braterio.smash.feature.pick_post

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentPickPostBinding as PostFormBinding
import app.common2.ErrorViewModel
import app.animation.SizeMarginAnimation
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.SimpleAlertDialogFragment
import app.feature.groupviewing.refresh.BasePlayerActivity
import app.feature.groupviewing.refresh.PickPreviewPlayer
import app.feature.groupviewing.refresh.PlayerBase
import app.jaltatra.DialogViewModelFactory
import app.jaltatra.GestureClickThroughListener
import app.jaltatra.GestureTouchForwarder
import app.jaltatra.HideControlsAnimationListener
import app.jaltatra.NgWordErrorHider
import app.jaltatra.JaltaTraDisposeObserver
import app.jaltatra.JaltaTraFlagsObserver
import app.jaltatra.JaltaTraFragmentArgs
import app.jaltatra.JaltaTraLayoutListener
import app.jaltatra.JaltaTraResultObserver
import app.jaltatra.JaltaTraSendListener
import app.jaltatra.JaltaTraSubmitListener
import app.jaltatra.JaltaTraViewModel as PickPostViewModel
import app.jaltatra.JaltaTraViewModelFactory
import app.jaltatra.SystemNotificationViewModelFactory
import app.ui.callbacks.BindingAdapters
import coil.load
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.braterio.smash.R
import com.braterio.smash.feature.common.widget.EmojiTextInputEditText
import com.braterio.smash.model.PickMedia
import com.braterio.smash.pref.UserPref
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class JaltaTraFragment : BasePlayerActivity(R.layout.fragment_pick_post) {

    val binding: PostFormBinding by BindingAdapters.autoCleared(this)

    val argsViewModel: JaltaTraFragmentArgs by navArgs()

    /**
     * `activityViewModels` scopes this to the host activity, so every fragment of that activity
     * using this factory gets the same instance.
     */
    val pickViewModel: ErrorViewModel by activityViewModels<ErrorViewModel>(
        factoryProducer = { SystemNotificationViewModelFactory(this) })

    val previewViewModel by viewModels<PickPostViewModel>(
        factoryProducer = { JaltaTraViewModelFactory(this) })

    val dialogViewModel: GroupViewingLinkViewModel by viewModels(
        factoryProducer = { DialogViewModelFactory(this) })

    @Inject
    lateinit var previewFactory: Provider<ErrorViewModel>

    @Inject
    lateinit var viewModelFactory: PickPostViewModel.Factory

    @Inject
    lateinit var dialogFactory: Provider<GroupViewingLinkViewModel>

    @Inject
    lateinit var pickPlayer: PickPreviewPlayer

    var hasFocus = false

    /**
     * This is a data-binding observable bound to the layout as `observableList`; it is distinct
     * from the `OnBackPressedCallback` held in `backCallback`.
     */
    val backPressedCallback = ObservableBoolean(false)

    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    val mainHandler4 = Handler(Looper.getMainLooper())

    var retryCount = 0

    @JvmField
    var hasUnsavedInput = false

    /**
     * The names the factories and listeners read the injected providers and the arguments by.
     */
    val dialogViewModelFactory: Provider<GroupViewingLinkViewModel>
        get() = dialogFactory

    val systemNotificationViewModelFactory: Provider<ErrorViewModel>
        get() = previewFactory

    val jaltaTraViewModelFactory: PickPostViewModel.Factory
        get() = viewModelFactory

    val args: JaltaTraFragmentArgs
        get() = argsViewModel

    /**
     * The activity-scoped notification view model (the same instance as pickViewModel), for the
     * result observer.
     */
    @JvmField
    val `systemNotificationViewModel$delegate`: Lazy<ErrorViewModel> =
        activityViewModels<ErrorViewModel>(factoryProducer = { SystemNotificationViewModelFactory(this) })

    /**
     * The callback is created disabled, so back presses reach the activity's normal handling until
     * something enables it. Property initializers run at construction, so `backCallback` already
     * exists here despite being declared below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)
    }

    @JvmField
    val backCallback = object : OnBackPressedCallback(false) {
        // here show the dialog
        override fun handleOnBackPressed() {
            showDiscardDialog()
        }
    }

    /**
     * The dialog is added to `childFragmentManager`, which ties it to this fragment's lifecycle.
     * Its `CONFIRM_DISPOSE` tag and the message and button strings travel in the arguments bundle.
     */
    fun showDiscardDialog() {
        val dialogArgs = Bundle()
        dialogArgs.putString("SimpleAlertDialogFragment", SimpleAlertDialogFragment.DialogTag.CONFIRM_DISPOSE.name)
        dialogArgs.putString("ARG_MESSAGE_STRING", getString(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE))
        dialogArgs.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", getString(R.string.L_OK))
        dialogArgs.putString("ARG_NEGATIVE_BUTTON_TEXT_STRING", getString(R.string.L_CANCEL))

        val newInstance = SimpleAlertDialogFragment()
        newInstance.arguments = dialogArgs
        newInstance.isCancelable = true
        newInstance.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
    }

    /**
     * The player base class obtains the injected preview player through this override.
     */
    override val streamSource: PlayerBase get() {
        return pickPlayer
    }

    override fun getPlayerView(): PlayerView {
        return binding.playerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Options-menu participation lets `onOptionsItemSelected` receive the home item.
        setHasOptionsMenu(true)
        (requireActivity() as? AppCompatActivity)?.let {
            // The `as?` cast skips the icon swap when the host is not an `AppCompatActivity`.
            it.getSupportActionBar()?.setHomeAsUpIndicator(R.drawable.ic_close_24dp);
        }
    }

    /**
     * The same instance is added in `onViewCreated` and removed in `onDestroyView`; removal only
     * works with that identical object.
     */
    val layoutListener = JaltaTraLayoutListener(this)

    override fun onDestroy() {
        // The player is released before the base class's own teardown runs.
        pickPlayer.release()

        streamSource.removeListener(this)

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Disabling the callback stops back presses after the view is gone from trying to show the
        // discard dialog.
        backCallback.isEnabled = false
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener)
        super.onDestroyView()
    }

    @JvmField
    val scrollRunnable = NgWordErrorHider(this)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When there is no unsaved input, the activity finishes without this method setting
            // any result.
            if (hasUnsavedInput) showDiscardDialog() else requireActivity().finish()
            return true
        }
        return false
    }

    override fun onPause() {
        pickPlayer.video()
        // The keyboard is hidden using whichever view currently holds focus in the activity.
        BindingAdapters.hideKeyboard(requireContext(), activity?.currentFocus)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Playback and the bound flag change only when the keyboard is already showing at resume.
        if (BindingAdapters.isKeyboardShown(requireActivity())) {
            pickPlayer.play()
            backPressedCallback.set(true)
        }
    }

    override fun onStart() {
        super.onStart()

        // Because this runs in `onStart`, returning from the background replays the shrink
        // animation.
        startPreviewAnimation()
    }

    fun startPreviewAnimation() {
        val previewFrame = binding.previewContainer
        // For example, a target height of 640 px gives a width of `(640 * 0.5625).toInt()` = 360
        // px.
        val layoutHeight = resources.getDimensionPixelSize(R.dimen.pick_preview_height_transformed)

        // Width follows a 9:16 ratio of the target height
        val sizeAnimation = SizeMarginAnimation(
            previewFrame, (layoutHeight * 0.5625f).toInt(), layoutHeight)

        // Only the top margin changes; the left, right and bottom targets are 0.
        sizeAnimation.setTargetMargins(resources.getDimensionPixelSize(R.dimen.pick_preview_margin_top_transformed), 0, 0, 0)

        // Duration of the animation in millis
        sizeAnimation.duration = 200
        sizeAnimation.setAnimationListener(HideControlsAnimationListener (this) {
            // The view can be destroyed during the 200 ms animation, so it is checked first. The
            // keyboard opens for `commentField` only if `focusField` actually accepted focus.
            if (this@JaltaTraFragment.view != null && binding.focusField.requestFocus()) {
                val currentContext = context
                if (currentContext != null) {
                    val inputTarget: EmojiTextInputEditText = binding.commentField
                    // The `!!` throws if the input method service is unavailable from this
                    // context.
                    val inputManager = ContextCompat.getSystemService(currentContext, InputMethodManager::class.java)!!
                    inputManager.showSoftInput(inputTarget, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        })

        previewFrame.startAnimation(sizeAnimation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // These bindings give the layout its view models, media type, thumbnail URL and the
        // observable flag before any listeners are attached.
        binding.pickerViewModel = previewViewModel
        binding.userViewModel = playerViewModel

        binding.pickMedia = argsViewModel.pickMedia
        binding.text = UserPref.instance.thumbnailUrl

        binding.observableList = backPressedCallback
        requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener)

        val imageView = binding.thumbnailImage
        imageView.load(argsViewModel.pickThumbnailUrl)

        // A photo pick, or a video whose streaming URL arrived blank (the activity maps a missing
        // URL to ""), skips the player and shows only the thumbnail.
        if (argsViewModel.pickMedia == PickMedia.VIDEO && ! argsViewModel.pickStreamingUrl.isBlank()) {
            pickPlayer.initPlayer()

            // `REPEAT_MODE_ALL` makes the preview loop continuously.
            pickPlayer.player?.repeatMode = Player.REPEAT_MODE_ALL

            pickPlayer?.video()

            attachPlayer()

            loadStreamUrl(argsViewModel.pickStreamingUrl, "")
        }

        // A single tap outside the comment field hides the keyboard
        val detector = GestureDetector(activity, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                var context=this@JaltaTraFragment.activity
                    if (context != null) {
                            if (BindingAdapters.isKeyboardShown(context)) {
                                BindingAdapters.hideKeyboard(requireContext(), requireActivity().currentFocus)
                            }
                    }

                return true
            }
        })

        // The layout and the preview frame feed the same gesture detector through two different
        // touch wrappers.
        binding.layout.setOnTouchListener(GestureTouchForwarder(detector))
        binding.previewContainer.setOnTouchListener(GestureClickThroughListener(detector))

        with(binding.commentField) {
            // Turning off horizontal scrolling lets long comments wrap, and `maxLines` caps the
            // visible height at four lines.
            setHorizontallyScrolling(false)
            maxLines = 4
        }

        binding.cardView.setOnClickListener(JaltaTraSubmitListener(this))
        binding.button.setOnClickListener(JaltaTraSendListener(this))

        // Each observer is bound to `viewLifecycleOwner`, so it stops receiving updates once the
        // view is destroyed and is registered afresh when the view is recreated.
        dialogViewModel.title.observe(viewLifecycleOwner
            , JaltaTraDisposeObserver(this))

        previewViewModel.formModel.observe(viewLifecycleOwner, JaltaTraFlagsObserver(this))

        previewViewModel.uiModel.observe(viewLifecycleOwner, JaltaTraResultObserver(this))
    }

    companion object {
        /**
         * Read by the Java listeners of this screen; the fragment has no delegated properties that
         * they use.
         */
        @JvmField
        val bindingProperties = arrayOf<KProperty<Any>>()
    }
}
