/*
 * Carries one required image URL as a navigation argument. toBundle writes it to a Bundle under
 * the key imageUrl, and fromBundle reads it back.
 */
package app.feature.home

import androidx.navigation.NavArgs

data class HomeBackgroundFragmentArgs(
	val imageUrl: String
) : NavArgs {
	/**
	 * The bundle fromBundle reads back.
	 */
	fun toBundle(): android.os.Bundle {
		val result = android.os.Bundle()
		result.putString("imageUrl", this.imageUrl)
		return result
	}

	companion object {
		@androidx.annotation.NonNull
		@JvmStatic
		fun fromBundle(@androidx.annotation.NonNull bundle: android.os.Bundle): HomeBackgroundFragmentArgs {
			bundle.classLoader = HomeBackgroundFragmentArgs::class.java.getClassLoader()
			val __imageUrl : String?
			if (bundle.containsKey("imageUrl")) {
				__imageUrl = bundle.getString("imageUrl")
				if (__imageUrl == null) {
					throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
			}
			return HomeBackgroundFragmentArgs(__imageUrl)
		}
	}
}
