/*
 * Shows live comments in a RecyclerView, matching rows by uuid and redrawing a row when the
 * comment differs in any way. Each row is bound through data binding: the adapter sets the
 * comment, two visibility flags and two click handlers on it. Set userIds and the handlers before
 * submitting lists, because changing userIds alone does not redraw rows already on screen.
 */
package app.live.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.LiveComment
import app.databinding.ItemLiveCommentBinding as LiveCardBaseBinding
import com.braterio.smash.R
import com.braterio.smash.model.UserSummary

class CommentAdapter : ListAdapter<LiveComment, CommentAdapter.CommentViewHolder>(DIFF_CALLBACK) {

    var userIds: List<String> = emptyList()
    @JvmField
    var onViewClick: (View) -> Unit = {}
    var onUserClick: (UserSummary, String) -> Unit = { _, _ -> }

    inner class CommentViewHolder(
        view: View
    ): RecyclerView.ViewHolder(view) {
        /**
         * onBindViewHolder asserts this binding is non-null, so the row layout must be a data
         * binding layout.
         */
        val binding: LiveCardBaseBinding? = DataBindingUtil.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_live_comment, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding!!) {
            this.item = item
            // showLive is true only when the comment's text equals one of the strings in userIds,
            // found by a linear scan.
            showLive = userIds.contains(item.text)
            // The free flag shows only for other users with a positive id; for example a userId of
            // 0 or a comment from the current user hides it.
            showFree = item.user.isCurrentUser.not() && item.user.userId > 0L
            // Both listeners are set again on every bind, so a recycled row reports its current
            // comment and user, not the one it showed before.
            rootLayout.setOnClickListener { onViewClick(it) }
            statusCard.setOnClickListener { onUserClick(item.user, item.roomUrlKey) }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LiveComment>() {

            override fun areItemsTheSame(oldItem: LiveComment, newItem: LiveComment): Boolean {
                // Rows count as the same comment when their uuid matches, even if other fields
                // changed.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: LiveComment, newItem: LiveComment): Boolean {
                // The comparison relies on LiveComment's equals, and any difference redraws the
                // row.
                return oldItem == newItem
            }
        }
    }
}
