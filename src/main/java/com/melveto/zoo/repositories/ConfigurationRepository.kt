/*
 * Reads two Firestore configuration documents and reports them through callbacks: the mobile
 * document mapped to a Configuration, and a single numeric field from the web document.
 * getConfiguration stays silent on failure. getTicketValidDays always answers with either the day
 * count or an error call.
 */
package com.melveto.zoo.repositories

import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.entities.Configuration
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection

class ConfigurationRepository {

    companion object {
        fun getConfiguration(
            onConfigurationLoadedCallback: OnConfigurationLoadedCallback
        ) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            //Get the configuration
            db.collection(Constants.COLLECTION_CONFIGURATION)
                .document(Constants.DOCUMENT_MOBILE)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // toObject gives null when the document does not exist, so the callback
                        // can receive null even when the task succeeds.
                        val configuration = task.result.toObject(Configuration::class.java)
                        onConfigurationLoadedCallback.onConfigurationLoaded(configuration)
                    } else {
                        // Failed, nothing to do
                    }
                }
        }

        fun getTicketValidDays(
            onValidTicketsDaysCallback: OnValidTicketsDaysCallback
        ) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            db.collection(Constants.COLLECTION_CONFIGURATION)
                .document(Constants.DOCUMENT_WEB)
                .get()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (task.result != null) {
                            // Firestore returns whole numbers as Long, and a missing field yields
                            // null here, which leads to onValidTicketDayError.
                            val data = task.result.get(Constants.FIELD_VALID_TICKET_DAYS) as Long?
                            if (data != null) {
                                onValidTicketsDaysCallback.onValidTicketDaysLoaded(data)
                            } else {
                                // Three separate paths end in the error call: a failed task, a
                                // null result and an absent field. Each completed request
                                // therefore produces one of the two callbacks.
                                onValidTicketsDaysCallback.onValidTicketDayError()
                            }
                        } else {
                            onValidTicketsDaysCallback.onValidTicketDayError()
                        }
                    } else {
                        onValidTicketsDaysCallback.onValidTicketDayError()
                    }
                }
        }
    }

    interface OnConfigurationLoadedCallback {
        fun onConfigurationLoaded(configuration: Configuration?)
    }

    interface OnValidTicketsDaysCallback {
        fun onValidTicketDaysLoaded(days: Long)
        fun onValidTicketDayError()
    }

}
