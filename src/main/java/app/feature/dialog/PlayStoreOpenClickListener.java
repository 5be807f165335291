/*
 * Sends the user from the force-update dialog to the app's store listing. When a dialog button is
 * pressed, it starts a VIEW intent aimed at the Play Store app.
 */
package app.feature.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PlayStoreOpenClickListener implements DialogInterface.OnClickListener {
    public final ForceUpdateDialogFragment fragment;

    public PlayStoreOpenClickListener(ForceUpdateDialogFragment forceUpdateDialogFragment) {
        this.fragment = forceUpdateDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = fragment.requireActivity();
        Intent intent = new Intent("android.intent.action.VIEW");
        // substringBefore returns the text before ".debug", or the third argument when ".debug" is
        // absent, as with this constant, so the id is used unchanged.
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                + kotlin.text.StringsKt.substringBefore("com.braterio.smash", ".debug", "com.braterio.smash")));
        // Restricting the intent to the store package means startActivity throws
        // ActivityNotFoundException if that app is not installed.
        intent.setPackage("com.android.vending");
        activity.startActivity(intent);
    }
}
