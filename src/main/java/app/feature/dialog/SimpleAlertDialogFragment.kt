/*
 * Shows a Material alert dialog whose title, message and button labels come from its arguments,
 * each given either as a string resource id or as a plain string. onCreateDialog first logs an
 * analytics dialog name mapped from the tag under ARG_TAG, then builds the dialog. That tag must
 * be present, because getDialogTag and getRequestKey throw without it. The view model is scoped to
 * the parent fragment, so this dialog must be shown as a child fragment before getViewModel is
 * used. show adds nothing when the manager already holds a fragment under the same tag.
 */
package app.feature.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.analytics.logDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterio.smash.R

class SimpleAlertDialogFragment : DialogFragment() {

    /**
     * Lazy, so requireParentFragment runs on first access rather than when the fragment is
     * constructed.
     */
    private val viewModelDelegate: Lazy<GroupViewingLinkViewModel> = viewModels(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // getDialogTag runs first, so a missing ARG_TAG throws before anything is built.
        logDialog(
            dialogName = when (getDialogTag()) {
                DialogTag.CONFIRM_DISPOSE.name -> "ConfirmDisposeDialogFragment"
                DialogTag.CONFIRM_DELETE.name -> "ConfirmDeleteDialogFragment"
                DialogTag.CONFIRM_LEAVE_GROUP_VIEWING.name -> "ConfirmLeaveGroupViewingDialogFragment"
                DialogTag.EXPLAIN_PERMISSION.name ->"ExplainPermissionDialogFragment"
                DialogTag.EXPLAIN_DETECT_5G_PERMISSION.name -> "ExplainDetect5gPermissionDialogFragment"
                DialogTag.CHANGE_PERMISSION.name -> "ChangePermissionDialogFragment"
                DialogTag.LOGOUT.name -> "LogoutDialogFragment"
                DialogTag.ERROR_PROHIBITED_REGION.name -> "ProhibitedRegionErrorDialogFragment"
                DialogTag.ERROR_ADMIN_BLOCK.name -> "AdminBlockErrorDialogFragment"
                DialogTag.ERROR_ENTER_GROUP_VIEWING.name -> "EnterGroupViewingErrorDialogFragment"
                else -> SimpleAlertDialogFragment::class.java.name.split(".").last()
            },
            parentFragment
        )
        val dialog = MaterialAlertDialogBuilder(requireContext())
        arguments?.let {
            // A string argument wins over a resource id; with neither, the dialog has no title.
            when {
                it.getString(ARG_TITLE_STRING) != null -> dialog.setTitle(it.getString(ARG_TITLE_STRING))
                // -1 is the default that marks an absent id.
                it.getInt(ARG_TITLE, -1) != -1 -> dialog.setTitle(it.getInt(ARG_TITLE))
            }
        }
        arguments?.let {
            when {
                // Same order as the title: the plain string first, then the resource id, otherwise
                // no message.
                it.getString(ARG_MESSAGE_STRING) != null -> dialog.setMessage(it.getString(ARG_MESSAGE_STRING))
                it.getInt(ARG_MESSAGE, -1) != -1 -> dialog.setMessage(it.getInt(ARG_MESSAGE))
            }
        }
        // The resource id comes first, then a non-empty string, and otherwise an L_OK label with
        // no listener, so a positive button is always present.
        if (requireArguments().getInt(ARG_POSITIVE_BUTTON_TEXT, DEFAULT_VALUE) != DEFAULT_VALUE) {
            dialog.setPositiveButton(
                requireArguments().getInt(ARG_POSITIVE_BUTTON_TEXT, DEFAULT_VALUE),
                ClearSearchClickListener(this)
            )
        } else {
            if (!requireArguments().getString(ARG_POSITIVE_BUTTON_TEXT_STRING).isNullOrEmpty())
                dialog.setPositiveButton(
                    requireArguments().getString(ARG_POSITIVE_BUTTON_TEXT_STRING),
                    ResetStatusDialogListener(this)
                )
            else
                dialog.setPositiveButton(getString(R.string.L_OK), null)
        }
        // Unlike the positive button, no negative button is added when neither an id nor a
        // non-empty string is given; each path attaches a different listener built on this
        // fragment.
        if (requireArguments().getInt(ARG_NEGATIVE_BUTTON_TEXT, DEFAULT_VALUE) != DEFAULT_VALUE)
            dialog.setNegativeButton(
                requireArguments().getInt(ARG_NEGATIVE_BUTTON_TEXT, DEFAULT_VALUE),
                LeaveGroupOkListener(this)
            )
        else {
            if (!requireArguments().getString(ARG_NEGATIVE_BUTTON_TEXT_STRING).isNullOrEmpty())
                dialog.setNegativeButton(
                    requireArguments().getString(ARG_NEGATIVE_BUTTON_TEXT_STRING),
                    LeaveGroupCancelListener(this)
                )
        }

        return dialog.create()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        /* 重複表示を防止 */
        val dialog = manager.findFragmentByTag(tag)
        if (dialog != null) {
            return
        }
        super.show(manager, tag)
    }

    enum class DialogTag {
        CONFIRM_DISPOSE,
        CONFIRM_DELETE,
        CONFIRM_LEAVE_GROUP_VIEWING,
        EXPLAIN_PERMISSION,
        EXPLAIN_DETECT_5G_PERMISSION,
        CHANGE_PERMISSION,
        LOGOUT,
        ERROR_PROHIBITED_REGION,
        ERROR_ADMIN_BLOCK,
        ERROR_ENTER_GROUP_VIEWING
    }

    fun getViewModel(): GroupViewingLinkViewModel {
        return viewModelDelegate.value
    }

    fun getDialogTag(): String {
        // The !! turns a missing ARG_TAG into a NullPointerException.
        val tag = requireArguments().getString(ARG_TAG, null)!!
        return tag
    }

    /**
     * The tag of the dialog, which the result carries.
     */
    fun getRequestKey(): String = getDialogTag()

    companion object {
        const val REQUEST_CODE = 0
        // Argument key under which the dialog tag is stored; its text matches the class's simple
        // name.
        const val ARG_TAG = "SimpleAlertDialogFragment"
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_TITLE_STRING = "ARG_TITLE_STRING"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_MESSAGE_STRING = "ARG_MESSAGE_STRING"
        const val ARG_POSITIVE_BUTTON_TEXT = "ARG_POSITIVE_BUTTON_TEXT"
        const val ARG_POSITIVE_BUTTON_TEXT_STRING = "ARG_POSITIVE_BUTTON_TEXT_STRING"
        const val ARG_NEGATIVE_BUTTON_TEXT = "ARG_NEGATIVE_BUTTON_TEXT"
        const val ARG_NEGATIVE_BUTTON_TEXT_STRING = "ARG_NEGATIVE_BUTTON_TEXT_STRING"
        // Returned by getInt when a resource-id button argument is absent.
        private const val DEFAULT_VALUE = -1
    }
}
