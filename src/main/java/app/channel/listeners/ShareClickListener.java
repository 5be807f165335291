/*
 * Opens the channel share sheet when share text is known. The text is the fragment's subtitle,
 * which ChannelStateObserver fills from the channel's share text, and the sheet is shown on the
 * child fragment manager.
 */
package app.channel.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.feature.dialog.ShareBottomSheetDialogFragmentArgs;

import com.braterio.smash.R;
import com.braterio.smash.feature.channel.ChannelFragment;
import com.braterio.smash.feature.common.component.ShareBottomSheetDialogFragment;
import com.braterio.smash.model.AnalyticsShare;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShareClickListener implements View.OnClickListener {
    public final ChannelFragment fragment;

    @Override
    public final void onClick(View view) {
        ChannelFragment fragment = this.fragment;
        KProperty<Object>[] delegatedProperties = ChannelFragment.DELEGATED_PROPERTIES;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // isBlank treats empty and whitespace-only text the same way. A tap before the channel has
        // loaded, or on a channel with no share text, therefore does nothing.
        if (!StringsKt.isBlank(fragment.subtitle)) {
            ShareBottomSheetDialogFragment.Companion companion = ShareBottomSheetDialogFragment.Companion;
            String shareTitle = fragment.getString(R.string.L_SHARE_CHANNEL);
            Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(R.string.L_SHARE_CHANNEL)");
            // The sheet gets the localised title, the share text, a ShareChannel analytics payload
            // with the channel id, and 0L as its last argument. The trailing null is a second
            // argument to newInstance.
            ShareBottomSheetDialogFragment newInstance = companion.newInstance(new ShareBottomSheetDialogFragmentArgs(shareTitle, fragment.subtitle, new AnalyticsShare.ShareChannel(fragment.getChannelViewModel().channelId), 0L), null);
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            // The class name serves as the fragment tag.
            newInstance.show(fragmentManager, ShareBottomSheetDialogFragment.class.getName());
        }
    }

    public ShareClickListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }
}
