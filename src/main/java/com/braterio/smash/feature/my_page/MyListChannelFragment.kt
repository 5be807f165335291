/*
 * Shows one pager page as a list bound to the parent screen's view model, and scrolls to each
 * block of newly inserted items.
 */
package com.braterio.smash.feature.my_page

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braterio.smash.R
import app.databinding.FragmentMyListChannelBinding
import com.braterio.smash.feature.common.autoCleared
import app.feature.mypage.MyListChannelFragmentArgs
import app.feature.mypage.MyPageViewModel
import dagger.android.support.DaggerFragment

class MyListChannelFragment: DaggerFragment(R.layout.fragment_my_list_channel) {

    val binding by autoCleared<FragmentMyListChannelBinding>()

    /**
     * Read lazily from the arguments Bundle that newInstance fills in.
     */
    private val args by navArgs<MyListChannelFragmentArgs>()

    // Shares the view model of the enclosing MyPageFragment
    private val viewModelLazy = viewModels<MyPageViewModel>(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading value here looks up the parent's MyPageViewModel. The parent has already created
        // it with its own factory in its onViewCreated, before its pager builds this page.
        binding.model = viewModelLazy.value
        // Each time items are inserted, the list scrolls to the start of the inserted range.
        binding.list.itemRangeInsertedListener = { positionStart, _ ->
            binding.list.scrollToPosition(positionStart)
        }
    }

    companion object {
        /**
         * Builds the page for the pager without navigation. It puts the args into the Bundle that
         * navArgs reads later.
         */
        fun newInstance(args: MyListChannelFragmentArgs): MyListChannelFragment =
            MyListChannelFragment().apply { arguments = args.toBundle() }
    }

}
