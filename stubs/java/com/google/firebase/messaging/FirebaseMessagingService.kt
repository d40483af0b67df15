// Stand-in for Firebase Cloud Messaging: the service base class the app's messaging service
// extends, and the received message. Nothing pushes here; tests call the callbacks directly.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}
    override fun onBind(intent: Intent?): IBinder? = null
}

/** A data message: [data] holds the bundle's string entries. */
class RemoteMessage(bundle: Bundle) {
    val data: Map<String, String> = bundle.keySet().mapNotNull { key -> (bundle.get(key) as? String)?.let { key to it } }.toMap()
}
