/*
 * Binds a ContentItem to a title row: its text goes into titleView and its addMargin flag chooses
 * the row's top margin. Setters set bits in dirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits, and changes the views only when bit 1 (view
 * model set) or bit 2 (full invalidation) is present. The constructor maps both views, tags the
 * root with this binding and invalidates everything, so the first pass always applies.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.braterio.smash.R
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView
import app.content.model.ContentItem

class TitleItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    ItemContentTitleBinding(bindingComponent, root, 0) {

    override fun setViewModel(viewModel: ContentItem?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        // 67 is the same variable id that setVariable accepts.
        notifyPropertyChanged(67)
        requestRebind()
    }

    override fun executeBindings() {
        var oldDirtyFlags: Long
        // Copying and clearing the flags under the lock means a setter running during the bind
        // sets fresh bits and causes another pass.
        synchronized(this) {
            oldDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        var marginTop = 0f
        var viewModelText: String? = null
        val viewModel = viewModel
        var viewModelIsAddMargin = false
        if (oldDirtyFlags and 3L != 0L) {
            if (viewModel != null) {
                viewModelText = viewModel.text
                viewModelIsAddMargin = viewModel.addMargin
            }
            if (oldDirtyFlags and 3L != 0L) {
                oldDirtyFlags = oldDirtyFlags or if (viewModelIsAddMargin) 8L else 4L
            }
            // getDimension returns pixels as a float, and toInt below truncates it, so 12.75
            // becomes 12. A null view model leaves addMargin false, which gives margin_0do and
            // null text.
            marginTop = rootLayout.getResources()
                .getDimension(if (viewModelIsAddMargin) R.dimen.title_item_margin_top else R.dimen.margin_0do)
        }
        if (oldDirtyFlags and 3L != 0L) {
            val params = rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = marginTop.toInt()
            rootLayout.layoutParams = params
            TextViewBindingAdapter.setText(titleView, viewModelText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Any other id returns false. A value that is not a ContentItem throws ClassCastException
        // on the cast.
        if (67 == variableId) {
            setViewModel(variable as ContentItem?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(fieldId: Int, `object`: Any?, fieldIndex: Int): Boolean {
        return false
    }

    /**
     * This -1 is replaced by 2 when init calls invalidateAll.
     */
    var dirtyFlags = -1L
    val rootLayout: ConstraintLayout
    val titleView: EmojiMaterialTextView

    init {
        val bindings: Array<Any> =
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null as ViewDataBinding.IncludedLayouts?, null)
        rootLayout = bindings.get(0) as ConstraintLayout
        rootLayout.setTag(null)
        titleView = bindings.get(1) as EmojiMaterialTextView
        titleView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
