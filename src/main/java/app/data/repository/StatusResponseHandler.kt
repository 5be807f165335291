/*
 * Ignores the Status body so availability responses map to Unit.
 */
package app.data.repository

import com.braterio.smash.data.api.response.Status

internal val StatusResponseHandler: (Status) -> Unit = {
    // No-op.
}
