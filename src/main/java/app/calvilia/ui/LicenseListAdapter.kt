/*
 * Shows Licence items in a RecyclerView. Each row is inflated from item_copyright_license, bound
 * through data binding and filled with the title and the numbers. DiffUtil matches rows by title
 * and redraws a row when equals reports a difference.
 */
package app.calvilia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Licence
import app.databinding.ItemCopyrightLicenseBinding as TitleTextBinding
import com.braterio.smash.R

class LicenseListAdapter : ListAdapter<Licence, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_copyright_license, parent, false)
        return LicenseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates LicenseViewHolder.
        val viewHolder = holder as LicenseViewHolder
        val data = getItem(position)

        viewHolder.binding!!.setTitle(data.title)
        // Numbers are shown one per line, so numbers 1 and 2 give two lines, and an empty list
        // gives an empty subtitle.
        viewHolder.binding.setSubtitle(data.numbers.joinToString("\n"))
    }

    inner class LicenseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DataBindingUtil.bind<TitleTextBinding>(view)
    }

    companion object {
        val diffCallback =
            object : DiffUtil.ItemCallback<Licence>() {
                override fun areItemsTheSame(oldItem: Licence, newItem: Licence): Boolean {
                    // Rows with the same title count as one item, so a changed entry with an
                    // unchanged title is updated in place.
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(oldItem: Licence, newItem: Licence): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
