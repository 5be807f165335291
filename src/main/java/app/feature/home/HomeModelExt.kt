package app.feature.home

import app.content.model.ErrorResult
import app.content.model.HomeContent
import app.content.model.Resource

/**
 * The error a resource carries, null unless it is an Error.
 */
internal val Resource<*>.error: ErrorResult?
    get() = getErrorIfExists()

/**
 * The preview items of the home content.
 */
internal val HomeContent.previewItems
    get() = previewContents

/**
 * The episode preview page's arguments under the name that page reads.
 */
typealias PreviewEpisodeArgs = PreviewEpisodeFragmentArgs
