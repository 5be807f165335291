/*
 * Carries one required PreviewLive as a navigation argument. toBundle stores it as a Serializable
 * under the key previewLive, and fromBundle reads it back with the same key.
 */
package app.feature.home

import androidx.navigation.NavArgs
import com.braterio.smash.model.PreviewLive

data class PreviewLiveFragmentArgs(
	val previewLive: PreviewLive
) : NavArgs {
	/**
	 * The bundle fromBundle reads back.
	 */
	fun toBundle(): android.os.Bundle {
		val result = android.os.Bundle()
		result.putSerializable("previewLive", this.previewLive)
		return result
	}

	companion object {
		@androidx.annotation.NonNull
		@JvmStatic
		fun fromBundle(@androidx.annotation.NonNull bundle: android.os.Bundle): PreviewLiveFragmentArgs {
			bundle.classLoader = PreviewLiveFragmentArgs::class.java.getClassLoader()
			val __previewLive : PreviewLive?
			if (bundle.containsKey("previewLive")) {
				// This type check runs at read time. Unless PreviewLive is Parcelable or
				// Serializable, an UnsupportedOperationException is thrown before the value is
				// read.
				if (android.os.Parcelable::class.java.isAssignableFrom(PreviewLive::class.java) ||
						java.io.Serializable::class.java.isAssignableFrom(PreviewLive::class.java)) {
					__previewLive = bundle.get("previewLive") as PreviewLive?
				} else {
					throw UnsupportedOperationException(
						PreviewLive::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key present with a null value and a missing key both end in
				// IllegalArgumentException, so the result is never null.
				if (__previewLive == null) {
					throw IllegalArgumentException("Argument \"previewLive\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"previewLive\" is missing and does not have an android:defaultValue")
			}
			return PreviewLiveFragmentArgs(__previewLive)
		}
	}
}
