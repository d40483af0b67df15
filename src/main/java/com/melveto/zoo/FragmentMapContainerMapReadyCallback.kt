/*
 * Stores the ready map in the fragment, then fixes the camera's start, bounds and zoom, wires
 * camera, marker and click listeners, styles the map and raises the overlay views.
 */
package com.melveto.zoo

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Callback principal para la inicialización de [GoogleMap] en [FragmentMapContainer].
 */
internal class FragmentMapContainerMapReadyCallback(internal val fragment: FragmentMapContainer) :
    OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.isMapLoading = false

        // Assigned before the calls below so they find this map through the fragment.
        fragment.map = googleMap
        fragment.initViewModel()
        fragment.checkLocationPermission()

        // Posición inicial de la cámara
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(fragment.cameraFirstPos, 16.35f))

        // Límites y ajustes de cámara
        googleMap.setLatLngBoundsForCameraTarget(
            LatLngBounds(
                LatLng(20.72275, -103.31560), LatLng(20.73490, -103.30370)
            )
        )
        // Minimum zoom equals the starting zoom of 16.35, so users can zoom in up to 19.5 but
        // never out past the start.
        googleMap.setMaxZoomPreference(19.5f)
        googleMap.setMinZoomPreference(16.35f)
        googleMap.setOnCameraIdleListener(fragment.onCameraIdleListener)
        googleMap.setOnCameraMoveListener(fragment.onCameraMoveListener)
        googleMap.setOnCameraMoveStartedListener(fragment.onCameraMoveStartedListener)
        googleMap.setOnMarkerClickListener(fragment.onMarkerClickListener)
        // Map taps hide the marker detail and camera item.
        googleMap.setOnMapClickListener(FragmentMapContainerMapClickListener(this))

        fragment.drawOverlayImage()
        fragment.setStyleMap()

        // Each call puts its view on top of its siblings, so itemCamera ends topmost.
        fragment.header.bringToFront()
        fragment.markerDetail.bringToFront()
        fragment.mapMenu.bringToFront()
        fragment.itemCamera.bringToFront()
    }
}
