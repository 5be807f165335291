package app.liveinfo

import app.feature.dialog.UserDetailFragmentArgs
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.model.User
import unnamed.LiveInfoActionLambda

class ShowUserDetailLambda(
    private val fragment: LiveInfoFragment
) : (User) -> Unit {
    override fun invoke(user: User) {
        UserDetailBottomSheetDialogFragment.newInstance(
            UserDetailFragmentArgs(user = user),
            SelectedUserHandler(fragment),
            {
                fragment.apply {
                    // Bound to viewLifecycleOwner, so the observer is removed when the fragment's
                    // view is destroyed.
                    liveInfoViewModel.reportReasons.observe(
                        viewLifecycleOwner,
                        ReportReasonsObserver(this, user)
                    )
                }
            },
            LiveInfoActionLambda(
                0,
                fragment = fragment,
                user = user
            ),
            LiveInfoActionLambda(
                1,
                fragment = fragment,
                user = user
            )
        ).show(
            fragment.childFragmentManager,
            UserDetailBottomSheetDialogFragment::class.java.name
        )
    }
}
