package com.melveto.zoo.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.Favorite

/**
 * Animals and attractions share the list; a row is the same when kind and identifier are. Both
 * kinds are data classes, so equality compares their fields.
 */
class AdapterFavoriteCallback : DiffUtil.ItemCallback<Favorite>() {
    override fun areItemsTheSame(oldItem: Favorite, newItem: Favorite): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.identifier == newItem.identifier

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Favorite, newItem: Favorite): Boolean = oldItem == newItem
}
