package app.blockuser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.UserItemBinding2

import com.braterio.smash.R
import com.braterio.smash.model.UserSummary

import k.w.b.s_2
import k.w.b.y

class BlockUserAdapter : y<UserSummary, RecyclerView.b0>(DIFF_CALLBACK) {

    /**
     * The no-op default lets rows be clicked before a listener is set.
     */
    var onItemClickListener: (View, Long) -> Unit = { _, _ -> }

    inner class BlockUserViewHolder(view: View) : RecyclerView.b0(view) {
        val binding: UserItemBinding2? = DataBindingUtil.bind(view)
    }

    override fun o(holder: RecyclerView.b0, position: Int) {
        // The cast holds because p below only creates BlockUserViewHolder.
        val userCardHolder = holder as BlockUserViewHolder
        val item = getItem(position)

        // binding is null if the inflated layout has no data binding, and then this throws.
        userCardHolder.binding!!.apply {
            user = item
            // A fresh listener on every bind, so a recycled row acts on its current item.
            followButton.setOnClickListener(
                BlockUserClickListener(this@BlockUserAdapter, item)
            )
        }
    }

    override fun p(parent: ViewGroup, viewType: Int): RecyclerView.b0 =
        BlockUserViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_block_user,
                parent,
                false
            )
        )

    companion object {
        val DIFF_CALLBACK = object : s_2.e<UserSummary>() {
            // The whole item must be equal for the row content to count as unchanged.
            override fun a(oldItem: UserSummary, newItem: UserSummary): Boolean = oldItem == newItem
            // The same userId means the same row, even if other fields changed.
            override fun b(oldItem: UserSummary, newItem: UserSummary): Boolean = oldItem.userId == newItem.userId
        }
    }
}
