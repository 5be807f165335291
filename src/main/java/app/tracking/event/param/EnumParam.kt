/*
 * Writes enum-valued event parameters as each constant's ParamValue string, never its Kotlin name.
 */
package app.tracking.event.param

import android.os.Bundle
import com.adjust.sdk.AdjustEvent

open class EnumParam<T>(
    override val paramName: String
) : EventParam<T>() where T : Enum<*>, T : ParamValue {
    override fun addToBundle(bundle: Bundle, value: T) {
        // For example, ClickMethod.SWIPE_DOWN is stored as "swipe_down" in both the Bundle and the
        // Adjust event.
        bundle.putString(paramName, value.value)
    }

    override fun addToAdjustEvent(adjustEvent: AdjustEvent, value: T) {
        adjustEvent.addCallbackParameter(paramName, value.value)
    }
}
