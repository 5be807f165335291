/*
 * Applies each HomeViewModel.UiModel emission to the home screen. On every change it refreshes the
 * background pager URLs and the fragment's PlayLive list. It swaps the preview pager's items only
 * once loading and refreshing have both finished. When needClearFollowingCache is set, it preloads
 * channel header images and pushes the content items to the list view. Finally it sends any error
 * either to a non-cancelable unsupported-region dialog or to the system notification view model,
 * working through the fragment's binding and fields.
 */
package app.feature.home

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.content.model.ContentList
import app.content.model.ErrorResult
import app.content.model.SectionChannelContent
import app.feature.dialog.UnsupportedRegionDialogFragment
import coil.Coil
import coil.request.ImageRequest
import com.braterio.smash.feature.home.HomeFragment
import com.braterio.smash.model.PlayLive
import com.braterio.smash.model.PreviewLive
import kotlinx.coroutines.launch

class HomeStateObserver(
    private val homeBackgroundViewPagerAdapter: HomeBackgroundPagerAdapter,
    private val homeFragment: HomeFragment
) : Observer<HomeViewModel.UiModel> {
    override fun onChanged(model: HomeViewModel.UiModel) {
        with(homeBackgroundViewPagerAdapter) {
            imageUrls = model.previewBackgrounds
            notifyDataSetChanged()
        }

        // Only PreviewLive entries are kept, and other preview content types are left out of this
        // list.
        homeFragment.previewItems = model.previewContentItems.filterIsInstance<PreviewLive>().map { PlayLive(it.liveId, it.previewImageUrl, it.liveInfoId) }

        if (!model.isLoading && !model.isRefreshing) {
            homeFragment.binding.previewViewPager.apply {
                val previewAdapter = (adapter as PreviewContentViewPagerAdapter)
                // On the first fill there is no previous page to restore, so the list is set
                // directly.
                if (previewAdapter.previewItems.isNullOrEmpty()) {
                    previewAdapter.previewItems = model.previewContentItems
                    previewAdapter.notifyDataSetChanged()
                } else {
                    // The item on screen before the swap is captured so that its timestamp can be
                    // found again in the new list.
                    val currentItem = currentItem
                    val before = previewAdapter.previewItems[currentItem]
                    previewAdapter.previewItems = model.previewContentItems
                    previewAdapter.notifyDataSetChanged()

                    // reset adapter for rendering latest list
                    adapter = null
                    adapter = previewAdapter

                    // Both pagers move together so the background stays aligned with the preview
                    // page. If the old item is gone, both go back to the first page.
                    if (previewAdapter.containsItem(before.timestamp)) {
                        val position = previewAdapter.previewItems.indexOfFirst { it.timestamp == before.timestamp }

                        setCurrentItem(position, false)
                        homeFragment.binding.backgroundViewPager.setCurrentItem(position, false)
                    } else {
                        setCurrentItem(0, false)
                        homeFragment.binding.backgroundViewPager.setCurrentItem(0, false)
                    }
                }
            }
        }

        if (homeFragment.needClearFollowingCache) {
            val contentItems = model.contentItems
            homeFragment.lifecycleScope.launch {
                // Only lists whose every item is a SectionChannelContent are picked, which makes
                // the cast below hold. An empty list also passes this filter.
                val follows = contentItems.filterIsInstance<ContentList>().filter { list -> list.items.all { it is SectionChannelContent } }
                follows.forEach { list ->
                    list.items.forEach {
                        val supportContent = it as SectionChannelContent
                        // preload the channel header image into the image cache
                        val request = ImageRequest.Builder(homeFragment.requireContext()).data(supportContent.headerUrl).build()
                        Coil.imageLoader(homeFragment.requireContext()).enqueue(request)
                    }
                }
            }
            homeFragment.binding.contentListView.setItems(model.contentItems)
        }

        model.error?.let { throwable ->
            if (throwable is ErrorResult.ApiError.Gone) {
                val listener = FaqClickListener(homeFragment)
                val dialog = UnsupportedRegionDialogFragment()
                dialog.isCancelable = false
                dialog.onOkClickListener = listener
                dialog.show(homeFragment.childFragmentManager, UnsupportedRegionDialogFragment::class.java.name)
            } else {
                homeFragment.systemNotificationViewModel.postError(throwable)
            }
        }
    }
}
