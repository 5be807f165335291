package app.ui.callbacks

import android.webkit.WebResourceResponse
import androidx.lifecycle.LiveData
import app.content.model.ErrorResult
import app.content.model.ImageQuality
import app.content.model.LiveStreamingUrl
import app.content.model.Resource
import com.braterio.smash.data.api.response.Error
import com.braterio.smash.data.api.response.StreamingUrlItemResponse
import com.braterio.smash.model.AppException
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.Response

/**
 * Turns an API response into a Resource. A successful response with a body is passed to onSuccess
 * and then to mapped, whose result becomes Resource.Success; a successful response without a body
 * gives ErrorResult.Empty. A failed response gives the ApiError of its status code, with the
 * parsed error body.
 */
suspend fun <T, R> Response<T>.toResource(mapped: (T) -> R, onSuccess: (T) -> Unit = {}): Resource<R> {
    if (!isSuccessful) {
        return Resource.Error(errorResultOf(code(), parseError()))
    }
    val body = body() ?: return Resource.Error(ErrorResult.Empty)
    onSuccess(body)
    return Resource.Success(mapped(body))
}

/**
 * The same as toResource(mapped), for callers that name the mapper success.
 */
@JvmName("toResourceWith")
suspend fun <T, R> Response<T>.toResource(success: (T) -> R): Resource<R> = toResource(mapped = success)

suspend fun <T, R> Response<T>.mapResource(mapper: (T) -> R): Resource<R> = toResource(mapped = mapper)

suspend fun <T, R> Response<T>.mapResult(mapper: (T) -> R): Resource<R> = toResource(mapped = mapper)

/**
 * Reads the error body as an Error; a missing or unreadable body gives null.
 */
private fun Response<*>.parseError(): Error? = try {
    errorBody()?.string()?.let { Moshi.Builder().build().adapter(Error::class.java).fromJson(it) }
} catch (e: Exception) {
    null
}

/**
 * The ApiError for an HTTP status code. Codes without a subtype of their own give
 * ErrorResult.Absent.
 */
internal fun errorResultOf(code: Int, error: Error?): ErrorResult = when (code) {
    400 -> ErrorResult.ApiError.BadRequest(code, error)
    401 -> ErrorResult.ApiError.Unauthorized(code, error)
    403 -> ErrorResult.ApiError.Forbidden(code, error)
    404 -> ErrorResult.ApiError.NotFound(code, error)
    408 -> ErrorResult.ApiError.Timeout(code, error)
    409 -> ErrorResult.ApiError.Conflict(code, error)
    410 -> ErrorResult.ApiError.Gone(code, error)
    413 -> ErrorResult.ApiError.PayloadTooLarge(code, error)
    418 -> ErrorResult.ApiError.Teapot(code, error)
    // A text with words that can't be posted (NG words), as the stand-in backend answers it.
    419 -> ErrorResult.ApiError.Expired(code, error)
    422 -> ErrorResult.ApiError.Unprocessable(code, error)
    423 -> ErrorResult.ApiError.Locked(code, error)
    429 -> ErrorResult.ApiError.RateLimited(code, error)
    502 -> ErrorResult.ApiError.BadGateway(code, error)
    503 -> ErrorResult.ApiError.Maintenance(code, error)
    in 500..599 -> ErrorResult.ApiError.ServerError(code, error)
    else -> ErrorResult.Absent
}

/**
 * A caught exception as an ErrorResult: the API exceptions that createStatusException builds give
 * their ApiError, an IOException (no connection) gives ErrorResult.Empty, anything else
 * ErrorResult.Absent.
 */
fun Throwable.toAppError(): ErrorResult = when (this) {
    is AppException.ApiException.NotFoundException -> ErrorResult.ApiError.NotFound(404, null)
    is AppException.ApiException.ServerException -> ErrorResult.ApiError.ServerError(null, null)
    is IOException -> ErrorResult.Empty
    else -> ErrorResult.Absent
}

fun Throwable.toError(): ErrorResult = toAppError()

fun Throwable.toErrorResult(): ErrorResult = toAppError()

/**
 * A WebView's HTTP error as the ApiError of its status code; no response gives ErrorResult.Absent.
 */
fun WebResourceResponse?.toErrorResult(): ErrorResult =
    if (this == null) ErrorResult.Absent else errorResultOf(statusCode, null)

/**
 * The error of the first Resource.Error in the list, or null when none failed.
 */
fun List<Resource<*>?>.firstError(): ErrorResult? = firstNotNullOfOrNull { (it as? Resource.Error)?.appError }

val List<Resource<*>?>.firstError: ErrorResult?
    get() = firstError()

@JvmName("firstErrorIn")
fun firstError(resources: List<Resource<*>?>): ErrorResult? = resources.firstError()

fun errorOf(resources: List<Resource<*>?>): ErrorResult? = resources.firstError()

fun List<Resource<*>?>.toErrorResult(): ErrorResult? = firstError()

/**
 * The current value, which must be set.
 */
fun <T> LiveData<T>.requireValue(): T = value!!

/**
 * Streaming URLs whose quality names an ImageQuality; others are left out, and null gives an empty
 * list.
 */
fun List<StreamingUrlItemResponse>?.toLiveStreamingUrls(): List<LiveStreamingUrl> =
    orEmpty().mapNotNull { url ->
        ImageQuality.values().firstOrNull { it.key == url.quality }?.let { LiveStreamingUrl(it, url.hls) }
    }

fun List<StreamingUrlItemResponse>?.mapStreamingUrls(): List<LiveStreamingUrl> = toLiveStreamingUrls()

fun Error.hasErrorType(type: String): Boolean = this.type == type
