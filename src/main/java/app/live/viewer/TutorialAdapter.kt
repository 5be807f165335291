/*
 * Supplies exactly one tutorial page to a RecyclerView. The page is inflated through data binding,
 * and clicks on its button are forwarded to clickListener.
 */
package app.live.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewLiveGroupViewingTutorialBinding as TutorialDialogBinding
import com.braterio.smash.R

class TutorialAdapter: RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder>() {

    @JvmField
    var clickListener: View.OnClickListener? = null

    class TutorialViewHolder(
        val binding: ViewDataBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TutorialViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<TutorialDialogBinding>(
            inflater,
            R.layout.view_live_group_viewing_tutorial,
            parent,
            false
        )
        return TutorialViewHolder(view)
    }

    override fun getItemCount(): Int {
        // With a fixed count of one, position is always 0 and only one holder is ever bound.
        return 1
    }

    override fun onBindViewHolder(
        holder: TutorialViewHolder,
        position: Int
    ) {
        // This cast holds because onCreateViewHolder only ever creates this binding type.
        val binding = holder.binding as TutorialDialogBinding
        binding.button.setOnClickListener {
            clickListener?.onClick(it)
        }
    }
}
