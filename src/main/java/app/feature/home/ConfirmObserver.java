/*
 * Reacts to each limited-channel state from the home view model by either pausing or dismissing
 * the fragment's limited-access preview.
 */
package app.feature.home;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.home.HomeFragment;

public final class ConfirmObserver implements Observer {
    public final HomeFragment fragment;

    public ConfirmObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object state) {
        HomeFragment fragment = this.fragment;
        HomeViewModel.LimitedChannelModel model = (HomeViewModel.LimitedChannelModel) state;
        // Pausing needs both a channel and the fragment's consent. A null channel or a refused
        // preview leads to dismissal. postValue queues the change for the main thread.
        if (model.getChannel() != null && fragment.canShowPreview()) {
            fragment.getLimitedAccessPreviewViewModel().isPreviewPaused.postValue(Boolean.TRUE);
        } else {
            fragment.getLimitedAccessPreviewViewModel().dismissPreview();
        }
    }
}
