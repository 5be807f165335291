/*
 * Applies each channel UI model to the fragment. It stores the channel's title and share text on
 * the fragment and then, if the model carries an error, reacts by type. Offline shows the
 * Cancelled message and schedules the fragment's navigateUpRunnable after a delay. Conflict shows
 * a region dialog that cannot be cancelled, and Gone leaves the screen at once. Every other error
 * is passed to the notification view model.
 */
package app.channel.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.feature.dialog.SimpleAlertDialogFragment;
import app.content.model.ChannelDetail;
import app.content.model.ErrorResult;

import com.braterio.smash.R;
import com.braterio.smash.feature.channel.ChannelFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.support.tools.outline.NavArgsUtil;

public final class ChannelStateObserver implements Observer {
    public final ChannelFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ChannelFragment fragment = this.fragment;
        ChannelViewModel.UiModel uiModel = (ChannelViewModel.UiModel) obj;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ChannelDetail channel = uiModel.channel;
        String shareText = "";
        String title;
        // A missing channel and a missing title both give an empty string, so channelTitle is
        // never null.
        if (channel == null || (title = channel.getTitle()) == null) {
            title = "";
        }
        fragment.channelTitle = title;
        if (channel != null) {
            String channelShareText = channel.getShareText();
            if (channelShareText != null) {
                shareText = channelShareText;
            }
        }
        // subtitle is empty when there is no share text. ShareClickListener opens the share sheet
        // only when this value is not blank.
        fragment.subtitle = shareText;
        ErrorResult error = uiModel.error;
        // With no error nothing more happens, but the title and subtitle above are still
        // refreshed.
        if (error != null) {
            if (error instanceof ErrorResult.ApiError.Offline) {
                fragment.getSystemNotificationViewModel().showError(ErrorResult.Idle.Cancelled.INSTANCE);
                // The message shown is the Cancelled idle error, not the Offline error itself.
                // navigateUpRunnable runs 1500 ms later on the fragment's handler.
                fragment.handler.postDelayed(fragment.navigateUpRunnable, 1500L);
            } else if (error instanceof ErrorResult.ApiError.Conflict) {
                // ProhibitedRegionObserver navigates up when it receives this exact string, so the
                // key must match there.
                Bundle createDialogBundle = NavArgsUtil.createDialogBundle("SimpleAlertDialogFragment", "ERROR_PROHIBITED_REGION");
                createDialogBundle.putString("ARG_TITLE_STRING", fragment.getString(R.string.L_PROHIBIT_TO_PLAY));
                createDialogBundle.putString("ARG_MESSAGE_STRING", fragment.getString(R.string.L_PROHIBIT_REGION_MESSAGE));
                createDialogBundle.putString("ARG_POSITIVE_BUTTON_TEXT_STRING", fragment.getString(R.string.L_OK));
                SimpleAlertDialogFragment simpleAlertDialogFragment = new SimpleAlertDialogFragment();
                simpleAlertDialogFragment.setArguments(createDialogBundle);
                // setCancelable(false) keeps back presses and outside taps from dismissing the
                // dialog.
                simpleAlertDialogFragment.setCancelable(false);
                FragmentManager fragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                simpleAlertDialogFragment.show(fragmentManager, SimpleAlertDialogFragment.class.getName());
            } else if (error instanceof ErrorResult.ApiError.Gone) {
                // Gone calls navigateUp() at once, with no message shown.
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                navController.navigateUp();
            } else {
                // Any other error type, including other ApiError subtypes, is passed on unchanged.
                fragment.getSystemNotificationViewModel().showError(error);
            }
        }
    }

    public ChannelStateObserver(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
