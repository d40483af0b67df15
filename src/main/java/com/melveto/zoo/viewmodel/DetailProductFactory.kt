/*
 * Builds DetailProductViewModel with the Product it was given, because ViewModels are created
 * through a factory and this one needs a constructor argument. Asking it for any other ViewModel
 * class throws IllegalArgumentException.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melveto.zoo.entities.Product

class DetailProductFactory(val product: Product) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DetailProductViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return DetailProductViewModel(product) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
