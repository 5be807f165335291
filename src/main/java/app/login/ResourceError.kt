package app.login

import app.content.model.ErrorResult
import app.content.model.Resource

/**
 * The error a Resource carries: Error's appError, null for the other states.
 */
val Resource<*>.error: ErrorResult?
    get() = getErrorIfExists()
