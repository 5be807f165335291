/*
 * Turns uncaught coroutine exceptions into error states on a LiveData holding a pair of Resources.
 * Installed as a coroutine context element, handleException logs the exception and maps it to an
 * ErrorResult. postError then reads the current pair to decide which side shows the error.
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

internal class PairErrorHandler<T, U>(
    private val resultLiveData: MutableLiveData<Pair<Resource<T>, Resource<U>>>
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    fun postError(appError: ErrorResult) {
        val result = resultLiveData.value
        val newValue: Pair<Resource<T>, Resource<U>> = if (result != null) {
            // Example: (Success, Loading) becomes (Loading, Error) here, (Error, Loading) becomes
            // (Error, Loading) in the next branch, and (Error, Error) or no value puts the error
            // on both sides.
            if (result.first.isSuccessOrLoading) {
                Pair(Resource.Loading, Resource.Error(appError))
            } else if (result.second?.isSuccessOrLoading == true) {
                Pair(Resource.Error(appError), Resource.Loading)
            } else {
                Pair(Resource.Error(appError), Resource.Error(appError))
            }
        } else {
            Pair(Resource.Error(appError), Resource.Error(appError))
        }
        resultLiveData.value = newValue
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception)
        // An IOException maps to ErrorResult.Empty, and any other throwable to ErrorResult.Absent.
        if (exception is IOException) {
            postError(ErrorResult.Empty)
        } else {
            postError(ErrorResult.Absent)
        }
    }
}
