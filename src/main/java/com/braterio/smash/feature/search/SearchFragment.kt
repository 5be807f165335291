/*
 * Runs a channel search screen. A SearchView in the options menu passes queries to an
 * activity-scoped SearchViewModel: an empty query reloads a default list of 50 channels, and any
 * other text searches. The typed text is kept in keyword. It is restored into the field, applied
 * to the menu's SearchView, and carried along when the user taps a channel and navigates to it. A
 * value delivered under KEY_SEARCH_KEYWORD in the back-stack entry's saved state also overwrites
 * keyword. Scrolling to the bottom pages in more results, and touching or starting to drag the
 * list clears the search field's focus.
 */
package com.braterio.smash.feature.search

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.viewBinding
import com.braterio.smash.R
import app.content.model.ViewAction
import app.databinding.FragmentSearchBinding
import app.ui.snackbar.KeywordObserver
import app.search.viewmodel.SearchViewModel as ListViewModel
import app.content.cell.DebounceQueryTextListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import app.common2.ErrorViewModel
import app.search.viewmodel.SearchNotificationObserver
import app.search.viewmodel.SearchTouchClearFocusListener
import app.search.viewmodel.SearchTouchPassListener
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.SearchViewModelFactory
import app.search.viewmodel.SystemNotificationViewModelFactory
import androidx.fragment.app.activityViewModels

class SearchFragment : DaggerFragment(R.layout.fragment_search) {

    private val binding: FragmentSearchBinding by viewBinding()

    @Inject
    lateinit var listViewModelProvider: Provider<ListViewModel>

    /**
     * ListViewModel is an alias of SearchViewModel; this instance is scoped to the fragment, while
     * searchViewModel below is shared across the activity.
     */
    private val listViewModel: ListViewModel by viewModels(
        factoryProducer = { ListViewModelFactory(this) }
    )

    @Inject
    lateinit var searchViewModelProvider: Provider<SearchViewModel>

    /**
     * Activity scope lets the results outlive this fragment's view, for instance while a channel
     * screen is on top.
     */
    private val searchViewModel: SearchViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { SearchViewModelFactory(this) }
    )

    @Inject
    lateinit var systemNotificationViewModelFactory: Provider<ErrorViewModel>

    /**
     * Activity-scoped, like the other screens' notification view models; SearchNotificationObserver
     * posts the errors of the search to it.
     */
    @JvmField
    val systemNotificationViewModelDelegate = activityViewModels<ErrorViewModel> { SystemNotificationViewModelFactory(this) }

    /**
     * The search view model provider, under the name SearchViewModelFactory reads.
     */
    val searchViewModelFactory get() = searchViewModelProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and no SearchView is created.
        setHasOptionsMenu(true)
    }

    /**
     * Stays null until the menu is inflated, so every use goes through a safe call.
     */
    @JvmField var searchView: SearchView? = null

    /**
     * Last query text; it survives view recreation as long as the fragment instance lives.
     */
    private var keyword: String? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        (menu.findItem(R.id.search_view).actionView as? SearchView)?.apply {
            searchView = this
            setIconifiedByDefault(false)
            isIconified = false
            val html = "<font color = #999999>${getString(R.string.L_SEARCH_QUERY_HINT)}</font>"
            // The flag-taking fromHtml overload exists from API 24; older versions use the
            // deprecated one-argument form.
            queryHint = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
            // Puts back the held keyword without submitting it, so recreating the menu does not
            // start a new search.
            setQuery(keyword, false)
            setOnQueryTextListener(DebounceQueryTextListener(
                lifecycle, { clearFocus() }, { query ->
                    keyword = query
                    // keyword is updated before fetching, so a later tap navigates with the same
                    // text; a cleared field reloads the default 50.
                    if (query.isNullOrEmpty()) {
                        searchViewModel.fetchChannels(50)
                    } else {
                        searchViewModel.searchChannels(query)
                    }
                }
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setListViewModel(searchViewModel)
        binding.touchLayout.setOnTouchListener(SearchTouchClearFocusListener(this))
        binding.contentList.setOnTouchListener(SearchTouchPassListener(this))
        binding.contentList.run {
            setOnContentActionListener(object : ContentRecyclerView.OnContentActionListener {
                override fun onContentAction(view: View, contentAction: ViewAction) {
                    // Only navigation actions are handled; any other ViewAction is ignored.
                    if (contentAction is ViewAction.Navigation.Navigate) {
                        findNavController().navigate(
                            SearchFragmentDirections.navigateToChannel(contentAction.channelId, keyword)
                        )
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Remembers the previous state so focus is cleared only on the idle-to-dragging
                // transition, not on settling or flinging.
                private var scrollState = RecyclerView.SCROLL_STATE_IDLE
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val oldState = scrollState
                    scrollState = newState
                    if (oldState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        searchView?.clearFocus()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) false means the bottom is reached; paging needs both
                    // hasNext and a positive lastChannelId from the view model.
                    if (!recyclerView.canScrollVertically(1)) {
                        searchViewModel.uiState.value?.let {
                            if (it.hasNext && searchViewModel.lastChannelId > 0) {
                                searchViewModel.fetchMoreChannels()
                            }
                        }
                    }
                }
            })
            // Results inserted at the start, or removed, jump the list back to the top.
            itemRangeInsertedListener = { positionStart, _ ->
                if (positionStart == 0) {
                    binding.contentList.scrollToPosition(0)
                }
            }
            // A removal at any position scrolls back to the top, unlike insertions, which do so
            // only at position 0.
            itemRangeRemovedListener = { _, _ ->
                binding.contentList.scrollToPosition(0)
            }
        }

        findNavController().run {
            // Reads the current back-stack entry's saved state, so a value put under this key
            // while returning to this screen lands in keyword.
            currentBackStackEntry?.savedStateHandle?.let {
                it.getLiveData<String>("KEY_SEARCH_KEYWORD")
                    .observe(viewLifecycleOwner, KeywordObserver(
                        { keyword = it }, this@SearchFragment, "KEY_SEARCH_KEYWORD"
                    ))
            }
        }

        searchViewModel.uiState.observe(viewLifecycleOwner, SearchNotificationObserver(this))
        // When a keyword is already held, no default fetch is made and the activity-scoped view
        // model's current list is left as it is.
        if (keyword.isNullOrEmpty()) {
            searchViewModel.fetchChannels(50)
        }
    }
}
