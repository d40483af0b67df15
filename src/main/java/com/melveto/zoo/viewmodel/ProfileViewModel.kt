/*
 * Loads the current user through UserRepository as soon as the view model is built. From that user
 * it requests the purchase history by email and each favorite animal and attraction by reference,
 * and exposes user, packages, favorites and an error flag as read-only LiveData. Favorites are
 * gathered by appending to the single list that initFavorites puts into _favorites and re-emitting
 * that list, rather than by posting new lists. signOut logs out of Facebook when that was the
 * provider, signs out of Firebase and resets the stored login preferences to an anonymous state.
 */
package com.melveto.zoo.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.facebook.login.LoginManager
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Favorite
import com.melveto.zoo.entities.Purchase
import com.melveto.zoo.entities.User
import com.melveto.zoo.prefs
import com.melveto.zoo.repositories.AnimalRepository
import com.melveto.zoo.repositories.AttractionRepository
import com.melveto.zoo.repositories.PurchaseRepository
import com.melveto.zoo.repositories.UserRepository
import com.melveto.zoo.util.Constants

class ProfileViewModel : ViewModel() {
    private val userRepository = UserRepository()
    private val purchaseRepository = PurchaseRepository()
    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user
    private val _packages = MutableLiveData<List<Purchase.Package>>()
    val packages: LiveData<List<Purchase.Package>> get() = _packages
    private val _favorites = MutableLiveData<List<Favorite>>()
    val favorites: LiveData<List<Favorite>> get() = _favorites
    private val _error = MutableLiveData<Boolean>()
    /**
     * Set to true only when loading the user fails, and never reset in this class.
     */
    val error: LiveData<Boolean> get() = _error

    /**
     * initFavorites stores the list with setValue, which LiveData allows only on the main thread,
     * so this view model must be created there.
     */
    init {
        loadUser()
        initFavorites()
    }

    /**
     * Assigning the current value back to itself makes LiveData dispatch it again, so observers
     * see items added to the list in place; this uses setValue and must run on the main thread.
     */
    fun<T> notifyObserver(liveData: MutableLiveData<T>){
        liveData.value = liveData.value
    }

    /**
     * A null email requests nothing and leaves packages unset; otherwise the history is reduced to
     * packages and posted, which is allowed from any thread.
     */
    fun getPurchases(email: String?){
        email?.let{
            purchaseRepository.getPurchaseHistory(it, object : PurchaseRepository.OnPurchaseHistoryCallback{
                override fun onPurchaseHistoryLoaded(purchaseHistory: List<Purchase>) {
                    _packages.postValue(Purchase.getPackagesInPurchaseHistory(purchaseHistory))
                }
            })
        }
    }

    /**
     * Starts one request per favorite reference, so items join the list in whatever order the
     * requests complete; both reference lists must be non-null, or !! throws.
     */
    fun getFavorites(user: User){
        for (animalRef in user.animals_fav!!){
            AnimalRepository.getAnimal(animalRef, object : AnimalRepository.OnAnimalLoadedCallback{
                override fun onAnimalLoaded(animal: Animal) {
                    animal.isFavorite = true
                    (_favorites.value as MutableList<Favorite>?)?.add(animal)
                    notifyObserver(_favorites)
                }
            })
        }
        for (attractionRef in user.attractions_fav!!){
            AttractionRepository.getAttraction(attractionRef, object : AttractionRepository.OnAttractionLoadedCallback{
                override fun onAttractionLoaded(attraction: Attraction) {
                    attraction.isFavorite = true
                    (_favorites.value as MutableList<Favorite>?)?.add(attraction)
                    notifyObserver(_favorites)
                }
            })
        }

    }

    private fun initFavorites(){
        if(_favorites.value == null){
            _favorites.value = ArrayList()
        }
    }


    private fun loadUser(){
        userRepository.getUser(object : UserRepository.OnUserCallback{
            // The user is posted first, and purchases and favorites are then requested from that
            // same object.
            override fun onUserLoaded(user: User) {
                _user.postValue(user)
                getPurchases(user.email)
                getFavorites(user)
            }

            override fun onUserError() {
                Log.e("ERROR", "Get User Failed.")
                _error.postValue(true)
            }
        })
    }

    fun signOut(){
        if(prefs.auth_provider == Constants.PROVIDER_FACEBOOK) {
            LoginManager.getInstance().logOut()
        }

        FirebaseAuth.getInstance().signOut()

        // Clears the stored credentials and token and marks the session anonymous, so later reads
        // of prefs find no signed-in account.
        prefs.email = ""
        prefs.user_password = ""
        prefs.is_anonymous = true
        prefs.auth_provider = Constants.PROVIDER_ANONYMOUS
        prefs.token = ""
    }
}
