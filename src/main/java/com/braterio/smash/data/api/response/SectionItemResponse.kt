/*
 * Models a section item as a sealed hierarchy of four Moshi-annotated data classes. Each subtype
 * carries id, type and title, plus one or two nullable item lists: broadcasts, episodes, previews
 * with episodes, or channels.
 */
package com.braterio.smash.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * type is only a constructor parameter here, not a property, so code holding the base type can
 * read id and title but must cast to a subtype to read type.
 */
sealed class SectionItemResponse(open val id: Long, type: String, open val title: String) {

    companion object {
        /**
         * The JSON key whose value (a SectionType name) chooses the subtype.
         */
        const val FIELD_TYPE = "type"
    }

    /**
     * The constant names are lowercase, so name() gives the bare word, for example channels.name
     * is "channels".
     */
    enum class SectionType {
        channels, broadcasts, episodes, previews
    }

    @JsonClass(generateAdapter = true)
    data class LiveInfoSectionItemResponse(
        override val id: Long,
        @Json(name = "type") val type: String,
        override val title: String,
        val broadcasts: List<LiveInfoItemResponse>?
    ) : SectionItemResponse(id, type, title)

    @JsonClass(generateAdapter = true)
    data class EpisodeSectionItemResponse(
        override val id: Long,
        @Json(name = "type") val type: String,
        override val title: String,
        val episodes: List<EpisodeItemResponse>?
    ) : SectionItemResponse(id, type, title)

    /**
     * The only subtype with two lists; previews and episodes are each nullable on their own.
     */
    @JsonClass(generateAdapter = true)
    data class PreviewLiveSectionItemResponse(
        override val id: Long,
        @Json(name = "type") val type: String,
        override val title: String,
        val previews: List<LivePreviewItemResponse>?,
        val episodes: List<EpisodeItemResponse>?
    ) : SectionItemResponse(id, type, title)

    /**
     * Both lists here and in the other subtypes are nullable, so an absent list becomes null
     * rather than empty.
     */
    @JsonClass(generateAdapter = true)
    data class ChannelSectionItemResponse(
        override val id: Long,
        @Json(name = "type") val type: String,
        override val title: String,
        val channels: List<ChannelItemResponse>?
    ) : SectionItemResponse(id, type, title)
}
