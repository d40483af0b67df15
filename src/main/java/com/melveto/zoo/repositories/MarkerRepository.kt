/*
 * Loads map markers from Firestore by querying the markers collection for documents whose "active"
 * field is true. Each result is converted into a ZooMarker and passed to OnMarkerLoadedCallback
 * one at a time, rather than as a list.
 */
package com.melveto.zoo.repositories

import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.entities.ZooMarker
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection

class MarkerRepository {

    /**
     * Called once per active marker. No call marks the end of the set, and a failed query produces
     * no calls.
     */
    interface OnMarkerLoadedCallback {
        fun onMarkerLoaded(zooMarker: ZooMarker)
    }

    companion object {

        /**
         * Gets the active markers.
         *
         */
        fun getMarkers(onMarkerLoadedCallback: OnMarkerLoadedCallback) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            db.collection(Constants.COLLECTION_MARKERS)
                .whereEqualTo("active", true)
                .get()
                .addOnSuccessListener { documents ->
                    for (document in documents) {
                        // A document that cannot be converted is logged and skipped, so the
                        // remaining markers still reach the callback.
                        try {
                            val marker: ZooMarker = document.toObject(ZooMarker::class.java)
                            onMarkerLoadedCallback.onMarkerLoaded(marker)
                        } catch (e:Exception) {
                            Log.e("ERROR", "Error parsing the marker.")
                        }
                    }
                }
        }
    }

}
