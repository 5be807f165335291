/*
 * Parcelable data for playing a live, with optional live info, group viewing and invite key.
 */
package com.braterio.smash.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayLive(
    val id: Long,
    val thumbnailUrl: String,
    val liveInfoId: Long? = null,
    val groupViewingId: Long? = null,
    val inviteKey: String? = null,
) : Parcelable {
    /**
     * A key that is blank, such as only spaces, counts as absent, just as null does.
     */
    val hasInviteKey: Boolean get() = !inviteKey.isNullOrBlank()
}
