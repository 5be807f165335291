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
    private val viewModel: PreviewEpisodeArgs by navArgs()

    /**
     * Left null, taps on the container are ignored.
     */
    var clickListener: ItemClickListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.episode = viewModel.previewEpisode
        // True only when the user is not a paid member.
        binding.selected = !UserPref.isPaidMember
        binding.container.awaitClick {
            // The play action carries the preview episode's id, series id, title, thumbnail, video
            // URL and duration, in that order.
            clickListener?.onItemClick(
                it,
                ViewAction.Video.PlayVideo(
                    viewModel.previewEpisode.id,
                    viewModel.previewEpisode.seriesId,
                    viewModel.previewEpisode.title,
                    viewModel.previewEpisode.thumbnailUrl,
                    viewModel.previewEpisode.videoUrl,
                    viewModel.previewEpisode.duration
                )
            )
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, row: ViewAction.Video)
    }

    companion object
}
