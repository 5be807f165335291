/*
 * Lists group viewing users in a grid and diffs each new list, so only changed rows rebind. Every
 * bind sets the row's user on its data binding and gives the card a click listener that carries
 * that user and this adapter. The screen supplies the tap handler through onItemClickListener.
 */
package app.liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemGroupViewingUserGridBinding as GroupViewingUserBinding
import com.braterio.smash.R
import com.braterio.smash.model.GroupViewingUser

class GroupViewingUserAdapter :
  ListAdapter<GroupViewingUser, GroupViewingUserAdapter.GroupViewingUserViewHolder>(diffCallback) {

  /**
   * Starts as a no-op, so calling it before the screen sets a handler does nothing.
   */
  @JvmField var clickHandler: (View, GroupViewingUser) -> Unit = { _, _ -> }

  /**
   * The handler of a tap on a user, under the name the live info screen sets.
   */
  var onItemClickListener: (View, GroupViewingUser) -> Unit
    get() = clickHandler
    set(value) {
      clickHandler = value
    }

  override fun onBindViewHolder(holder: GroupViewingUserViewHolder, position: Int) {
    val user = getItem(position)
    // The holder binds a data-bound layout, so binding is expected non-null; !! throws
    // NullPointerException if it is not.
    holder.binding!!.setUser(user)
    // Built on every bind, so a recycled holder's card reports the user now at its position.
    holder.binding.cardView.setOnClickListener(GroupViewingUserClickListener(this, user))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewingUserViewHolder {
    return GroupViewingUserViewHolder(
      LayoutInflater.from(parent.context).inflate(
        R.layout.item_group_viewing_user_grid,
        parent,
        false
      )
    )
  }

  inner class GroupViewingUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding: GroupViewingUserBinding? = DataBindingUtil.bind(view)
  }

  companion object {
    /**
     * This diff callback informs the RecyclerView how to compare list items.
     */
    val diffCallback = object : DiffUtil.ItemCallback<GroupViewingUser>() {

      // The same userId means the same row: user 7 with other fields changed is one item whose
      // contents differ, so it rebinds rather than being removed and reinserted.
      override fun areItemsTheSame(oldItem: GroupViewingUser, newItem: GroupViewingUser): Boolean {
        return oldItem.userId == newItem.userId
      }

      override fun areContentsTheSame(
        oldItem: GroupViewingUser,
        newItem: GroupViewingUser
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}
