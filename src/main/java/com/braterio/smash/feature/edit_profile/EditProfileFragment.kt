/*
 * Runs a profile editing screen. It binds the form to EditProfileViewModel, checks the nickname,
 * signature and bio when the update menu item is tapped, and guards back navigation with a discard
 * confirmation. A new image comes from checkStoragePermission, which may request storage access
 * first, then launchImageChooser. That method inserts a MediaStore row, keeps its Uri in
 * pictureUri and starts a camera or gallery chooser through startPickImageForResult. The three
 * view models are built lazily, each by a ViewModelFactoryProvider whose variant number picks its
 * factory class. validationState and submitEnabled are the form state the menu methods read.
 */
package com.braterio.smash.feature.edit_profile

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.Intent.EXTRA_INITIAL_INTENTS
import android.content.Intent.createChooser
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.MediaStore.Images.Media.getContentUri
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import app.common2.ErrorViewModel
import app.common2.FileManager
import app.content.cell.MeasurementPopup
import app.content.model.PanelState
import app.editprofile.callbacks.EditProfileFragmentArgs
import app.editprofile.callbacks.EditProfileViewModel
import app.editprofile.callbacks.EditProfileViewModel.FormModel as ProfileFormModel
import app.editprofile.callbacks.ProfileStateObserver
import app.editprofile.callbacks.ValidationFocusListener
import app.editprofile.callbacks.SystemNotificationViewModelFactoryProvider
import app.editprofile.callbacks.EditProfileViewModelFactoryProvider
import app.editprofile.callbacks.DialogViewModelFactoryProvider
import app.editprofile.callbacks.PermissionResultCallback
import app.editprofile.callbacks.CropResultCallback
import app.editprofile.callbacks.ImagePickResultCallback
import app.editprofile.callbacks.NavigationEventObserver
import app.editprofile.callbacks.PrimaryFieldFocusListener
import app.editprofile.callbacks.SecondaryFieldFocusListener
import app.editprofile.callbacks.ReloadRunnable
import app.editprofile.callbacks.SaveClickListener
import app.editprofile.callbacks.SubmitClickListener
import app.editprofile.callbacks.ProfileFormObserver
import app.feature.dialog.GroupViewingLinkViewModel
import app.feature.dialog.SimpleAlertDialogFragment
import app.ui.callbacks.BindingAdapters
import app.ui.snackbar.FragmentProvider
import unnamed.ViewModelStoreLambda
import app.util.UrlOpener
import com.braterio.smash.R
import app.databinding.FragmentEditProfileBinding
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import javax.inject.Provider
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.ViewModelStore

/**
 * The layout id passed to the DaggerFragment constructor is inflated by the base Fragment, so
 * onViewCreated only binds and wires listeners.
 */
class EditProfileFragment : DaggerFragment(R.layout.fragment_edit_profile) {
	val binding: FragmentEditProfileBinding by BindingAdapters.autoCleared<EditProfileFragment, FragmentEditProfileBinding>(this)
	/**
	 * Read only in onCreateOptionsMenu, so a new value shows in the menu only when the menu is
	 * created again.
	 */
	@JvmField var submitEnabled: Boolean = false
	/**
	 * Replaced on every launchImageChooser call with the Uri of the newly inserted MediaStore row.
	 */
	@JvmField var pictureUri: Uri? = null
	/**
	 * Reads the fragment's arguments through FragmentArgumentsProvider on first access, which
	 * throws IllegalStateException if the fragment has no arguments.
	 */
	private val sharedViewModelLazy: NavArgsLazy<EditProfileFragmentArgs> = NavArgsLazy(EditProfileFragmentArgs::class, FragmentArgumentsProvider(this))
	/**
	 * Built on first use from requireActivity(), so it must first be read while the fragment is
	 * attached.
	 */
	private val keyboardHelperLazy: Lazy<MeasurementPopup> = lazy { MeasurementPopup(requireActivity()) }
	@Inject
	lateinit var systemNotificationViewModelProvider: Provider<ErrorViewModel>
	/**
	 * Variant 0 of ViewModelFactoryProvider gives this view model the
	 * SystemNotificationViewModelFactoryProvider factory.
	 */
	private val systemNotificationViewModelLazy: Lazy<ErrorViewModel> = createViewModelLazy(ErrorViewModel::class, ViewModelStoreLambda(1, this) as () -> ViewModelStore, factoryProducer = ViewModelFactoryProvider(0, this))
	/**
	 * Variant 1 selects EditProfileViewModelFactoryProvider. The store lambda has the same form as
	 * the dialog view model's on the next line.
	 */
	private val editProfileViewModelLazy: Lazy<EditProfileViewModel> = createViewModelLazy(EditProfileViewModel::class, ViewModelStoreLambda(2, FragmentProvider(this)) as () -> ViewModelStore, factoryProducer = ViewModelFactoryProvider(1, this))
	private val dialogViewModelLazy: Lazy<GroupViewingLinkViewModel> = createViewModelLazy(GroupViewingLinkViewModel::class, ViewModelStoreLambda(2, FragmentProvider(this)) as () -> ViewModelStore, factoryProducer = ViewModelFactoryProvider(2, this))
	/**
	 * Starts as INITIAL. Its isChanged flag and the valid and filled flags decide what the home
	 * and update menu items do.
	 */
	@JvmField var validationState: ProfileFormModel = ProfileFormModel.INITIAL
	@Inject
	lateinit var profileViewModelFactory: EditProfileViewModel.EditProfileViewModelFactory
	@Inject
	lateinit var dialogViewModelProvider: Provider<GroupViewingLinkViewModel>
	@Inject
	lateinit var fileManager: FileManager

	/**
	 * Registered in a property initializer, so registration happens while the fragment is
	 * constructed, before it is created, as AndroidX requires.
	 */
	val storagePermissionLauncher: ActivityResultLauncher<Array<String>> =
			registerForActivityResult(RequestMultiplePermissions(), PermissionResultCallback(this) as ActivityResultCallback<Map<String, Boolean>>)

	val startPickImageForResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), ImagePickResultCallback(this) as ActivityResultCallback<ActivityResult>)

	val startCropImageForResult: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult(), CropResultCallback(this) as ActivityResultCallback<ActivityResult>)

	/**
	 * The crop launcher, under the name the image pick callback reads.
	 */
	@JvmField val cropResultLauncher = startCropImageForResult

	// The injected providers under the names the ViewModelProvider factories of this screen read.
	val editProfileViewModelFactory get() = profileViewModelFactory
	val systemNotificationViewModelFactory get() = systemNotificationViewModelProvider
	val dialogViewModelFactory get() = dialogViewModelProvider

	/**
	 * Created disabled, so back presses pass through until the callback is enabled. onDestroyView
	 * disables it again.
	 */
	@JvmField val backPressCallback = object : OnBackPressedCallback(false) {
		override fun handleOnBackPressed() {
			showDiscardDialog()
		}
	}

	fun setBioError(invalid: Boolean) {
		if (invalid) {
			binding.inputLayout.error = getString(R.string.L_VALIDATION_ERROR_INVALID_BIO)
		} else {
			binding.inputLayout.error = null
		}
	}

	/**
	 * Emptiness is checked before validity, so filled=false, valid=false shows the required
	 * message, and filled=true, valid=false shows the invalid nickname message.
	 */
	fun setNicknameError(filled: Boolean, valid: Boolean) {
		if (filled && valid) {
			binding.secondLayout.error = null
		} else if (!filled) {
			binding.secondLayout.error = getString(R.string.L_VALIDATION_ERROR_REQUIRED)
		} else if (!valid) {
			binding.secondLayout.error = getString(R.string.L_VALIDATION_ERROR_INVALID_NICKNAME)
		}
	}

	fun setSignatureError(filled: Boolean, valid: Boolean) {
		if (filled && valid) {
			binding.editLayout.error = null
		} else if (!filled) {
			binding.editLayout.error = getString(R.string.L_VALIDATION_ERROR_REQUIRED)
		} else if (!valid) {
			binding.editLayout.error = getString(R.string.L_VALIDATION_ERROR_INVALID_SIGNATURE)
		}
	}

	/**
	 * Shown with childFragmentManager, so the dialog belongs to this fragment and is keyed by the
	 * SimpleAlertDialogFragment class name.
	 */
	fun showDiscardDialog() {
		SimpleAlertDialogFragment
				.builder()
				.setType(SimpleAlertDialogFragment.DialogTag.CONFIRM_DISPOSE)
				.setMessage(getString(R.string.L_CONFIRM_DISCARD_INPUT_MESSAGE))
				.setPositiveButtonText(getString(R.string.L_OK))
				.setNegativeButtonText(getString(R.string.L_CANCEL))
				.build()
				.show(childFragmentManager, SimpleAlertDialogFragment::class.java.name)
	}

	fun getEditProfileViewModel(): EditProfileViewModel {
		return editProfileViewModelLazy.value
	}

	fun getKeyboardHelper(): MeasurementPopup {
		return keyboardHelperLazy.value
	}

	fun getSystemNotificationViewModel(): ErrorViewModel {
		return systemNotificationViewModelLazy.value
	}

	/**
	 * Each call creates a new MediaStore image entry that the camera can write into. It then
	 * offers the camera and the gallery together, or only the gallery when no camera intent can be
	 * built.
	 */
	fun launchImageChooser() {
		val volumeName: String
		// The name is the current time in milliseconds plus an extension, so a clock value of 1000
		// gives "1000.jpg".
		val stringBuilder: StringBuilder = StringBuilder().append(System.currentTimeMillis())
		stringBuilder.append(".jpg")
		val fileName: String = stringBuilder.toString()
		val contentValues: ContentValues = ContentValues()
		contentValues.put("title", fileName)
		contentValues.put("mime_type", "image/jpeg")
		// API 29 and above name the primary external volume "external_primary". Older releases use
		// "external".
		when {
			SDK_INT >= 29 -> {
				volumeName = "external_primary"
			}
			else -> {
				volumeName = "external"
			}
		}
		// ContentResolver.insert creates the row before any picture exists. The same Uri is handed
		// to the camera intent below.
		this.pictureUri = requireActivity().contentResolver.insert(getContentUri(volumeName), contentValues)
		val urlOpener = UrlOpener
		val context = requireContext()
		val uri: Uri = this.pictureUri!!
		// A null result means no camera intent could be built. The user then gets the plain pick
		// intent with no chooser.
		val intentFromUri: Intent? = urlOpener.createCameraIntent(context, uri)
		val intent: Intent = when {
			intentFromUri == null -> {
				urlOpener.createPickImageIntent()
			}
			else -> {
				val cameraIntent: Intent = urlOpener.createCameraIntent(context, uri)!!
				val initialIntents = listOf(cameraIntent, urlOpener.createPickImageIntent())

				// The chooser wraps an empty Intent, so its entries come only from
				// EXTRA_INITIAL_INTENTS: the camera intent and the pick intent.
				createChooser(
						Intent(), context.getString(R.string.L_PROFILE_CHOOSE_IMAGE)
				).apply {
					putExtra(EXTRA_INITIAL_INTENTS, initialIntents.toTypedArray())
				}
			}
		}

		startPickImageForResult.launch(intent)
	}

	/**
	 * launchImageChooser, under the name the permission callback calls once storage is granted.
	 */
	fun launchImageChooser2() = launchImageChooser()

	/**
	 * Below API 29 both storage permissions must already be granted before the chooser opens.
	 * Otherwise they are requested through storagePermissionLauncher. API 29 and above skip the
	 * check.
	 */
	fun checkStoragePermission() {
		when {
			SDK_INT < 29 -> {
				val context = requireContext()
				// If either of the two permissions is missing, both are requested again.
				val allGranted = storagePermissions.all {
					ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
				}
				when {
					allGranted -> {
						launchImageChooser()
					}
					else -> {
						storagePermissionLauncher.launch(storagePermissions)
					}
				}
			}
			else -> {
				launchImageChooser()
			}
		}
	}


	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Passing the fragment as the lifecycle owner removes the callback when the fragment is
		// destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
	}

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
		// Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
		// this fragment.
		setHasOptionsMenu(true)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_edit_profile, menu)
		val findItem: MenuItem = menu.findItem(R.id.update_profile)
		val drawable: Drawable = findItem.icon!!
		// The icon is dimmed while the form cannot be submitted
		drawable.alpha = when (submitEnabled) {
			true -> 255
			false -> 96
		}
		// A disabled item delivers no clicks, so the update_profile checks below run only while
		// submitEnabled is true.
		findItem.isEnabled = submitEnabled
	}

	/**
	 * Home is consumed only when the form has changed. Otherwise it falls through to false, so
	 * default up navigation runs. For update_profile, nickname, signature and bio are checked in
	 * that order, the first failure stops the check, and true is always returned.
	 */
	override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
		when (menuItem.itemId) {
			android.R.id.home -> {
				if (this.validationState.isChanged) {
					showDiscardDialog()
					return true
				}
			}
			R.id.update_profile -> {
				// All three errors are cleared first, so at most one field shows an error after a
				// tap.
				binding.secondLayout.error = null
				binding.editLayout.error = null
				setBioError(false)
				val profileFormModel: ProfileFormModel = this.validationState
				val nicknameValid: Boolean = profileFormModel.isNicknameValid
				when (nicknameValid) {
					true -> {
						val signatureValid: Boolean = profileFormModel.isSignatureValid
						when {
							signatureValid -> {
								val bioValid: Boolean = profileFormModel.isBioValid
								when {
									bioValid -> {
										// Reached only when nickname, signature and bio are all
										// valid.
										getEditProfileViewModel().updateProfile()
										return true
									}
									else -> {
										setBioError(true)
										return true
									}
								}
							}
							else -> {
								// signatureValid is false here, so setSignatureError picks the
								// message by isSignatureFilled alone. An empty signature gives the
								// required message.
								setSignatureError(profileFormModel.isSignatureFilled, signatureValid)
								return true
							}
						}
					}
					else -> {
						setNicknameError(profileFormModel.isNicknameFilled, nicknameValid)
						return true
					}
				}
			}
		}
		return false
	}

	override fun onPause() {
		val context: Context = requireContext()
		// The keyboard is hidden and the popup dismissed before super.onPause(), while the
		// activity's current focus is still available.
		BindingAdapters.hideKeyboard(context, requireActivity().currentFocus)
		getKeyboardHelper().dismiss()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// Posting to the root view runs ReloadRunnable on the view's message queue after onResume
		// returns, not during it.
		binding.root.post(ReloadRunnable(this))
	}



	override fun onDestroy() {
		// The temporary thumbnail is deleted only when the fragment itself is destroyed, so it
		// survives view recreation.
		fileManager.pictureFile("user_thumbnail_tmp.png").delete()
		super.onDestroy()
	}

	override fun onDestroyView() {
		getKeyboardHelper().release()
		// Disabling the callback stops back presses from opening the discard dialog while no view
		// exists.
		backPressCallback.isEnabled = false
		super.onDestroyView()
	}



	override fun onViewCreated(view: View, bundle: Bundle?) {
		binding.setViewModel(getEditProfileViewModel())
		dialogViewModelLazy.value.apply {
			// Every observer uses viewLifecycleOwner, so observers from a destroyed view are
			// removed and a recreated view does not receive duplicates.
			title.observe(viewLifecycleOwner, NavigationEventObserver(this@EditProfileFragment))
			getEditProfileViewModel().formModel.observe(viewLifecycleOwner, ProfileFormObserver(this@EditProfileFragment))
			getEditProfileViewModel().uiModel.observe(viewLifecycleOwner, ProfileStateObserver(this@EditProfileFragment))
			binding.secondText.onFocusChangeListener = PrimaryFieldFocusListener(this@EditProfileFragment)
			binding.editText.onFocusChangeListener = SecondaryFieldFocusListener(this@EditProfileFragment)
			binding.inputText.onFocusChangeListener = ValidationFocusListener(this@EditProfileFragment)
			binding.container.setOnClickListener(SubmitClickListener(this@EditProfileFragment))
			binding.card.setOnClickListener(SaveClickListener(this@EditProfileFragment))
			getKeyboardHelper().setListener(object : MeasurementPopup.PopupListener {
				override fun onPositionSelected(keyboardHeight: Int) {
					with(this@EditProfileFragment) {
						// The bottom padding is recomputed from the fixed dimension each time, so
						// repeated calls do not add up. A 16 px default and an 800 px keyboard
						// give 816 px.
						binding.inputContainer.setPadding(
								binding.inputContainer.paddingLeft,
								binding.inputContainer.paddingTop,
								binding.inputContainer.paddingRight,
								resources.getDimensionPixelSize(R.dimen.input_form_default_padding_vertical) + keyboardHeight)
					}
				}

				override fun onItemSelected(state: PanelState) { }
			})
		}
	}

	companion object {
		/**
		 * Used only below API 29, both for the self-check and for the permission request.
		 */
		@JvmField val storagePermissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")

		/**
		 * Returns the navigation arguments through the lazy delegate, with the same exception on
		 * missing arguments.
		 */
		fun getSharedViewModel(editProfileFragment: EditProfileFragment): EditProfileFragmentArgs {
			return editProfileFragment.sharedViewModelLazy.value
		}

	}

	/**
	 * Maps the variant to a factory class: 0, 1 and 2 are the values used in this file, and any
	 * other value throws NullPointerException.
	 */
	private class ViewModelFactoryProvider(private val variant: Int, private val fragment: EditProfileFragment) : () -> ViewModelProvider.Factory {

		override fun invoke(): ViewModelProvider.Factory {
			return when (variant) {
				0 -> {
					SystemNotificationViewModelFactoryProvider(fragment)
				}

				1 -> {
					EditProfileViewModelFactoryProvider(fragment)
				}

				2 -> {
					DialogViewModelFactoryProvider(fragment)
				}

				else -> {
					throw NullPointerException()
				}
			}
		}
	}



	class FragmentArgumentsProvider(
		private val fragment: Fragment
	) : () -> Bundle {
		/**
		 * Throws instead of returning an empty Bundle, so navigation arguments are never read from
		 * a fragment that has none.
		 */
		override fun invoke(): Bundle =
			fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
	}
}

/**
 * Collects the arguments of a SimpleAlertDialogFragment: the tag that names the dialog to the
 * GroupViewingLinkViewModel which reports its answer, its message and its button texts.
 */
private class SimpleAlertDialogBuilder {
	private val args = Bundle()

	fun setType(type: SimpleAlertDialogFragment.DialogTag) = apply {
		args.putString(SimpleAlertDialogFragment.ARG_TAG, type.name)
	}

	fun setMessage(message: String) = apply {
		args.putString(SimpleAlertDialogFragment.ARG_MESSAGE_STRING, message)
	}

	fun setPositiveButtonText(text: String) = apply {
		args.putString(SimpleAlertDialogFragment.ARG_POSITIVE_BUTTON_TEXT_STRING, text)
	}

	fun setNegativeButtonText(text: String) = apply {
		args.putString(SimpleAlertDialogFragment.ARG_NEGATIVE_BUTTON_TEXT_STRING, text)
	}

	/**
	 * The collected Bundle becomes the new dialog's arguments, and the dialog reads its tag,
	 * message and button texts from it.
	 */
	fun build() = SimpleAlertDialogFragment().also { it.arguments = args }
}

/**
 * A file-private extension that lets showDiscardDialog start with
 * SimpleAlertDialogFragment.builder().
 */
private fun SimpleAlertDialogFragment.Companion.builder() = SimpleAlertDialogBuilder()
