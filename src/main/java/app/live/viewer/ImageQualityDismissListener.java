/*
 * Reacts to the image quality dialog closing by reloading the live stream when the saved quality
 * setting differs from the one captured when the listener was built. It reads the setting from
 * SettingsPref, looks in the fragment's current live for a streaming URL of that quality, falls
 * back to the first URL, and hands the result to the fragment's loadStream.
 */
package app.live.viewer;

import android.content.DialogInterface;

import com.braterio.smash.feature.live_viewer.LiveFragment;
import com.braterio.smash.pref.SettingsPref;
import app.content.model.ImageQuality;
import app.content.model.LiveDetail;
import app.content.model.LiveStreamingUrl;
import app.feature.groupviewing.refresh.BasePlayerActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import timber.log.Timber;

public final class ImageQualityDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Quality in effect before the dialog opened; it is compared by identity with the setting read
     * at dismiss time.
     */
    public final ImageQuality beforeImageQuality;
    public final LiveFragment fragment;

    public ImageQualityDismissListener(ImageQuality imageQuality, LiveFragment liveFragment) {
        this.beforeImageQuality = imageQuality;
        this.fragment = liveFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ImageQuality imageQuality = this.beforeImageQuality;
        LiveFragment liveFragment = this.fragment;
        Intrinsics.checkNotNullParameter(imageQuality, "$beforeImageQuality");
        Intrinsics.checkNotNullParameter(liveFragment, "this$0");
        ImageQuality currentQuality = SettingsPref.instance.getImageQuality();
        // This is an identity comparison, so if the user kept the same quality, nothing is
        // reloaded.
        if (imageQuality != currentQuality) {
            // Stays empty when the live has no streaming URLs, so loadStream is then called with
            // an empty URL.
            String str = "";
            Timber.d(Intrinsics.stringPlus("change image quality: ", currentQuality));
            LiveDetail liveDetail = liveFragment.currentLive;
            // With no live shown, the change is only logged and no stream is loaded.
            if (liveDetail != null) {
                List<LiveStreamingUrl> streamingUrls = liveDetail.getStreamingUrls();
                Intrinsics.checkNotNullParameter(streamingUrls, "streamingUrls");
                if (!streamingUrls.isEmpty()) {
                    Object match;
                    Iterator<LiveStreamingUrl> it = streamingUrls.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            match = null;
                            break;
                        }
                        Object next = it.next();
                        // The setting is read again for each entry instead of reusing
                        // currentQuality, and the first URL whose quality matches wins.
                        if (((LiveStreamingUrl) next).getQuality() == SettingsPref.instance.getImageQuality()) {
                            match = next;
                            break;
                        }
                    }
                    LiveStreamingUrl liveStreamingUrl = (LiveStreamingUrl) match;
                    String streamingUrl = liveStreamingUrl == null ? null : liveStreamingUrl.getStreamingUrl();
                    if (streamingUrl == null) {
                        // If no URL has the chosen quality, this falls back to the entry CollectionsKt.first
                        // returns. The list is known to be non-empty here.
                        streamingUrl = ((LiveStreamingUrl) CollectionsKt.first(streamingUrls)).getStreamingUrl();
                    }
                    str = streamingUrl;
                }
                liveFragment.loadStream(str, "");
            }
        }
    }
}
