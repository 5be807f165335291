/*
 * Restyles the live viewer's comment input on each global layout pass, depending on whether the
 * soft keyboard is showing. Each pass first sizes the comment container to the screen height
 * whenever that height differs from the fragment's lastScreenHeight. With the keyboard up, the
 * input takes theme colors, gains a counter, focus and a send button, and the mode moves to
 * COMMENT; with it down, that styling is undone and the mode in previousPickState is restored.
 */
package app.live.viewer

import android.graphics.Color
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.callbacks.dpToPx
import com.braterio.smash.R
import com.braterio.smash.feature.live_viewer.LiveFragment

class CommentLayoutListener(
    private val fragment: LiveFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Layout passes can reach this listener while the fragment has no view, and every step
        // below works on its views.
        if (fragment.view == null) return

        // Setting layoutParams requests another layout, so it is only done on a height change,
        // e.g. a stored 1920 against a current 1080 sets the container to 1080 once.
        if (fragment.lastScreenHeight != fragment.requireActivity().getScreenHeight()) {
            // The cast requires the container to sit directly in a ConstraintLayout; any other
            // parent makes it throw.
            fragment.binding.commentContainer.layoutParams =
                (fragment.binding.commentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = fragment.requireActivity().getScreenHeight()
                }

            fragment.lastScreenHeight = fragment.requireActivity().getScreenHeight()
        }

        if (fragment.requireActivity().isKeyboardShown()) {
            // キーボードが表示された
            fragment.binding.commentCard.setContentPadding(0, 0, 0, 0)
            fragment.binding.commentCard.setCardBackgroundColor(
                fragment.requireContext().resolveColor(android.R.attr.colorBackground)
            )
            fragment.binding.commentLayout.setBoxBackgroundColor(
                fragment.requireContext().resolveColor(R.attr.colorSurface)
            )
            fragment.binding.commentLayout.isCounterEnabled = true
            fragment.binding.commentEdit.setHintTextColor(
                fragment.requireContext().resolveColor(android.R.attr.textColorSecondary)
            )
            fragment.binding.commentEdit.requestFocus()
            fragment.binding.sendButton.isVisible = true

            // This runs on every layout pass, so the mode is posted only on entering COMMENT, not
            // repeatedly.
            if (fragment.pickState == PlayerMode.COMMENT) return

            fragment.pickViewModel.setMode(PlayerMode.COMMENT)
        } else {
            // キーボードが非表示になった
            fragment.binding.commentCard.setContentPadding(0, 0, 0, 24.dpToPx())
            fragment.binding.commentCard.setCardBackgroundColor(Color.TRANSPARENT)
            fragment.binding.commentLayout.setBoxBackgroundColor(
                ContextCompat.getColor(fragment.requireContext(), R.color.live_comment_text_input_background)
            )
            fragment.binding.commentLayout.isCounterEnabled = false
            fragment.binding.commentEdit.clearFocus()
            fragment.binding.sendButton.isVisible = false

            // Only a COMMENT mode is undone; any other mode stays as it is.
            if (fragment.pickState != PlayerMode.COMMENT) return

            fragment.pickViewModel.setMode(fragment.previousPickState)
        }
    }
}
