/*
 * View holder for the copy-action share cell. bind sets a click listener on the given binding's
 * root, which passes the listener and the CopyOption to ShareActionClickListener. Wrong binding or
 * item types make the casts throw.
 */
package app.content.cell

import androidx.databinding.ViewDataBinding
import app.content.model.ShareOption
import app.databinding.ItemShareActionBinding
import com.braterio.smash.feature.common.widget.ShareRecyclerView

/**
 * シェア種別のアクション用のバインディング処理
 */
class ShareActionViewHolder(binding: ItemShareActionBinding) : ShareViewHolder(binding) {

    override fun bind(
        binding: ViewDataBinding,
        shareItem: ShareOption,
        installedPackageNames: List<String>,
        listener: ShareRecyclerView.OnShareActionListener,
    ) {
        (binding as ItemShareActionBinding).root.setOnClickListener(
            ShareActionClickListener(
                listener,
                shareItem as ShareOption.CopyOption
            )
        )
    }
}
