/*
 * Applies each EpisodeViewerViewModel.UiModel to the episode viewer fragment. On every update it
 * copies the required plan and routes any error. When a refresh finishes, it first pushes the
 * episodes into the pager adapter. An empty list with no error shows a retrying state and posts
 * the fragment's emptyCheckRunnable 1.5 s later. With episodes, the first load moves to the
 * episode named in the fragment's args, and later refreshes restart viewing of the current page.
 */
package app.episode.viewer.listeners

import androidx.lifecycle.Observer
import app.analytics.sendEventWith3Params
import app.content.model.ErrorResult
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import com.braterio.smash.feature.episode_viewer.EpisodeViewerFragment
import app.episode.viewer.listeners.EpisodeVideoPagerAdapter as EpisodeViewPagerAdapter

/**
 * 動画ビューア画面に表示しているデータが変化したときに呼び出される
 */
class EpisodeViewerObserver(private val fragment: EpisodeViewerFragment) :
    Observer<EpisodeViewerViewModel.UiModel> {
    override fun onChanged(uiModel: EpisodeViewerViewModel.UiModel) {
        fragment.requiredSubscriptionPlan = uiModel.requiredSubscriptionPlan
        // Only a finished refresh touches the list; other updates only set the plan and handle
        // errors.
        if (!uiModel.isLoading && uiModel.isDataRefresh) {
            val newEpisodes = uiModel.episodes
            // true exactly when the model carries an error.
            val episodeEmpty = uiModel.error != null
            (fragment.binding.viewPager.adapter as EpisodeViewPagerAdapter).episodes =
                newEpisodes
            // With no error, an empty list is not final yet: the retry state shows now, and
            // emptyCheckRunnable decides after the delay.
            if (newEpisodes.isEmpty() && episodeEmpty.not()) {
                fragment.errorViewModel.showError(ErrorResult.Pending.Retrying)

                // 0件だった場合は設定したディレイ以後エラーにする
                fragment.rootView.postDelayed(fragment.emptyCheckRunnable, 1500L)

            } else if (newEpisodes.isNotEmpty()) {
                // 番組一覧取得後の処理
                if (fragment.isFirstLoad) {
                    // Cleared first, so every later refresh takes the else branch below.
                    fragment.isFirstLoad = false
                    // The event is sent only when the requested episode is in the new list.
                    newEpisodes.firstOrNull { it.id == fragment.args.episodeId }?.run {
                        // 視聴準備イベントを送信
                        sendEventWith3Params(
                            EventName.VIEWING_PREPARE,
                            EventParams.CHANNEL_ID, channelId,
                            EventParams.SERIES_ID, seriesId,
                            EventParams.EPISODE_ID, id
                        )
                    }

                    val viewPagerAdapter =
                        (fragment.binding.viewPager.adapter as EpisodeViewPagerAdapter)
                    // If the adapter holds the requested episode, the pager jumps to its index
                    // without animation; otherwise selectEpisode gets the id.
                    if (viewPagerAdapter.containsItem(fragment.args.episodeId)) {
                        val currentIndex = viewPagerAdapter.episodes.indexOfFirst {
                            it.id == fragment.args.episodeId
                        }
                        fragment.binding.viewPager.setCurrentItem(
                            currentIndex, false
                        )
                    } else {
                        fragment.selectEpisode(fragment.args.episodeId)
                    }
                } else {
                    // The pager's current page picks the episode from the list that was just set.
                    val index = fragment.binding.viewPager.currentItem
                    val currentEpisode =
                        (fragment.binding.viewPager.adapter as EpisodeViewPagerAdapter).episodes[index]
                    // An episode with a blank streamingUrl is left as it is; no viewing starts.
                    if (currentEpisode.streamingUrl.isNotBlank()) {
                        fragment.currentVideoFragment()?.run {
                            episode = currentEpisode
                            checkPickOnStart(currentEpisode)
                        }
                        fragment.startViewing(currentEpisode)
                    }
                }
            }
        }
        // Runs on every update, refreshed or not. Conflict goes to onConflictError, Gone finishes
        // the host activity if there is one, and every other error goes to the shared error view.
        uiModel.error?.let {
            when (it) {
                is ErrorResult.ApiError.Conflict -> {
                    fragment.onConflictError()
                }
                is ErrorResult.ApiError.Gone -> {
                    fragment.activity?.finish()
                }
                else -> {
                    fragment.errorViewModel.showError(it)
                }
            }
        }
    }
}
