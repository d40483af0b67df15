package com.melveto.zoo.repositories

import android.util.Log
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.Kind
import com.melveto.zoo.entities.Package
import com.melveto.zoo.entities.PackageCart
import com.melveto.zoo.entities.PackageCartRequest
import com.melveto.zoo.networking.OkHttpRequest
import com.melveto.zoo.prefs
import com.melveto.zoo.util.Api
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.FirebaseInjection
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject

/**
 * The visitor's cart lives in the "cart" field of their user document (users/{email}). It is read
 * from Firestore and changed only through the backend (user/cart), which writes that document.
 */
class CartRepository {

    private val request = OkHttpRequest(OkHttpClient())

    interface OnCartReadyCallback {
        fun onPackageAdded(packages: Int)
        fun onError()
    }

    interface OnCartLoadedCallback {
        fun onCartLoaded(cart: Cart)
    }

    interface OnCartPackageRemoved {
        fun onPackageRemoved()
    }

    /**
     * Adds tickets of one product; onPackageAdded gets the number of packages in the cart.
     */
    fun addToCart(cb: OnCartReadyCallback, idProduct: String?, adults: Int, kids: Int) {
        val body = PackageCartRequest(PackageCart(idProduct, idProduct, adults, kids))
        request.POST(Api.CART.url, prefs.token!!, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("CartRepository", "addToCart", e)
                cb.onError()
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string() }
                // The backend answers the number of packages now in the cart.
                if (response.isSuccessful) cb.onPackageAdded(JSONObject(body!!).optInt("packages")) else cb.onError()
            }
        })
    }

    /**
     * Removes [qty] tickets of the given kind of the product [name]; the removal shows in the
     * user document, so realtime listeners see it too.
     */
    fun updateCartContent(cb: OnCartPackageRemoved, name: String?, kind: Kind, qty: Int) {
        val adults = if (kind == Kind.Adult) qty else 0
        val body = PackageCartRequest(PackageCart(name, name, adults, qty - adults))
        request.DELETE(Api.CART.url, prefs.token!!, body, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("CartRepository", "updateCartContent", e)
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                if (response.isSuccessful) cb.onPackageRemoved()
            }
        })
    }

    /**
     * One-shot read of the cart; a visitor without a cart gets an empty one.
     */
    fun getCart(cb: OnCartLoadedCallback) {
        userDocument().get()
            .addOnSuccessListener { cb.onCartLoaded(cartOf(it)) }
            .addOnFailureListener { Log.e("CartRepository", "getCart", it) }
    }

    /**
     * Calls back with the cart now and again on every change of the user document. Once the visitor
     * has signed in with another account (whose document then holds the cart), it follows that one.
     */
    fun getCartRealtime(cb: OnCartLoadedCallback) {
        val email = prefs.email
        var registration: ListenerRegistration? = null
        registration = userDocument().addSnapshotListener { snapshot, e ->
            if (e != null) return@addSnapshotListener
            if (prefs.email != email) {
                registration?.remove()
                getCartRealtime(cb)
                return@addSnapshotListener
            }
            cb.onCartLoaded(cartOf(snapshot))
        }
    }

    private fun userDocument() = FirebaseFirestore.getInstance().also { FirebaseInjection.setSettings(it) }
        .collection(Constants.COLLECTION_USERS).document(prefs.email!!)

    /**
     * The stored cart is {packages: [{amount_adult, amount_kid, name}]}, read as toObject would
     * (a missing count is 0); packages is never null here.
     */
    private fun cartOf(snapshot: DocumentSnapshot?): Cart {
        val packages = ArrayList<Package>()
        ((snapshot?.get("cart") as? Map<*, *>)?.get("packages") as? List<*>)?.forEach {
            val p = it as? Map<*, *> ?: return@forEach
            packages.add(Package((p["amount_adult"] as? Number)?.toInt() ?: 0, (p["amount_kid"] as? Number)?.toInt() ?: 0, p["name"] as? String))
        }
        return Cart(packages)
    }
}
