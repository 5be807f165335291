/*
 * Shows ListEntry rows as radio cells in a RecyclerView: assigning items hands the list to
 * ListAdapter's diffing. Each bind marks a row checked when its key equals the stored
 * image-quality key. Clicks on the cell and on its checkbox are wired through ItemClickForwarder
 * and ItemClickListener, each given this adapter and the row's entry.
 */
package app.settings.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.ListEntry
import app.databinding.ItemRadioButtonCellBinding as CheckableTextBinding
import com.braterio.smash.R
import com.braterio.smash.pref.SettingsPref
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class SettingsRadioAdapter(private val context: Context) : ListAdapter<ListEntry, SettingsRadioAdapter.RadioViewHolder>(DIFF_CALLBACK) {

    inner class RadioViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: CheckableTextBinding? = DataBindingUtil.bind(view)
    }

    @JvmField
    var onItemClick: (View, ListEntry) -> Unit = { _: View, _: ListEntry -> }

    /**
     * The entries shown, in order; setting it submits the new list.
     */
    var items: List<ListEntry>
        get() = currentList
        set(value) = submitList(value)

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding!!.apply {
            // The checked state is read from SettingsPref at bind time, so after the preference
            // changes, rows show it only once they are rebound; the diff compares entries, not the
            // preference.
            check = SettingsPref.instance.imageQuality.key == item.key
            subtitle = context.getString(item.title)
            // order is a string resource id used for the title, while item.title feeds the
            // subtitle.
            item.order?.let { title = context.getString(it) }
            click = ItemClickForwarder(this@SettingsRadioAdapter, item)
            checkBox.setOnClickListener(ItemClickListener(this@SettingsRadioAdapter, item))
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RadioViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_radio_button_cell,
            parent,
            false
        )
    )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListEntry>() {
            override fun areContentsTheSame(oldItem: ListEntry, newItem: ListEntry) = oldItem == newItem
            // Rows are matched by key, so an entry with the same key but other changed fields is
            // rebound in place rather than replaced.
            override fun areItemsTheSame(oldItem: ListEntry, newItem: ListEntry) = oldItem.key == newItem.key
        }
    }
}
