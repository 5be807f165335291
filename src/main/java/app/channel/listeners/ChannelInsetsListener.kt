/*
 * Pushes the channel content view down by copying the top system window inset into its top margin
 * each time insets are applied.
 */
package app.channel.listeners

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.braterio.smash.feature.channel.ChannelFragment

/**
 * Used to apply system window insets top value to the fragment content view.
 */
class ChannelInsetsListener(
        private val fragment: ChannelFragment) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat)
            : WindowInsetsCompat {
        val params = fragment.binding.contentView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = insets.systemWindowInsetTop

        // The insets are returned as consumed, so they count as handled at this view.
        return insets.consumeSystemWindowInsets()
    }

}
