/*
 * Builds the view model by passing nickname, thumbnailUrl, signature and bio, each read from
 * EditProfileFragment.getSharedViewModel(fragment) at creation time, to the fragment's
 * editProfileViewModelFactory. The result is cast unchecked to the requested type, ignoring
 * modelClass.
 */
package app.editprofile.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.braterio.smash.feature.edit_profile.EditProfileFragment

class EditProfileViewModelFactoryProvider(
  private val fragment: EditProfileFragment
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    return fragment.editProfileViewModelFactory
        .create(
            EditProfileFragment.getSharedViewModel(fragment).nickname,
            EditProfileFragment.getSharedViewModel(fragment).thumbnailUrl,
            EditProfileFragment.getSharedViewModel(fragment).signature,
            EditProfileFragment.getSharedViewModel(fragment).bio
        ) as T
  }
}
