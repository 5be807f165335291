package app.live.viewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.content.model.LiveComment
import com.braterio.smash.model.PlayLive

/**
 * The live's id, under the name the viewer reads.
 */
val PlayLive.liveId: Long
    get() = id

/**
 * The invite key a group viewing is entered with.
 */
val PlayLive.key: String?
    get() = inviteKey

/**
 * The comment's uuid, the key its report is sent under.
 */
val LiveComment.roomUrlKey: String
    get() = uuid

/**
 * A mediator made by mediatorLiveDataFactory, fed by this source through the observer
 * observerFactory makes, without repeating equal values.
 */
fun <T, R> LiveData<T>.toDistinctUntilChangedMediator(
    mediatorLiveDataFactory: (MediatorLiveData<R>) -> Unit,
    observerFactory: (MediatorLiveData<R>, LiveData<T>) -> Observer<T>
): LiveData<R> {
    val mediator = MediatorLiveData<R>()
    mediatorLiveDataFactory(mediator)
    mediator.addSource(this, observerFactory(mediator, this))
    return mediator.distinctUntilChanged()
}
