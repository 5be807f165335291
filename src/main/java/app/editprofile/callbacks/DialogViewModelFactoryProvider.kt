/*
 * Returns the result of the fragment's dialogViewModelFactory.get(), cast unchecked to whatever
 * type was requested, without looking at modelClass.
 */
package app.editprofile.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.edit_profile.EditProfileFragment

class DialogViewModelFactoryProvider(
  private val fragment: EditProfileFragment
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return fragment.dialogViewModelFactory.get() as T
  }
}
