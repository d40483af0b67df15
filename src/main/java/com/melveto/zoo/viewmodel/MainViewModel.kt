/*
 * Holds main-screen state: whether the session is anonymous and whether the realtime cart has
 * packages. Construction reads prefs.is_anonymous, starts the cart listener, syncs the FCM token
 * with the server, and on API 26 and above creates a notification channel. Every LiveData update
 * here uses postValue, so it may come from any thread.
 */
package com.melveto.zoo.viewmodel

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.melveto.zoo.R
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.Configuration
import com.melveto.zoo.prefs
import com.melveto.zoo.repositories.CartRepository
import com.melveto.zoo.util.Utils

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private var repoCart : CartRepository = CartRepository()
    private val _shoppingCartHasItems =  MutableLiveData<Boolean>()
    val shoppingCartHasItems : LiveData<Boolean>
        get() = _shoppingCartHasItems

    private val _isAnonymous =  MutableLiveData<Boolean>()
    fun isAnonymous() : LiveData<Boolean>
        {
            return _isAnonymous
        }

    private val _configuration =  MutableLiveData<Configuration>()
    val configuration : LiveData<Configuration>
        get() = _configuration

    /**
     * Runs once per ViewModel; the channel name and description come from string resources.
     */
    init {
        initAnonymity()
        setShoppingCartItems()
        notificationTokenSetup()
        setupNotificationChannels(application.resources.getString(
            R.string.fcm_notification_channel_name),
            application.resources.getString(
                R.string.fcm_notification_channel_description))
    }

    /**
     * Blanks only id, email, token and name; provider, password and the anonymity flags are left
     * as they are.
     */
    fun clearCredentials()
    {
        prefs.id = ""
        prefs.email = ""
        prefs.token = ""
        prefs.name = ""
    }

    fun setIsNotAnonymous()
    {
        _isAnonymous.postValue(false)
    }
    fun setIsAnonymous()
    {
        _isAnonymous.postValue(true)
    }
    private fun initAnonymity()
    {
        // Seeds the observable flag from prefs; setIsAnonymous and setIsNotAnonymous change it
        // later without touching prefs.
        _isAnonymous.postValue(prefs.is_anonymous)
    }
    fun setShoppingCartItems()
    {
        // Each time the callback delivers a cart, hasItems is recomputed; packages must be
        // non-null. For example, a cart with 0 packages posts false and one with 2 posts true.
        repoCart.getCartRealtime(object : CartRepository.OnCartLoadedCallback {
            override fun onCartLoaded(cart: Cart) {
                _shoppingCartHasItems.postValue(cart.packages!!.size > 0)
            }
        })
    }

    private fun notificationTokenSetup() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("FCM_TOKEN", "getInstanceId failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token

                // Re-sends the device when it was never confirmed, when no token is stored, or
                // when the token changed. For example, stored token A and new token B trigger a
                // resend.
                if (!prefs.fcm_updated || prefs.fcm_token.isEmpty() || prefs.fcm_token != token)
                {
                    val utils = Utils()
                    utils.createIdentifier()
                    // Sends the token, "manufacturer model" as one string, and the SDK level as a
                    // string.
                    utils.addDeviceIdentifierToServer(token, Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.SDK_INT.toString())
                    prefs.fcm_token = token!!
                    prefs.fcm_updated = true
                }

                // Log the token
                Log.d("FCM_TOKEN", token)
            })
    }

    // Notification channels are required from Android API 26 on
    private fun setupNotificationChannels(name : String, desc: String) {
        // Notification channels exist only from API 26 (O) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get NotificationManager to create the notification channel
            val notificationManager = getApplication<Application>().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create notification channel
            createChannel(notificationManager, name, desc)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannel(notificationManager: NotificationManager, name: String, desc : String) {
        // The name of the channel is visible to the user
        val channel = NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            // Sets the notification light color for notifications posted to this channel, if the device supports this feature.
            lightColor = Color.BLUE
            enableLights(true)
            // Sets the user visible description of the channel.
            description = desc
        }

        notificationManager.createNotificationChannel(channel)
    }
}
