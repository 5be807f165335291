/*
 * Writes String-valued event parameters, such as screen and dialog names, unchanged to a Bundle
 * and as an Adjust callback parameter.
 */
package app.tracking.event.param

import android.os.Bundle
import com.adjust.sdk.AdjustEvent

class StringParam(
    override val paramName: String
) : EventParam<String>() {
    override fun addToBundle(bundle: Bundle, value: String) {
        bundle.putString(paramName, value)
    }

    override fun addToAdjustEvent(adjustEvent: AdjustEvent, value: String) {
        adjustEvent.addCallbackParameter(paramName, value)
    }
}
