package com.melveto.zoo.ui

import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.Purchase

/**
 * A purchased package has no id of its own, so only an equal package is the same row.
 */
class AdapterPurchaseHistoryItemCallback : DiffUtil.ItemCallback<Purchase.Package>() {
    override fun areItemsTheSame(oldItem: Purchase.Package, newItem: Purchase.Package): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: Purchase.Package, newItem: Purchase.Package): Boolean = oldItem == newItem
}
