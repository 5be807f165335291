/*
 * Shows one add card in a RecyclerView and passes its taps on through the listener the live info
 * screen sets. The view holder keeps the data binding inflated from view_group_viewing_add_user,
 * and each bind gives the card a ForwardingClickListener built from this adapter.
 */
package app.liveinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewGroupViewingAddUserBinding
import com.braterio.smash.R

class AddUserAdapter : RecyclerView.Adapter<AddUserAdapter.AddUserViewHolder>() {

    /**
     * Public field for Java callers; onAddClickListener reads and writes this same field.
     */
    @JvmField var clickListener: View.OnClickListener? = null

    /**
     * The click listener of the add button, under the name the live info screen sets.
     */
    var onAddClickListener: View.OnClickListener?
        get() = clickListener
        set(value) {
            clickListener = value
        }

    /**
     * Always one row, whatever data the screen holds.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return AddUserViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.view_group_viewing_add_user,
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder always inflates view_group_viewing_add_user; any
     * other layout would throw ClassCastException here.
     */
    override fun onBindViewHolder(holder: AddUserViewHolder, position: Int) {
        (holder.binding as ViewGroupViewingAddUserBinding).cardView.setOnClickListener(ForwardingClickListener(this))
    }

    class AddUserViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
