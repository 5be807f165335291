/*
 * Models a load state: Success with a value, Error with an ErrorResult, or Loading and Idle, which
 * are typed Nothing so they fit any Resource type.
 */
package app.content.model

sealed class Resource<out R> {
    data class Success<out T>(val value: T) : Resource<T>()
    data class Error<out T>(val appError: ErrorResult) : Resource<T>()
    object Loading : Resource<Nothing>()
    object Idle : Resource<Nothing>()

    /**
     * Returns null for every state except Error.
     */
    fun getErrorIfExists() = (this as? Error)?.appError
    val error: ErrorResult? get() = getErrorIfExists()
    val isSuccessOrLoading: Boolean get() {
        return this is Success || this is Loading
    }
}
