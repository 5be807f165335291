package common.ktx

import androidx.lifecycle.LiveData

/**
 * The LiveData's current value, which must be set.
 */
fun <T> LiveData<T>.flatten(): T = value!!
