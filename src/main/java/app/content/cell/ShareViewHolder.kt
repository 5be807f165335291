package app.content.cell

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ShareOption
import com.braterio.smash.feature.common.widget.ShareRecyclerView

/**
 * シェアのバインディングを処理する親クラス
 */
open class ShareViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * 選択したビューを処理す
     */
    open fun bind(
        binding: ViewDataBinding,
        shareItem: ShareOption,
        installedPackageNames: List<String>,
        listener: ShareRecyclerView.OnShareActionListener,
    ) {
    }
}
