/*
 * Navigation arguments for the share dialog: required title, shareText and analyticsShare, plus an
 * optional pickId that defaults to 0L. toBundle stores every field under its own name. fromBundle
 * validates the fields in declaration order and throws IllegalArgumentException at the first
 * missing or null one, otherwise it rebuilds an equal instance.
 */
package app.feature.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braterio.smash.model.AnalyticsShare
import java.io.Serializable

data class ShareDialogFragmentArgs(
    val title: String,
    val shareText: String,
    val analyticsShare: AnalyticsShare,
    val pickId: Long = 0L
) : NavArgs {

    /**
     * The arguments as a Bundle under the keys fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", title)
        result.putString("shareText", shareText)
        result.putSerializable("analyticsShare", analyticsShare as java.io.Serializable?)
        // pickId is written even at its 0L default, so it never depends on the fallback when read
        // back.
        result.putLong("pickId", pickId)
        return result
    }

    companion object {

        @JvmStatic
fun fromBundle(bundle: Bundle): ShareDialogFragmentArgs {
            // The class loader is assigned before any read so the analyticsShare value is resolved
            // against the app's classes.
            bundle.classLoader = ShareDialogFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                // A value of the wrong type also comes back as null here and is rejected as a null
                // argument.
                title = bundle.getString("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                // title is the first check, so a Bundle with no keys at all fails on title.
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            val shareText: String?
            if (bundle.containsKey("shareText")) {
                shareText = bundle.getString("shareText")
                if (shareText == null) {
                    throw IllegalArgumentException("Argument \"shareText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue")
            }

            val analyticsShare: AnalyticsShare?
            if (!bundle.containsKey("analyticsShare")) {
                throw IllegalArgumentException("Required argument \"analyticsShare\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(AnalyticsShare::class.java) && !Serializable::class.java.isAssignableFrom(AnalyticsShare::class.java)) {
                throw UnsupportedOperationException(AnalyticsShare::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                analyticsShare = bundle.get("analyticsShare") as AnalyticsShare?
                if (analyticsShare == null) {
                    throw IllegalArgumentException("Argument \"analyticsShare\" is marked as non-null but was passed a null value.")
                } else {
                    // An absent pickId key gives 0L. For example, title "T", shareText "S" and an
                    // analyticsShare with no pickId yield ShareDialogFragmentArgs("T", "S",
                    // analyticsShare, 0).
                    val pickId = if (bundle.containsKey("pickId")) bundle.getLong("pickId") else 0L

                    return ShareDialogFragmentArgs(

                        title,
                        shareText,
                        analyticsShare,
                        pickId
                    )
                }
            }
        }
    }
}
