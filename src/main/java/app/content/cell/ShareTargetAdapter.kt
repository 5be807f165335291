/*
 * Lists share options in a RecyclerView and picks a ShareCellType for each option by its
 * ShareOption subtype. The cell type's layoutRes doubles as the view type, so getItemViewType and
 * onCreateViewHolder map between the two, while ShareCellType builds and binds the holder.
 * installedPackageNames goes only to SNS cells, and shareListener is attached on bind when it is
 * set.
 */
package app.content.cell

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ShareOption
import com.braterio.smash.feature.common.widget.ShareRecyclerView

class ShareTargetAdapter(private val installedPackageNames: List<String>) :
    ListAdapter<ShareOption, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var shareListener: ShareRecyclerView.OnShareActionListener? = null

    fun setItems(items: List<ShareOption>) {
        // ListAdapter computes the diff on a background thread and applies it when done, so the
        // shown list does not change at once.
        submitList(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // createViewHolder must return a ShareViewHolder, or this cast throws.
        val holder1 = holder as ShareViewHolder
        val item = getItem(position)
        val cellType = cellTypeOf(item)
        when (cellType) {
            ShareCellType.CELL_ACTION_SHARE -> cellType.bind(holder1.binding, item, emptyList())
            ShareCellType.CELL_SNS_SHARE -> cellType.bind(
                holder1.binding,
                item,
                installedPackageNames
            )
        }
        // With no listener set, rows bind without action handling. A listener set later reaches
        // only rows bound after that.
        shareListener?.let { listener ->
            holder1.bind(holder1.binding, item, installedPackageNames, listener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val cellType = cellTypeOf(item)
        return cellType.layoutRes
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each ShareCellType needs a distinct layoutRes. first throws NoSuchElementException when
        // none matches viewType.
        val cellType = ShareCellType.values().first { it.layoutRes == viewType }
        return cellType.createViewHolder(parent)
    }

    fun cellTypeOf(item: ShareOption): ShareCellType {
        return when (item) {
            is ShareOption.CopyOption -> ShareCellType.CELL_ACTION_SHARE
            is ShareOption.SnsShareOption -> ShareCellType.CELL_SNS_SHARE
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShareOption>() {
            override fun areItemsTheSame(oldItem: ShareOption, newItem: ShareOption): Boolean {
                // An SNS option matches another SNS option by package name. Against any other
                // subtype, only the same instance matches.
                return when (oldItem) {
                    is ShareOption.CopyOption -> oldItem.titleRes == newItem.titleRes
                    is ShareOption.SnsShareOption -> when (newItem) {
                        is ShareOption.SnsShareOption -> oldItem.packageName == newItem.packageName
                        else -> oldItem === newItem
                    }
                }
            }

            override fun areContentsTheSame(oldItem: ShareOption, newItem: ShareOption): Boolean {
                return oldItem == newItem
            }
        }
    }
}
