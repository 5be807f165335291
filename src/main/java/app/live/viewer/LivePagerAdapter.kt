package app.live.viewer

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braterio.smash.feature.live_viewer.LiveFragment
import com.braterio.smash.model.PlayLive

class LivePagerAdapter(
    parentFragment: Fragment
) : FragmentStateAdapter(parentFragment) {

    var items = listOf<PlayLive>()
        set(value) {
            field = value
            // The list is replaced and the adapter is notified at once, so the count and the
            // layout stay in step.
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    /**
     * Item ids are live ids. containsItem must use the same ids so that fragments are kept or
     * dropped correctly.
     */
    override fun getItemId(position: Int) = items[position].liveId

    override fun containsItem(itemId: Long) = itemId.run {
        items.map { it.liveId }.contains(this)
    }

    override fun createFragment(position: Int): Fragment {
        return LiveFragmentArgs(items[position]).run { LiveFragment().apply { arguments = toBundle() } }
    }
}
