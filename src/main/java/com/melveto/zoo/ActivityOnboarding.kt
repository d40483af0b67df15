/*
 * Shows one onboarding page view per OnboardingPage value, in declaration order, inside an
 * OnboardingView. It marks onboarding as passed and finishes itself in onStop.
 */
package com.melveto.zoo

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.melveto.zoo.ui.OnboardingAdapter
import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.NetworkChangedImp
import com.melveto.zoo.views.OnboardingPage
import com.melveto.zoo.views.OnboardingPageView
import com.melveto.zoo.views.OnboardingView

class ActivityOnboarding : AppCompatActivity() {

    private val adapter = OnboardingAdapter()
    private lateinit var conn: ConnectivityReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // Set as soon as the screen is created, so the flag is already true even if the user
        // leaves before the last page.
        prefs.onboardingPassed = true

        adapter.setData(OnboardingPage.values().map { OnboardingPageView(this).apply { setPageData(it) } })
        findViewById<OnboardingView>(R.id.onboardingView).setAdapter(adapter)

        //Listen for connectivity changes
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        conn = ConnectivityReceiver()
        registerReceiver(conn, intentFilter)
    }

    override fun onDestroy() {
        unregisterReceiver(conn)
        super.onDestroy()
    }

    override fun onResume() {
        // A new NetworkChangedImp is attached on each resume; the receiver registered in onCreate
        // is removed in onDestroy.
        conn.setConnectivityReceiverListener(NetworkChangedImp(supportFragmentManager, this))
        super.onResume()
    }


    override fun onStop() {
        super.onStop()
        // Leaving the screen, whether by moving to another activity or backgrounding the app,
        // removes it instead of keeping it to return to.
        finish()
    }


}
