/*
 * Shows one user's picks in a list that loads more pages as it is scrolled, and opens the pick
 * viewer when a pick is tapped. The full list lives in MyPageViewModel, which is shared with the
 * parent fragment. UserPickViewModel, keyed by navArgs.userId, does the paging: each list from
 * MyPageViewModel sets its cursor through setPicks, reaching the bottom calls fetchPicksMore, and
 * every page in its uiState is appended back to MyPageViewModel. The activity-scoped MainViewModel
 * holds the loading state: loading is shown before the viewer starts and hidden when its result
 * returns, and that result can also lead to a navigation or a deletion notice.
 */
package com.braterio.smash.feature.my_page

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.R
import app.databinding.FragmentUserPickBinding
import com.braterio.smash.feature.MainActivity
import app.main.MainViewModel
import app.channel.listeners.ChannelFragmentArgs
import app.common2.ErrorViewModel as SystemNotificationViewModel
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.feature.pick_viewer.PickViewerActivity
import app.content.model.ViewerTarget as NextScreen
import app.feature.viewer.IntentParser as ViewerDispatcher
import app.feature.mypage.UserPickViewModel
import app.feature.mypage.UserPickMainViewModelFactory
import app.feature.mypage.UserPickSystemNotificationViewModelFactory
import com.braterio.smash.model.PlayPickList
import app.content.model.Resource
import app.content.model.ViewAction
import com.braterio.smash.feature.common.autoCleared
import app.ui.callbacks.requireValue
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import app.analytics.sendEvent
import app.feature.mypage.MyPageViewModel
import app.feature.mypage.UserPickFragmentArgs
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams

class UserPickFragment : DaggerFragment(R.layout.fragment_user_pick) {

    @Inject lateinit var systemNotificationViewModelProvider: Provider<SystemNotificationViewModel>

    @Inject lateinit var mainViewModelFactory: Provider<MainViewModel>

    @Inject lateinit var pickViewModelFactory: UserPickViewModel.Factory

    // The providers under the names the ViewModelProvider factories of this screen read.
    val userPickViewModelFactory get() = pickViewModelFactory
    val systemNotificationViewModelFactory get() = systemNotificationViewModelProvider

    // The view models under the names the Java observers and callbacks of this screen read.
    val myPageViewModel get() = userPickViewModel
    @JvmField val systemNotificationViewModelDelegate =
        activityViewModels<SystemNotificationViewModel> { UserPickSystemNotificationViewModelFactory(this) }
    @JvmField val mainViewModelDelegate = activityViewModels<MainViewModel> { UserPickMainViewModelFactory(this) }

    private val binding by autoCleared<FragmentUserPickBinding>()

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; the
     * factory ignores modelClass and casts whatever the injected provider returns.
     */
    private val systemNotificationViewModel by activityViewModels<SystemNotificationViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    systemNotificationViewModelProvider.get() as T
        }
    }

    private val viewModel by activityViewModels<MainViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    mainViewModelFactory.get() as T
        }
    }

    val navArgs by navArgs<UserPickFragmentArgs>()

    /**
     * Scoped to the parent fragment, so the parent and its other children share this list;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val userPickViewModel by viewModels<MyPageViewModel>({ requireParentFragment() })

    /**
     * navArgs.userId is read only when the view model is first created, so the arguments bundle
     * must already be set, as newInstance does.
     */
    val userPickListViewModel by viewModels<UserPickViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    pickViewModelFactory.create(navArgs.userId) as T
        }
    }

    /**
     * Registered as a field so it exists before the fragment starts, as the Activity Result API
     * requires. hideLoading runs on every result, including a cancel, and ends the loading shown
     * before the viewer was started.
     */
    private val viewerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Only the channel, episode and live targets act; any other target is ignored, and
                // the two viewer targets do nothing when the host is not a MainActivity.
                ViewerDispatcher.dispatch(result.data!!) {
                    when (it) {
                        is NextScreen.Channel -> findNavController().navigate(
                                R.id.channel,
                                ChannelFragmentArgs(it.channelId).toBundle()
                        )
                        is NextScreen.EpisodeViewer -> (activity as? MainActivity)?.launchEpisodeViewer(
                                it.seriesId,
                                it.episodeId,
                                it.thumbnailUrl
                        )
                        is NextScreen.LiveViewer -> (activity as? MainActivity)?.launchLiveViewer(
                                it.liveId,
                                it.thumbnailUrl
                        )
                        else -> {}
                    }
                }

                // With no extra, the default of 0 makes the check below fail, so only a positive
                // id is reported and announced.
                val deletedPickId = result.data?.getLongExtra(Viewer.EXTRA_DELETED_PICK_ID, 0L) ?: 0L
                if (deletedPickId > 0L) {
                    sendPickDeleteAnalytics(deletedPickId)
                    systemNotificationViewModel.onSuccess(getString(R.string.L_PICK_DETAIL_DELETE_COMPLETELY))
                }
            }

            viewModel.hideLoading()
        }

    override fun onDestroyView() {
        // Drops the paging listener added in onViewCreated, which refers to userPickListViewModel.
        binding.recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        binding.run {
            items = userPickViewModel
            state = userPickListViewModel
            recyclerView.run {
                setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
                    override fun onContentAction(view: View, contentAction: ViewAction) {
                        when (contentAction) {
                            is ViewAction.Pick.PlayPick -> {
                                // If there is no pick model yet, this is an empty list and the
                                // viewer gets no picks.
                                val allPickList = userPickViewModel.pickModel.value?.picks.orEmpty()
                                // Only the picks around the tapped one are handed to the viewer
                                val pickList = if (allPickList.size > 100) {
                                    val index = allPickList.indexOfFirst { it.id == contentAction.pickId }
                                    val from = (index - 50).coerceAtLeast(0)
                                    val to = (index + 50).coerceAtMost(allPickList.size - 1)
                                    allPickList.slice(from..to)
                                } else {
                                    allPickList
                                }
                                val loadingState = viewModel.uiModel.requireValue()
                                // The viewer is started only while isLaunchPlayer is false, which
                                // guards against a second launch from a quick repeated tap.
                                if (!loadingState.isLaunchPlayer) {
                                    viewModel.showLoading()
                                    requireActivity().run {
                                        PickViewerActivity.start(
                                                this,
                                                viewerLauncher,
                                                PlayPickList(pickList),
                                                contentAction.pickId
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                })
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int
                    ) {
                        // canScrollVertically(1) is false once the list can scroll no further
                        // down. A cursor of 0 means no pick is known yet, so no page is requested.
                        if (!recyclerView.canScrollVertically(1) && userPickListViewModel.hasNext && userPickListViewModel.lastPickId > 0L) {
                            userPickListViewModel.fetchPicksMore()
                        }
                    }
                })

                // Scrolls to the position passed with each insertion, so newly added picks come
                // into view.
                itemRangeInsertedListener = { position, _ ->
                    scrollToPosition(position)
                }
            }
        }

        // Together with the observer below this forms a loop: a fetched page is appended to the
        // shared model, which emits again and moves the cursor to the new last pick.
        userPickViewModel.pickModel.observe(viewLifecycleOwner) { pickModel ->
            userPickListViewModel.setPicks(pickModel)
        }

        userPickListViewModel.uiState.observe(viewLifecycleOwner) { state ->
            if (state.picks.isNotEmpty()) {
                userPickViewModel.appendPicks(state.picks)
            }
        }
    }

    /**
     * Logs that the pick with pickId was deleted in the pick viewer.
     */
    private fun sendPickDeleteAnalytics(pickId: Long) {
        sendEvent(EventName.PICK_DELETE, EventParams.PICK_ID, pickId)
    }

    companion object {
        /**
         * The arguments are put into the bundle that navArgs reads userId from.
         */
        fun newInstance(args: UserPickFragmentArgs): UserPickFragment =
            UserPickFragment().apply { arguments = args.toBundle() }
    }
}

/**
 * Takes the paging cursor from the shared list: the next page starts after its last pick. Until a
 * page has answered, the page's first picks may have more after them.
 */
private fun UserPickViewModel.setPicks(pickModel: MyPageViewModel.PickModel) {
    // Example: picks with ids 5, 9 and 12 give a cursor of 12, while an empty list gives 0, which
    // stops the scroll listener from fetching.
    lastPickId = pickModel.picks.lastOrNull()?.id ?: 0L
    if (picksResult.value == null) hasNext = pickModel.picks.isNotEmpty()
}
