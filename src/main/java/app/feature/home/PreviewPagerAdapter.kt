/*
 * Supplies one ViewPager2 page fragment per preview record, choosing a live page or an episode
 * page by the record's runtime type. A page's identity is its record's timestamp, which getItemId
 * and containsItem share so the adapter can tell which saved fragments still belong to the list.
 * Assigning previewItems does not notify the adapter by itself.
 */
package app.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.feature.common.CompletionListener
import app.content.model.Record
import com.braterio.smash.feature.home.PreviewEpisodeFragment
import com.braterio.smash.feature.home.PreviewLiveFragment
import com.braterio.smash.model.PreviewEpisode
import com.braterio.smash.model.PreviewLive
import java.io.Serializable

class PreviewPagerAdapter(
    parentFragment: Fragment,
    private val previewLiveClickListener: PreviewLiveFragment.ItemClickListener,
    private val onCountdownFinishListener: CompletionListener,
    private val previewEpisodeClickListener: PreviewEpisodeFragment.ItemClickListener
) : FragmentStateAdapter(parentFragment) {

    var previewItems = listOf<Record>()

    override fun getItemCount() = previewItems.size

    /**
     * Timestamps serve as stable ids, so two records with the same timestamp would be treated as
     * one page.
     */
    override fun getItemId(position: Int) = previewItems[position].timestamp

    /**
     * Must agree with getItemId; an id missing from the current list tells FragmentStateAdapter
     * that the fragment for it can be dropped.
     */
    override fun containsItem(itemId: Long) = previewItems.map { it.timestamp }.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        return when (val item = previewItems[position]) {
            is PreviewLive -> {
                PreviewLiveFragment().apply {
                    arguments = PreviewLiveFragmentArgs(item).toBundle()
                    // The listeners are set on the fragment instance rather than placed in its
                    // arguments bundle.
                    clickListener = previewLiveClickListener
                    countdownListener = onCountdownFinishListener
                }
            }
            is PreviewEpisode -> {
                val args = PreviewEpisodeFragmentArgs(item)
                PreviewEpisodeFragment().apply {
                    // Written under the key previewEpisode, which
                    // PreviewEpisodeFragmentArgs.fromBundle reads back; this type check mirrors
                    // the one there.
                    arguments = Bundle().apply {
                        if (Parcelable::class.java.isAssignableFrom(PreviewEpisode::class.java)) {
                            putParcelable("previewEpisode", args.previewEpisode as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(PreviewEpisode::class.java)) {
                            putSerializable("previewEpisode", args.previewEpisode as Serializable)
                        } else {
                            throw UnsupportedOperationException(PreviewEpisode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }
                    clickListener = previewEpisodeClickListener
                }
            }
            else -> throw IllegalArgumentException("No preview page for " + item::class.java.name)
        }
    }
}
