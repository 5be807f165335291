package app.feature.dialog

import android.content.DialogInterface

/**
 * A dialog button that only closes the dialog.
 */
object NoOpDialogClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
