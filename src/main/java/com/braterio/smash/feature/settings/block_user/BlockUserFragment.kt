/*
 * Shows blocked users in a list that loads in pages of 50 and lets a tap unblock a user. The first
 * page is requested in onViewCreated, and a scroll listener asks for the next page when the list
 * reaches its end. Two observers drive the screen: one feeds uiModel into the adapter, the other
 * reacts to unblockModel after an unblock. The view models come from factories given this
 * fragment, which reach the providers Dagger injects on attach.
 */
package com.braterio.smash.feature.settings.block_user

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.braterio.smash.R
import app.databinding.FragmentBlockUserBinding
import app.common2.ErrorViewModel
import app.blockuser.BlockUserAdapter
import app.blockuser.BlockUserListObserver
import app.blockuser.BlockUserStateObserver
import app.blockuser.BlockUserViewModel
import app.blockuser.BlockUserViewModelFactory
import app.blockuser.SystemNotificationViewModelFactory
import com.braterio.smash.feature.common.autoCleared
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KProperty

class BlockUserFragment : DaggerFragment(R.layout.fragment_block_user) {
    companion object {
        /**
         * The fragment's delegated properties, as the Java observers read them; none is listed.
         */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = emptyArray()
    }

    private val binding: FragmentBlockUserBinding by autoCleared()
    val blockUserViewModel: BlockUserViewModel by viewModels { BlockUserViewModelFactory(this) }
    @Inject
    lateinit var blockUserViewModelProvider: Provider<BlockUserViewModel>
    @Inject
    lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>

    // The providers under the names the view model factories read.
    val blockUserViewModelFactory: Provider<BlockUserViewModel> get() = blockUserViewModelProvider
    val systemNotificationViewModelFactory: Provider<ErrorViewModel> get() = systemNotificationViewModelProvider

    /**
     * This view model is scoped to the activity, so fragments of the same activity share one
     * instance. The delegate creates it only on first read.
     */
    val systemNotificationViewModel: ErrorViewModel by activityViewModels { SystemNotificationViewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = blockUserViewModel
        val blockUserAdapter = BlockUserAdapter()
        // The click's first argument is ignored; only the userId is forwarded to the view model.
        blockUserAdapter.onItemClickListener = { _, userId ->
            blockUserViewModel.unblockModelLike(userId)
        }
        binding.recyclerView2.adapter = blockUserAdapter
        binding.recyclerView2.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            // canScrollVertically(1) is false once the list cannot scroll further down. A missing
            // uiModel value or a hasNext other than true stops loading. For example, after the
            // first 50 rows, reaching the bottom with hasNext true requests 50 more.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page once the list can no longer scroll down
                if (!recyclerView.canScrollVertically(1)) {
                    if (blockUserViewModel.uiModel.value?.hasNext == true) { blockUserViewModel.moreFetchResultModel(50) }
                }
            }
        })
        blockUserViewModel.uiModel.observe(
            viewLifecycleOwner, BlockUserListObserver(blockUserAdapter, this)
        )
        // This observer reacts to the outcome of unblockModelLike and is bound to the view's
        // lifecycle.
        blockUserViewModel.unblockModel.observe(
            viewLifecycleOwner, BlockUserStateObserver(this)
        )
        // The first page is requested after both observers are registered, so its result reaches
        // the adapter.
        blockUserViewModel.fetchResultModel(50)
    }
}
