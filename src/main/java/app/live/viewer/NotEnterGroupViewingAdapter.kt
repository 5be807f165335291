/*
 * Adapter with exactly one row, the not-entered group viewing view, whose action button forwards
 * clicks to clickListener.
 */
package app.live.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewNotEnterGroupViewingBinding as NotEnterBaseBinding

class NotEnterGroupViewingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class NotEnterGroupViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Read when the button is clicked, not when the row is bound, so it can be set or replaced
     * after binding; while it is null, clicks do nothing.
     */
    @JvmField
    var clickListener: View.OnClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotEnterBaseBinding.inflate(
            inflater,
            parent,
            false
        )
        return NotEnterGroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type, with this
        // binding.
        val binding = (holder as NotEnterGroupViewHolder).binding as NotEnterBaseBinding
        binding.actionButton.setOnClickListener { clickListener?.onClick(it) }
    }
}
