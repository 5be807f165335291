package app.feature.dialog;

import android.view.View;

import app.cache.pref.PreferenceProperty;

import com.braterio.smash.feature.common.component.AppMessagingDialogFragment;
import com.braterio.smash.pref.AppMessagingPref;

import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class AddToBlockListClickListener implements View.OnClickListener {
    public final AppMessagingDialogFragment fragment;

    public AddToBlockListClickListener(AppMessagingDialogFragment appMessagingDialogFragment) {
        this.fragment = appMessagingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        AppMessagingPref pref = AppMessagingPref.INSTANCE;
        // The id is added to the set from toMutableSet rather than to the stored value itself.
        // Adding an id already present changes nothing, since it is a set. The result is written
        // back before dismiss.
        Set set = CollectionsKt.toMutableSet((Set) pref.getNeverShowMessages());
        set.add(fragment.getArgs().getAppMessage().getName());
        Set distinctSet = CollectionsKt.toSet(CollectionsKt.distinct(CollectionsKt.toMutableSet(set)));
        pref.setNeverShowMessages(distinctSet);
        fragment.dismiss();
    }
}
