// Stand-in for the Google Maps SDK (play-services-maps): a map style, kept as its JSON text.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {
    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    /** The style's JSON text (stand-in accessor: GoogleMap.setMapStyle reads it). */
    public String getJson() {
        return json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            return new MapStyleOptions(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new Resources.NotFoundException("No se pudo leer el estilo " + resourceId);
        }
    }
}
