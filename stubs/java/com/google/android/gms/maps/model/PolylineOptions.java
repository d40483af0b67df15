// Stand-in for the Google Maps SDK (play-services-maps): what a new polyline is made of.
package com.google.android.gms.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only points, color and width are kept; Google's class also has geodesic, pattern, z-index and
 * more.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = Color.BLACK;
    float width = 10f;

    public PolylineOptions add(LatLng... points) {
        Collections.addAll(this.points, points);
        return this;
    }

    public PolylineOptions addAll(Iterable<LatLng> points) {
        for (LatLng point : points) this.points.add(point);
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
