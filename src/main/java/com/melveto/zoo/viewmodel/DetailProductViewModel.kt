/*
 * Backs a product detail screen. It loads the attractions tied to one product, keeps adult and kid
 * counts, and sends those counts to the cart. The counts start at 0 in init and change only
 * through setValue, which keeps them non-null for the !! reads. addToCart sets
 * productsAreBeingAdded to true, and the cart callback sets it back to false on success or error,
 * so observers can tell when a request is in flight.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Product
import com.melveto.zoo.repositories.AttractionRepository
import com.melveto.zoo.repositories.CartRepository

class DetailProductViewModel(private val product: Product) : ViewModel() {

    private val _attractions: MutableLiveData<List<Attraction>> = MutableLiveData()
    val attractions: LiveData<List<Attraction>>
        get() = _attractions

    private var repoCart: CartRepository = CartRepository()

    private val _productsAreBeingAdded: MutableLiveData<Boolean> = MutableLiveData()
    val productsAreBeingAdded: LiveData<Boolean>
        get() = _productsAreBeingAdded

    private val _kidProductsQty: MutableLiveData<Int> = MutableLiveData()
    val kidProductsQty: LiveData<Int>
        get() = _kidProductsQty

    private val _adultProductsQty: MutableLiveData<Int> = MutableLiveData()
    val adultProductsQty: LiveData<Int>
        get() = _adultProductsQty

    init {
        loadAttractions()
        _kidProductsQty.value = 0
        _adultProductsQty.value = 0
    }

    fun addKidProduct() {
        _kidProductsQty.value = _kidProductsQty.value?.plus(1)
    }

    fun addAdultProduct() {
        _adultProductsQty.value = _adultProductsQty.value?.plus(1)
    }

    /**
     * A count never drops below 0. For example, 1 becomes 0 on a decrease, and a further decrease
     * at 0 is ignored.
     */
    fun decreaseKidProduct() {
        if (_kidProductsQty.value!! > 0) {
            _kidProductsQty.value = _kidProductsQty.value?.minus(1)
        }
    }

    fun decreaseAdultProduct() {
        if (_adultProductsQty.value!! > 0) {
            _adultProductsQty.value = _adultProductsQty.value?.minus(1)
        }
    }

    private fun loadAttractions() {
        if (_attractions.value == null) {
            val myAttractions = arrayListOf<Attraction>()
            // Unlike the dashboard load, the product is passed to the repository. Each callback
            // adds to one list and posts that list again.
            AttractionRepository.getAttractions(product, object : AttractionRepository.OnAttractionLoadedCallback {
                override fun onAttractionLoaded(attraction: Attraction) {
                    myAttractions.add(attraction)
                    _attractions.postValue(myAttractions)
                }
            })
        }
    }

    /**
     * Both outcomes end the busy state. The package count from onPackageAdded is dropped, so
     * observers learn only that the request finished.
     */
    private val onDataReadyCallback = object : CartRepository.OnCartReadyCallback {
        override fun onPackageAdded(packages: Int) {
            _productsAreBeingAdded.postValue(false)
        }

        override fun onError() {
            _productsAreBeingAdded.postValue(false)
        }
    }

    fun addToCart(idProduct: String?) {
        _productsAreBeingAdded.postValue(true)
        // The adult count is passed before the kid count, in that argument order. Both are read at
        // the moment of the call, so later changes to the counts do not alter a request already
        // sent.
        repoCart.addToCart(
            onDataReadyCallback,
            idProduct,
            _adultProductsQty.value!!,
            _kidProductsQty.value!!
        )
    }
}
