/*
 * Sends an enter-pod tracking event each time the observed group viewing id changes, tagged with
 * the current live's channel id and live id.
 */
package app.live.viewer;

import androidx.lifecycle.Observer;

import com.braterio.smash.feature.live_viewer.LiveFragment;

import app.content.model.LiveDetail;
import app.analytics.EventTrackingKt;
import app.tracking.event.param.EventName;
import app.tracking.event.param.EventParams;

public final class EnterPodObserver implements Observer<Long> {
    public final LiveFragment fragment;

    public EnterPodObserver(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Long liveGroupViewingId) {
        // Unboxing throws NullPointerException if a null id is posted.
        long longValue = liveGroupViewingId;
        LiveDetail liveDetail = this.fragment.getLiveViewModel().liveDetail.getValue();
        // No event is sent while liveDetail has no value yet, so ids posted before the detail
        // loads are dropped.
        if (liveDetail != null) {
            EventTrackingKt.sendEventWith3Params(EventName.ENTER_POD, EventParams.CHANNEL_ID, liveDetail.getChannelId(), EventParams.LIVE_ID, liveDetail.getId(), EventParams.POD_ID, longValue);
        }
    }
}
