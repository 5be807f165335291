/*
 * Writes Long-valued event parameters, keeping the long type in a Bundle and sending text to
 * Adjust.
 */
package app.tracking.event.param

import android.os.Bundle
import com.adjust.sdk.AdjustEvent

class LongParam(
    override val paramName: String
) : EventParam<Long>() {
    override fun addToBundle(bundle: Bundle, value: Long) {
        bundle.putLong(paramName, value)
    }

    override fun addToAdjustEvent(adjustEvent: AdjustEvent, value: Long) {
        // Adjust callback parameters take strings, so 42L is sent as "42".
        adjustEvent.addCallbackParameter(paramName, value.toString())
    }
}
