/*
 * Shows the splash under a stable, navigation-hidden layout. On each resume it starts
 * ActivityLogin from a background thread after a 10 ms pause. The launch flags start a new task
 * and clear the old one, so Back cannot return here.
 */
package com.melveto.zoo

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import com.melveto.zoo.util.ConnectivityReceiver
import com.melveto.zoo.util.NetworkChangedImp

import kotlin.concurrent.thread

class ActivitySplash : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        window.decorView.systemUiVisibility = newUiOptions

        //Listen for connectivity changes
        conn = ConnectivityReceiver()
        // Registered before super.onCreate. onDestroy unregisters it, and onResume attaches its
        // listener.
        registerReceiver(conn, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        super.onCreate(savedInstanceState)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only focus gains reach the superclass; a focus loss returns early.
        if (!hasFocus) return
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Although declared below its first use, this lateinit is assigned in onCreate before onResume
     * or onDestroy reads it.
     */
    private lateinit var conn: ConnectivityReceiver

    override fun onResume() {
        super.onResume()
        conn.setConnectivityReceiverListener(NetworkChangedImp(supportFragmentManager, this))
        thread {
            try {
                Thread.sleep(10)
                startActivity(Intent(this, ActivityLogin::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(conn)
        super.onDestroy()
    }

    fun showActivityLogin() {
        val topLeftLogo: ImageView = findViewById(R.id.image_view_top_left)

        // Launches ActivityLogin with a fade transition, without the task-clearing flags that
        // onResume uses.
        startActivity(Intent(applicationContext, ActivityLogin::class.java))
        overridePendingTransition(
            R.anim.fade_in,
            R.anim.fade_out
        )
    }
}
