package com.melveto.zoo.ui

import androidx.recyclerview.widget.DiffUtil
import com.melveto.zoo.entities.Attraction

/**
 * An attraction is the same row when its document id is.
 */
class AdapterAttractionDiffCallback : DiffUtil.ItemCallback<Attraction>() {
    override fun areItemsTheSame(oldItem: Attraction, newItem: Attraction): Boolean = oldItem.id_document == newItem.id_document

    override fun areContentsTheSame(oldItem: Attraction, newItem: Attraction): Boolean = oldItem == newItem
}
