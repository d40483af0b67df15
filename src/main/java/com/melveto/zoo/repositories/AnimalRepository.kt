/*
 * Loads zoo animals from Firestore and hands them one at a time to an OnAnimalLoadedCallback.
 * getAnimals first asks Utils for the user's favourites and parses the reply as a JSON array of
 * strings into the shared favoriteList. It then queries the active animals and marks each one
 * whose path appears in that list. getAnimal instead reads a single referenced document. A failed
 * Firestore read never reaches the callback, so a caller sees only successes and gets no signal
 * when the animals stop arriving.
 */
package com.melveto.zoo.repositories

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.interfaces.OnNetworkResponse
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection
import com.melveto.zoo.util.Utils
import java.io.StringReader

class AnimalRepository {

    companion object {
        // Last favourites list received from the server; kept when a later request fails
        private var favoriteList: List<String>? = null

        fun getAnimal(
            documentReference: DocumentReference,
            onAnimalLoadedCallback: OnAnimalLoadedCallback
        ) {
            documentReference.get()
                .addOnSuccessListener { documentSnapshot ->
                    val animal = documentSnapshot?.toObject(Animal::class.java)
                    if (animal != null) {
                        // The callback fires only when active is exactly true; a false or missing
                        // field, a nonexistent document or a failed read produce no call at all.
                        if (animal.active == true) {
                            onAnimalLoadedCallback.onAnimalLoaded(animal)
                        }
                    }
                }
        }

        fun getAnimals(onAnimalLoadedCallback: OnAnimalLoadedCallback) {
            // The database query always runs after the favourites request ends, whether it
            // succeeded or failed, so the favourites are settled before any animal is marked.
            getAnimalFavorites(object :
                OnNetworkResponse {
                override fun onSuccess(response: String?) {

                    try {
                        val gson = GsonBuilder().create()
                        val stringReader = StringReader(response)
                        val jsonFavoriteList =
                            gson.fromJson(stringReader, Array<String>::class.java)
                        // Only a successful parse replaces favoriteList; after a parse error the
                        // previous list, or null on first use, is passed on.
                        favoriteList = jsonFavoriteList.toList()
                    } catch (ioException: JsonIOException) {
                        Log.d("JsonFavError", ioException.message!!)
                    } catch (e: JsonSyntaxException) {
                        Log.d("JsonFavError", e.message!!)
                    }

                    getAnimalFromDatabase(favoriteList, onAnimalLoadedCallback)
                }

                override fun onError(e: Exception) {
                    getAnimalFromDatabase(favoriteList, onAnimalLoadedCallback)
                }
            })
        }


        fun getAnimalFavorites(listener: OnNetworkResponse) {
            val utils = Utils()

            utils.getUserFavAnimals(listener)
        }

        fun getAnimalFromDatabase(
            favoriteList: List<String>?,
            onAnimalLoadedCallback: OnAnimalLoadedCallback
        ) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            db.collection(Constants.COLLECTION_ANIMALS)
                .whereEqualTo("active", true)
                .get()
                .addOnSuccessListener { result ->
                    for (document in result) {
                        val animal = document.toObject(Animal::class.java)

                        // With a null or empty list isFavorite keeps the value mapped from the
                        // document. For example, list ["/animals/Leo"] and nombre Leo give true,
                        // and any other nombre gives false.
                        if (!favoriteList.isNullOrEmpty()) {
                            animal.isFavorite = favoriteList.contains("/animals/" + animal.nombre)
                        }

                        onAnimalLoadedCallback.onAnimalLoaded(animal)
                    }
                }
        }
    }

    interface OnAnimalLoadedCallback {
        fun onAnimalLoaded(animal: Animal)
    }
}
