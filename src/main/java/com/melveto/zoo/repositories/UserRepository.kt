/*
 * Looks up one user in Firestore and reports the result through OnUserCallback. The document id in
 * the users collection is the email stored in prefs. getUser is asynchronous: the answer arrives
 * in a listener after it has returned.
 */
package com.melveto.zoo.repositories

import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.entities.User
import com.melveto.zoo.networking.OkHttpRequest
import com.melveto.zoo.prefs
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.Utils
import okhttp3.OkHttpClient

class UserRepository {

    private var client: OkHttpClient = OkHttpClient()
    private val request = OkHttpRequest(client)

    interface OnUserCallback {
        fun onUserLoaded(user: User)
        fun onUserError()
    }

    fun getUser(callback: OnUserCallback) {
        val database = FirebaseFirestore.getInstance()
        FirebaseInjection.setSettings(database)

        // When this check fails, getUser returns at once and neither callback method is called.
        if( Utils.verifyEmail() ) {

            database.collection(Constants.COLLECTION_USERS).document(prefs.email!!).get()
                .addOnSuccessListener { document ->
                    if( document != null ) {
                        val user = document.toObject(User::class.java)

                        // toObject gives null when the document does not exist, so a missing user
                        // ends in onUserError rather than onUserLoaded.
                        if( user != null ) {
                            callback.onUserLoaded(user)
                        }
                        else {
                            callback.onUserError()
                        }
                    }
                    else {
                        callback.onUserError()
                    }
                }
                .addOnFailureListener { exception ->
                    callback.onUserError()
                }
        }
    }
}
