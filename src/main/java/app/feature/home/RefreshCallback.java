/*
 * Swipe-to-refresh handler that forces a refresh of the limited-access preview model and then asks
 * the fragment to update the preview it shows.
 */
package app.feature.home;

import com.braterio.smash.feature.home.HomeFragment;

public final class RefreshCallback implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public RefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        HomeFragment fragment = this.fragment;
        fragment.getLimitedAccessPreviewViewModel().refresh(true);
        fragment.updateLimitedAccessPreview();
    }
}
