/*
 * Shows PostedPick items in a RecyclerView, one data-bound item_pick_comment row each, and reports
 * row clicks through the replaceable clickListener. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK: rows count as the same item when their ids match, and they are redrawn when the
 * items are unequal.
 */
package app.content.cell

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemPickCommentBinding as PostedPickBinding
import com.braterio.smash.R
import com.braterio.smash.model.PostedPick

class PickCommentAdapter :
    ListAdapter<PostedPick, PickCommentAdapter.PickCommentViewHolder>(DIFF_CALLBACK) {

    inner class PickCommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * bind is null when the view's layout is not a data binding layout; onBindViewHolder asserts
         * it non-null.
         */
        val binding: PostedPickBinding? = DataBindingUtil.bind<PostedPickBinding>(view)
    }

    override fun onBindViewHolder(holder: PickCommentAdapter.PickCommentViewHolder, position: Int) {
        val pick = getItem(position)
        // The lambda reads clickListener when the row is clicked, not when it is bound, so
        // assigning a new listener also affects rows bound earlier.
        val listener = View.OnClickListener { clickListener(it, pick) }
        holder.binding!!.postedPick = pick
        holder.binding.root.setOnClickListener(listener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PickCommentAdapter.PickCommentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return PickCommentViewHolder(
            layoutInflater.inflate(
                R.layout.item_pick_comment,
                parent,
                false
            )
        )
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostedPick>() {
            override fun areItemsTheSame(oldItem: PostedPick, newItem: PostedPick): Boolean {
                // Matching by id lets DiffUtil treat an edited pick as a changed row instead of a
                // removal plus an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PostedPick, newItem: PostedPick): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Defaults to a listener that does nothing, so clicks before assignment are ignored.
     */
    var clickListener: (View, PostedPick) -> Unit = NoOpPickClick

    private object NoOpPickClick : (View, PostedPick) -> Unit {
        override fun invoke(p1: View, p2: PostedPick) {}
    }
}
