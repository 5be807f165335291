/*
 * Lists live group viewings, binding each LiveGroupViewing into its row and reporting taps on the
 * row's button with that item's id. Rows keep their identity across list updates by id and are
 * rebound when the item is no longer equal to the previous one.
 */
package app.content.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.LiveGroupViewing
import app.databinding.ItemLiveGroupViewingBinding as GroupViewingItemBinding2
import com.braterio.smash.R

internal class LiveGroupViewingAdapter :
    ListAdapter<LiveGroupViewing, RecyclerView.ViewHolder>(liveGroupDiffCallback) {

    /**
     * Receives the tapped view and the id of the item bound to that row; the no-op default leaves
     * taps without effect until a callback is set.
     */
    var onItemClickListener: (View, Long) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LiveGroupViewingViewHolder).also {
            val item = getItem(position)
            // Assumes item_live_group_viewing is a data binding layout; otherwise bind returns
            // null and this line throws.
            it.binding!!.item = item
            // Reassigned on every bind so a recycled row reports the id of its current item.
            it.binding.button.setOnClickListener { view -> onItemClickListener(view, item.id) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_live_group_viewing, parent, false)

        return LiveGroupViewingViewHolder(itemView)
    }

    inner class LiveGroupViewingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: GroupViewingItemBinding2? = DataBindingUtil.bind(view)
    }

    companion object {
        private val liveGroupDiffCallback = object : DiffUtil.ItemCallback<LiveGroupViewing>() {
            override fun areItemsTheSame(oldItem: LiveGroupViewing, newItem: LiveGroupViewing): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: LiveGroupViewing, newItem: LiveGroupViewing): Boolean {
                return oldItem == newItem
            }
        }
    }
}
