/*
 * Lets DiffUtil match purchase rows on their reference and rebind a row only when a field differs.
 */
package com.melveto.zoo.ui

import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.Purchase

/**
 * A purchase is identified by its reference.
 */
class AdapterPurchaseCallback : DiffUtil.ItemCallback<Purchase>() {
    override fun areItemsTheSame(oldItem: Purchase, newItem: Purchase): Boolean = oldItem.ref == newItem.ref

    /**
     * Data class equality compares every field.
     */
    override fun areContentsTheSame(oldItem: Purchase, newItem: Purchase): Boolean = oldItem == newItem
}
