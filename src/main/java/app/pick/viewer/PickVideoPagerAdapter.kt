/*
 * Serves one PickVideoFragment per pick in pickList to a ViewPager2, using pick ids as item ids so
 * fragments follow their pick.
 */
package app.pick.viewer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braterio.smash.feature.pick_viewer.PickVideoFragment
import com.braterio.smash.model.PostedPick

class PickVideoPagerAdapter(
    fragment: Fragment,
    private val onViewerActionListener: PickVideoFragment.PlaybackCallback
) : FragmentStateAdapter(fragment) {
    /**
     * Assigning a new list does not notify the adapter by itself.
     */
    var pickList = listOf<PostedPick>()

    override fun getItemCount(): Int {
        return pickList.size
    }

    /**
     * Stable ids let FragmentStateAdapter match saved fragments to picks after the list changes.
     */
    override fun getItemId(pos: Int): Long {
        return pickList[pos].id
    }

    /**
     * Ids missing from the current list have their fragments discarded. The check builds a fresh
     * id list on every call.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pickList.map { pick -> pick.id }.contains(itemId)
    }

    override fun createFragment(pos: Int): Fragment {
        // The playback listener is set on each new fragment after creation.
        return PickVideoFragment.newInstance(PickVideoFragmentArgs(pickList[pos])).also { fragment ->
            fragment.playbackListener = onViewerActionListener
        }
    }
}
