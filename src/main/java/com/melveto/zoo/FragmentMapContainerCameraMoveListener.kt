package com.melveto.zoo

import com.google.android.gms.maps.GoogleMap

/**
 * Listener para cuando la camara se mueve.
 */
internal object FragmentMapContainerCameraMoveListener : GoogleMap.OnCameraMoveListener {
    /**
     * Does nothing, so a single stateless object can serve every fragment.
     */
    override fun onCameraMove() {}
}
