package com.melveto.zoo.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melveto.zoo.ActivityMain
import com.melveto.zoo.R
import com.melveto.zoo.prefs
import com.melveto.zoo.util.Constants

class NotificationFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * The token is only stored here and flagged as unsent.
     */
    override fun onNewToken(token: String) {
        sendToServerNextCycle(token)
    }

    /**
     * Only messages carrying a data payload produce a notification. Notification-only messages are
     * ignored here.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        //Check if the message contains data
        if (remoteMessage.data.isNotEmpty()) {
            remoteMessage?.run {
                Log.d("CONTENT", remoteMessage.data.toString())
                showNotification(remoteMessage)
            }
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(applicationContext, ActivityMain::class.java).apply {
            // REORDER_TO_FRONT brings an existing ActivityMain forward instead of stacking a new
            // one.
            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            putExtra(getString(R.string.fcm_notification_intent_extra_fragment), 1)
        }
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each message.
        val pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // The channel id comes from a string resource. On Android O and later, nothing is
            // shown unless that channel exists, and a message can come before MainViewModel has
            // created it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = getString(R.string.fcm_notification_channel_name)
                getSystemService(NotificationManager::class.java).createNotificationChannel(
                    NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT)
                        .apply { description = getString(R.string.fcm_notification_channel_description) })
            }
            val notification = NotificationCompat.Builder(this, getString(R.string.fcm_notification_channel_name))
                .setContentTitle(remoteMessage.data[getString(R.string.fcm_notification_msg_title)])
                .setContentText(remoteMessage.data[getString(R.string.fcm_notification_msg_body)])
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build()

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        // The fixed id means each new notification replaces the previous one.
        notificationManager.notify(Constants.NOTIFICATION_ID, notification)
    }

    private fun sendToServerNextCycle(token: String) {
        //sets the new token string in shared preferences
        prefs.fcm_token = token
        //tells the application that the token hasn't been sent to server yet
        prefs.fcm_updated = false
    }
}
