/*
 * Wraps a RecyclerView around a lazily created ContentAdapter, laid out in a grid whose span count
 * comes from XML. Items and listeners reach the adapter only when it is a ContentListView, and the
 * listeners are also kept so onAttachedToWindow can hand them over again. Attaching registers an
 * observer that forwards insertions and removals to the two lambda properties, then sets the
 * adapter. Detaching undoes both, so repeated attach and detach cycles do not pile up observers.
 */
package com.braterio.smash.feature.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.braterio.smash.R
import com.braterio.smash.common.extension.applyDefaultSettings
import app.content.cell.ContentAdapter
import app.content.cell.ContentListView
import app.feature.common.CompletionListener
import app.content.model.Content2
import app.content.model.ViewAction

class ContentRecyclerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?
) : RecyclerView(context, attributeSet) {

    private val contentAdapterLazy = lazy { ContentAdapter() }
    private val contentRecyclerViewAdapter
            get() = contentAdapterLazy.value

    private var onCountdownFinishListener: CompletionListener? = null
    private var onContentActionListener: ContentRecyclerView.OnContentActionListener? = null
    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    init {
        context.obtainStyledAttributes(
                attributeSet, R.styleable.ContentRecyclerView
        ).run {
            // The span count is read at attribute index DEFAULT_INDEX, falling back to one column;
            // the TypedArray is recycled right after.
            setLayoutManager(GridLayoutManager(context, getInteger(DEFAULT_INDEX, 1)))
            recycle()
        }

        applyDefaultSettings()

        (contentRecyclerViewAdapter as? ContentListView)?.let {
            setRecycledViewPool(it.getRecycledViewPool())
        }
    }

    /**
     * Both listeners default to no-ops and are read on every observer callback, so they can be
     * replaced at any time.
     */
    var itemRangeInsertedListener: (startPosition: Int, changedItemCount: Int) -> Unit = { _, _ -> }

    var itemRangeRemovedListener: (startPosition: Int, changedItemCount: Int) -> Unit = { _, _ -> }


    fun setItems(items: List<Content2>) {
        (contentRecyclerViewAdapter as? ContentListView)?.submitItems(items)
    }

    fun setOnContentActionListener(listener: ContentRecyclerView.OnContentActionListener) {
        onContentActionListener = listener
        (contentRecyclerViewAdapter as? ContentListView)?.setItemListener(listener)
    }

    fun setOnCountdownFinishListener(listener: CompletionListener) {
        onCountdownFinishListener = listener
        (contentRecyclerViewAdapter as? ContentListView)?.setDecoration(listener)
    }

    /**
     * Always reports the click as handled, whatever super returned.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        contentRecyclerViewAdapter.run {

            onContentActionListener?.let {
                (contentRecyclerViewAdapter as? ContentListView)?.setItemListener(it)
            }

            onCountdownFinishListener?.let {
                (contentRecyclerViewAdapter as? ContentListView)?.setDecoration(it)
            }

            // The observer is kept in dataObserver so that detaching can unregister this exact
            // instance.
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    itemRangeInsertedListener.invoke(positionStart, itemCount)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    itemRangeRemovedListener.invoke(positionStart, itemCount)
                }

            }.also { dataObserver = it })

            adapter = this@run
        }
    }

    override fun onDetachedFromWindow() {
        // The adapter is detached before its observer is unregistered, and the reference is then
        // cleared so the next attach starts fresh.
        adapter = null
        dataObserver?.let { contentRecyclerViewAdapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDetachedFromWindow()
    }

    interface OnContentActionListener {
        fun onContentAction(view: View, action: ViewAction)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
