package com.melveto.zoo

import com.google.android.gms.maps.GoogleMap

/**
 * Listener para cuando la camara está en idle.
 */
internal object FragmentMapContainerCameraIdleListener : GoogleMap.OnCameraIdleListener {
    /**
     * Does nothing, so a single stateless object can serve every fragment.
     */
    override fun onCameraIdle() {}
}
