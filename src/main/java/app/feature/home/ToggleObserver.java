/*
 * Follows network state changes. It records on the fragment whether 5G is connected and shows or
 * dismisses the limited-access preview to match.
 */
package app.feature.home;

import androidx.lifecycle.Observer;

import app.main.NetworkStateViewModel;

import com.braterio.smash.feature.home.HomeFragment;

public final class ToggleObserver implements Observer {
    public final HomeFragment fragment;

    public ToggleObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        HomeFragment fragment = this.fragment;
        NetworkStateViewModel.NetworkStateModel networkState = (NetworkStateViewModel.NetworkStateModel) state;
        boolean isConnected5G = networkState.isConnected5G();
        // The flag is stored first, so anything in the fragment that reads it during the preview
        // update sees the new value.
        fragment.isConnected5G = isConnected5G;
        if (isConnected5G) {
            fragment.updateLimitedAccessPreview();
        } else {
            fragment.getLimitedAccessPreviewViewModel().dismissPreview();
        }
    }
}
