/*
 * Exposes the signed-in Firebase user as LiveData: while it has an active observer it listens for
 * auth state changes and posts the current user, which is null after sign-out.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class FirebaseAuthLiveData: LiveData<FirebaseUser>() {
    private val auth = FirebaseAuth.getInstance()

    private val authStateListener = FirebaseAuth.AuthStateListener { auth ->
        postValue(auth.currentUser)
    }

    override fun onActive() {
        super.onActive()
        auth.addAuthStateListener(authStateListener)
    }

    override fun onInactive() {
        super.onInactive()
        auth.removeAuthStateListener(authStateListener)
    }
}
