package app.live.viewer

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.content.model.ErrorResult
import app.content.model.LiveComment
import app.content.model.Pick
import app.content.model.PickMediaKind
import app.content.model.PickShareContent
import app.content.model.Resource
import app.data.repository.GroupViewingRepository
import app.ui.callbacks.BindingAdapters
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

/**
 * The error of a failed resource, null otherwise.
 */
val Resource<*>.error: ErrorResult?
    get() = getErrorIfExists()

/**
 * The value of a successful resource.
 */
val <T> Resource.Success<T>.data: T
    get() = value

/**
 * The group viewing's members, a page of size after the cursor after (0 for the first page).
 */
suspend fun GroupViewingRepository.getGroupViewingUsers(id: Long, after: Long, size: Int) =
    reportViewer(id, after, size)

/**
 * The group viewing's members who are online now.
 */
suspend fun GroupViewingRepository.getOnlineUsers(id: Long) = getGroupViewers(id)

/**
 * The picks as pick-share cells, each with its share text.
 */
fun List<Pick>.toPickContents(): List<PickShareContent> = map {
    PickShareContent(
        id = it.id,
        imageUrl = it.thumbnailImageUrl,
        isShowOverlay = it.permission == PickMediaKind.DENY,
        shareText = it.shareText
    )
}

/**
 * The height of the window's visible part: the screen less the keyboard while it shows.
 */
fun Activity.getScreenHeight(): Int =
    Rect().also { window.decorView.getWindowVisibleDisplayFrame(it) }.height()

fun Activity.isKeyboardShown(): Boolean = BindingAdapters.isKeyboardShown(this)

/**
 * The colour a theme attribute points at in this context's theme.
 */
@ColorInt
fun Context.resolveColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/**
 * Whether the resource succeeded.
 */
val Resource<*>.isSuccess: Boolean
    get() = this is Resource.Success

/**
 * Turns off the glow at the ends of the list.
 */
fun androidx.recyclerview.widget.RecyclerView.disableOverScroll() {
    overScrollMode = android.view.View.OVER_SCROLL_NEVER
}

/**
 * The live with its channel's My List flag replaced.
 */
fun app.content.model.LiveDetail.withChannelInMyList(isInMyList: Boolean) = copy(channelIsInMyList = isInMyList)
