/*
 * Sets up app-wide state before any activity runs: Joda time data, the Facebook SDK, and Prefs and
 * the context stored in the companion. A Firestore listener keeps max_transaction_value in prefs
 * current. The top-level lazy vals give non-null access to the companion fields and throw if read
 * before onCreate assigns them.
 */
package com.melveto.zoo

import android.app.Application
import android.content.Context

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.Prefs

import net.danlew.android.joda.JodaTimeAndroid

class App : Application() {

    companion object {
        var prefs: Prefs? = null
        var appContext: Context? = null
    }

    override fun onCreate() {
        //Init datetime module
        JodaTimeAndroid.init(this)

        prefs = Prefs(applicationContext)
        appContext = applicationContext

        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)

        //Snapshot for dynamic parameters
        FirebaseFirestore.getInstance()
            .collection(Constants.COLLECTION_CONFIGURATION)
            .document(Constants.DOCUMENT_MOBILE)
            .addSnapshotListener { snapshot, e ->
                if (e != null) return@addSnapshotListener

                // An error leaves the stored value unchanged. A present, non-empty document
                // supplies "max_transaction" as a Long, and a missing or empty one resets the
                // value to MAX_TRANSACTION_VALUE_DEFAULT. The listener runs again on every
                // document change.
                if (prefs != null && snapshot != null && snapshot.exists()) {
                    snapshot.data?.let {
                        if (it.isNotEmpty()) {
                            prefs!!.max_transaction_value = it["max_transaction"] as Long
                            return@addSnapshotListener
                        }
                    }
                }

                //Default value
                prefs!!.max_transaction_value = Constants.MAX_TRANSACTION_VALUE_DEFAULT
            }

        super.onCreate()
    }
}

val appContext: Context by lazy { App.appContext!! }

val prefs: Prefs by lazy { App.prefs!! }
