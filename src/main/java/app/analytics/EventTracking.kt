/*
 * Reports screen, dialog, bottom-sheet and custom events to Firebase Analytics and, when the event
 * defines a non-blank Adjust name, to Adjust as well. The view helpers turn fragment classes into
 * short names and choose between a one-parameter and a two-parameter event depending on whether a
 * parent screen name is available. Those helpers and every named-event sender write the event name
 * and each parameter to Timber at debug level first, then send to Firebase, then to Adjust. Screen
 * views from navigation destinations go only to Firebase.
 */
package app.analytics

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParam
import app.tracking.event.param.EventParams
import app.tracking.logEvent
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * A null fragment leaves the name as "", which logBottomSheetWithScreen treats as blank, so the
 * event carries only the bottom sheet name. A fragment of class app.ui.HomeFragment adds
 * "HomeFragment" as the parent screen name.
 */
fun logBottomSheet(bottomSheetName: String, fragment: Fragment?) {
    var fragmentName = ""
    fragment?.let { fragmentName = getClassSimpleName(it::class) }

    logBottomSheetWithScreen(bottomSheetName, fragmentName)
}

/**
 * isNullOrBlank sends null, "" and whitespace-only names down the same single-parameter path, so
 * PARENT_SCREEN_NAME is never sent with an empty value.
 */
fun logBottomSheetWithScreen(bottomSheetName: String, screenName: String?) {
    if (screenName.isNullOrBlank()) {
        sendEvent(
            EventName.BOTTOM_SHEET_VIEW, EventParams.BOTTOM_SHEET_NAME, bottomSheetName
        )
    } else {
        sendEventWith2Params(
            EventName.BOTTOM_SHEET_VIEW, EventParams.BOTTOM_SHEET_NAME, bottomSheetName,
            EventParams.PARENT_SCREEN_NAME, screenName
        )
    }
}

/**
 * The bottom sheet name comes from its class, so renaming or moving that class changes the name
 * reported to analytics.
 */
fun <T : BottomSheetDialogFragment> logBottomSheetClass(bottomSheetClass: KClass<T>, fragment: Fragment?) {
    var fragmentName = ""
    fragment?.let { fragmentName = getClassSimpleName(it::class) }

    logBottomSheetWithScreen(getClassSimpleName(bottomSheetClass), fragmentName)
}

fun logDialog(dialogName: String, fragment: Fragment?) {
    var fragmentName = ""
    fragment?.let { fragmentName = getClassSimpleName(it::class) }

    logDialogWithScreen(dialogName, fragmentName)
}

/**
 * Unlike the bottom-sheet variant this takes a non-null screen name, so isBlank is enough; callers
 * with no fragment pass "" to get the single-parameter event.
 */
fun logDialogWithScreen(dialogName: String, screenName: String) {
    if (screenName.isBlank()) {
        sendEvent(
            EventName.DIALOG_VIEW, EventParams.DIALOG_NAME, dialogName
        )
    } else {
        sendEventWith2Params(
            EventName.DIALOG_VIEW, EventParams.DIALOG_NAME, dialogName,
            EventParams.PARENT_SCREEN_NAME, screenName
        )
    }
}

/**
 * Same name derivation as logBottomSheetClass, restricted to DialogFragment subclasses.
 */
fun <T : DialogFragment> logDialogClass(dialogClass: KClass<T>, fragment: Fragment?) {
    var fragmentName = ""
    fragment?.let { fragmentName = getClassSimpleName(it::class) }
    logDialogWithScreen(getClassSimpleName(dialogClass), fragmentName)
}

/**
 * Firebase is always called; Adjust is called only when the event maps to an Adjust name, so an
 * event can exist in Firebase alone.
 */
fun <VALUE : Any> sendEvent(
    event: EventName,
    param: EventParam<VALUE>,
    value: VALUE
) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")
    Timber.d("${param.paramName}: $value")

    with(Firebase.analytics) {
        val bundle = Bundle()

        // The parameter writes its own value into the bundle, which lets one generic function
        // handle parameters of any value type.
        param.addToBundle(bundle, value)

        logEvent(event.eventName, bundle)
    }

    with(Adjust.getDefaultInstance()) {
        // Comparing the nullable result with true skips Adjust both when adjustEventName is null
        // and when it is blank; the Firebase event above has already been logged either way.
        if (event.adjustEventName?.isNotBlank() == true) {
            val adjustEvent = AdjustEvent(event.adjustEventName)

            param.addToAdjustEvent(adjustEvent, value)

            trackEvent(adjustEvent)
        }
    }
}

fun <VALUE1 : Any, VALUE2 : Any> sendEventWith2Params(
    event: EventName,
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2
) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")
    Timber.d("${param1.paramName}: $value1")
    Timber.d("${param2.paramName}: $value2")

    // Firebase logging goes through the imported logEvent extension, which takes the EventName and
    // parameters directly, instead of building a Bundle here as the other senders do.
    Firebase.analytics.logEvent(
        event, param1, value1, param2, value2
    )

    with(Adjust.getDefaultInstance()) {
        if (event.adjustEventName?.isNotBlank() == true) {
            val adjustEvent = AdjustEvent(event.adjustEventName)

            // Both parameters are added to the same AdjustEvent before the single trackEvent call,
            // so they arrive as one event.
            param1.addToAdjustEvent(adjustEvent, value1)
            param2.addToAdjustEvent(adjustEvent, value2)

            trackEvent(adjustEvent)
        }
    }
}

fun <VALUE1 : Any, VALUE2 : Any, VALUE3 : Any> sendEventWith3Params(
    event: EventName,
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2,
    param3: EventParam<VALUE3>, value3: VALUE3
) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")
    Timber.d("${param1.paramName}: $value1")
    Timber.d("${param2.paramName}: $value2")
    Timber.d("${param3.paramName}: $value3")

    // Same Firebase-then-Adjust sequence as the two-parameter version, but with a Bundle built
    // here from three parameters.
    with(Firebase.analytics) {
        val bundle = Bundle()

        param1.addToBundle(bundle, value1)
        param2.addToBundle(bundle, value2)
        param3.addToBundle(bundle, value3)

        logEvent(event.eventName, bundle)
    }

    with(Adjust.getDefaultInstance()) {
        if (event.adjustEventName?.isNotBlank() == true) {
            val adjustEvent = AdjustEvent(event.adjustEventName)

            param1.addToAdjustEvent(adjustEvent, value1)
            param2.addToAdjustEvent(adjustEvent, value2)
            param3.addToAdjustEvent(adjustEvent, value3)

            trackEvent(adjustEvent)
        }
    }
}

fun <VALUE1 : Any, VALUE2 : Any, VALUE3 : Any, VALUE4 : Any> sendEventWith4Params(
    event: EventName,
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2,
    param3: EventParam<VALUE3>, value3: VALUE3,
    param4: EventParam<VALUE4>, value4: VALUE4
) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")
    Timber.d("${param1.paramName}: $value1")
    Timber.d("${param2.paramName}: $value2")
    Timber.d("${param3.paramName}: $value3")
    Timber.d("${param4.paramName}: $value4")

    // Parameters are added in argument order; the four-parameter form follows the same
    // Firebase-then-Adjust order.
    with(Firebase.analytics) {
        val bundle = Bundle()

        param1.addToBundle(bundle, value1)
        param2.addToBundle(bundle, value2)
        param3.addToBundle(bundle, value3)
        param4.addToBundle(bundle, value4)

        logEvent(event.eventName, bundle)
    }

    with(Adjust.getDefaultInstance()) {
        if (event.adjustEventName?.isNotBlank() == true) {
            val adjustEvent = AdjustEvent(event.adjustEventName)

            param1.addToAdjustEvent(adjustEvent, value1)
            param2.addToAdjustEvent(adjustEvent, value2)
            param3.addToAdjustEvent(adjustEvent, value3)
            param4.addToAdjustEvent(adjustEvent, value4)

            trackEvent(adjustEvent)
        }
    }
}

fun <VALUE1 : Any, VALUE2 : Any, VALUE3 : Any, VALUE4 : Any, VALUE5 : Any> sendEventWith5Params(
    event: EventName,
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2,
    param3: EventParam<VALUE3>, value3: VALUE3,
    param4: EventParam<VALUE4>, value4: VALUE4,
    param5: EventParam<VALUE5>, value5: VALUE5
) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")
    Timber.d("${param1.paramName}: $value1")
    Timber.d("${param2.paramName}: $value2")
    Timber.d("${param3.paramName}: $value3")
    Timber.d("${param4.paramName}: $value4")
    Timber.d("${param5.paramName}: $value5")

    // The five-parameter variant is the widest form; events needing more parameters have no sender
    // in this file.
    with(Firebase.analytics) {
        val bundle = Bundle()

        param1.addToBundle(bundle, value1)
        param2.addToBundle(bundle, value2)
        param3.addToBundle(bundle, value3)
        param4.addToBundle(bundle, value4)
        param5.addToBundle(bundle, value5)

        logEvent(event.eventName, bundle)
    }

    with(Adjust.getDefaultInstance()) {
        if (event.adjustEventName?.isNotBlank() == true) {
            val adjustEvent = AdjustEvent(event.adjustEventName)

            param1.addToAdjustEvent(adjustEvent, value1)
            param2.addToAdjustEvent(adjustEvent, value2)
            param3.addToAdjustEvent(adjustEvent, value3)
            param4.addToAdjustEvent(adjustEvent, value4)
            param5.addToAdjustEvent(adjustEvent, value5)

            trackEvent(adjustEvent)
        }
    }
}

/**
 * Sends the event with no parameters.
 */
fun sendEvent(event: EventName) {
    Timber.d("smash. Analytics send event log.")
    Timber.d("Event name: ${event.eventName}")

    // An empty Bundle is still passed, so Firebase records the event with no custom parameters.
    Firebase.analytics.logEvent(event.eventName, Bundle())

    with(Adjust.getDefaultInstance()) {
        if (event.adjustEventName?.isNotBlank() == true) {
            // The Adjust event is tracked with no parameters, under the same null-or-blank check
            // as the other senders.
            trackEvent(AdjustEvent(event.adjustEventName))
        }
    }
}

/**
 * Alias for the one-parameter sendEvent.
 */
fun <VALUE : Any> sendEventWith1Param(event: EventName, param: EventParam<VALUE>, value: VALUE) =
    sendEvent(event, param, value)

/**
 * The JVM name is changed because this extension would otherwise compile to a static
 * sendEvent(EventName) that clashes with the top-level function of the same signature in this
 * file.
 */
@JvmName("sendEventOf")
fun EventName.sendEvent() = sendEvent(this)

/**
 * Shares the JVM name sendEventOf with the extension above; their parameter lists differ, so they
 * remain distinct overloads.
 */
@JvmName("sendEventOf")
fun <VALUE : Any> EventName.sendEvent(param: EventParam<VALUE>, value: VALUE) = sendEvent(this, param, value)

/**
 * Receiver form for three parameters; the JVM rename avoids a clash with the top-level function
 * taking EventName first.
 */
@JvmName("sendEventWith3ParamsOf")
fun <VALUE1 : Any, VALUE2 : Any, VALUE3 : Any> EventName.sendEventWith3Params(
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2,
    param3: EventParam<VALUE3>, value3: VALUE3
) = sendEventWith3Params(this, param1, value1, param2, value2, param3, value3)

@JvmName("sendEventWith4ParamsOf")
fun <VALUE1 : Any, VALUE2 : Any, VALUE3 : Any, VALUE4 : Any> EventName.sendEventWith4Params(
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2,
    param3: EventParam<VALUE3>, value3: VALUE3,
    param4: EventParam<VALUE4>, value4: VALUE4
) = sendEventWith4Params(this, param1, value1, param2, value2, param3, value3, param4, value4)

fun logScreenView(destination: FragmentNavigator.Destination) {
    // A destination without a class name throws IllegalStateException with this message instead of
    // reporting an empty screen name.
    val className = checkNotNull(destination.className) {
        "Fragment class was not set"
    }

    // Only the last segment is compared below, so a WebViewFragment in any package is skipped. For
    // example, app.ui.home.HomeFragment yields "HomeFragment".
    val classLastSegment = getLastSegment(className)

    // screen views are not reported for these screens
    if (classLastSegment in listOf("WebViewFragment")) return

    sendScreenView(classLastSegment)
}

/**
 * Screen views go only to Firebase, with the same string as both screen name and screen class.
 */
fun sendScreenView(screenName: String) {
    Timber.d("smash. Analytics send screen view.")
    Timber.d("Screen name: $screenName")

    Firebase.analytics.logEvent(
        EventName.SCREEN_VIEW,
        EventParams.SCREEN_NAME, screenName,
        EventParams.SCREEN_CLASS, screenName
    )
}

/**
 * Splits on every dot and keeps the final piece: "a.b.C" gives "C", a string without dots is
 * returned whole, and a trailing dot gives "".
 */
fun getLastSegment(string: String) = string.split(".").last()


/**
 * The JVM name is used and split only on dots, so a nested class app.ui.Outer$Inner yields
 * "Outer$Inner" rather than just "Inner".
 */
fun <T : Any> getClassSimpleName(clazz: KClass<T>): String {
    val className = clazz.java.name

    return getLastSegment(className)
}
