/*
 * Tests LocationRepository's per-day point log for one email under Robolectric. add() writes a
 * point and then idles the main looper, so any callbacks posted there run before the next call.
 * log() requests a day's list and waits until the listener delivers it.
 */
package com.melveto.zoo.repositories

import android.os.Looper
import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The visitor's location log that the paths dialog reads: one document per visitor, one list per day.
 */
@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {

    private val email = "registro.ruta@correo.example"

    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    private fun add(dateKey: String, point: GeoPoint) {
        LocationRepository.addLocationUpdate(dateKey, email, point)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun log(dateKey: String): List<GeoPoint> {
        var points: List<GeoPoint>? = null
        LocationRepository.getLocationLog(email, dateKey, object : LocationRepository.LocationLogListener {
            override fun locationLogLoaded(coordinates: ArrayList<GeoPoint>) {
                points = coordinates
            }
        })
        AppTestSupport.waitUntil { points != null }
        return points!!
    }

    @Test
    fun eachDayKeepsItsOwnPointsEachOnce() {
        val a = GeoPoint(20.7281, -103.3101)
        val b = GeoPoint(20.7285, -103.3099)
        val c = GeoPoint(20.7290, -103.3090)
        // A day that was never written loads as an empty list rather than null, both before any
        // write and after writes to other days.
        assertEquals(emptyList<GeoPoint>(), log("2024-05-01"))
        add("2024-05-01", a)
        add("2024-05-02", b)
        add("2024-05-01", c)
        // Adding a point the day already holds is expected to leave one copy, keeping
        // first-arrival order a, c.
        add("2024-05-01", a)
        assertEquals(listOf(a, c), log("2024-05-01"))
        assertEquals(listOf(b), log("2024-05-02"))
        assertEquals(emptyList<GeoPoint>(), log("2024-05-03"))
    }
}
