/*
 * Each public member is a static entry point, and most of them forward to a few workers: loadImage
 * for Coil requests, fadeIn and fadeOut for animated visibility, setLoading for progress and
 * visibility, applySystemWindowInsets for inset padding, and setItems and setItemSpacing for
 * lists. Many members are only further names for one of these workers, either bound to another
 * layout attribute or left unannotated for Java callers. Changing a worker therefore changes every
 * alias that forwards to it. The object holds no fields, so each call works only on the view,
 * context or values passed in.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.callback.BillingUtils
import app.common2.AutoClearedBinding
import app.common2.SafeClickListener
import app.content.cell.SpacingItemDecoration
import app.content.model.ErrorResult
import app.content.model.JaltaTraContent
import app.content.model.Pick
import app.content.model.PickMediaKind
import app.content.model.Resource
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParam
import coil.load
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.braterio.smash.R
import com.braterio.smash.feature.common.AutoClearedValue
import com.braterio.smash.feature.common.widget.ContentRecyclerView
import com.braterio.smash.model.AppException
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/**
 * Binding adapters the generated bindings call, and the view, error and resource helpers the
 * screens call through this object (from Java as static methods).
 */
object BindingAdapters {

    // ---- images ----

    /**
     * Loads url into the view. placeholder also stands for a failed or null url; cornerRadius (px)
     * rounds the corners and circleCrop cuts a circle.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "cornerRadius", "circleCrop"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int?, cornerRadius: Float?, circleCrop: Boolean) {
        // Coil builds one request per call. With a placeholder, the same drawable is shown while
        // loading (placeholder), after a failed load (error) and when url is null (fallback).
        view.load(url) {
            if (placeholder != null) {
                placeholder(placeholder)
                error(placeholder)
                fallback(placeholder)
            }
            // cornerRadius is in pixels and is given to RoundedCornersTransformation as the radius
            // for all four corners.
            if (cornerRadius != null) {
                transformations(RoundedCornersTransformation(cornerRadius))
            }
            // When both cornerRadius and circleCrop are given, only the circle crop applies,
            // because each transformations call sets the whole list and this call runs second.
            if (circleCrop) {
                transformations(CircleCropTransformation())
            }
        }
    }

    /**
     * Like loadImage, but a local file, when given, is shown instead of the url.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "placeholder", "imageFile", "circleCrop"], requireAll = false)
    fun setImageUrl(view: ImageView, url: String?, @DrawableRes placeholder: Int?, file: File?, circleCrop: Boolean) {
        // A null file takes the url path with cornerRadius passed as null, so that path never
        // rounds corners.
        if (file == null) {
            loadImage(view, url, placeholder, null, circleCrop)
            return
        }
        // The file branch sets no fallback drawable, because its data is non-null here.
        view.load(file) {
            if (placeholder != null) {
                placeholder(placeholder)
                error(placeholder)
            }
            if (circleCrop) {
                transformations(CircleCropTransformation())
            }
        }
    }

    /**
     * setImageResource decodes the drawable on the main thread, unlike the Coil loads above.
     */
    @JvmStatic
    @BindingAdapter("imageRes")
    fun setImageRes(view: ImageView, @DrawableRes res: Int) {
        view.setImageResource(res)
    }

    // ---- fading ----

    /**
     * Fades the view in when show is true; false leaves it as it is. A null duration uses the
     * platform's short animation time.
     */
    @JvmStatic
    @BindingAdapter(value = ["fadeIn", "fadeDuration"], requireAll = false)
    fun fadeIn(view: View, show: Boolean, duration: Long?) {
        // The elvis operator uses the platform default only when the layout leaves fadeDuration
        // unset; an explicit 0 is passed through as 0.
        if (show) view.fadeIn(duration ?: shortAnimTime(view))
    }

    /**
     * This Java-facing form has no show flag, so it always fades in over the given duration.
     */
    @JvmStatic
    fun fadeIn(view: View, duration: Long) {
        view.fadeIn(duration)
    }

    /**
     * Fades the view out and hides it when hide is true; false leaves it as it is.
     */
    @JvmStatic
    @BindingAdapter(value = ["fadeOut", "fadeDuration"], requireAll = false)
    fun fadeOut(view: View, hide: Boolean, duration: Long?) {
        if (hide) view.fadeOut(duration ?: shortAnimTime(view))
    }

    @JvmStatic
    @JvmOverloads
    fun fadeOut(view: View, duration: Long, onEnd: (() -> Unit)? = null) {
        view.fadeOut(duration, onEnd)
    }

    /**
     * These six adapters bind further attribute names to the two methods above, three to fadeIn
     * and three to fadeOut, each paired with fadeDuration. A layout gets the same effect from any
     * of them.
     */
    @JvmStatic
    @BindingAdapter(value = ["fadeInVisible", "fadeDuration"], requireAll = false)
    fun fadeInVisibility(view: View, show: Boolean, duration: Long?) = fadeIn(view, show, duration)

    @JvmStatic
    @BindingAdapter(value = ["fadeOutVisible", "fadeDuration"], requireAll = false)
    fun setFadeVisible(view: View, hide: Boolean, duration: Long?) = fadeOut(view, hide, duration)

    @JvmStatic
    @BindingAdapter(value = ["visibleFadeIn", "fadeDuration"], requireAll = false)
    fun setVisible(view: View, show: Boolean, duration: Long?) = fadeIn(view, show, duration)

    @JvmStatic
    @BindingAdapter(value = ["visibleFadeOut", "fadeDuration"], requireAll = false)
    fun setVisibleWithDelay(view: View, hide: Boolean, duration: Long?) = fadeOut(view, hide, duration)

    @JvmStatic
    @BindingAdapter(value = ["layerFadeIn", "fadeDuration"], requireAll = false)
    fun setLayerVisibility(view: View, show: Boolean, duration: Long?) = fadeIn(view, show, duration)

    @JvmStatic
    @BindingAdapter(value = ["layerFadeOut", "fadeDuration"], requireAll = false)
    fun setLayerEnabled(view: View, hide: Boolean, duration: Long?) = fadeOut(view, hide, duration)

    /**
     * Reads the platform's config_shortAnimTime integer, in milliseconds, from the view's
     * resources; it is used when no fadeDuration is bound.
     */
    private fun shortAnimTime(view: View): Long =
        view.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    // ---- loading ----

    /**
     * A ContentLoadingProgressBar is shown or hidden through show()/hide(); any other view is made
     * visible or gone.
     */
    @JvmStatic
    @BindingAdapter("isLoading")
    fun setLoading(view: View, isLoading: Boolean) {
        // ContentLoadingProgressBar's own show() and hide() apply its delay and minimum display
        // time instead of switching visibility at once.
        if (view is ContentLoadingProgressBar) {
            if (isLoading) view.show() else view.hide()
        } else {
            // Setting isVisible to false makes the view GONE, so it stops taking layout space.
            view.isVisible = isLoading
        }
    }

    /**
     * The next seven adapters are further attribute names for setLoading. Their parameter is still
     * named isLoading, whatever the attribute means.
     */
    @JvmStatic
    @BindingAdapter("showLoading")
    fun showLoading(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    @JvmStatic
    @BindingAdapter("bindLoading")
    fun bindLoading(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    @JvmStatic
    @BindingAdapter("shown")
    fun setShown(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    @JvmStatic
    @BindingAdapter("progressVisible")
    fun setProgressVisible(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    @JvmStatic
    @BindingAdapter("showProgress")
    fun showProgress(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    @JvmStatic
    @BindingAdapter("loadingVisible")
    fun setLoadingVisible(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    /**
     * This shares its name with the visibleFadeIn adapter above. Kotlin tells the two apart by
     * their parameter lists, and this one binds the plain visible attribute.
     */
    @JvmStatic
    @BindingAdapter("visible")
    fun setVisible(view: View, isLoading: Boolean) = setLoading(view, isLoading)

    // ---- insets ----

    /**
     * Pads the view by the system bar insets on the chosen sides, on top of its own padding.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["paddingLeftSystemWindowInsets", "paddingTopSystemWindowInsets",
            "paddingRightSystemWindowInsets", "paddingBottomSystemWindowInsets"],
        requireAll = false
    )
    /**
     * Attributes left out of the layout arrive as false because requireAll is false, so those
     * sides keep only their padding.
     */
    fun applySystemWindowInsets(view: View, applyLeft: Boolean, applyTop: Boolean, applyRight: Boolean, applyBottom: Boolean) {
        // The sum is rebuilt on each call from the padding handed to the lambda, not from the
        // view's current padding.
        view.doOnApplyWindowInsets { v, insets, padding ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Each chosen side adds its system bar inset. For example, padding.top 8 with a status
            // bar inset of 24 gives top 32; a side not chosen adds 0.
            v.updatePadding(
                left = padding.left + if (applyLeft) bars.left else 0,
                top = padding.top + if (applyTop) bars.top else 0,
                right = padding.right + if (applyRight) bars.right else 0,
                bottom = padding.bottom + if (applyBottom) bars.bottom else 0
            )
        }
    }

    /**
     * The six functions from here to setVisibilityFlags carry no binding annotation. Each only
     * forwards to applySystemWindowInsets for Java callers.
     */
    @JvmStatic
    fun applyWindowInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    @JvmStatic
    fun applyInsets(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    @JvmStatic
    fun applyInsetsPadding(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    @JvmStatic
    fun applyStyle(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    @JvmStatic
    fun setOverlayState(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    @JvmStatic
    fun setVisibilityFlags(view: View, left: Boolean, top: Boolean, right: Boolean, bottom: Boolean) =
        applySystemWindowInsets(view, left, top, right, bottom)

    // ---- lists ----

    /**
     * Hands the items to the list's adapter, which sorts them into cells by their class.
     */
    @JvmStatic
    @BindingAdapter("items")
    fun setItems(view: ContentRecyclerView, items: List<Any?>?) {
        // A null list is replaced by an empty one, so the adapter clears its cells. The cast to
        // List<Nothing> is unchecked, so no element is checked at runtime.
        @Suppress("UNCHECKED_CAST")
        view.setItems((items ?: emptyList()) as List<Nothing>)
    }

    /**
     * setContents, setPickContents and submitItems only forward to setItems.
     */
    @JvmStatic
    fun setContents(view: ContentRecyclerView, items: List<Any?>?) = setItems(view, items)

    @JvmStatic
    fun setPickContents(view: ContentRecyclerView, items: List<Any?>?) = setItems(view, items)

    @JvmStatic
    fun submitItems(view: ContentRecyclerView, items: List<Any?>?) = setItems(view, items)

    /**
     * Spaces every item by the two dimensions, vertically and horizontally.
     */
    @JvmStatic
    @BindingAdapter(value = ["itemVerticalSpacing", "itemHorizontalSpacing"])
    fun setItemSpacing(view: RecyclerView, @DimenRes vertical: Int, @DimenRes horizontal: Int) {
        // Both arguments are dimension resource ids, not pixel values; SpacingItemDecoration
        // receives them together with the view's context.
        view.addItemDecoration(SpacingItemDecoration(view.context, vertical, horizontal))
    }

    /**
     * The next four functions are unannotated forwards to setItemSpacing with the same two
     * dimensions.
     */
    @JvmStatic
    fun setItemOffsets(view: RecyclerView, @DimenRes vertical: Int, @DimenRes horizontal: Int) =
        setItemSpacing(view, vertical, horizontal)

    @JvmStatic
    fun setGridItemOffset(view: RecyclerView, @DimenRes vertical: Int, @DimenRes horizontal: Int) =
        setItemSpacing(view, vertical, horizontal)

    @JvmStatic
    fun setGridItemDimensions(view: RecyclerView, @DimenRes vertical: Int, @DimenRes horizontal: Int) =
        setItemSpacing(view, vertical, horizontal)

    @JvmStatic
    fun setItemOffset(view: RecyclerView, @DimenRes vertical: Int, @DimenRes horizontal: Int) =
        setItemSpacing(view, vertical, horizontal)

    /**
     * Passes the one dimension as both the vertical and the horizontal spacing.
     */
    @JvmStatic
    @BindingAdapter("itemOffset")
    fun setItemOffset(view: RecyclerView, @DimenRes offset: Int) = setItemSpacing(view, offset, offset)

    @JvmStatic
    @BindingAdapter("spanCount")
    fun setSpanCount(view: RecyclerView, spanCount: Int) {
        val layoutManager = view.layoutManager
        // An existing GridLayoutManager keeps its orientation and other settings; only its span
        // count changes.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = spanCount
        } else {
            // Any other layout manager, or none, is replaced by a new vertical GridLayoutManager
            // with spanCount columns.
            view.layoutManager = GridLayoutManager(view.context, spanCount)
        }
    }

    /**
     * The picks as pick-select cells; a pick whose permission is DENY shows the overlay.
     */
    @JvmStatic
    fun toPickContents(picks: List<Pick>): List<JaltaTraContent> = picks.map {
        // imageUrl and thumbnailImageUrl both take the pick's thumbnail, and a null comment
        // becomes an empty string.
        JaltaTraContent(
            id = it.id,
            imageUrl = it.thumbnailImageUrl,
            isShowOverlay = it.permission == PickMediaKind.DENY,
            media = it.media,
            thumbnailImageUrl = it.thumbnailImageUrl,
            streamingUrl = it.streamingUrl,
            comment = it.comment.orEmpty()
        )
    }

    // ---- text ----

    @JvmStatic
    @BindingAdapter("lines")
    fun setLines(view: TextView, lines: Int) {
        // setLines fixes the height at exactly that many lines by setting both the minimum and the
        // maximum.
        view.setLines(lines)
    }

    @JvmStatic
    @BindingAdapter("maxLineCount")
    fun setMaxLines(view: TextView, lines: Int) {
        view.maxLines = lines
    }

    @JvmStatic
    @BindingAdapter("minLineCount")
    fun setMinLines(view: TextView, lines: Int) {
        view.minLines = lines
    }

    /**
     * This forwards to setMaxLines.
     */
    @JvmStatic
    fun applyMaxLines(view: TextView, lines: Int) = setMaxLines(view, lines)

    /**
     * This forwards to setMinLines, so it sets the minimum line count.
     */
    @JvmStatic
    fun applyLineBreakStyle(view: TextView, lines: Int) = setMinLines(view, lines)

    @JvmStatic
    @BindingAdapter("lineLimit")
    fun setLineLimit(view: TextView, lines: Int) = view.setLineLimit(lines)

    /**
     * Applies the text appearance style that the theme attribute points at.
     */
    @JvmStatic
    @BindingAdapter("textAppearanceAttr")
    fun setTextAppearanceAttr(view: TextView, @AttrRes attr: Int) {
        val typedValue = TypedValue()
        // With resolveRefs true, the attribute is followed to the style it references, and that
        // style's id lands in resourceId. Only resourceId is passed on; data is not used.
        view.context.theme.resolveAttribute(attr, typedValue, true)
        TextViewCompat.setTextAppearance(view, typedValue.resourceId)
    }

    /**
     * This forwards to setTextAppearanceAttr, so attr is a theme attribute and not a style id.
     */
    @JvmStatic
    fun setTextAppearance(view: TextView, @AttrRes attr: Int) = setTextAppearanceAttr(view, attr)

    /**
     * Shows the string resource read as HTML.
     */
    @JvmStatic
    @BindingAdapter("formattedText")
    fun setFormattedText(view: TextView, @StringRes res: Int) {
        // The string is read from resources first and then parsed as HTML in legacy mode.
        view.text = HtmlCompat.fromHtml(view.context.getString(res), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    // ---- clicks, keyboard, window ----

    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) = view.awaitClick(action)

    /**
     * Wraps the lambda in SafeClickListener, which replaces any click listener the view had
     * before.
     */
    @JvmStatic
    fun setOnClickListener(view: View, listener: (View) -> Unit) {
        view.setOnClickListener(SafeClickListener(onSafeCLick = listener))
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) = context.hideKeyboard(view)

    /**
     * getRootWindowInsets returns null before the decor view is attached, and that case reads as
     * no keyboard. Otherwise the result is whether the IME inset type is visible.
     */
    @JvmStatic
    fun isKeyboardShown(activity: Activity): Boolean =
        ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true

    @JvmStatic
    fun isKeyboardVisible(activity: Activity): Boolean = isKeyboardShown(activity)

    /**
     * The height of the window area left visible (above the keyboard, below the status bar).
     */
    @JvmStatic
    fun visibleHeight(activity: Activity): Int {
        // getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
        // system windows such as the keyboard; only its height is returned.
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        return rect.height()
    }

    /**
     * The default of 0 applies when the setting is absent, which reads as airplane mode off; any
     * non-zero value counts as on.
     */
    @JvmStatic
    fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    @JvmStatic
    @JvmOverloads
    @ColorInt
    fun getColorFromAttr(
        context: Context,
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        // An attribute that points at a colour resource yields a non-zero resourceId, which is
        // read through ContextCompat. A literal colour leaves resourceId at 0 and holds its ARGB
        // value in data.
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    /**
     * The full package name is needed because an unqualified call inside the object would resolve
     * to this member and call itself.
     */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String) = app.ui.callbacks.copyToClipboard(context, text)

    // ---- fragments ----

    @JvmStatic
    fun <F : Fragment, T : Any> autoCleared(fragment: F): AutoClearedValue<T> = AutoClearedValue(fragment)

    @JvmStatic
    fun <T : ViewDataBinding> viewBinding(fragment: Fragment): AutoClearedBinding<T> = AutoClearedBinding(fragment)

    // ---- values, errors ----

    @JvmStatic
    fun <T> requireValue(data: LiveData<T>): T = data.requireValue()

    @JvmStatic
    fun isValidNickname(nickname: String, resources: Resources): Boolean = nickname.isValidNickname(resources)

    @JvmStatic
    fun toErrorResult(e: Throwable): ErrorResult = e.toAppError()

    /**
     * errorOf and findError are two names for the same firstError lookup over the list.
     */
    @JvmStatic
    fun errorOf(resources: List<Resource<*>?>): ErrorResult? = resources.firstError()

    @JvmStatic
    fun findError(resources: List<Resource<*>?>): ErrorResult? = resources.firstError()

    /**
     * The exception a worker's failure status code stands for: 404 and 5xx become the API
     * exceptions that toAppError reads back, anything else an unknown one.
     */
    @JvmStatic
    fun createStatusException(statusCode: Int, cause: Throwable): AppException = when (statusCode) {
        // For example, 503 falls in 500..599 and gives ServerException, while 400 or 401 matches
        // neither branch and gives UnknownException.
        404 -> AppException.ApiException.NotFoundException(cause)
        in 500..599 -> AppException.ApiException.ServerException(cause)
        else -> AppException.UnknownException(cause)
    }

    /**
     * The message shown for an error: the message an error carries, else one by its kind.
     */
    @JvmStatic
    @StringRes
    fun messageResOf(error: ErrorResult): Int = when (error) {
        is ErrorResult.ImageCropError -> error.messageStringRes
        is ErrorResult.LoginError -> error.messageStringRes ?: R.string.L_LOGIN_ERROR_UNKNOWN
        is ErrorResult.SubscriptionError -> error.messageStringRes ?: R.string.L_ERROR_LOAD_MESSAGE
        is ErrorResult.UnsupportedRegionError -> error.messageStringRes ?: R.string.L_FEATURE_UNSUPPORTED_REGION_MESSAGE
        is ErrorResult.ApiError.Unauthorized, is ErrorResult.ApiError.Forbidden -> R.string.L_ERROR_UNAUTHORIZED
        else -> R.string.L_ERROR_LOAD_MESSAGE
    }

    /**
     * The message shown for a failed billing call.
     */
    @JvmStatic
    @StringRes
    fun messageResOf(billingResult: BillingResult): Int = when (billingResult.responseCode) {
        // Only these two response codes get their own message; every other code, OK included, maps
        // to the generic load message.
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> R.string.L_ERROR_SUBSCRIPTION_NOT_SUPPORT_FEATURE
        BillingResponseCode.ITEM_UNAVAILABLE -> R.string.L_ERROR_SUBSCRIPTION_NO_PLAN
        else -> R.string.L_ERROR_LOAD_MESSAGE
    }

    /**
     * This forwards to BillingUtils for the readable name of the response code.
     */
    @JvmStatic
    fun responseCodeName(billingResult: BillingResult): String = BillingUtils.billingResponseCodeToString(billingResult)

    /**
     * Logs event to analytics with two parameters.
     */
    @JvmStatic
    fun <A : Any, B : Any> logEvent(
        analytics: FirebaseAnalytics,
        event: EventName,
        param1: EventParam<A>, value1: A,
        param2: EventParam<B>, value2: B
    ) {
        // Both parameters go into one Bundle, so Firebase receives a single event that carries the
        // two values.
        val bundle = Bundle()
        param1.addToBundle(bundle, value1)
        param2.addToBundle(bundle, value2)
        // The event is logged under event.eventName.
        analytics.logEvent(event.eventName, bundle)
    }
}
