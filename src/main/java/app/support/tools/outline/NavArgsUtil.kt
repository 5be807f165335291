package app.support.tools.outline

import android.os.Bundle

/**
 * Argument bundles for the dialogs: one string under key, more are put in by the caller.
 */
object NavArgsUtil {

    /**
     * A bundle holding value under key, e.g. the SimpleAlertDialogFragment tag that tells the
     * listener which dialog answered.
     */
    @JvmStatic
    fun createArgs(key: String, value: String): Bundle = Bundle().apply {
        putString(key, value)
    }

    @JvmStatic
    fun createDialogBundle(key: String, value: String): Bundle = createArgs(key, value)
}
