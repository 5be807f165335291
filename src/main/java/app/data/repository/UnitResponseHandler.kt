/*
 * Discards the AppMessageResponse body, so message refresh yields only Unit.
 */
package app.data.repository

import com.braterio.smash.data.api.response.AppMessageResponse

internal val UnitResponseHandler: (AppMessageResponse) -> Unit = {
    // No-op
}
