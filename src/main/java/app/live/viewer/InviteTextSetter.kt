/*
 * Callback that copies an invite key and share text onto the live fragment's properties on each
 * call.
 */
package app.live.viewer

import com.braterio.smash.feature.live_viewer.LiveFragment

class InviteTextSetter(
    private val fragment:LiveFragment
) : (String, String) -> Unit {

    override fun invoke(inviteKey: String, shareText: String) {
        fragment.inviteKey = inviteKey
        fragment.shareText = shareText
    }
}
