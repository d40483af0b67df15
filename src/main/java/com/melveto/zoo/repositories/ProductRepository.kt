package com.melveto.zoo.repositories

import com.google.firebase.firestore.FirebaseFirestore
import com.melveto.zoo.entities.Product
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection

class ProductRepository {

    interface OnProductLoadedCallback {
        fun onProductLoaded(product: Product)
    }

    companion object {

        /**
         * Gets the products that were created in the database.
         *
         * @param onProductLoadedCallback Interface used to notify the result of the get products request.
         */
        fun getProducts(onProductLoadedCallback: OnProductLoadedCallback){
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            // All products are fetched and filtered on active here. The callback fires once per
            // active product, not once per list.
            db.collection(Constants.COLLECTION_PRODUCTS)
                .get()
                .addOnSuccessListener { documents ->
                    for (document in documents) {
                        val product: Product = document.toObject(Product::class.java)
                        // The id is taken from the document ID, not from a stored field, so it is
                        // set after mapping.
                        product.id = document.id
                        if (product.active == true) {
                            onProductLoadedCallback.onProductLoaded(product)
                        }
                    }
                }
                .addOnFailureListener {
                }
        }

        /**
         * Gets a product from the database using its name.
         *
         * @param onProductLoadedCallback Interface used to notify the result of the get product request.
         * @param name The name of the product that is going to be retrieved from the database.
         */
        fun getProduct(onProductLoadedCallback: OnProductLoadedCallback, name: String) {
            val db = FirebaseFirestore.getInstance()
            FirebaseInjection.setSettings(db)

            // The document ID is the name passed in. Unlike getProducts, this result is not
            // filtered on active.
            db.collection(Constants.COLLECTION_PRODUCTS)
                .document(name)
                .get()
                .addOnSuccessListener { document ->
                    val product = document.toObject(Product::class.java)
                    // A name with no product document gives no callback.
                    if (product != null) {
                        product.id = document.id
                        onProductLoadedCallback.onProductLoaded(product)
                    }
                }
                .addOnFailureListener {
                }
        }

    }

}
