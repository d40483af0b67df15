/*
 * Stores and reads per-day location trails in Firestore, with one document per user in
 * "location_updates" keyed by email and one GeoPoint array field per date key. addLocationUpdate
 * reads that document first, then either updates the existing date field or merges a new field in.
 * getLocationLog reads the same document and hands the date's array to a LocationLogListener. Both
 * calls apply FirebaseInjection settings before use and return before Firestore answers. Writes
 * report only to the log, while reads answer the listener once, with an empty list when the read
 * fails or the document or date is missing.
 */
package com.melveto.zoo.repositories

import android.util.Log
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.firestore.SetOptions
import com.melveto.zoo.util.FirebaseInjection

class LocationRepository {

    /**
     * Callback through which getLocationLog delivers the points stored for one date, in array
     * order.
     */
    interface LocationLogListener {
        fun locationLogLoaded(coordinates:ArrayList<GeoPoint>)
    }

    companion object {

        /**
         * Adds location to the array under dateKey in the user's document. The read before the
         * write only chooses between an update and a merged set.
         */
        fun addLocationUpdate(dateKey:String, userEmail:String, location:GeoPoint) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            val locationRef = db.collection("location_updates").document(userEmail)

            locationRef.get().addOnSuccessListener { document ->

                if (document.exists()) {
                    // Null when the document has no field named dateKey, which sends control to
                    // the merge branch below.
                    val datePoints = document.get(dateKey)

                    datePoints?.let {

                        // update fails on a missing document, so it is used only after the read
                        // found one. arrayUnion skips a point equal to one already in the array,
                        // so logging the same GeoPoint twice on one date stores it once.
                        locationRef.update(dateKey, FieldValue.arrayUnion(location))
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    Log.d("Location", "Location was logged")
                                } else {
                                    Log.d("Location", "Location wasn't logged")
                                }
                            }
                    } ?: run {

                        val data = mapOf(
                            dateKey to FieldValue.arrayUnion(location)
                        )

                        // The document exists but lacks this date, so merge adds the field and
                        // keeps the other dates already stored. arrayUnion appends to the field
                        // should another update have created it since the read.
                        locationRef.set(data, SetOptions.merge()).addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                Log.d("Location", "Location was logged")
                            } else {
                                Log.d("Location", "Location wasn't logged")
                            }
                        }
                    }
                } else {

                    val data = mapOf(
                        dateKey to FieldValue.arrayUnion(location)
                    )

                    // No document yet, so the set creates it with this date as its only field. With
                    // merge and arrayUnion, an update that created it since the read keeps its points.
                    locationRef.set(data, SetOptions.merge()).addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            Log.d("Location", "Location was logged")
                        } else {
                            Log.d("Location", "Location wasn't logged")
                        }
                    }
                }
            }
        }

        /**
         * Reads the user's document and passes the array under dateKey to listener, e.g. the
         * points logged for one day.
         */
        fun getLocationLog(userEmail:String, dateKey:String, listener:LocationLogListener) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            val locationRef = db.collection("location_updates").document(userEmail)

            locationRef.get().addOnCompleteListener{ task ->
                if (task.isSuccessful) {
                    val document = task.result

                    document?.let {
                        val records = document.get(dateKey)

                        records?.let {
                            // The field is read as the GeoPoint list written by addLocationUpdate.
                            val geoPoints = records as ArrayList<GeoPoint>
                            listener.locationLogLoaded(geoPoints)
                        } ?: listener.locationLogLoaded(arrayListOf())

                    } ?: listener.locationLogLoaded(arrayListOf())
                } else {
                    // A failed read gives the same empty list as a missing document or date, so
                    // the listener cannot tell these cases apart.
                    listener.locationLogLoaded(arrayListOf())
                }
            }
        }
    }
}
