/*
 * View holder for an SNS share cell. bind sets a click listener on the given binding's root, which
 * passes the listener, the SnsShareOption and the installed package names to
 * SnsShareClickListener. The new listener replaces the previous one when the holder is reused.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.ShareOption
import app.databinding.ItemShareSnsBinding
import com.braterio.smash.feature.common.widget.ShareRecyclerView

/**
 * シェア種別のSNS用のバインディング処理
 */
class ShareSnsViewHolder(binding: ItemShareSnsBinding) : ShareViewHolder(binding) {

    override fun bind(
        binding: ViewDataBinding,
        shareItem: ShareOption,
        installedPackageNames: List<String>,
        listener: ShareRecyclerView.OnShareActionListener,
    ) {
        (binding as ItemShareSnsBinding).root.setOnClickListener(
            SnsShareClickListener(
                listener,
                shareItem as ShareOption.SnsShareOption,
                installedPackageNames
            )
        )
    }
}
