/*
 * Feeds each non-null Attraction into the fragment's marker detail, showing its name, ecosystem
 * and banner, with a click listener that opens its detail screen.
 */
package com.melveto.zoo

import androidx.lifecycle.Observer
import com.melveto.zoo.entities.Attraction

/**
 * Observador de la [Attraction] de un Marker.
 */
internal class FragmentMapContainerInitViewModelAttractionObserver(internal val fragment: FragmentMapContainer) :
    Observer<Attraction?> {
    override fun onChanged(value: Attraction?) {
        // Null values are skipped.
        value?.let {
            fragment.showMarkerDetail(
                FragmentMapContainerInitViewModelAttractionClickListener(this, it),
                it.nombre, it.ecosistema, it.banner_image
            )
        }
    }
}
