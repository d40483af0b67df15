/*
 * Reads the tips collection from Firestore and passes each document, mapped to a Tip, to
 * OnTipLoadedCallback once the query succeeds.
 */
package com.melveto.zoo.repositories

import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.entities.Tip
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection

class TipRepository {
    interface OnTipLoadedCallback {
        fun onTipLoaded(tip: Tip)
    }

    companion object {
        fun getTips(onTipLoadedCallback: OnTipLoadedCallback) {
            val database = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(database)
            database.collection(Constants.COLLECTION_TIPS).get().addOnSuccessListener { documents ->
                documents.forEach { document ->
                    val tip = document.toObject(Tip::class.java)
                    // Called once per document, so three tips mean three calls and an empty
                    // collection means none; the calls come after getTips has returned.
                    onTipLoadedCallback.onTipLoaded(tip)
                }
            }
            .addOnFailureListener { exception ->

            }
        }
    }
}
