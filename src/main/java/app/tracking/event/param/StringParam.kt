package app.tracking.event.param

import android.os.Bundle
import com.adjust.sdk.AdjustEvent

/**
 * The string goes unchanged to both the Bundle and the Adjust event.
 */
class StringParam(
    override val key: String
) : EventParam<String>() {
    override fun putToBundle(bundle: Bundle, value: String) {
        bundle.putString(key, value)
    }

    override fun addToAdjustEvent(adjustEvent: AdjustEvent, value: String) {
        adjustEvent.addCallbackParameter(key, value)
    }
}
