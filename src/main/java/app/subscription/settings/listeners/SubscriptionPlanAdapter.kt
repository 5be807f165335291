/*
 * Shows subscription plans as a list in which every row displays the item's text. Paid plans that
 * have a payment method also show that method and an annotation. When such a plan has both a link
 * text and a URL, its row also shows a button wired to a SubscriptionItemClickListener. DiffUtil
 * matches rows by full equality of the items and compares their contents by text alone.
 */
package app.subscription.settings.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content.model.PaidSubscription
import app.content.model.TextContent
import app.databinding.ItemSubscriptionPlanBinding as TextPairBinding
import com.braterio.smash.R

class SubscriptionPlanAdapter :
    ListAdapter<TextContent, SubscriptionPlanAdapter.SubscriptionPlanViewHolder>(
        DIFF_CALLBACK
    ) {

    inner class SubscriptionPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is null when the inflated view has no data-binding layout, and onBindViewHolder
         * asserts that it is non-null.
         */
        val binding: TextPairBinding? = DataBindingUtil.bind(
            view
        )
    }

    /**
     * The default handler ignores both arguments.
     */
    @JvmField
    var onItemClickListener: (View, String) -> Unit = { _, _ -> }

    /**
     * The same handler as onItemClickListener: it opens a plan's link URL.
     */
    var onLinkClickListener: (View, String) -> Unit
        get() = onItemClickListener
        set(value) {
            onItemClickListener = value
        }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<TextContent> =
            object : DiffUtil.ItemCallback<TextContent>() {
                override fun areItemsTheSame(
                    oldItem: TextContent,
                    newItem: TextContent
                ): Boolean {
                    // Because identity is full equality, any changed item is treated as a removal
                    // plus an insertion rather than an in-place update.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: TextContent,
                    newItem: TextContent
                ): Boolean {
                    return oldItem.text == newItem.text
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionPlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_subscription_plan,
            parent,
            false
        )
        return SubscriptionPlanViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: SubscriptionPlanViewHolder,
        position: Int
    ) {
        val subscription = getItem(position)
        // This throws if item_subscription_plan is not a data-binding layout.
        val binding = holder.binding!!
        binding.fourthText = subscription.text
        // Every field is cleared first because holders are reused; otherwise a row last bound to a
        // paid plan would keep its texts and button.
        binding.secondText = null
        binding.firstText = null
        binding.thirdText = null
        binding.confirmPlanButton.visibility = View.GONE
        binding.confirmPlanButton.setOnClickListener(null)
        if (subscription is PaidSubscription) {
            val paymentMethod = subscription.paymentMethod
            // A paid plan with a null or blank payment method is shown like a free one, with only
            // its text.
            if (!paymentMethod.isNullOrBlank()) {
                binding.secondText = paymentMethod
                binding.firstText = subscription.annotation
                val linkText = subscription.linkText
                val linkUrl = subscription.linkUrl
                // The button needs both values, so a blank link text or a blank URL hides it.
                if (linkText.isNullOrBlank() || linkUrl
                        .isNullOrBlank()
                ) {
                    binding.confirmPlanButton.visibility = View.GONE
                } else {
                    binding.confirmPlanButton.visibility = View.VISIBLE
                    binding.thirdText = linkText
                    // A new listener is built on each bind, so it always carries this row's
                    // current plan along with the adapter.
                    binding.confirmPlanButton.setOnClickListener(
                        SubscriptionItemClickListener(this, subscription)
                    )
                }
            }
        }
    }
}
