/*
 * Runs the main screen. A ViewPager of top-level pages and a FrameLayout for detail fragments
 * overlap here, and a custom bottom bar sits above both. Choosing a menu item moves the pager,
 * popping any open detail fragment first, and a page change updates the selected menu item;
 * entries and pages are matched by enum ordinal. A back-stack listener picks which overlapping
 * view is drawn on top. The activity also handles notification launch intents and keeps a
 * connectivity receiver from onCreate to onDestroy.
 */
package com.melveto.zoo

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.ViewPagerAdapter
import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.NetworkChangedImp
import com.melveto.zoo.viewmodel.MainViewModel
import com.melveto.zoo.views.CustomBottomNavigationView

import io.conekta.conektasdk.Conekta

class ActivityMain : AppCompatActivity(), ViewPager.OnPageChangeListener,
    CustomBottomNavigationView.OnNavigationItemSelectedListener {

    private lateinit var viewModel: MainViewModel

    private lateinit var viewPager: ViewPager
    private lateinit var fragmentContainer: FrameLayout
    /**
     * Index of the last selected page. It lets a reselect of the same item be ignored while the
     * detail container shows, and onPageSelected and updateViewPager keep it equal to the pager
     * position.
     */
    private var currentSelectedItem: Int = 0
    private lateinit var bottomNavigationView: CustomBottomNavigationView

    private var noConnDialog: DialogGenericError? = null

    private lateinit var conn: ConnectivityReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initViewModel()
        FirebaseInAppMessaging.getInstance().triggerEvent("main_menu")

        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
        bottomNavigationView.defaultItem = CustomBottomNavigationView.BottomMenu.Dashboard
        bottomNavigationView.setOnNavigationItemSelectedListener(this)

        viewPager = findViewById(R.id.viewPager)
        fragmentContainer = findViewById(R.id.fragment_container)
        setupViewPager(viewPager)

        //Change bringToFront depending on backstack
        supportFragmentManager.addOnBackStackChangedListener {
            // The newest fragment in the manager's list decides the z-order. Any of the five pager
            // pages brings the pager forward, and anything else brings the detail container
            // forward. Glide's SupportRequestManagerFragment is skipped, so the order stays as it
            // was.
            val fragment = supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1]

            if (fragment !is SupportRequestManagerFragment) {
                when (fragment) {
                    is FragmentDashboard -> viewPager.bringToFront()
                    is FragmentMapContainer -> viewPager.bringToFront()
                    is FragmentTickets -> viewPager.bringToFront()
                    is FragmentAnimals -> viewPager.bringToFront()
                    is FragmentExtras -> viewPager.bringToFront()
                    else -> fragmentContainer.bringToFront()
                }
            }

            // Raised last so the bar is never covered by whichever view was just moved forward.
            bottomNavigationView.bringToFront()
        }

        //Verify notification intent
        verifyNotificationIntent(intent)

        //Listen for connectivity changes
        conn = ConnectivityReceiver()
        // Receives CONNECTIVITY_ACTION broadcasts while the activity exists; onResume attaches a
        // fresh NetworkChangedImp to it each time.
        registerReceiver(conn, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    // A notification's tap (REORDER_TO_FRONT) reaches an ActivityMain that already runs here.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        verifyNotificationIntent(intent)
    }

    /**
     * Called from both onCreate and onNewIntent. A missing extra reads as 0, which means the
     * activity was not opened from a notification.
     */
    private fun verifyNotificationIntent(intent: Intent?) {
        if (intent != null && intent.getIntExtra(getString(R.string.fcm_notification_intent_extra_fragment), 0) != 0) {
            // Any nonzero extra (opened from a notification) shows page 0 and removes the
            // notification posted with id NOTIFICATION_ID.
            onPageSelected(0)
            val notificationManager = NotificationManagerCompat.from(this.applicationContext)
            notificationManager.cancel(Constants.NOTIFICATION_ID)
        }
    }

    override fun onDestroy() {
        unregisterReceiver(conn)
        super.onDestroy()
    }

    override fun onResume() {
        conn.setConnectivityReceiverListener(NetworkChangedImp(supportFragmentManager, this))
        super.onResume()
    }

    private fun initViewModel() {
        // The Conekta key is set and device data collected before MainViewModel is fetched, scoped
        // to this activity.
        Conekta.setPublicKey(getString(R.string.conekta_pub_key))
        Conekta.collectDevice(this)
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()

        // FragmentProfile is added on top of the container's current fragment, keeping that
        // fragment alive; any other fragment replaces it. Either way the transaction is pushed
        // with a null name so Back undoes it.
        if (fragment is FragmentProfile) {
            transaction
                .add(R.id.fragment_container, fragment)
        } else {
            transaction
                .replace(R.id.fragment_container, fragment)
        }

        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(this)
    }

    override fun onPageSelected(position: Int) {
        viewPager.currentItem = position
        currentSelectedItem = position
        // The position picks the menu entry by ordinal, so position 0 selects
        // BottomMenu.values()[0]; BottomMenu must list its entries in page order.
        bottomNavigationView.selectedItem = CustomBottomNavigationView.BottomMenu.values()[position]
    }

    fun setCurrentPagerItem(item: Int) {
        // Only moves the pager; ViewPager then calls onPageSelected if the page changes, which
        // syncs the bar and currentSelectedItem.
        viewPager.currentItem = item
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onNavigationItemSelected(item: CustomBottomNavigationView.BottomMenu): Boolean {
        //viewpager or supportfragmentmanager?
        if (viewPager.visibility == View.VISIBLE) {
            //Pop detail fragments before switching pages
            val fragment = supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1]
            // The cart and detail screens get two synchronous pops, so they are gone before the
            // page switches. Any other top fragment pops nothing.
            when (fragment) {
                is FragmentShoppingCart -> {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                }
                is FragmentDetailProduct -> {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                }
                is FragmentDetailAnimal -> {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                }
                is FragmentDetailAttraction -> {
                    supportFragmentManager.popBackStackImmediate()
                    supportFragmentManager.popBackStackImmediate()
                }
            }
            // The item at ordinal 2 shows ViewPagerMenu.values()[2], which is pager page 2.
            updateViewPager(ViewPagerAdapter.ViewPagerMenu.values()[item.ordinal])
        } else {
            // With the pager hidden, reselecting the current page does nothing. A different item
            // switches the page and queues one asynchronous pop of the top entry.
            if (item.ordinal != currentSelectedItem) {
                updateViewPager(ViewPagerAdapter.ViewPagerMenu.values()[item.ordinal])
                supportFragmentManager.popBackStack()
            }
        }

        return true
    }

    private fun updateViewPager(page: ViewPagerAdapter.ViewPagerMenu) {
        viewPager.currentItem = page.ordinal
        currentSelectedItem = page.ordinal
    }

    fun hideBottomNavigationBar() {
        bottomNavigationView.visibility = View.GONE
    }

    fun showBottomNavigationBar() {
        bottomNavigationView.visibility = View.VISIBLE
    }
}
