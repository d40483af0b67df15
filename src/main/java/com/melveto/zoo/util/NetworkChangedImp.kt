/*
 * Shows a no-connection DialogGenericError through the given FragmentManager when told the network
 * was lost; events that report a connection do nothing. The dialog's button checks the
 * ConnectivityManager and dismisses the dialog only when there is a connected active network.
 */
package com.melveto.zoo.util

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.melveto.zoo.interfaces.OnNetworkChangedListener
import com.melveto.zoo.ui.DialogGenericError

/**
 * Captures network state changes and shows an dialog informing the user.
 * In addition, keeps the dialog visible until a connection is reestablished.
 */

class NetworkChangedImp(

    private val fragmentManager: FragmentManager,
    private val context: Context): OnNetworkChangedListener {
    private var noConnDialog: DialogGenericError? = null

    override fun onNetworkChanged(isConnected: Boolean) {
        if (!isConnected) {

            // Built on the first disconnect only; later disconnects reuse the same dialog and
            // listener.
            if(noConnDialog == null){
                noConnDialog =
                    DialogGenericError.newInstance(DialogGenericError.ErrorKind.NoConnection, object :
                        DialogGenericError.Listener {
                        override fun onClick() {
                            val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val activeNetwork = connMgr.activeNetworkInfo

                            // If the device is still offline, this listener leaves the dialog
                            // showing.
                            if (activeNetwork != null && activeNetwork.isConnected) {
                                noConnDialog?.dismiss()
                            }
                        }
                    })
            }

            // The isVisible check stops repeated disconnect events from showing the same dialog
            // twice; if show throws, for example after the activity's state has been saved, the
            // error is only logged.
            if(!noConnDialog!!.isVisible){
                try{ noConnDialog?.show(fragmentManager, "Error") }
                catch (e: Exception){ Log.v("Error--", "show dialog") }
            }
        }
    }

}
