/*
 * Feeds each non-null Animal into the fragment's marker detail, with a click listener that opens
 * that animal's detail screen.
 */
package com.melveto.zoo

import androidx.lifecycle.Observer
import com.melveto.zoo.entities.Animal

/**
 * Observador del [Animal] de un Marker.
 */
internal class FragmentMapContainerInitViewModelAnimalObserver(internal val fragment: FragmentMapContainer) :
    Observer<Animal?> {
    override fun onChanged(value: Animal?) {
        // A null value is skipped without calling the fragment.
        value?.let {
            fragment.showMarkerDetail(
                FragmentMapContainerInitViewModelAnimalClickListener(
                    this, it
                ), it.nombre, it.nombre_cientifico, it.foto_banner
            )
        }
    }
}
