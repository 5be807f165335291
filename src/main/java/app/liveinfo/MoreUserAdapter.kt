/*
 * Shows one more-users row in a RecyclerView and passes taps on its action button through the
 * listener the live info screen sets. The view holder keeps the data binding inflated from
 * view_group_viewing_more_user, and each bind gives the button a PickForwardingClickListener built
 * from this adapter.
 */
package app.liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewGroupViewingMoreUserBinding
import com.braterio.smash.R

class MoreUserAdapter : RecyclerView.Adapter<MoreUserAdapter.MoreUserViewHolder>() {

    /**
     * Public field for Java callers; onMoreClickListener reads and writes this same field.
     */
    @JvmField var clickListener: View.OnClickListener? = null

    /**
     * The click listener of the more button, under the name the live info screen sets.
     */
    var onMoreClickListener: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    /**
     * Always one row, whatever data the screen holds.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return MoreUserViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.view_group_viewing_more_user,
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder always inflates view_group_viewing_more_user; any
     * other layout would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: MoreUserViewHolder, position: Int) {
        (holder.binding as ViewGroupViewingMoreUserBinding).actionButton.setOnClickListener(PickForwardingClickListener(this))
    }

    class MoreUserViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
