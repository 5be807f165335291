package app.settings.accountlink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.AccountLink
import app.databinding.ItemAccountLinkBinding as TitleBinding
import com.braterio.smash.R
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class AccountLinkAdapter : ListAdapter<AccountLink, AccountLinkAdapter.AccountLinkViewHolder>(DIFF_CALLBACK) {

    inner class AccountLinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: TitleBinding? = DataBindingUtil.bind(view)
    }

    override fun onBindViewHolder(holder: AccountLinkViewHolder, position: Int) {
        // Throws if DataBindingUtil.bind returned no binding for the inflated view.
        holder.binding!!.model = getItem(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AccountLinkViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_account_link,
            parent,
            false
        )
    )

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AccountLink>() {
            override fun areContentsTheSame(oldItem: AccountLink, newItem: AccountLink) = oldItem == newItem
            // areItemsTheSame compares only presentation, so two links with equal presentation
            // count as the same item here even when other fields differ.
            override fun areItemsTheSame(oldItem: AccountLink, newItem: AccountLink) = oldItem.presentation == newItem.presentation
        }
    }
}
