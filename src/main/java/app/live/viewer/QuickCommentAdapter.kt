/*
 * Shows quick comments as cards in a ListAdapter and reports a tapped card's view and comment text
 * through onClick. Rows are inflated from item_quick_comment and reached through a data binding.
 * DIFF_CALLBACK matches rows by id and redraws a row when its old and new items are unequal.
 */
package app.live.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.QuickComment
import app.databinding.ItemQuickCommentBinding as MaterialCardBinding
import com.braterio.smash.R

typealias OnClick = (View, String) -> Unit

class QuickCommentAdapter :
    ListAdapter<QuickComment, QuickCommentAdapter.QuickCommentViewHolder>(
        DIFF_CALLBACK
    ) {

    /**
     * Defaults to a no-op and is read at click time, so replacing it also affects rows that are
     * already bound.
     */
    var onClick: OnClick = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickCommentViewHolder {
        return QuickCommentViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_quick_comment,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: QuickCommentViewHolder, position: Int) {
        val text = getItem(position)
        holder.binding!!.label = text.text
        // text is captured at bind time, so a click sends the text of the item that was last bound
        // to this row.
        holder.binding.cardView.setOnClickListener { onClick.invoke(it, text.text) }
    }

    inner class QuickCommentViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Null when the layout is not a data binding layout; onBindViewHolder requires it to be
         * non-null.
         */
        val binding: MaterialCardBinding? = DataBindingUtil.bind(view)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QuickComment>() {
            override fun areItemsTheSame(
                oldItem: QuickComment,
                newItem: QuickComment
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: QuickComment,
                newItem: QuickComment
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
