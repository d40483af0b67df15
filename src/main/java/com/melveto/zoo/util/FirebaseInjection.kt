/*
 * Holds one FirebaseStorage instance and Firestore settings with persistence enabled. setSettings
 * must run before the given Firestore instance is used in any other way, because Firestore rejects
 * settings changes after that. provideStorageReference resolves the firebase_storage string
 * resource followed by url.
 */
package com.melveto.zoo.util

import android.content.Context
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.melveto.zoo.R

object FirebaseInjection {
    private val storage = FirebaseStorage.getInstance()

    private val settings =
        FirebaseFirestoreSettings.Builder().setPersistenceEnabled(true).build()


    fun setSettings(db: FirebaseFirestore) {
        db.firestoreSettings = settings
    }

    fun provideStorageReference(context: Context, url: String): StorageReference {
        return storage.getReferenceFromUrl(context.getString(R.string.firebase_storage) + url)
    }
}
