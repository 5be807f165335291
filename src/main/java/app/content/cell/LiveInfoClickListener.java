/*
 * Handles a tap on a live-info cell by navigating, through the NavController of the tapped view,
 * to the live-info destination with the item's id.
 */
package app.content.cell;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.content.model.LiveInfoBase;

import com.braterio.smash.R;

public final class LiveInfoClickListener implements View.OnClickListener {
    public final LiveInfoBase liveInfoItem;

    public LiveInfoClickListener(LiveInfoBase liveInfoBase) {
        this.liveInfoItem = liveInfoBase;
    }

    @Override
    public final void onClick(View view) {
        NavController controller = Navigation.findNavController(view);
        long liveInfoId = liveInfoItem.getId();
        Bundle bundle = new Bundle();
        // The key must match the destination's argument name, and no other arguments are supplied.
        bundle.putLong("liveInfoId", liveInfoId);
        controller.navigate(R.id.live_info, bundle);
    }
}
