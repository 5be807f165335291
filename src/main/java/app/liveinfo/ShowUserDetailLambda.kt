/*
 * Opens the user detail bottom sheet for a tapped user on the fragment's child fragment manager,
 * tagged with the sheet's class name. The sheet gets a selected-user handler, a report callback,
 * and the block and unblock actions, each tied to this fragment and user.
 */
package app.liveinfo

import app.feature.dialog.UserDetailFragmentArgs
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment
import com.braterio.smash.feature.live_info.LiveInfoFragment
import com.braterio.smash.model.User
import unnamed.LiveInfoActionLambda as LiveInfoAction

class ShowUserDetailLambda(
    private val fragment: LiveInfoFragment
) : (User) -> Unit {
    override fun invoke(user: User) {
        UserDetailBottomSheetDialogFragment.newInstance(
            UserDetailFragmentArgs(user = user),
            SelectedUserHandler(fragment),
            {
                fragment.apply {
                    // Removing the earlier observers first leaves one ReportReasonsObserver, for
                    // the latest user, instead of adding another one on each report tap.
                    liveInfoViewModel.reportReasons.removeObservers(viewLifecycleOwner)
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

/**
 * The block (id 0) or unblock (id 1) action on user, as the function type the user detail sheet
 * takes.
 */
private fun LiveInfoActionLambda(id: Int, fragment: LiveInfoFragment, user: User): (Long) -> Unit {
    val action = LiveInfoAction(id, fragment, user)
    // Wraps the action object in a plain lambda that passes the user id on to it.
    return { userId -> action.invoke(userId) }
}
