/*
 * Serializable pair of an ImageQuality and the streaming URL for that quality.
 */
package app.content.model

import java.io.Serializable

data class LiveStreamingUrl(
    val quality: ImageQuality,
    val streamingUrl: String
) : Serializable
