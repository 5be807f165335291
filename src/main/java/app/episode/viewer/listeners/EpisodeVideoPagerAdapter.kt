/*
 * Supplies ViewPager2 with one EpisodeVideoFragment per episode. Pages are keyed by episode id
 * rather than position, and each page gets the three listeners that were given to the adapter.
 */
package app.episode.viewer.listeners

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment
import com.braterio.smash.feature.episode_viewer.newInstance
import com.braterio.smash.model.EpisodeDetail

/**
 * エポの動画再生画面のAdapter
 *
 */
class EpisodeVideoPagerAdapter(
    /* 親のFragment */
    parentFragment: Fragment,
    /* タッチ関係の処理 */
    private val viewerTouchListener: EpisodeVideoFragment.GestureListener,
    /* ビューアのアクションの処理 */
    private val viewerActionListener: EpisodeVideoFragment.PickListener,
    /* 再生コントロールのタッチの処理 */
    private val playControlTouchListener: EpisodeVideoFragment.PickActionListener
) :
    FragmentStateAdapter(parentFragment) {

    /* エポのリスト */
    var episodes: List<EpisodeDetail> = listOf()
        // The pager makes the pages of a new list (also when the page shown stays the first).
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return episodes.count()
    }

    override fun getItemId(position: Int): Long {
        return episodes[position].id
    }

    /**
     * Must agree with getItemId: the adapter calls it to decide which existing fragments still
     * belong to the list. It builds a new id list on every call.
     */
    override fun containsItem(itemId: Long): Boolean {
        return episodes.map { it.id }.contains(itemId)
    }

    /**
     * The episode is passed through the fragment's arguments, while the listeners are set
     * afterwards as properties.
     */
    override fun createFragment(position: Int): Fragment {
        val e = EpisodeVideoFragment.newInstance(EpisodeVideoFragmentArgs(episodes[position]))
        e.gestureCallback = viewerTouchListener
        e.pickListener = viewerActionListener
        e.pickActionListener = playControlTouchListener
        return e
    }


}
