/*
 * Shows the members of a group viewing session, filling each row's binding from a
 * GroupViewingUser. Taps on a row and on its action button go to callbacks the owner assigns. Rows
 * are matched across list updates by userId and redrawn when the user object is no longer equal.
 */
package app.content.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupViewingUserListBinding as ViewingUserItemBinding
import com.braterio.smash.R
import com.braterio.smash.model.GroupViewingUser

internal class GroupViewingUserAdapter : ListAdapter<GroupViewingUser, RecyclerView.ViewHolder>(groupUserDiffCallback) {

    /**
     * The no-op defaults let the adapter work before callbacks are assigned. Each callback is read
     * at tap time, so reassigning it also affects rows already shown.
     */
    var onUserClickListener: (View, GroupViewingUser) -> Unit = { _, _ -> }
    var onActionClickListener: (View) -> Unit = { _ -> }

    /**
     * Read only while binding, so changing it affects rows bound afterwards, not those already on
     * screen.
     */
    var showActions: Boolean = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GroupViewingUserViewHolder).also {
            val item = getItem(position)
            // DataBindingUtil.bind returns null for a layout without data binding, so the !!
            // assumes item_group_viewing_user_list is a data binding layout.
            it.binding!!.viewingUser = item
            // Both flags come from isFollowing, that is, whether the row is the signed-in user.
            // That row gets isFollowing true and isBlocked false, and every other row gets the
            // opposite.
            it.binding.isBlocked = !item.isFollowing
            it.binding.isFollowing = item.isFollowing
            it.binding.isModerator = showActions
            // Click listeners are reset on every bind so a recycled row never reports the item it
            // showed before.
            it.binding.rootLayout.setOnClickListener { view -> onUserClickListener(view, item) }
            it.binding.actionButton.setOnClickListener { view -> onActionClickListener(view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_group_viewing_user_list, parent, false)

        return GroupViewingUserViewHolder(itemView)
    }

    inner class GroupViewingUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ViewingUserItemBinding? = DataBindingUtil.bind(view)
    }

    companion object {
        private val groupUserDiffCallback = object : DiffUtil.ItemCallback<GroupViewingUser>() {
            override fun areItemsTheSame(oldItem: GroupViewingUser, newItem: GroupViewingUser): Boolean {
                return oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: GroupViewingUser, newItem: GroupViewingUser): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/**
 * The signed-in user's own row: it carries Leave and opens nobody; every other member's row opens
 * that member.
 */
private val GroupViewingUser.isFollowing: Boolean
    get() = isCurrentUser
