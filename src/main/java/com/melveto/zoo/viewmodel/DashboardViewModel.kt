/*
 * Loads the attractions, tips and products for the dashboard once, when the ViewModel is created,
 * and exposes each through read-only LiveData. Attractions and products grow by one item per
 * repository callback: each callback adds to a list owned by that load and posts the same list
 * again, so observers see it fill in step by step. Tips keep only the latest Tip delivered.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Product
import com.melveto.zoo.entities.Tip
import com.melveto.zoo.repositories.AttractionRepository
import com.melveto.zoo.repositories.ProductRepository
import com.melveto.zoo.repositories.TipRepository

class DashboardViewModel : ViewModel() {

    private val _attractions: MutableLiveData<List<Attraction>> = MutableLiveData()
    val attractions: LiveData<List<Attraction>>
        get() = _attractions

    private val _tips: MutableLiveData<Tip> = MutableLiveData()
    val tips: LiveData<Tip>
        get() = _tips

    private val _products: MutableLiveData<List<Product>> = MutableLiveData()
    val products: LiveData<List<Product>>
        get() = _products

    init {
        loadAttractions()
        loadTips()
        loadProducts()
    }

    private fun loadAttractions() {
        // The null check skips a load only when a value is already set. Called from init it always
        // passes, because nothing has been posted yet.
        if (_attractions.value == null) {
            val myAttractions = arrayListOf<Attraction>()
            AttractionRepository.getAttractions(object :
                AttractionRepository.OnAttractionLoadedCallback {
                override fun onAttractionLoaded(attraction: Attraction) {
                    // The same ArrayList instance is posted every time, so an observer that kept
                    // an earlier reference also sees later additions. With three callbacks, for
                    // example, three posts are made. postValue may merge posts that arrive before
                    // the main thread runs.
                    myAttractions.add(attraction)
                    _attractions.postValue(myAttractions)
                }
            })
        }
    }

    private fun loadTips() {
        if (_tips.value == null) {
            TipRepository.getTips(object : TipRepository.OnTipLoadedCallback {
                override fun onTipLoaded(tip: Tip) {
                    _tips.postValue(tip)
                }
            })
        }
    }

    private fun loadProducts() {
        if (_products.value == null) {
            val myProducts = arrayListOf<Product>()
            ProductRepository.getProducts(object :
                ProductRepository.OnProductLoadedCallback {
                override fun onProductLoaded(product: Product) {
                    myProducts.add(product)
                    _products.postValue(myProducts)
                }
            })
        }
    }
}
