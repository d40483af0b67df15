/*
 * Callback pair for a network call: the raw response text on success, or the exception on failure.
 */
package com.melveto.zoo.interfaces

interface OnNetworkResponse {
    fun onSuccess(response: String?)
    fun onError(e: Exception)
}
