/*
 * Models the ways a content request can end without a usable result as one sealed hierarchy, so a
 * `when` over it can be exhaustive. Nested groups sort outcomes by kind: cancellation, absent or
 * empty data, API failures carrying a status code, pending states, unknown or loading states, and
 * screen-specific errors carrying a string resource id.
 */
package app.content.model

import com.braterio.smash.data.api.response.Error

sealed class ErrorResult {

    sealed class Idle : ErrorResult() {
        object Cancelled : Idle()
    }

    object Absent : ErrorResult()
    object Empty : ErrorResult()

    /**
     * The status code may be null. The Error argument goes to the constructor, but only statusCode
     * is kept as a property, so subclasses expose nothing else to callers.
     */
    sealed class ApiError(
        val statusCode: Int?,
        error: Error?
    ) : ErrorResult() {
        class Offline(code: Int?, error: Error?) : ApiError(code, error)
        class BadRequest(code: Int?, error: Error?) : ApiError(code, error)
        class Unauthorized(code: Int?, error: Error?) : ApiError(code, error)
        class NotFound(code: Int?, error: Error?) : ApiError(code, error)
        class Disabled(code: Int?, error: Error?) : ApiError(code, error)
        class Deleted(code: Int?, error: Error?) : ApiError(code, error)
        class Conflict(code: Int?, error: Error?) : ApiError(code, error)
        class Unprocessable(code: Int?, error: Error?) : ApiError(code, error)
        class ServerError(code: Int?, error: Error?) : ApiError(code, error)
        class Teapot(code: Int?, error: Error?) : ApiError(code, error)
        class Maintenance(code: Int?, error: Error?) : ApiError(code, error)
        class Validation(code: Int?, error: Error?) : ApiError(code, error)
        class Forbidden(code: Int?, error: Error?) : ApiError(code, error)
        class RateLimited(code: Int?, error: Error?) : ApiError(code, error)
        class Restricted(code: Int?, error: Error?) : ApiError(code, error)
        class Timeout(code: Int?, error: Error?) : ApiError(code, error)
        class Gone(code: Int?, error: Error?) : ApiError(code, error)
        class PayloadTooLarge(code: Int?, error: Error?) : ApiError(code, error)
        class BadGateway(code: Int?, error: Error?) : ApiError(code, error)
        class Locked(code: Int?, error: Error?) : ApiError(code, error)
        class Throttled(code: Int?, error: Error?) : ApiError(code, error)
        class Expired(code: Int?, error: Error?) : ApiError(code, error)
    }

    sealed class Pending : ErrorResult() {
        object Waiting : Pending()
        object Retrying : Pending()
        object Paused : Pending()
        object Aborted : Pending()
        object Queued : Pending()
        object Skipped : Pending()
    }

    /**
     * This nested Nothing hides Kotlin's built-in Nothing type for code inside ErrorResult, so
     * write kotlin.Nothing there when the built-in type is meant.
     */
    sealed class Nothing : ErrorResult() {
        object Unknown : Nothing()
        object Loading : Nothing()
    }

    /**
     * Only ImageCropError requires a message resource. The other three default it to null, so
     * callers must handle a missing message.
     */
    data class ImageCropError(val messageStringRes: Int) : ErrorResult()
    data class LoginError(val messageStringRes: Int? = null) : ErrorResult()
    data class SubscriptionError(val messageStringRes: Int? = null) : ErrorResult()
    data class UnsupportedRegionError(val messageStringRes: Int? = null) : ErrorResult()
}
