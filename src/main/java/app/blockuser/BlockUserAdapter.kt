/*
 * Shows a list of user summaries in a RecyclerView. Each row is bound through data binding, and
 * its button gets a click listener built from this adapter and the row's item. ListAdapter diffs
 * each submitted list with DIFF_CALLBACK. Rows that keep the same userId are treated as the same
 * item and rebind in place when their summary changes. Every row is inflated from one layout into
 * a BlockUserViewHolder.
 */
package app.blockuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemBlockUserBinding as UserItemBinding2

import com.braterio.smash.R
import com.braterio.smash.model.UserSummary

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class BlockUserAdapter : ListAdapter<UserSummary, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    @JvmField
    var onItemClickListener: (View, Long) -> Unit = { _, _ -> }

    inner class BlockUserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * DataBindingUtil.bind returns null when the inflated view is not a data-binding layout.
         */
        val binding: UserItemBinding2? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below only creates BlockUserViewHolder.
        val userCardHolder = holder as BlockUserViewHolder
        val item = getItem(position)

        // The !! throws at bind time if the holder's binding was null, so the row layout must stay
        // a data-binding layout.
        userCardHolder.binding!!.apply {
            user = item
            followButton.setOnClickListener(
                BlockUserClickListener(this@BlockUserAdapter, item)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BlockUserViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_block_user,
                parent,
                false
            )
        )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserSummary>() {
            // Equal contents are decided by UserSummary's own equals. When it returns false, the
            // row is rebound with the new item.
            override fun areContentsTheSame(oldItem: UserSummary, newItem: UserSummary): Boolean = oldItem == newItem
            // Identity is the userId alone, so an updated summary of the same user animates as a
            // change rather than a remove plus insert.
            override fun areItemsTheSame(oldItem: UserSummary, newItem: UserSummary): Boolean = oldItem.userId == newItem.userId
        }
    }
}
