package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * This LiveData only calls the observable if there's an explicit call to setValue().
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {

    /**
     * Set by every setValue and cleared by the first wrapper that forwards it. A value reaches one
     * observer once and is not redelivered when an owner restarts.
     */
    val hasPendingValue = AtomicBoolean(false)

    /**
     * Every observer is wrapped, so delivery always goes through the pending flag.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner, TypeObserverWrapper(this, observer))
    }

    /**
     * postValue also ends up here on the main thread, so posted values are flagged too.
     */
    override fun setValue(t: T?) {
        // Mark the value as pending for the observer.
        hasPendingValue.set(true)
        super.setValue(t)
    }

    private class TypeObserverWrapper<T>(
        private val liveData: SingleEventLiveData<T>,
        private val delegate: Observer<in T>
    ) : Observer<T> {
        override fun onChanged(t: T) {
            // compareAndSet lets only the first wrapper to see the value forward it; the others
            // drop it.
            if (liveData.hasPendingValue.compareAndSet(true, false)) {
                delegate.onChanged(t)
            }
        }
    }
}
