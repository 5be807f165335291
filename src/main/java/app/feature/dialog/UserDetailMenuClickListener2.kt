/*
 * Handles menu selections in UserDetailBottomSheetDialogFragment: block, unblock and report each
 * dismiss the sheet, then pass the userId of navArgs.user to the matching fragment callback.
 */
package app.feature.dialog

import android.view.MenuItem
import com.braterio.smash.R
import com.braterio.smash.feature.common.component.UserDetailBottomSheetDialogFragment

/**
 * [UserDetailBottomSheetDialogFragment]のメニュー項目の選択を処理する。
 */
internal class UserDetailMenuClickListener2 constructor(

    private val fragment: UserDetailBottomSheetDialogFragment,

) : (@ParameterName(name = "menuItem") MenuItem) -> Boolean {

    /**
     * ダイアログを閉じてから、選ばれた項目のコールバックにユーザーIDを渡す。
     */
    override fun invoke(
        menuItem: MenuItem,
    ): Boolean {
        // Any other item id matches no branch and does nothing.
        when (menuItem.itemId) {
            R.id.block_user_item -> {
                fragment.dismiss()
                fragment.onBlockClickListener(fragment.navArgs.user.userId)
            }

            R.id.unblock_user_item -> {
                fragment.dismiss()
                fragment.onUnBlockClickListener(fragment.navArgs.user.userId)
            }

            R.id.report_user_item -> {
                fragment.dismiss()
                fragment.onReportClickListener(fragment.navArgs.user.userId)
            }
        }

        // Returns true even for unmatched items, so every selection is reported as handled.
        return true
    }
}
