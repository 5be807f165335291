/*
 * Pages through background images, with one HomeBackgroundFragment per URL in imageUrls. Callers
 * must call notifyDataSetChanged after replacing the list, as HomeStateObserver does.
 */
package app.feature.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.braterio.smash.feature.home.HomeBackgroundFragment
import com.braterio.smash.feature.home.newInstance

class HomeBackgroundPagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    var imageUrls: List<String> = emptyList()

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun createFragment(position: Int): Fragment {
        return HomeBackgroundFragment.newInstance(HomeBackgroundFragmentArgs(imageUrls[position]))
    }
}
