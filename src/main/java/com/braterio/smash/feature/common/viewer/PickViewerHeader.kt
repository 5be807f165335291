/*
 * Shows a pick viewer's header. Each setter writes straight into the privately inflated layout:
 * the title, the time since posting, the progress rate and the thumbnail. Since the binding is
 * private, these setters are the only way to change its content.
 */
package com.braterio.smash.feature.common.viewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ViewPickViewerHeaderBinding as EpisodeViewerItemBinding
import app.feature.viewer.ViewClickListener
import app.ui.callbacks.setLineLimit
import app.util.DateFormatter
import coil.load
import com.braterio.smash.R
import java.util.Date

class PickViewerHeader(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private val binding: EpisodeViewerItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_pick_viewer_header,
        this,
        true
    ) as EpisodeViewerItemBinding

    fun setOnHeaderClickListener(listener: (View) -> Unit) {
        // The whole root layout responds to the click, and the listener receives the clicked view.
        binding.rootLayout.setOnClickListener(ViewClickListener(listener))
    }

    fun setPostedAt(postedAt: Date) {
        // The relative time is formatted once, when this is called. It does not refresh on its
        // own.
        binding.subTitleText.text = DateFormatter.formatTimeAgo(context, postedAt)
    }

    fun setProgress(progress: Float) {
        binding.progressBar.setProgressRate(progress)
    }

    fun setThumbnail(url: String) {
        // The image is loaded from the URL by Coil's load extension.
        binding.thumbnailImage.load(url)
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
        // The line limit is applied after the text has been set.
        binding.titleText.setLineLimit(2)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
