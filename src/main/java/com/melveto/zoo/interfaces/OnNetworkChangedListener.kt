/*
 * Callback that reports whether network connectivity is now available.
 */
package com.melveto.zoo.interfaces

interface OnNetworkChangedListener {
    fun onNetworkChanged(isConnected: Boolean)
}
