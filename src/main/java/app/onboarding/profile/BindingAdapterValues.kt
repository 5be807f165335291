package app.onboarding.profile

import androidx.lifecycle.LiveData
import app.ui.callbacks.BindingAdapters
import app.ui.callbacks.requireValue

/**
 * The LiveData's current value, which must be set, under the name RegisterProfileViewModel calls.
 */
fun <T> BindingAdapters.requireValue(liveData: LiveData<T>): T = liveData.requireValue()
