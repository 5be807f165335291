/*
 * Holds a list of picks together with a hasNext flag; equality compares both.
 */
package app.content.model

import com.braterio.smash.model.PostedPick

data class UserPickContent(val hasNext: Boolean, val picks: List<PostedPick>)
