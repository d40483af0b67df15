// Stand-in for the Google Maps SDK (play-services-maps): no tiles are drawn; the map keeps its
// camera (held inside the target bounds and zoom preferences), markers, polylines, ground overlays
// and style, and hands taps to the app's listeners. getMarkers(), getPolylines(),
// getGroundOverlays(), getMapStyle(), getLatLngBoundsForCameraTarget(), getMinZoomPreference(),
// getMaxZoomPreference(), clickMarker(Marker) and clickMap(LatLng) are for tests.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private LatLngBounds bounds;
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private MapStyleOptions style;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The three listeners run one after another inside this call, while the real map reports move
     * and idle later from its render loop.
     */
    public void moveCamera(CameraUpdate update) {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        setCamera(update.target != null ? update.target : camera.target, update.zoom != null ? update.zoom : camera.zoom);
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    /** Moves at once: there is nothing to animate. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
        this.bounds = bounds;
        setCamera(camera.target, camera.zoom);
    }

    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
        if (maxZoom < minZoom) maxZoom = minZoom;
        setCamera(camera.target, camera.zoom);
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        if (minZoom > maxZoom) minZoom = maxZoom;
        setCamera(camera.target, camera.zoom);
    }

    private void setCamera(LatLng target, float zoom) {
        camera = new CameraPosition(bounds != null && !bounds.contains(target) ? clamp(target) : target,
                Math.max(minZoom, Math.min(maxZoom, zoom)));
    }

    private LatLng clamp(LatLng p) {
        return new LatLng(Math.max(bounds.southwest.latitude, Math.min(bounds.northeast.latitude, p.latitude)),
                Math.max(bounds.southwest.longitude, Math.min(bounds.northeast.longitude, p.longitude)));
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(polylines, options);
        polylines.add(polyline);
        return polyline;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(groundOverlays, options);
        groundOverlays.add(overlay);
        return overlay;
    }

    /** False when the style's JSON is not a JSON array, as the real map answers for a bad style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style != null) {
            try {
                new JSONArray(style.getJson());
            } catch (JSONException e) {
                return false;
            }
        }
        this.style = style;
        return true;
    }

    // Accessors for tests.

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public List<GroundOverlay> getGroundOverlays() {
        return new ArrayList<>(groundOverlays);
    }

    public MapStyleOptions getMapStyle() {
        return style;
    }

    public LatLngBounds getLatLngBoundsForCameraTarget() {
        return bounds;
    }

    public float getMinZoomPreference() {
        return minZoom;
    }

    public float getMaxZoomPreference() {
        return maxZoom;
    }

    /**
     * A tap on a visible marker of this map: the app's marker listener gets it, and unless it
     * answers true the camera centres on the marker, as the real map does.
     */
    public void clickMarker(Marker marker) {
        if (!markers.contains(marker) || !marker.isVisible()) {
            throw new IllegalStateException("El marcador no está visible en este mapa");
        }
        // Only the camera moves here; the real map's default for an unconsumed tap also opens the
        // marker's info window.
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        }
    }

    /** A tap on the map where there is no marker. */
    public void clickMap(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }
}
