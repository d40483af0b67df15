/*
 * Exercises ActivityMain as reached after onboarding: the bottom bar and the ViewPager, detail
 * fragments raised in fragment_container, the no-connection dialog and the notification intent.
 * The shown() helper decides which fragment is visible by comparing where the pager and the
 * container sit in their shared parent. Assertions therefore follow what is on top, not merely
 * what exists. Network and notification state are driven through Robolectric shadows. The activity
 * comes from AppTestSupport.startMain or from Robolectric.buildActivity.
 */
package com.melveto.zoo

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melveto.zoo.util.Constants
import com.melveto.zoo.views.CustomBottomNavigationView
import com.melveto.zoo.views.CustomBottomNavigationView.BottomMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** ActivityMain as the visitor reaches it after the onboarding: its tabs, detail screens, network and notifications. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationTest {

    /**
     * Each test starts from the state AppTestSupport.resetStandIns sets up.
     */
    @Before
    fun setUp() = AppTestSupport.resetStandIns()

    private val ActivityMain.pager get() = findViewById<ViewPager>(R.id.viewPager)
    private val ActivityMain.bar get() = findViewById<CustomBottomNavigationView>(R.id.bottom_navigation_view)

    /** The fragment the visitor sees: the top of fragment_container when that is raised over the pager, else the pager's page. */
    private fun ActivityMain.shown(): Fragment {
        // Later children of a ViewGroup draw over earlier ones. A higher index for
        // fragment_container therefore means a detail covers the pager, and the last fragment in
        // that container is the top one.
        val layers = findViewById<View>(R.id.viewPager).parent as ViewGroup
        val fragments = supportFragmentManager.fragments
        return if (layers.indexOfChild(findViewById(R.id.fragment_container)) > layers.indexOfChild(pager)) {
            fragments.last { it.id == R.id.fragment_container }
        } else {
            // The pager keeps neighbouring pages created, so only the resumed one is the current
            // page. single fails if none, or more than one, is resumed.
            fragments.single { it.id == R.id.viewPager && it.isResumed }
        }
    }

    @Test
    fun barAndPagerMoveTogetherAndATabPopsTheDetail() {
        val main = AppTestSupport.startMain()
        val pages = listOf(FragmentDashboard::class, FragmentMapContainer::class, FragmentTickets::class,
            FragmentAnimals::class, FragmentExtras::class)
        val icons = listOf(R.id.dashboard_icon, R.id.map_icon, R.id.tickets_icon, R.id.animals_icon, R.id.about_icon)
        // Visits tabs 1 to 4 and ends on 0, so every click is a real move away from the starting
        // dashboard. Each index must match the pager page, the fragment type and the BottomMenu
        // entry at that ordinal.
        for (i in listOf(1, 2, 3, 4, 0)) {
            main.findViewById<View>(icons[i]).performClick()
            AppTestSupport.settle(main)
            assertEquals(i, main.pager.currentItem)
            assertTrue(pages[i].isInstance(main.shown()))
            assertEquals(BottomMenu.values()[i], main.bar.selectedItem)
        }
        // Every button shows on the bar's brown and on the selection's yellow.
        val barColours = listOf(R.color.brown1, R.color.yellow1).map { main.getColor(it) }
        for (icon in icons) {
            // Each icon's drawable colour must differ from both the bar colour and the
            // selected-item colour.
            assertFalse((main.findViewById<ImageButton>(icon).drawable as GradientDrawable).color!!.defaultColor in barColours)
        }
        main.pager.beginFakeDrag()
        // Dragging left by 60% of the width from page 0 passes the halfway point. The pager
        // settles on page 1, and the bar must follow with Map selected.
        main.pager.fakeDragBy(-0.6f * main.pager.width)
        main.pager.endFakeDrag()
        AppTestSupport.settle(main)
        assertTrue(main.shown() is FragmentMapContainer)
        assertEquals(BottomMenu.Map, main.bar.selectedItem)

        main.findViewById<View>(R.id.dashboard_icon).performClick()
        val products = main.findViewById<RecyclerView>(R.id.activity_main_products)
        // The products list fills asynchronously, so the test waits for a row before tapping it.
        AppTestSupport.waitUntil { products.childCount > 0 }
        products.getChildAt(0).performClick()
        AppTestSupport.settle(main)
        assertTrue(main.shown() is FragmentDetailProduct)
        // Tapping a tab while a product detail is raised must pop that detail. The animals page is
        // then on top and the back stack is empty.
        main.findViewById<View>(R.id.animals_icon).performClick()
        AppTestSupport.settle(main)
        assertTrue(main.shown() is FragmentAnimals)
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun noConnectionDialogStaysUntilTheNetworkIsBack() {
        val main = AppTestSupport.startMain()
        val network = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be restored at the end. Setting null leaves the activity with no
        // active network.
        val connected = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppTestSupport.waitUntil { main.supportFragmentManager.findFragmentByTag("Error") != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("Error") as DialogFragment
        // A second broadcast while still offline must not add another dialog, so exactly one
        // DialogFragment stays.
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppTestSupport.waitUntil { true }
        assertEquals(1, main.supportFragmentManager.fragments.count { it is DialogFragment })
        assertTrue(AppTestSupport.shownTexts(dialog.requireView()).contains(main.getString(R.string.no_connection_title)))
        // Pressing OK while offline leaves the dialog added. Only after the network info is
        // restored does OK dismiss it.
        dialog.requireView().findViewById<View>(R.id.ok_button).performClick()
        AppTestSupport.waitUntil { true }
        assertTrue(dialog.isAdded)

        shadowOf(network).setActiveNetworkInfo(connected)
        dialog.requireView().findViewById<View>(R.id.ok_button).performClick()
        AppTestSupport.waitUntil { !dialog.isAdded }
    }

    @Test
    fun notificationIntentShowsTheFirstPageAndCancelsTheNotification() {
        val context = AppTestSupport.startMain()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Posts a notification under Constants.NOTIFICATION_ID and builds the intent a tap sends.
        // That intent reorders an existing ActivityMain to the front and sets the page extra to 1.
        fun notifyAndTap(): Intent {
            NotificationManagerCompat.from(context).notify(Constants.NOTIFICATION_ID,
                NotificationCompat.Builder(context, "avisos").setSmallIcon(R.mipmap.ic_launcher).build())
            return Intent(context, ActivityMain::class.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .putExtra(context.getString(R.string.fcm_notification_intent_extra_fragment), 1)
        }
        // No ActivityMain runs: the tap creates one.
        val created = Robolectric.buildActivity(ActivityMain::class.java, notifyAndTap()).setup().get()
        // Even with an extra of 1, the created activity shows page 0, and the notification is
        // already cancelled.
        assertEquals(0, created.pager.currentItem)
        assertNull(notifications.getNotification(Constants.NOTIFICATION_ID))

        // ActivityMain runs on another tab: the tap brings it to the front with the new intent.
        val running = Robolectric.buildActivity(ActivityMain::class.java).setup()
        running.get().findViewById<View>(R.id.animals_icon).performClick()
        // The animals icon moves the pager to page 3, so a return to page 0 after newIntent can
        // only come from the notification intent.
        assertEquals(3, running.get().pager.currentItem)
        running.newIntent(notifyAndTap())
        assertEquals(0, running.get().pager.currentItem)
        assertEquals(BottomMenu.Dashboard, running.get().bar.selectedItem)
        assertNull(notifications.getNotification(Constants.NOTIFICATION_ID))
    }
}
