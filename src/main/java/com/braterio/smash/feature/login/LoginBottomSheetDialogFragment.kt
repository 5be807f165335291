/*
 * Shows the login bottom sheet, whose Apple login button gets a SheetAppleClickListener built with
 * this fragment. show refuses to add a second sheet while a fragment with the same tag exists in
 * the given manager.
 */
package com.braterio.smash.feature.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.analytics.logBottomSheetClass
import app.databinding.BottomSheetLoginBinding
import app.login.NoOpClickListener
import app.login.SheetAppleClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braterio.smash.feature.common.autoCleared

class LoginBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Bindingを自動的に解放する
     */
    private var binding: BottomSheetLoginBinding by autoCleared()
    @JvmField
    var onAppleLoginButtonClickListener: View.OnClickListener = NoOpClickListener.INSTANCE

    /**
     * BottomSheetがすでに生成されている場合は多重起動防止のため、生成しない
     * @see com.google.android.material.bottomsheet.BottomSheetDialogFragment.show
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Checks this manager only, so the same tag on another FragmentManager does not block
        // showing.
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        super.show(manager, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = BottomSheetLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // parentFragment is null when the sheet is shown from an activity's manager rather than a
        // fragment's.
        logBottomSheetClass(LoginBottomSheetDialogFragment::class, parentFragment)
        binding.appleLoginButton.setOnClickListener(
            SheetAppleClickListener(
                this
            )
        )
    }

    companion object
}
