package com.melveto.zoo

import com.google.android.gms.maps.GoogleMap

/**
 * Listener para cuando la camara inicia su movimiento.
 */
internal object FragmentMapContainerCameraMoveStartedListener :
    GoogleMap.OnCameraMoveStartedListener {
    /**
     * Does nothing, and the reason code is ignored.
     */
    override fun onCameraMoveStarted(reason: Int) {}
}
