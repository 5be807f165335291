/*
 * Contract for a view that lists Content2 items. The owner wires an action listener and a
 * CompletionListener, pushes whole item lists and can read its RecycledViewPool.
 */
package app.content.cell

import androidx.recyclerview.widget.RecyclerView
import app.content.model.Content2
import app.feature.common.CompletionListener
import com.braterio.smash.feature.common.widget.ContentRecyclerView

/**
 * 記事一覧を表示するビューのインターフェース
 */
interface ContentListView {

    /**
     * アイテムのリスナーをセットする
     */
    fun setItemListener(actionListener: ContentRecyclerView.OnContentActionListener)

    fun getRecycledViewPool(): RecyclerView.RecycledViewPool

    fun submitItems(items: List<Content2>)

    fun setDecoration(decoration: CompletionListener)
}
