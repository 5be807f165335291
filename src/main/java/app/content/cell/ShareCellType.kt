/*
 * Describes each kind of share cell. Each constant pairs a layout with a createViewHolder, which
 * inflates that layout's binding and wraps it in the matching holder. Its bind stores the
 * ShareOption in the binding's item variable. Click handling is set separately by the holder's own
 * bind, so data and clicks come from two different bind calls.
 */
package app.content.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.content.model.ShareOption
import app.databinding.ItemShareActionBinding
import app.databinding.ItemShareSnsBinding
import com.braterio.smash.R

/**
 * ShareCell以下の状態分け
 */
enum class ShareCellType(@LayoutRes val layoutRes: Int) {
    //シェアアカウントセルにするアイテム
    CELL_ACTION_SHARE(R.layout.item_share_action) {
        // The binding and item must be the action cell's types; any other pair throws
        // ClassCastException.
        override fun bind(
            binding: ViewDataBinding,
            shareItem: ShareOption,
            installedPackageNames: List<String>,
        ) {
            (binding as ItemShareActionBinding).item = shareItem as ShareOption.CopyOption
        }

        // attachToParent is false because RecyclerView attaches holder views itself; parent only
        // supplies layout params.
        override fun createViewHolder(parent: ViewGroup): ShareViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemShareActionBinding.inflate(inflater, parent, false)
            return ShareActionViewHolder(binding)
        }
    },

    //シェアセルにするアイテム
    CELL_SNS_SHARE(R.layout.item_share_sns) {
        override fun bind(
            binding: ViewDataBinding,
            shareItem: ShareOption,
            installedPackageNames: List<String>,
        ) {
            (binding as ItemShareSnsBinding).item = shareItem as ShareOption.SnsShareOption
        }

        override fun createViewHolder(parent: ViewGroup): ShareViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemShareSnsBinding.inflate(inflater, parent, false)
            return ShareSnsViewHolder(binding)
        }
    };

    abstract fun bind(binding: ViewDataBinding, shareItem: ShareOption, installedPackageNames: List<String>)

    abstract fun createViewHolder(parent: ViewGroup): ShareViewHolder

    companion object
}
