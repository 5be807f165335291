/*
 * Coroutine exception handler for a single Resource LiveData. It logs the exception, then sets an
 * error value: ErrorResult.Empty for an IOException and ErrorResult.Absent for anything else.
 */
package app.common2

import androidx.lifecycle.MutableLiveData
import app.content.model.ErrorResult
import app.content.model.Resource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.IOException
import timber.log.Timber

internal class ResultErrorHandler<T>(
    private val resultLiveData: MutableLiveData<Resource<T>>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        if (exception is IOException) {
            // LiveData's value is set directly, so this must run on the main thread.
            resultLiveData.value = Resource.Error(ErrorResult.Empty)
        } else {
            resultLiveData.value = Resource.Error(ErrorResult.Absent)
        }
    }
}
