/*
 * Bundles a user's detail, posted picks and my-list channel contents together.
 */
package app.content.model

import com.braterio.smash.model.PostedPick

data class MyPageContent(
    val userDetail: UserDetail,
    val picks: List<PostedPick>,
    val myListChannelContents: List<MyListChannelContent>
)
