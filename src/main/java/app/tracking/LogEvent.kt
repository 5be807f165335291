package app.tracking

import android.os.Bundle
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParam
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs one Firebase event with two parameters in a single Bundle. Adjust is not told.
 */
fun <VALUE1 : Any, VALUE2 : Any> FirebaseAnalytics.logEvent(
    event: EventName,
    param1: EventParam<VALUE1>, value1: VALUE1,
    param2: EventParam<VALUE2>, value2: VALUE2
) {
    val bundle = Bundle()

    param1.addToBundle(bundle, value1)
    param2.addToBundle(bundle, value2)

    logEvent(event.eventName, bundle)
}
