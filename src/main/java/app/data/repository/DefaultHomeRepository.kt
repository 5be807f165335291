/*
 * Fetches the home screen payload through ApiService and turns it into a HomeContent holding two
 * lists: a flat list of preview records and an ordered list of section display rows.
 * getCurrentUser passes the raw response to toResource together with HomeMapper, a stateless
 * function object that does all of the mapping. HomeMapper walks the sections in response order.
 * Preview-live sections feed only the preview list, while channel, live-info and episode sections
 * each become an optional title row followed by one ContentList. Status and limited-type codes are
 * matched against enum values; an unmatched status stays null.
 */
package app.data.repository

import app.api.ApiService
import app.content.model.ContentList
import app.content.model.Content2
import app.content.model.HomeContent
import app.content.model.LimitedType
import app.content.model.LiveInfoContent
import app.content.model.LiveStatus2
import app.content.model.ProgressStatus
import app.content.model.Record
import app.content.model.Resource
import app.content.model.SectionChannelContent
import app.content.model.SectionContentTitle
import app.content.model.SectionEpisodeContent
import app.ui.callbacks.mapStreamingUrls
import app.ui.callbacks.toResource
import com.braterio.smash.data.api.response.HomeResponse
import com.braterio.smash.data.api.response.SectionItemResponse
import com.braterio.smash.model.PreviewEpisode
import com.braterio.smash.model.PreviewLive

class DefaultHomeRepository(private val api: ApiService) : UserRepository2 {
    /**
     * Each call makes one getHome request and maps it fresh; nothing is cached between calls.
     */
    override suspend fun getCurrentUser(): Resource<HomeContent> {
        return api.getHome().toResource(HomeMapper)
    }

    /**
     * Being an object that is also a function type, a single instance can be handed to toResource
     * on every call, and it keeps no state between calls.
     */
    private object HomeMapper : (HomeResponse) -> HomeContent {
        override fun invoke(response: HomeResponse): HomeContent {
            // Fallback for any episode whose limitedType code matches no LimitedType constant, so
            // the mapped episodes never carry a null limited type.
            val defaultLimited = LimitedType.UNDEFINED
            val previews = mutableListOf<Record>()
            val sections = mutableListOf<Content2>()

            // Sections are handled strictly in response order, and that order fixes the order of
            // both result lists.
            response.sections.forEach { section ->
                if (section is SectionItemResponse.PreviewLiveSectionItemResponse) {
                    // Preview ids count up within each section, shared by lives and episodes
                    var previewId = 0L
                    // A null previews list contributes nothing instead of failing the whole
                    // mapping.
                    previews.addAll(section.previews
                        ?.map {
                            // Linear search over the enum constants; a status code with no
                            // matching ProgressStatus yields null rather than an error.
                            val statusCode = ProgressStatus.values().firstOrNull { status -> status.code == it.status }
                            // Pre-increment makes the first preview in a section get id 1. For
                            // example, 2 lives and 1 episode yield ids 1, 2, 3, with episodes
                            // numbered after lives. Because previewId is reset for each section,
                            // two preview sections both start again at 1.
                            PreviewLive(
                                ++previewId,
                                it.id,
                                it.name,
                                it.startLiveAt,
                                it.endLiveAt,
                                statusCode,
                                it.previewImageUrl,
                                it.previewUrls.mapStreamingUrls(),
                                it.isFree,
                                it.channelCoverImageUrl,
                                it.channelBackgroundImageUrl,
                                it.liveInfoId
                            )
                        }
                        ?: emptyList())

                    // Episodes are appended after the section's lives and continue the same id
                    // counter.
                    previews.addAll(section.episodes
                        ?.map {
                            val statusCode = LiveStatus2.values().firstOrNull { status -> status.code == it.status }
                            // An unknown code gives null here, which is replaced by defaultLimited
                            // below.
                            val limitedType = LimitedType.values().firstOrNull { limited -> limited.code == it.limitedType }
                            PreviewEpisode(
                                ++previewId,
                                it.id,
                                it.title,
                                statusCode,
                                limitedType ?: defaultLimited,
                                it.thumbnailUrl,
                                it.isNew,
                                it.isFree,
                                it.broadcastAt,
                                it.seriesId,
                                it.seriesTitle,
                                it.channelCoverUrl,
                                it.channelBackgroundUrl
                            )
                        }
                        ?: emptyList())
                }

                // This when has no else branch, so it compiles only if these four cases cover
                // every SectionItemResponse subtype. A preview-live section maps to an empty list,
                // so it never adds a section row.
                val values = when (section) {
                    is SectionItemResponse.PreviewLiveSectionItemResponse -> emptyList()
                    is SectionItemResponse.ChannelSectionItemResponse -> section.channels
                        ?.map {
                            // Each item also carries its parent section id, so it can be traced
                            // back to the section it came from.
                            SectionChannelContent(
                                it.id,
                                section.id,
                                it.headerImageUrl,
                                it.isNew
                            )
                        }
                        ?: emptyList()
                    is SectionItemResponse.LiveInfoSectionItemResponse -> section.broadcasts
                        ?.map {
                            val startTime = it.startTime
                            val endTime = it.endTime
                            LiveInfoContent(
                                it.id,
                                it.name,
                                startTime,
                                endTime,
                                it.coverUrl,
                                it.channelLogoUrl
                            )
                        }
                        ?: emptyList()
                    is SectionItemResponse.EpisodeSectionItemResponse -> section.episodes
                        ?.map {
                            // Same status and limited-type matching as the preview episodes above,
                            // with the same null and fallback handling.
                            val statusCode = LiveStatus2.values().firstOrNull { status -> status.code == it.status }
                            val limitedType = LimitedType.values().firstOrNull { limited -> limited.code == it.limitedType }
                            // Unlike PreviewEpisode, this takes no running id; it carries the
                            // section id and the channel icon instead of the channel cover and
                            // background.
                            SectionEpisodeContent(
                                it.id,
                                section.id,
                                it.title,
                                statusCode,
                                limitedType ?: defaultLimited,
                                it.thumbnailUrl,
                                it.isNew,
                                it.isFree,
                                it.broadcastAt,
                                it.channelIconUrl,
                                it.seriesId,
                                it.seriesTitle
                            )
                        }
                        ?: emptyList()
                }
                // A section whose item list is null or empty is dropped entirely, including its
                // title.
                if (values.isNotEmpty()) {
                    // A blank title skips only the header row; the list itself is still added.
                    if (section.title.isNotBlank()) {
                        // The third argument is false only when nothing has been added yet. For
                        // example, if the first kept section has a title, its header gets false
                        // and every later header gets true; if that first section is untitled, its
                        // ContentList goes in first, so the next header already gets true.
                        sections.add(
                            SectionContentTitle(
                                section.id,
                                section.title,
                                sections.isNotEmpty()
                            )
                        )
                    }
                    sections.add(ContentList(values))
                }
            }
            // Previews and sections are returned in the order they were built.
            return HomeContent(previews, sections)
        }
    }
}
