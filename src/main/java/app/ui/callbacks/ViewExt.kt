package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.common2.SafeClickListener
import app.ui.snackbar.InitialPadding
import app.ui.snackbar.InsetsOnAttachListener
import com.braterio.smash.R

/**
 * Shows the view and fades it in from where its alpha stands (0 when it was hidden).
 */
fun View.fadeIn(duration: Long) {
    animate().cancel()
    if (!isVisible) {
        alpha = 0f
        isVisible = true
    }
    animate().alpha(1f).setDuration(duration)
}

/**
 * Fades the view out, then hides it (GONE, alpha back to 1) and runs onEnd.
 */
fun View.fadeOut(duration: Long, onEnd: (() -> Unit)? = null) {
    animate().cancel()
    animate().alpha(0f).setDuration(duration).withEndAction {
        isVisible = false
        alpha = 1f
        onEnd?.invoke()
    }
}

/**
 * A click listener that drops taps made within a second of the last accepted one.
 */
fun View.awaitClick(onClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeCLick = onClick))
}

fun View.click(onClick: (View) -> Unit) = awaitClick(onClick)

fun View.onJackSafeClick(onClick: (View) -> Unit) = awaitClick(onClick)

fun View.setThrottledClickListener(onClick: (View) -> Unit) = awaitClick(onClick)

fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) = awaitClick(onClick)

fun TextView.setLineLimit(lines: Int) {
    maxLines = lines
}

/**
 * Calls f with the view's insets and its padding as it was before any insets were applied, each
 * time insets are dispatched; asks for them once the view is attached.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, InitialPadding) -> Unit) {
    val initialPadding = InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        f(v, insets, initialPadding)
        insets
    }
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(InsetsOnAttachListener())
    }
}

fun View.applyWindowInsets(f: (View, WindowInsetsCompat, InitialPadding) -> Unit) = doOnApplyWindowInsets(f)

/**
 * dp to whole pixels at the screen's density.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Hides the soft keyboard shown for view; a null view (nothing focused) does nothing.
 */
fun Context.hideKeyboard(view: View?) {
    if (view == null) return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.hideIme(view: View?) = hideKeyboard(view)

fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * The current value, which must be set.
 */
val <T> LiveData<T>.currentValue: T
    get() = requireValue()

/**
 * A nickname fits when it has no more characters than R.integer.nickname_max_length.
 */
fun String.isValidNickname(resources: Resources): Boolean =
    codePointCount(0, length) <= resources.getInteger(R.integer.nickname_max_length)
