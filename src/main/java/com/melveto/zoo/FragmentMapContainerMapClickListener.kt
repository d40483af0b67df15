package com.melveto.zoo

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

/**
 * Listener principal para clicks en el mapa en [FragmentMapContainer].
 */
internal class FragmentMapContainerMapClickListener(private val callback: FragmentMapContainerMapReadyCallback) : GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng?) {
        // The tapped position is not used; every tap hides both panels.
        callback.fragment.hideMarkerDetail()
        callback.fragment.hideItemCamera()
    }
}
