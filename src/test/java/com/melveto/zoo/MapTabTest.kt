/*
 * Runs the Map tab of ActivityMain under Robolectric, with Firestore and FirebaseAuth as each test
 * sets them up. It checks the GoogleMap through its markers, polylines, camera and overlays.
 * openMapTab builds a fresh activity, taps the Map button and waits until FragmentMapContainer has
 * loaded the map with markers. It stores the activity and tab fields that the other helpers read.
 * Firestore documents written before openMapTab, such as the markers and the location_updates log
 * keyed by the test email, decide what the map and the paths dialog show. Each tap is followed by
 * idling the main looper, or by waitUntil, before its result is read.
 */
package com.melveto.zoo

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.MapMenuEnum
import com.melveto.zoo.entities.ZooMarker
import com.melveto.zoo.repositories.AttractionRepository
import com.melveto.zoo.ui.DialogPaths
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The Map tab as a visitor uses it: ActivityMain, then the Map button of the bottom bar.
 */
@RunWith(RobolectricTestRunner::class)
class MapTabTest {

    /**
     * Set by openMapTab and replaced after a restore. The text, feed and tab-based helpers read
     * these fields, so openMapTab must run first.
     */
    private lateinit var activity: ActivityMain
    private lateinit var tab: FragmentMapContainer
    /**
     * Also serves as the id of the location_updates document that the tests seed and that logOf
     * reads.
     */
    private val email = "visitante.mapa@correo.example"

    @Before
    fun setUp() {
        AppTestSupport.resetStandIns()
        // As the sign-in leaves them.
        prefs.email = email
        prefs.is_anonymous = true
    }

    private fun openMapTab(): GoogleMap {
        activity = Robolectric.buildActivity(ActivityMain::class.java).setup().get()
        activity.findViewById<View>(R.id.map_icon).performClick()
        tab = activity.supportFragmentManager.fragments.filterIsInstance<FragmentMapContainer>().single()
        // Waits for the loading flag to drop and for at least one marker to exist, since the tests
        // read markers right away.
        AppTestSupport.waitUntil { !tab.isMapLoading && tab.map.markers.isNotEmpty() }
        return tab.map
    }

    /**
     * Matches on the nombre of the ZooMarker stored in each marker's tag. first throws if no
     * marker has that name.
     */
    private fun marker(map: GoogleMap, name: String) = map.markers.first { (it.tag as ZooMarker).nombre == name }

    private fun text(id: Int) = tab.view!!.findViewById<TextView>(id).text.toString()

    /**
     * Injects a GPS fix carrying current wall-clock and elapsed times, then advances the main
     * looper two seconds so location callbacks run.
     */
    private fun feed(lat: Double, lng: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
    }

    /**
     * Reads the location_updates document for the test email and blocks through waitUntil until
     * the read succeeds. It returns the list under the given date key, or null when that key is
     * absent.
     */
    private fun logOf(dateKey: String): List<*>? {
        var document: DocumentSnapshot? = null
        FirebaseFirestore.getInstance().collection("location_updates").document(email).get()
            .addOnSuccessListener { document = it }
        AppTestSupport.waitUntil { document != null }
        return document!!.get(dateKey) as List<*>?
    }

    @Test
    fun mapReadyShowsTheParkWithItsLimitsAndHeader() {
        // A signed-in visitor with a verified email, as the user login leaves them.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Clave-Segura-2024")
        FirebaseAuth.getInstance().currentUser!!.sendEmailVerification()
        FirebaseAuth.getInstance().currentUser!!.reload()
        prefs.is_anonymous = false
        val map = openMapTab()
        // The tab must centre the camera and bound the camera target to the park rectangle. It
        // must also fix the zoom range, add exactly one ground overlay and apply a map style.
        assertEquals(LatLng(20.72882, -103.30965), map.cameraPosition.target)
        assertEquals(16.35f, map.cameraPosition.zoom)
        assertEquals(LatLng(20.72275, -103.31560), map.latLngBoundsForCameraTarget.southwest)
        assertEquals(LatLng(20.73490, -103.30370), map.latLngBoundsForCameraTarget.northeast)
        assertEquals(16.35f, map.minZoomPreference)
        assertEquals(19.5f, map.maxZoomPreference)
        assertEquals(1, map.groundOverlays.size)
        assertNotNull(map.mapStyle)
        val root = tab.view as ViewGroup
        // The root's last four children are, in order, the header, the marker banner, the map menu
        // and the camera item. They stack over the map in that order.
        assertEquals(
            listOf(R.id.header, R.id.marker_detail, R.id.map_menu, R.id.item_camera),
            (root.childCount - 4 until root.childCount).map { root.getChildAt(it).id }
        )
        // The header as on the other tabs: the profile button and the cart button open their screens.
        val profile = root.findViewById<View>(R.id.profileButton)
        assertEquals(View.VISIBLE, profile.visibility)
        profile.performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentProfile } }
        root.findViewById<View>(R.id.cartButton).performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentShoppingCart } }
    }

    @Test
    fun markerTapShowsTheBannerWhichOpensTheDetail() {
        // The markers collection is read before the tab opens. Only entries with active set to
        // true should become map markers.
        var seed: List<DocumentSnapshot>? = null
        FirebaseFirestore.getInstance().collection("markers").get().addOnSuccessListener { seed = it.documents }
        val map = openMapTab()
        val active = seed!!.map { it.toObject(ZooMarker::class.java)!! }.filter { it.active == true }
        // Positions are compared as sets and then the counts are compared, so a duplicate marker
        // is caught as well as a missing one.
        assertEquals(active.map { LatLng(it.lat!!, it.long!!) }.toSet(),
            map.markers.map { it.position }.toSet())
        assertEquals(active.size, map.markers.size)

        // A marker with no detail (the toilets) shows no banner.
        map.clickMarker(marker(map, "Sanitarios de la entrada"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.INVISIBLE, tab.markerDetail.visibility)

        map.clickMarker(marker(map, "León"))
        AppTestSupport.waitUntil { tab.markerDetail.visibility == View.VISIBLE }
        assertEquals("León", text(R.id.marker_detail_title))
        assertEquals("Panthera leo", text(R.id.marker_detail_subtitle))
        // A marker with a detail fills the banner title and subtitle, shows the camera item and
        // loads an image. All of this happens before the banner is tapped.
        assertEquals(View.VISIBLE, tab.itemCamera.visibility)
        AppTestSupport.waitUntil { tab.view!!.findViewById<ImageView>(R.id.marker_detail_image).drawable != null }
        // An animal's banner opens FragmentDetailAnimal, and back returns to the map for the next
        // tap.
        tab.markerDetail.performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentDetailAnimal } }
        activity.onBackPressed()

        map.clickMarker(marker(map, "Safari"))
        AppTestSupport.waitUntil { text(R.id.marker_detail_title) == "Safari" }
        // An attraction's banner opens FragmentDetailAttraction instead.
        tab.markerDetail.performClick()
        AppTestSupport.waitUntil { activity.supportFragmentManager.fragments.any { it is FragmentDetailAttraction } }
        activity.onBackPressed()

        // A tap on an empty part of the map hides both the banner and the camera item again.
        map.clickMap(LatLng(20.73, -103.31))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals(View.INVISIBLE, tab.markerDetail.visibility)
        assertEquals(View.INVISIBLE, tab.itemCamera.visibility)
    }

    @Test
    fun mapMenuFiltersTheMarkersByCategory() {
        val map = openMapTab()
        val menu = tab.mapMenu
        val recycler = menu.findViewById<RecyclerView>(R.id.recycler)
        // Opens the menu from its root button and checks there is one row per MapMenuEnum value.
        // It then taps the row at the entry's ordinal, so the adapter must list entries in enum
        // order.
        fun pick(item: MapMenuEnum) {
            menu.findViewById<View>(R.id.fab_item_root).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, recycler.visibility)
            assertEquals(MapMenuEnum.values().size, recycler.adapter!!.itemCount)
            recycler.findViewHolderForAdapterPosition(item.ordinal)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        // Collects the ZooMarker type of every visible marker. After choosing FOOD, this set must
        // contain only FOOD.
        fun shown() = map.markers.filter { it.isVisible }.map { (it.tag as ZooMarker).type }.toSet()
        fun rootIcon() = shadowOf((menu.findViewById<View>(R.id.fab_item_root).findViewById<ImageView>(R.id.icon)).drawable).createdFromResId

        pick(MapMenuEnum.FOOD)
        assertEquals(setOf("FOOD"), shown())
        // While a filter is on, the root button shows the close icon. Tapping it again shows every
        // marker and brings back the search icon.
        assertEquals(R.drawable.ic_close, rootIcon())
        menu.findViewById<View>(R.id.fab_item_root).performClick()
        assertEquals(map.markers.size, map.markers.count { it.isVisible })
        assertEquals(R.drawable.ic_search, rootIcon())
    }

    @Test
    fun pathsButtonDrawsTheDaysLogAndErasesIt() {
        // Seeds the visitor's log for one day with three points, in the order they must be drawn.
        FirebaseFirestore.getInstance().collection("location_updates").document(email)
            .set(mapOf("2024-03-07" to listOf(GeoPoint(20.7281, -103.3101), GeoPoint(20.7285, -103.3099), GeoPoint(20.729, -103.309))))
        val map = openMapTab()
        val paths = tab.view!!.findViewById<View>(R.id.paths_button)
        paths.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = tab.childFragmentManager.findFragmentByTag("Dialog_Paths") as DialogPaths
        val view = dialog.view!!
        view.findViewById<EditText>(R.id.dialog_paths_year).setText("2024")
        // Month and day are typed without leading zeros and must still find the seeded day.
        view.findViewById<EditText>(R.id.dialog_paths_month).setText("3")
        view.findViewById<EditText>(R.id.dialog_paths_day).setText("7")
        view.findViewById<View>(R.id.dialog_paths_button_search).performClick()
        // The search fills in how many points that day holds, and 3 matches the seeded list.
        AppTestSupport.waitUntil { view.findViewById<TextView>(R.id.dialog_paths_coordinate_count_value).text.toString() == "3" }
        view.findViewById<View>(R.id.dialog_paths_button_draw).performClick()
        // The single polyline must carry the seeded points unchanged and in order.
        assertEquals(listOf(LatLng(20.7281, -103.3101), LatLng(20.7285, -103.3099), LatLng(20.729, -103.309)),
            map.polylines.single().points)

        dialog.dismiss()
        // A second press while a path is drawn removes the polyline and clears currentPath.
        paths.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(map.polylines.isEmpty())
        assertNull(tab.currentPath)
    }

    /** The paths dialog that the system restores with the page still draws on its map. */
    @Test
    fun pathsDialogRestoredByTheSystemStillDraws() {
        FirebaseFirestore.getInstance().collection("location_updates").document(email)
            .set(mapOf("2024-03-07" to listOf(GeoPoint(20.7281, -103.3101), GeoPoint(20.7285, -103.3099))))
        openMapTab()
        tab.view!!.findViewById<View>(R.id.paths_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is recreated from saved state, so the old activity and tab references are
        // stale. The tab is looked up again, and the dialog is found under the same tag in its
        // child fragment manager.
        activity = AppTestSupport.restored(activity)
        tab = activity.supportFragmentManager.fragments.filterIsInstance<FragmentMapContainer>().single()
        AppTestSupport.waitUntil { !tab.isMapLoading }
        val view = tab.childFragmentManager.findFragmentByTag("Dialog_Paths")!!.view!!
        view.findViewById<EditText>(R.id.dialog_paths_year).setText("2024")
        view.findViewById<EditText>(R.id.dialog_paths_month).setText("3")
        view.findViewById<EditText>(R.id.dialog_paths_day).setText("7")
        view.findViewById<View>(R.id.dialog_paths_button_search).performClick()
        // The draw button is enabled only once a search has found points. Both seeded points must
        // land on the new tab's map.
        AppTestSupport.waitUntil { view.findViewById<View>(R.id.dialog_paths_button_draw).isEnabled }
        view.findViewById<View>(R.id.dialog_paths_button_draw).performClick()
        assertEquals(2, tab.map.polylines.single().points.size)
    }

    /** A marker parcels with its detail, and a detail without its active flag opens nothing. */
    @Test
    fun aMarkerParcelsWithItsDetailAndADetailWithoutActiveOpensNothing() {
        val detail = FirebaseFirestore.getInstance().collection("attractions").document("Sin estado")
        detail.set(mapOf("nombre" to "Sin estado", "active" to null))
        val parcel = Parcel.obtain()
        // Writes a marker carrying a detail reference, then rewinds the parcel to position 0
        // before reading it back. Without the rewind, the read would start past the written data.
        ZooMarker(detail = detail, nombre = "Sin estado").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val marker = ZooMarker.CREATOR.createFromParcel(parcel)
        assertEquals(detail.path, marker.detail!!.path)
        var opened = false
        // The attraction's active field is null, so getAttraction must not call back and nothing
        // opens.
        AttractionRepository.getAttraction(marker.detail!!, object : AttractionRepository.OnAttractionLoadedCallback {
            override fun onAttractionLoaded(attraction: Attraction) { opened = true }
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(opened)
    }

    @Test
    fun pathsDialogDrawsTheChosenSliceAndNothingItCannotDraw() {
        // Six points, each 0.001 further north than the last, indexed 0 to 5.
        val day = (0 until 6).map { GeoPoint(20.725 + it * 0.001, -103.31) }
        FirebaseFirestore.getInstance().collection("location_updates").document(email).set(mapOf("2024-11-20" to day))
        val map = openMapTab()
        tab.view!!.findViewById<View>(R.id.paths_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = tab.childFragmentManager.findFragmentByTag("Dialog_Paths")!!.view!!
        fun field(id: Int) = view.findViewById<EditText>(id)
        val count = view.findViewById<TextView>(R.id.dialog_paths_coordinate_count_value)
        val draw = view.findViewById<View>(R.id.dialog_paths_button_draw)
        fun search(dayOfMonth: String) {
            field(R.id.dialog_paths_year).setText("2024")
            field(R.id.dialog_paths_month).setText("11")
            field(R.id.dialog_paths_day).setText(dayOfMonth)
            view.findViewById<View>(R.id.dialog_paths_button_search).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        search("20")
        // Start 1 with step 2 picks indices 1, 3 and 5, so the third point drawn is day[5].
        field(R.id.dialog_paths_start).setText("1")
        field(R.id.dialog_paths_step).setText("2")
        draw.performClick()
        assertEquals(listOf(day[1], day[3], day[5]).map { LatLng(it.latitude, it.longitude) }, map.polylines.single().points)
        // A step of zero draws nothing.
        field(R.id.dialog_paths_step).setText("0")
        // The only polyline is still the one drawn just before.
        draw.performClick()
        assertEquals(1, map.polylines.size)
        // A day with no log: no count, no draw, and the earlier day is not drawn again.
        search("21")
        // With no log, the count view falls back to its label text instead of a number.
        assertEquals(activity.getString(R.string.dialog_path_coord_count), count.text.toString())
        assertFalse(draw.isEnabled)
        draw.performClick()
        assertEquals(1, map.polylines.size)
    }

    @Test
    fun locationIsAskedForThenFollowedAndLogged() {
        openMapTab()
        // Opening the tab asks only for fine location. The grant is recorded on the application
        // shadow, and the result is sent back with the request's own code, as the system would
        // send it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()

        // Two fixes in a row, each of which must be appended to today's list.
        feed(20.7281, -103.3101)
        feed(20.7285, -103.3099)
        // The log key is today's date in the yyyy-MM-dd pattern, using the default time zone and
        // locale.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // logOf re-reads the document on each poll until both points are stored. The values and
        // their order are checked after that.
        AppTestSupport.waitUntil { logOf(today)?.size == 2 }
        assertEquals(listOf(GeoPoint(20.7281, -103.3101), GeoPoint(20.7285, -103.3099)), logOf(today))
    }
}
