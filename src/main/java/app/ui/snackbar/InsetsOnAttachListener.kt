/*
 * Waits for a view to attach, then asks it to reapply insets once.
 */
package app.ui.snackbar

import android.view.View

class InsetsOnAttachListener : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Unregistering first means a later re-attach makes no further request.
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
