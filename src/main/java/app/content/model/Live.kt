/*
 * Concrete live event that overrides every LiveBase property and passes all ten constructor values
 * up in the same order, so LiveBase logic such as currentImageUrl reads these fields; pickable
 * stays private here.
 */
package app.content.model

import java.util.Date

data class Live(
    override val id: Long,
    override val title: String,
    override val startLiveAt: Date,
    override val endLiveAt: Date,
    override val status: ProgressStatus?,
    override val standbyImageUrl: String,
    override val liveEndImageUrl: String,
    override val streamingUrls: List<LiveStreamingUrl>,
    private val pickable: Boolean,
    override val isFree: Boolean
) : LiveBase(
    id,
    title,
    startLiveAt,
    endLiveAt,
    status,
    standbyImageUrl,
    liveEndImageUrl,
    streamingUrls,
    pickable,
    isFree
)
