/*
 * Reads the menu bottom sheet's navigation arguments from a Bundle: a required menu resource id
 * and optional replacement menu titles.
 */
package app.feature.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

data class MenuBottomSheetDialogFragmentArgs(
    val menuRes: Int,
    val replaceMenuTitles: Array<String>? = null
) : NavArgs {
    companion object {
        @Suppress("unused", "RedundantSuppression")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuBottomSheetDialogFragmentArgs {
            bundle.classLoader = MenuBottomSheetDialogFragmentArgs::class.java.classLoader

            // Only menuRes is required; when it is absent, fromBundle throws
            // IllegalArgumentException.
            return if (bundle.containsKey("menuRes")) {
                MenuBottomSheetDialogFragmentArgs(
                    menuRes = bundle.getInt("menuRes"),
                    replaceMenuTitles = when {
                        // An absent key gives null, and getStringArray also returns null when the
                        // key holds something other than a string array.
                        bundle.containsKey("replaceMenuTitles") ->
                            bundle.getStringArray("replaceMenuTitles")
                        else -> null
                    }
                )
            } else throw IllegalArgumentException("Required argument \"menuRes\" is missing and does not have an android:defaultValue")
        }
    }
}
