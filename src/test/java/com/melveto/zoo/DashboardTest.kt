/*
 * Drives FragmentDashboard inside a running ActivityMain under Robolectric and checks what the
 * visitor sees and where taps lead. Each test starts ActivityMain through AppTestSupport and waits
 * for the dashboard's view and adapters. It then reads row texts by view id and clicks rows or
 * cards. Firestore writes made before startMain decide what the carousels show. Where a tap leads
 * is read back from fragment_container in the fragment manager, or from the shadow's next started
 * activity.
 */
package com.melveto.zoo

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.ui.AdapterAttraction
import com.melveto.zoo.ui.AdapterProduct
import com.melveto.zoo.viewmodel.DashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard: products and attractions carousels, the tip card and the map card. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Every test begins from what AppTestSupport.resetStandIns sets up. The carousel test depends
     * on this, because it edits a product document before the activity starts.
     */
    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    /**
     * Lets pending work finish, then returns the view of the first FragmentDashboard the fragment
     * manager holds. The !! fails the test if that fragment has no view yet.
     */
    private fun dashboard(main: ActivityMain): View {
        AppTestSupport.settle(main)
        return main.supportFragmentManager.fragments.first { it is FragmentDashboard }.view!!
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun carouselsAndTipShowTheActiveItemsAndOpenTheirDetails() {
        // The edit is made before the activity starts, so the first load already sees it. The Pase
        // Safari row below must then show Información instead of Venta en línea.
        FirebaseFirestore.getInstance().document("products/Pase Safari").update("purchasable", false)
        val main = AppTestSupport.startMain()
        val page = dashboard(main)
        val products = page.findViewById<RecyclerView>(R.id.activity_main_products)
        val attractions = page.findViewById<RecyclerView>(R.id.activity_main_attractions)
        // The adapters are attached asynchronously. Settling once more afterwards lets both
        // RecyclerViews lay out their rows, so childCount below counts them.
        AppTestSupport.waitUntil { products.adapter is AdapterProduct && attractions.adapter is AdapterAttraction }
        AppTestSupport.settle(main)

        val rows = (0 until products.childCount).map { products.getChildAt(it) }
        // Each row is read as name, adult price, kid price and purchase label, in adapter order.
        // Entrada General is still purchasable and Pase Safari is not.
        assertEquals(listOf(listOf("Entrada General", "250.00", "150.00", "Venta en línea"), listOf("Pase Safari", "450.00", "300.00", "Información")),
            rows.map { row -> listOf(R.id.item_product_name, R.id.activity_main_adult, R.id.activity_main_kid, R.id.item_product_purchasable).map { text(row, it) } })
        // Attraction rows are read by their schedule text only, in adapter order.
        assertEquals(listOf("9:00 a 17:30", "10:00 a 17:00"), (0 until attractions.childCount).map { text(attractions.getChildAt(it), R.id.item_attraction_schedule) })
        assertEquals("Recomendaciones para tu visita", text(page, R.id.fragment_dashboard_tips_title))
        // The tip card's numbered body has every line ending in a newline, including the last one.
        assertEquals("1. Usa bloqueador solar y ropa cómoda.\n2. Lleva agua y mantente hidratado.\n" +
            "3. No alimentes a los animales.\n4. Respeta las señales y no cruces las barreras.\n", text(page, R.id.fragment_dashboard_tips_detail))

        // rows[1] is the pass that can no longer be bought, and it still opens the product detail.
        rows[1].performClick()
        AppTestSupport.settle(main)
        assertEquals(FragmentDetailProduct::class.java, main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        // Popping returns to the dashboard, so the attractions carousel is on screen before its
        // second row, Safari, is tapped.
        main.supportFragmentManager.popBackStackImmediate()
        attractions.getChildAt(1).performClick()
        AppTestSupport.settle(main)
        val detail = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertEquals(FragmentDetailAttraction::class.java, detail.javaClass)
        assertEquals("Safari", text(detail.view!!, R.id.name))
    }

    @Test
    fun mapCardStartsTheNavigationOnlyWhenAnAppCanTakeIt() {
        val main = AppTestSupport.startMain()
        val pin = dashboard(main).findViewById<View>(R.id.map_pin)
        // Clearing starts made during setup means nextStartedActivity reports only what the pin
        // tap launches. With no app registered for the navigation scheme, that tap must launch
        // nothing.
        shadowOf(main).clearNextStartedActivities()
        pin.performClick()
        assertNull(shadowOf(main).nextStartedActivity)

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // Registers a maps activity that accepts ACTION_VIEW with the google.navigation scheme.
        // The second tap then resolves, and its intent is aimed at that package.
        shadowOf(main.packageManager).addActivityIfNotPresent(maps)
        shadowOf(main.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        pin.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals("google.navigation:q=20.7288303,-103.3091603&mode=d", started.dataString)
        assertEquals(maps.packageName, started.`package`)
    }

    /** The page's observers leave with its view, so a return does not pile up more. */
    @Test
    fun theDashboardsObserversLeaveWithItsView() {
        val main = AppTestSupport.startMain()
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<FragmentDashboard>().single()
        val model = ViewModelProvider(dashboard)[DashboardViewModel::class.java]
        // Moving to the last tab takes the dashboard out of the pager's live pages. The null-view
        // check proves its view is gone before the observers are checked.
        main.findViewById<View>(R.id.about_icon).performClick()
        AppTestSupport.settle(main)
        assertNull(dashboard.view)
        assertFalse(model.products.hasObservers() || model.attractions.hasObservers() || model.tips.hasObservers())
    }
}
