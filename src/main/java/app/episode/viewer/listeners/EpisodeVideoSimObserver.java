/*
 * Observes network state and sets the carrier-notice flag. The flag is true only when the SIM item
 * is Carrier.AU and the connection is not Wi-Fi, and false in every other case.
 */
package app.episode.viewer.listeners;

import androidx.lifecycle.Observer;

import app.common2.ItemProvider;
import app.content.model.Carrier;
import app.main.NetworkStateViewModel;
import com.braterio.smash.feature.episode_viewer.EpisodeVideoFragment;

public final class EpisodeVideoSimObserver implements Observer<Object> {
    public final EpisodeVideoFragment fragment;

    public EpisodeVideoSimObserver(EpisodeVideoFragment episodeVideoFragment) {
        this.fragment = episodeVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        EpisodeVideoFragment fragment = this.fragment;
        NetworkStateViewModel.NetworkStateModel state = (NetworkStateViewModel.NetworkStateModel) obj;
        ItemProvider simManager = fragment.simManager;
        // Example: AU on cellular posts TRUE, while AU on Wi-Fi or any other carrier on any
        // network posts FALSE. Because postValue is used, observers get the value on the main
        // thread later, not immediately.
        if (simManager.getItem() == Carrier.AU && !state.isConnectedWiFi()) {
            fragment.getNetworkNoticeViewModel().showCarrierNotice.postValue(Boolean.TRUE);
        } else {
            fragment.getNetworkNoticeViewModel().showCarrierNotice.postValue(Boolean.FALSE);
        }
    }
}
