/*
 * Lets DiffUtil match cart tickets on their id and rebind a row only when one of its other fields
 * changes.
 */
package com.melveto.zoo.ui

import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.ShoppingCartItem

/**
 * Each ticket in the cart has its own id.
 */
class AdapterShoppingCartItemDiffCallback : DiffUtil.ItemCallback<ShoppingCartItem>() {
    override fun areItemsTheSame(oldItem: ShoppingCartItem, newItem: ShoppingCartItem): Boolean = oldItem.id == newItem.id

    /**
     * Equality compares all six fields, so a new price on the same id rebinds that row.
     */
    override fun areContentsTheSame(oldItem: ShoppingCartItem, newItem: ShoppingCartItem): Boolean = oldItem == newItem
}
