/*
 * Returns the result of the fragment's systemNotificationViewModelFactory.get(), cast unchecked to
 * the requested type, without looking at modelClass.
 */
package app.editprofile.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.edit_profile.EditProfileFragment

class SystemNotificationViewModelFactoryProvider(
  private val fragment: EditProfileFragment
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return fragment.systemNotificationViewModelFactory.get() as T
  }
}
