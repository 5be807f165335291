/*
 * Shows a user's details in a bottom sheet and reports the user's choices back through callbacks.
 * newInstance puts the user into the arguments Bundle under "user" and stores four callbacks as
 * plain fields. onCreateView binds the layout to a view model shared with the host activity.
 * onViewCreated attaches the button listeners and then starts the user fetch. An instance that is
 * being restored from saved state dismisses itself before any of that wiring happens.
 */
package com.braterio.smash.feature.common.component

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.logBottomSheetClass
import app.databinding.BottomSheetUserDetailBinding
import app.feature.dialog.DaggerBottomSheetFragment
import app.feature.dialog.UserDetailCloseClickListener
import app.feature.dialog.UserDetailDismissClickListener
import app.feature.dialog.UserDetailFragmentArgs
import app.feature.dialog.UserDetailMenuClickListener
import app.feature.dialog.UserDetailViewModel
import app.feature.dialog.UserDetailViewModelFactoryProvider
import app.ui.callbacks.bindable
import com.braterio.smash.model.User
import java.io.Serializable
import javax.inject.Inject

class UserDetailBottomSheetDialogFragment :
    DaggerBottomSheetFragment() {
    /**
     * showNow commits the transaction at once, so a second show with the same tag made right after
     * the first already finds this fragment and does nothing.
     */
    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        // Only show when no fragment with this tag is present yet
        manager.findFragmentByTag(/* tag = */ tag) ?: showNow(
            /* manager =*/ manager,
            /* tag = */ tag
        )
    }

    companion object {
        fun newInstance(
            args: UserDetailFragmentArgs,
            onUserProfileClickListener: (User) -> Unit,
            onReportClickListener: (roomId: Long) -> Unit,
            onBlockClickListener: (roomId: Long) -> Unit,
            onUnBlockClickListener: (roomId: Long) -> Unit
        ): UserDetailBottomSheetDialogFragment {
            return UserDetailBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    // Parcelable is checked first, so a User that implements both interfaces is
                    // stored as a Parcelable. If User implements neither, the exception is thrown
                    // before anything is put in the Bundle.
                    if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                        putParcelable("user", args.user as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(User::class.java)) {
                            throw UnsupportedOperationException(
                                User::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        putSerializable("user", args.user as Serializable)
                    }
                }
                // The listeners are plain fields and are not in the arguments Bundle. A fragment
                // recreated by the system therefore keeps the empty default lambdas, so it closes
                // (onViewCreated).
                this.onUserProfileClickListener = onUserProfileClickListener
                this.onReportClickListener = onReportClickListener
                this.onBlockClickListener = onBlockClickListener
                this.onUnBlockClickListener = onUnBlockClickListener
            }
        }
    }

    /**
     * This stays null until injection runs. Reading userDetailBottomSheetViewModelFactory before
     * then throws through the !! operator.
     */
    @Inject
    @JvmField
    var viewModelFactory: UserDetailViewModel.Factory? = null

    var binding: BottomSheetUserDetailBinding by bindable()
        private set

    val navArgs: UserDetailFragmentArgs by navArgs()
    /**
     * Because the owner is the activity, this sheet gets the same view model instance as other
     * users of that activity and key, and the instance outlives the sheet's dismissal.
     */
    val viewModel: UserDetailViewModel by viewModels(
        ownerProducer = ::requireActivity,
        factoryProducer = { UserDetailViewModelFactoryProvider(this) }
    )

    // リスナー
    private var onUserProfileClickListener: (User) -> Unit = { }
    /**
     * The three room-id callbacks are public, so a caller can replace them after newInstance.
     * Until one is set, the default does nothing.
     */
    var onReportClickListener: (roomId: Long) -> Unit = { }
    var onBlockClickListener: (roomId: Long) -> Unit = { }
    var onUnBlockClickListener: (roomId: Long) -> Unit = { }

    /**
     * The profile button's callback, under the name its click listener reads.
     */
    val onUserSelected: (User) -> Unit
        get() = onUserProfileClickListener

    /**
     * The injected factory under the name the view model's factory provider reads.
     */
    val userDetailBottomSheetViewModelFactory: UserDetailViewModel.Factory
        get() = viewModelFactory!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching it to the container, because the dialog
        // attaches the returned root view itself.
        binding = BottomSheetUserDetailBinding.inflate(inflater, container, false)
        // Scoping the binding to the view lifecycle stops its observations when the sheet's view
        // is destroyed, rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // A non-null state means the system recreated this sheet. return dismiss() leaves before
        // the log call, the listeners and the fetch run.
        if (savedInstanceState != null) return dismiss()
        logBottomSheetClass(UserDetailBottomSheetDialogFragment::class, parentFragment)
        binding.closeButton.setOnClickListener(UserDetailCloseClickListener(this))
        binding.retryButton.setOnClickListener(UserDetailMenuClickListener(this))
        binding.actionButton.setOnClickListener(UserDetailDismissClickListener(this))
        // The fetch starts only after all three buttons have listeners.
        viewModel.fetchUser()
    }
}
