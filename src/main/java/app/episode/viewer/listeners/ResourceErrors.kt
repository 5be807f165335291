package app.episode.viewer.listeners

import app.content.model.ErrorResult
import app.content.model.Resource

/**
 * The error a Resource carries, null unless it is a Resource.Error.
 */
internal val Resource<*>.error: ErrorResult?
    get() = getErrorIfExists()

internal fun Resource<*>.errorOrNull(): ErrorResult? = getErrorIfExists()
