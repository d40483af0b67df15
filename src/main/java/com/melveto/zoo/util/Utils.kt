package com.melveto.zoo.util

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.entities.DeviceInfo
import com.melveto.zoo.entities.DeviceInfoRequest
import com.melveto.zoo.entities.PurchaseObject
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.networking.OkHttpRequest
import com.melveto.zoo.prefs
import java.io.IOException
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Calls to the app's backend (see [Api]), signed with the stored token, and a few device checks.
 */
class Utils {

    private val request = OkHttpRequest(OkHttpClient())

    companion object {
        /**
         * True only for a visitor signed in with an account of their own (not the anonymous one
         * the app creates) whose email Firebase has verified.
         */
        fun verifyEmail(): Boolean {
            val user = FirebaseAuth.getInstance().currentUser
            return !prefs.is_anonymous && user != null && user.isEmailVerified
        }

        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Failed backend calls whose answer nobody waits for are only logged.
         */
        private val logErrors = object : OnNetworkResponse {
            override fun onSuccess(response: String?) {}
            override fun onError(e: Exception) {
                Log.e("Utils", "Backend call failed", e)
            }
        }
    }

    /**
     * Hands the answer to [listener] on the main thread, so it may show dialogs: the body of a 2xx
     * answer to onSuccess, any other answer or a failed call to onError.
     */
    private fun onMainThread(listener: OnNetworkResponse) = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            mainHandler.post { listener.onError(e) }
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.use { it.body?.string() }
            mainHandler.post {
                if (response.isSuccessful) listener.onSuccess(body)
                else listener.onError(IOException("El servidor respondió con el código ${response.code}"))
            }
        }
    }

    /**
     * The app needs Google Play services (sign-in, maps, location); false when they are missing.
     */
    fun checkPlayServices(activity: Activity): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
    }

    /**
     * A fresh random identifier, e.g. "9b2f0c1e-5d6a-4f1b-8c3e-2a7d9e4b6f10".
     */
    fun createIdentifier(): String? = UUID.randomUUID().toString()

    /**
     * Asks the backend to move what the anonymous account [from] gathered (cart, favourites) to the
     * account [to] the visitor has just signed in with.
     */
    fun copyEmail2EmailContent(from: String, to: String) {
        request.POST(Api.COPY_CONTENT_EMAIL.url, prefs.token!!, mapOf("from" to from, "to" to to), onMainThread(logErrors))
    }

    /**
     * Registers this device and its push token with the backend. The device gets its identifier
     * once; fcm_updated tells whether the backend has the current token.
     */
    fun addDeviceIdentifierToServer(token: String?, model: String, sdk: String) {
        if (prefs.getDeviceID().isEmpty()) prefs.setDeviceID(createIdentifier()!!)
        val device = DeviceInfo(prefs.firebase_uid ?: "", prefs.getDeviceID(), token ?: "", model, sdk)
        request.POST(Api.DEVICE_TOKEN.url, prefs.token!!, DeviceInfoRequest(device), onMainThread(object : OnNetworkResponse {
            override fun onSuccess(response: String?) {
                prefs.fcm_updated = true
            }

            override fun onError(e: Exception) {
                prefs.fcm_updated = false
                logErrors.onError(e)
            }
        }))
    }

    /**
     * onSuccess gets a JSON array of the visitor's favourite animals, e.g. ["/animals/Leon"].
     */
    fun getUserFavAnimals(listener: OnNetworkResponse) {
        request.GET(Api.FAV_ANIMALS.url, prefs.token!!, onMainThread(listener))
    }

    /**
     * onSuccess gets a JSON array of the visitor's favourite attractions, e.g. ["/attractions/Aviario"].
     */
    fun getUserFavAttractions(listener: OnNetworkResponse) {
        request.GET(Api.FAV_ATTRACTION.url, prefs.token!!, onMainThread(listener))
    }

    /**
     * Adds (isFav) or removes the animal called [name] from the visitor's favourites.
     */
    fun setFavAnimalsDatabase(isFav: Boolean, name: String?) {
        setFavorite(Api.FAV_ANIMALS, isFav, name)
    }

    fun setFavAttractionsDatabase(isFav: Boolean, name: String?) {
        setFavorite(Api.FAV_ATTRACTION, isFav, name)
    }

    private fun setFavorite(api: Api, isFav: Boolean, name: String?) {
        val body = mapOf("nombre" to name)
        if (isFav) request.POST(api.url, prefs.token!!, body, onMainThread(logErrors))
        else request.DELETE(api.url, prefs.token!!, body, onMainThread(logErrors))
    }

    /**
     * Wakes the backend up before the visitor pays, so the order does not wait for it.
     */
    fun pingServer() {
        request.GET(Api.PING_SERVER.url, prefs.token!!, onMainThread(logErrors))
    }

    /**
     * Sends the order; onSuccess gets the backend's JSON answer, whose http_code tells a declined
     * charge.
     */
    fun makePurchase(purchase: PurchaseObject, listener: OnNetworkResponse) {
        request.POST(Api.MAKE_PURCHASE.url, prefs.token!!, purchase, onMainThread(listener))
    }
}
