/*
 * Loads the product catalogue and the signed-in user's still-valid tickets, both at construction.
 * Tickets are fetched by the email in prefs and filtered to those whose valid date is after today;
 * anonymous sessions get an empty list. Products arrive one at a time into a growing list.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melveto.zoo.entities.Product
import com.melveto.zoo.entities.Purchase
import com.melveto.zoo.prefs
import com.melveto.zoo.repositories.ProductRepository
import com.melveto.zoo.repositories.PurchaseRepository

import org.joda.time.LocalDate

class ProductsViewModel : ViewModel() {

    private val purchaseRepository = PurchaseRepository()
    private val _products = MutableLiveData<List<Product>>()
    val products : LiveData<List<Product>>
        get() = _products

    private val _purchases = MutableLiveData<List<Purchase>>()
    val purchases : LiveData<List<Purchase>>
        get() = _purchases

    init {
        loadProducts()
        getTickets()
    }

    fun getTickets()
    {
        // An anonymous session gets an empty list. A non-anonymous session with no stored email
        // posts nothing, so purchases keeps its previous value.
        if(!prefs.is_anonymous)
        {
            val email = prefs.email
            if(email != null)
            {
                purchaseRepository.getPurchaseHistory(email, object : PurchaseRepository.OnPurchaseHistoryCallback
                {
                    override fun onPurchaseHistoryLoaded(purchaseHistory: List<Purchase>) {
                        val now = LocalDate()
                        // Only the tickets whose valid date is still ahead are shown.
                        val activeTickets = purchaseHistory.filter { it.validLocalDate!!.isAfter(now) }
                        _purchases.postValue(activeTickets)
                    }
                })
            }
        }
        else
        {
            _purchases.postValue(listOf())
        }
    }
    private fun loadProducts() {
        if(_products.value == null) {
            // The same list instance is re-posted after each product, so observers see it grow one
            // item at a time.
            val myProducts = mutableListOf<Product>()
            ProductRepository.getProducts(object : ProductRepository.OnProductLoadedCallback {
                override fun onProductLoaded(product: Product) {
                    myProducts.add(product)
                    _products.postValue(myProducts)
                }
            })
        }
    }
}
