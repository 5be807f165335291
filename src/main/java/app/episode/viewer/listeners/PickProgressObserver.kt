/*
 * Drives the PICK capture animation of the episode video fragment from PlayerModeViewModel
 * updates. The fragment's pickState holds the last mode seen. Leaving PICK resets and hides the
 * progress view and animates the episode container back to full size. Entering PICK shrinks the
 * container inside margins, rounds its corners, sizes the progress view around it and starts the
 * progress animation. The stored modes are updated on every call, so a repeated PICK update starts
 * nothing new. The animation's callbacks send a pause event, and at the end they ask the pick
 * ViewModel to end picking and then send the finished event.
 */
package app.episode.viewer.listeners

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.analytics.sendEventWith3Params
import app.animation.SizeMarginAnimation
import app.common2.RoundedOutlineProvider
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.ui.callbacks.BindingAdapters
import com.braterio.smash.R
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment
import com.braterio.smash.feature.common.player.currentPosition
import com.braterio.smash.feature.common.player.duration

class PickProgressObserver(private val fragment: EpisodeVideoFragment) :
    Observer<PlayerModeViewModel.UiModel> {
    override fun onChanged(uiModel: PlayerModeViewModel.UiModel) {
        val playerMode = uiModel.playerMode
        when (fragment.pickState) {
            // The stored mode was PICK: stop and hide the progress, and animate the container back
            // to full size with no margins and square corners. A repeated PICK update keeps it running.
            PlayerMode.PICK -> if (playerMode != PlayerMode.PICK) {
                fragment.binding.pickProgress.resetAnimation()
                fragment.binding.pickProgress.visibility = View.GONE
                val animator = SizeMarginAnimation(
                    fragment.binding.episodeContainer,
                    fragment.viewWidth,
                    fragment.viewHeight
                ).apply {
                    setTargetMargins(0, 0, 0, 0)
                    duration = 300
                }
                fragment.binding.episodeContainer.run {
                    startAnimation(animator)
                    outlineProvider = RoundedOutlineProvider(0f)
                    invalidateOutline()
                }

                // The fragment's pick job reference is dropped once PICK is left.
                fragment.pickJob = null
            }

            else -> {}
        }

        // Order matters: previousPickState must take the old value before pickState is
        // overwritten, because the PICK branch checks it.
        fragment.previousPickState = fragment.pickState
        fragment.pickState = playerMode
        when (playerMode) {
            PlayerMode.PICK -> {
                // Already in PICK at the last update, so the shrink animation and progress were
                // started then.
                if (fragment.previousPickState == PlayerMode.PICK) return

                fragment.hidePickViews()
                // For example, if dpToPx(64) is 168 px and the insets are 60 and 0, the total
                // vertical margin is 228 px.
                val verticalMargins = with(fragment) {
                    BindingAdapters.dpToPx(64) + insetTop + insetBottom
                }
                // Scales the vertical total by aspectRatio and truncates: 228 × 0.5625 = 128.25
                // gives 128 px.
                val horizontalTargetMargin = (verticalMargins * fragment.aspectRatio).toInt()
                val animator = SizeMarginAnimation(
                    fragment.binding.episodeContainer,
                    fragment.viewWidth - horizontalTargetMargin,
                    fragment.viewHeight - verticalMargins
                ).apply {
                    // Each side gets half of its axis total, in integer pixels; with the numbers
                    // above, 114 and 64.
                    setTargetMargins(
                        verticalMargins.div(2),
                        horizontalTargetMargin.div(2),
                        horizontalTargetMargin.div(2),
                        verticalMargins.div(2)
                    )
                    // Entering takes 100 ms; the way back to full size takes 300 ms.
                    duration = 100
                }

                // The progress view's margins are the container's half margins less
                // pick_progress_margin; with 64 and an 8 px dimension, 56.
                val horizontalProgressMargin =
                    horizontalTargetMargin.div(2) - fragment.resources.getDimensionPixelSize(
                        R.dimen.pick_progress_margin
                    )
                val verticalProgressMargin =
                    verticalMargins.div(2) - fragment.resources.getDimensionPixelSize(R.dimen.pick_progress_margin)
                (fragment.binding.pickProgress.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    horizontalProgressMargin,
                    verticalProgressMargin,
                    horizontalProgressMargin,
                    verticalProgressMargin
                )
                fragment.binding.episodeContainer.run {
                    outlineProvider =
                        RoundedOutlineProvider(resources.getDimension(R.dimen.pick_progress_inner_line_radius))
                    // invalidateOutline makes the new rounded provider take effect on the
                    // container.
                    invalidateOutline()
                    startAnimation(animator)
                }
                fragment.binding.pickProgress.run {
                    // Same size as the container's target size in the animator above.
                    fixedWidth = fragment.viewWidth - horizontalTargetMargin
                    fixedHeight = fragment.viewHeight - verticalMargins
                    visibility = View.VISIBLE
                    // Set to the episode's remaining playback time: duration 600000 ms at position
                    // 450000 ms gives 150000.
                    pauseTime = fragment.episodePlayer.duration - fragment.episodePlayer.currentPosition
                    // The pause callback only sends PICK_PAUSED. The end callback first calls
                    // endPicking with the series, channel and episode ids, then sends
                    // TIMESHIFT_PICK_FINISHED.
                    startAnimation(onAnimationPause = {
                        sendEventWith3Params(
                            EventName.PICK_PAUSED,
                            EventParams.CHANNEL_ID, fragment.args.channelId,
                            EventParams.SERIES_ID, fragment.args.seriesId,
                            EventParams.EPISODE_ID, fragment.args.episodeId
                        )
                    },
                        onAnimationEnd = {
                            // PICKアニメーションの終了処理
                            fragment.pickviewModel.endPicking(
                                fragment.args.seriesId,
                                fragment.args.channelId,
                                fragment.args.episodeId
                            )
                            sendEventWith3Params(
                                EventName.TIMESHIFT_PICK_FINISHED,
                                EventParams.CHANNEL_ID, fragment.args.channelId,
                                EventParams.SERIES_ID, fragment.args.seriesId,
                                EventParams.EPISODE_ID, fragment.args.episodeId
                            )
                        })
                }
            }

            else -> {}
        }
    }
}
