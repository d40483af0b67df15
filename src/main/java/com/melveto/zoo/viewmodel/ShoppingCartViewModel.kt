/*
 * Builds the shopping-cart screen state from two cart reads started in init. A realtime
 * subscription keeps the raw Cart, and a one-time read expands each cart package into one
 * ShoppingCartItem per ticket, from which the total price is derived. Removing a ticket updates
 * the stored cart through CartRepository; once that reports success, the item is dropped from the
 * local list and the list is posted again, with itemIsBeingRemoved true in between. The error flag
 * is shared: each realtime cart load posts false and a failed ticket-validity lookup posts true,
 * so whichever arrives last wins.
 */
package com.melveto.zoo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.Kind
import com.melveto.zoo.entities.Product
import com.melveto.zoo.entities.ShoppingCartItem
import com.melveto.zoo.repositories.CartRepository
import com.melveto.zoo.repositories.ConfigurationRepository
import com.melveto.zoo.repositories.ProductRepository

class ShoppingCartViewModel : ViewModel() {
    /**
     * Source of the ids handed out by getId; it only grows, so ids within one view model are
     * distinct.
     */
    private var idCounter = 0

    private var repoCart = CartRepository()
    private val _itemIsBeingRemoved = MutableLiveData<Boolean>()
    val itemIsBeingRemoved: LiveData<Boolean>
        get() = _itemIsBeingRemoved

    internal val _shoppingCartItems = MutableLiveData<List<ShoppingCartItem>>()
    val shoppingCartItems: LiveData<List<ShoppingCartItem>>
        get() = _shoppingCartItems

    /**
     * Adds the adult price for Adult items and the kid price for Kid items; two adults at 10.0
     * plus one kid at 5.0 give 25.0. Transformations.map recomputes only while total is observed,
     * and a null price throws through !!.
     */
    private val _total =
        Transformations.map(_shoppingCartItems) { shoppingCartItems ->
            shoppingCartItems.sumOf { shoppingCartItem ->
                when(shoppingCartItem.kind){
                    Kind.Adult -> {
                        return@sumOf shoppingCartItem.adultPrice!!
                    }
                    Kind.Kid -> {
                        return@sumOf shoppingCartItem.kidPrice!!
                    }
                }
            }
        }

    val total: LiveData<Double>
        get() = _total

    private val _cart = MutableLiveData<Cart>()
    val cart: LiveData<Cart>
        get() = _cart

    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean>
        get() = _error

    private val _ticketValidDays = MutableLiveData<Long>()
    val ticketValidDays: LiveData<Long>
        get() = _ticketValidDays

    init {
        loadCart()
        getShoppingCartItemsFromDatabase()
    }

    private fun loadCart() {
        repoCart.getCartRealtime(object : CartRepository.OnCartLoadedCallback {
            override fun onCartLoaded(cart: Cart) {
                _cart.postValue(cart)
                // The cart loaded: an empty one is no error (an anonymous visitor's cart starts
                // empty and empties again when its last ticket is removed).
                _error.postValue(false)
            }
        })
    }


    /**
     * An empty package list posts an empty list at once, so observers still get a value and the
     * total becomes 0.0. Otherwise one product request starts per package, all adding into the
     * same list, so items appear in the order the products arrive.
     */
    fun getShoppingCartItemsFromDatabase() {
        repoCart.getCart(object: CartRepository.OnCartLoadedCallback{
            override fun onCartLoaded(cart: Cart) {
                val shoppingCartItems = ArrayList<ShoppingCartItem>()
                if (cart.packages!!.size.equals(0)) {
                    _shoppingCartItems.postValue(shoppingCartItems)
                } else {
                    cart.packages!!.forEach { cartPackage ->
                        ProductRepository.getProduct(object : ProductRepository.OnProductLoadedCallback {
                            override fun onProductLoaded(product: Product) {
                                // A package with amount_adult 2 and amount_kid 1 adds Adult,
                                // Adult, then Kid with consecutive ids. The list is posted after
                                // every add, and since postValue keeps only the latest pending
                                // value, observers may miss intermediate sizes.
                                for (i in 0 until cartPackage.amount_adult!!) {
                                    shoppingCartItems.add(
                                        ShoppingCartItem(
                                            getId(),
                                            product.image,
                                            Kind.Adult,
                                            product.id,
                                            product.adult!!.price,
                                            product.kid!!.price
                                        ),
                                    )
                                    _shoppingCartItems.postValue(shoppingCartItems)
                                }
                                for (i in 0 until cartPackage.amount_kid!!) {
                                    shoppingCartItems.add(
                                        ShoppingCartItem(
                                            getId(),
                                            product.image,
                                            Kind.Kid,
                                            product.id,
                                            product.adult!!.price,
                                            product.kid!!.price
                                        )
                                    )
                                    _shoppingCartItems.postValue(shoppingCartItems)
                                }
                            }
                        }, cartPackage.name!!)
                    }
                }
            }
        })
    }

    /**
     * Returns the counter and then increments it, so the first call gives 0, the next 1.
     */
    internal fun getId(): Int {
        return idCounter++
    }

    /**
     * The removal flag is posted true before the repository call and false only inside
     * onPackageRemoved. The repository receives the item's name and kind with a count of 1.
     */
    fun updateCartItem(shoppingCartItem: ShoppingCartItem) {
        _itemIsBeingRemoved.postValue(true)

        repoCart.updateCartContent(object: CartRepository.OnCartPackageRemoved{
            override fun onPackageRemoved() {
                // Copies the current list before removing, so a new list instance is posted;
                // remove drops only the first element equal to the given item.
                val shoppingCartList = _shoppingCartItems.value?.toMutableList() ?: mutableListOf()
                shoppingCartList.remove(shoppingCartItem)
                _shoppingCartItems.postValue(shoppingCartList)
                _itemIsBeingRemoved.postValue(false)
            }

        }, shoppingCartItem.name, shoppingCartItem.kind, 1)
    }

    /**
     * Not started by init, so a caller must invoke it. Success posts the day count; failure sets
     * the shared error flag to true.
     */
    fun getValidTicketDays(){
        ConfigurationRepository.getTicketValidDays(object : ConfigurationRepository.OnValidTicketsDaysCallback{
            override fun onValidTicketDaysLoaded(days: Long) {
                _ticketValidDays.postValue(days)
            }

            override fun onValidTicketDayError() {
                _error.postValue(true)
            }
        })
    }

}
