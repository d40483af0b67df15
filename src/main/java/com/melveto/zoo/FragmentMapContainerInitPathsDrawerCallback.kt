package com.melveto.zoo

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.ui.DialogPaths

/**
 * Listener para DrawCallback de [DialogPaths] para [FragmentMapContainer].
 *
 * @param listener Instancia de la implementación del listener principal para el botón. Esto
 * para poder acceder a los datos del [FragmentMapContainer].
 */
internal class FragmentMapContainerInitPathsDrawerCallback(private val listener: FragmentMapContainerInitPathsDrawerListener) :
    DialogPaths.DrawCallback {
    override fun draw(points: ArrayList<GeoPoint>) {
        val polyOptions = PolylineOptions().color(Color.BLUE).width(5f)
        // Points are joined in list order, and an empty list gives a polyline with no points.
        for (point in points) polyOptions.add(LatLng(point.latitude, point.longitude))
        // The stored polyline is what the paths button checks: while it is non-null, the next
        // click removes this route instead of opening the dialog.
        listener.fragment.currentPath = listener.fragment.map.addPolyline(polyOptions)
    }
}
