/*
 * Loads attractions from Firestore and hands them one by one to an OnAttractionLoadedCallback.
 * getAttractions follows the same favourites-then-query flow as the animals repository, but with
 * its own favoriteList. Besides a single-document read and the whole active collection, it can
 * also resolve the attraction references held by a Product. Results from the collection and from a
 * Product carry the Firestore document id in id_document, while the single-document read does not
 * set it. Failed reads produce no callback.
 */
package com.melveto.zoo.repositories

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Product
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.Utils
import java.io.StringReader

class AttractionRepository {

    companion object {
        // Last favourites list received from the server; kept when a later request fails
        private var favoriteList: List<String>? = null

        fun getAttraction(
            documentReference: DocumentReference,
            onAttractionLoadedCallback: OnAttractionLoadedCallback
        ) {
            documentReference.get()
                .addOnSuccessListener { documentSnapshot ->
                    val attraction = documentSnapshot.toObject(Attraction::class.java)
                    if (attraction != null) {
                        // Inactive attractions, and those without an active field, are dropped
                        // silently, with no callback.
                        if (attraction.active == true) {
                            onAttractionLoadedCallback.onAttractionLoaded(attraction)
                        }
                    }
                }
        }

        fun getAttractions(onAttractionLoadedCallback: OnAttractionLoadedCallback) {
            // The collection query runs only after the favourites request completes, on success or
            // error alike, so marking uses the latest list that parsed.
            getAttractionFavorites(object :
                OnNetworkResponse {
                override fun onSuccess(response: String?) {
                    try {
                        val gson = GsonBuilder().create()
                        val stringReader = StringReader(response)
                        val jsonFavoriteList =
                            gson.fromJson(stringReader, Array<String>::class.java)
                        // A parse failure skips this assignment, so the list from an earlier
                        // successful call, or null, is used instead.
                        favoriteList = jsonFavoriteList.toList()
                    } catch (ioException: JsonIOException) {
                        Log.d("JsonFavError", ioException.message!!)
                    } catch (e: JsonSyntaxException) {
                        Log.d("JsonFavError", e.message!!)
                    }

                    getAttractionsFromDatabase(favoriteList, onAttractionLoadedCallback)
                }

                override fun onError(e: Exception) {
                    getAttractionsFromDatabase(favoriteList, onAttractionLoadedCallback)
                }
            })
        }

        /**
         * Each reference is fetched separately, so callbacks arrive in completion order rather
         * than in the order of product.attractions. A null list produces no call.
         */
        fun getAttractions(product: Product, onAttractionLoadedCallback: OnAttractionLoadedCallback) {
            if (product.attractions != null) {
                for (document in product.attractions!!) {
                    document.get()
                        .addOnSuccessListener {
                                result ->
                            val attraction = result.toObject(Attraction::class.java)

                            // The id comes from the snapshot itself and is attached before the
                            // active check.
                            attraction?.id_document = result.id

                            // The null check lets the next line unwrap active, and only true
                            // passes. A missing document gives a null attraction and therefore no
                            // callback.
                            if (attraction?.active != null) {
                                if (attraction.active!!) {
                                    onAttractionLoadedCallback.onAttractionLoaded(attraction)
                                }
                            }
                        }
                        .addOnFailureListener {

                        }
                }
            }
        }

        fun getAttractionFavorites(listener: OnNetworkResponse) {
            val utils = Utils()

            utils.getUserFavAttractions(listener)
        }

        fun getAttractionsFromDatabase(
            favoriteList: List<String>?,
            onAttractionLoadedCallback: OnAttractionLoadedCallback
        ) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            db.collection(Constants.COLLECTION_ATTRACTIONS)
                .whereEqualTo("active", true)
                .get()
                .addOnSuccessListener { result ->
                    for (document in result) {
                        val attraction = document.toObject(Attraction::class.java)
                        // The id is taken from the snapshot rather than from the mapped fields, so
                        // every collection result carries it.
                        attraction.id_document = document.id

                        if (!favoriteList.isNullOrEmpty()) {
                            // Matching is an exact string check on "/attractions/" plus nombre;
                            // for example, nombre Safari matches only the entry
                            // "/attractions/Safari". With no favourites, isFavorite is left as
                            // mapped.
                            attraction.isFavorite = favoriteList.contains("/attractions/" + attraction.nombre)
                        }

                        onAttractionLoadedCallback.onAttractionLoaded(attraction)
                    }
                }
                .addOnFailureListener {

                }
        }
    }

    interface OnAttractionLoadedCallback {
        fun onAttractionLoaded(attraction: Attraction)
    }
}
