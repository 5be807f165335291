package app.content.cell

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 記事のバインディングを処理する親クラス
 */
open class BindingViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
