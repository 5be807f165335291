/*
 * Shows one preview episode taken from the navigation arguments and reports taps on it to a
 * listener supplied by the host. The episode is bound to the layout in onViewCreated, and a tap on
 * the container turns that same episode into a PlayVideo action for the listener.
 */
package com.braterio.smash.feature.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.content.model.ViewAction
import app.feature.home.PreviewEpisodeArgs
import app.ui.callbacks.awaitClick
import app.ui.callbacks.viewBinding
import com.braterio.smash.R
import app.databinding.FragmentPreviewEpisodeBinding
import com.braterio.smash.pref.UserPref
import dagger.android.support.DaggerFragment

class PreviewEpisodeFragment: DaggerFragment(R.layout.fragment_preview_episode) {

    private val binding: FragmentPreviewEpisodeBinding by viewBinding()
    /**
     * Read lazily from the fragment arguments, so it is first touched in onViewCreated.
     */
    private val viewModel: PreviewEpisodeArgs by navArgs()

    /**
     * Set by the host; while it is null, the safe call makes taps do nothing.
     */
    var clickListener: ItemClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.episode = viewModel.previewEpisode
        // Selected only for users who are not paid members.
        binding.selected = !UserPref.isPaidMember
        binding.container.awaitClick {
            // The play action carries the episode id, series id, status, limited type, thumbnail
            // and free flag of the preview episode, in that order.
            clickListener?.onItemClick(
                it,
                ViewAction.Video.PlayVideo(
                    viewModel.previewEpisode.episodeId,
                    viewModel.previewEpisode.seriesId,
                    viewModel.previewEpisode.status,
                    viewModel.previewEpisode.limitedType,
                    viewModel.previewEpisode.thumbnailUrl,
                    viewModel.previewEpisode.isFree
                )
            )
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, row: ViewAction.Video)
    }

    companion object
}
