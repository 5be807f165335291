/*
 * Base for typed event parameters: each has one name and can be written to a Bundle or an Adjust
 * event.
 */
package app.tracking.event.param

import android.os.Bundle
import com.adjust.sdk.AdjustEvent

abstract class EventParam<T> {
    abstract val paramName: String
    abstract fun addToBundle(bundle: Bundle, value: T)
    abstract fun addToAdjustEvent(adjustEvent: AdjustEvent, value: T)
}
