// Stand-in for the Google Maps SDK (play-services-maps): told when a map host's GoogleMap is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
