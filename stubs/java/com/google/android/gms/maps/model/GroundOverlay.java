// Stand-in for the Google Maps SDK (play-services-maps): an overlay on a GoogleMap stand-in.
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay {
    private final List<GroundOverlay> map;
    private final LatLngBounds bounds;

    /** Made by GoogleMap.addGroundOverlay; {@code map} is the list of overlays it keeps. */
    public GroundOverlay(List<GroundOverlay> map, GroundOverlayOptions options) {
        this.map = map;
        bounds = options.getBounds();
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void remove() {
        map.remove(this);
    }
}
