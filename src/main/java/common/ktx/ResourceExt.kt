package common.ktx

import app.content.model.ErrorResult
import app.content.model.Resource

/**
 * The error of a Resource.Error, null for the other states.
 */
val Resource<*>.error: ErrorResult?
    get() = getErrorIfExists()
