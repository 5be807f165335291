/*
 * Keeps the fragment's isPremiumUser field in step with network state. On each change, it copies
 * the model's isConnected5G value into that field and overwrites whatever was there before.
 */
package app.channel.listeners;

import androidx.lifecycle.Observer;

import app.main.NetworkStateViewModel;

import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ChannelTitleObserver implements Observer {
    public final ChannelFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChannelFragment fragment = this.fragment;
        NetworkStateViewModel.NetworkStateModel networkState = (NetworkStateViewModel.NetworkStateModel) obj;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.isPremiumUser = networkState.isConnected5G();
    }

    public ChannelTitleObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
