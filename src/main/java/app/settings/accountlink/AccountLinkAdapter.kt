package app.settings.accountlink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.model.AccountLink
import app.databinding.TitleBinding
import com.braterio.smash.R
import k.l.f
import k.w.b.s_2
import k.w.b.y

class AccountLinkAdapter : y<AccountLink, AccountLinkAdapter.AccountLinkViewHolder>(DIFF_CALLBACK) {

    inner class AccountLinkViewHolder(view: View) : RecyclerView.b0(view) {
        val binding: TitleBinding? = f.a(view)
    }

    override fun o(holder: AccountLinkViewHolder, position: Int) {
        // Throws if f.a returned no binding for the inflated view.
        holder.binding!!.model = getItem(position)
    }

    override fun p(parent: ViewGroup, viewType: Int) = AccountLinkViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_account_link,
            parent,
            false
        )
    )

    companion object {
        val DIFF_CALLBACK = object : s_2.e<AccountLink>() {
            override fun a(oldItem: AccountLink, newItem: AccountLink) = oldItem == newItem
            // b compares only presentation, so two links with equal presentation count as the same
            // item here even when other fields differ.
            override fun b(oldItem: AccountLink, newItem: AccountLink) = oldItem.presentation == newItem.presentation
        }
    }
}
