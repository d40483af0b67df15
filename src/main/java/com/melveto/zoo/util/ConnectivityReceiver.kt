package com.melveto.zoo.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.melveto.zoo.interfaces.OnNetworkChangedListener

/**
 * Registered at runtime for connectivity changes; on each one it tells its listener whether the
 * device is now connected. Broadcasts that arrive before a listener is set are ignored.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    private var listener: OnNetworkChangedListener? = null

    fun setConnectivityReceiverListener(listener: OnNetworkChangedListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connMgr.activeNetworkInfo
        listener?.onNetworkChanged(activeNetwork != null && activeNetwork.isConnected)
    }
}
