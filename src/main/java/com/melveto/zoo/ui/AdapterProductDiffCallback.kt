package com.melveto.zoo.ui

import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.Product

/**
 * A product is the same row when its document id is.
 */
class AdapterProductDiffCallback : DiffUtil.ItemCallback<Product>() {
    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean = oldItem == newItem
}
