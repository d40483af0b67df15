/*
 * Records a user's location through LocationRepository under a key made from today's date, and
 * skips a location equal to the last one sent. The last location is kept in the companion object,
 * so it is shared by all callers and all users.
 */
package com.melveto.zoo.util

import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.repositories.LocationRepository
import java.text.SimpleDateFormat
import java.util.Date

class LocationLogger {
    companion object {
        private var lastLocation : GeoPoint? = null
        private fun generateDateKey(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            return dateFormat.format(Date())
        }
        fun logLocationUpdate(user: String, location: GeoPoint) {
            generateDateKey().let {
                // The first call in the process always writes.
                if (lastLocation == null){
                    lastLocation = location
                    LocationRepository.addLocationUpdate(it,user,location)
                } else if (!lastLocation!!.equals(location)){
                    lastLocation = location
                    LocationRepository.addLocationUpdate(it,user,location)
                }

            }
        }
    }
}
