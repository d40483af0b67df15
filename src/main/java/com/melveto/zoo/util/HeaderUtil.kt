/*
 * Wires the header controls of a screen (cart button, profile button, back button) to shared cart
 * state and to fragment navigation. Each public setter combines the private helpers: one observes
 * the activity-scoped MainViewModel's shoppingCartHasItems LiveData, and others set click
 * listeners that open a fragment through ActivityMain.openFragment or pop the fragment back stack.
 * The observers are bound to the given lifecycleOwner. The listeners cast the activity to
 * ActivityMain only when clicked. setProfileButtonVisibility separately ties the profile button to
 * the anonymous-user state and loads the user's photo into it with Glide.
 */
package com.melveto.zoo.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.ActivityMain
import com.melveto.zoo.FragmentProfile
import com.melveto.zoo.FragmentShoppingCart
import com.melveto.zoo.viewmodel.MainViewModel
import com.melveto.zoo.views.CartButton

/**
 * Holds no state; every member sits in the companion object, so callers use
 * HeaderUtil.setMainHeader(...) without creating an instance.
 */
class HeaderUtil {

    companion object {

        /**
         * Displays [CartButton] and [ProfileButton] observing changes in [MainViewModel]
         */
        fun setMainHeader(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            cartButton: CartButton,
            profileButton: ImageButton
        ) {
            // The cart state comes from the view model owned by the activity, so every fragment
            // header in the same activity shows the same cart status.
            setCartObservation(activity, lifecycleOwner, cartButton)
            setNavigationToShoppingCart(activity, cartButton)
            // Only the click target is set here; whether the profile button is shown is decided by
            // setProfileButtonVisibility, which callers invoke on their own.
            setNavigationToProfile(activity, profileButton)
        }

        /**
         * Displays [CartButton] observing changes in [MainViewModel]
         */
        fun setMapHeader(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            cartButton: CartButton,
            profileButton: ImageButton
        ) {
            setCartObservation(activity, lifecycleOwner, cartButton)
            setNavigationToShoppingCart(activity, cartButton)
            // GONE rather than INVISIBLE, so the hidden profile button takes no space in the
            // header layout.
            profileButton.visibility = View.GONE
        }

        /**
         * Displays [CartButton] and [BackButton] observing changes in [MainViewModel]
         */
        fun setDetailHeader(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            cartButton: CartButton,
            backButton: ImageButton
        ) {
            setCartObservation(activity, lifecycleOwner, cartButton)
            setNavigationToShoppingCart(activity, cartButton)
            setBackNavigation(activity, backButton)
        }

        /**
         * Touches no view model, so no lifecycleOwner is needed; only the back listener is
         * attached.
         */
        fun setDetailHeaderOnlyBack(
            activity: FragmentActivity,
            backButton: ImageButton
        ) {
            setBackNavigation(activity, backButton)
        }

        /**
         * Displays [CartButton] and [BackButton], observing changes in [MainViewModel]
         */
        fun setDetailHeader(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            cartButton: CartButton,
            backButton: View,
            onShoppingCartHasItems: (hasItems: Boolean) -> Unit
        ) {
            // Unlike the other overload, cartButton.hasItems is never set here; each emitted
            // Boolean goes to the caller's callback, which decides how to draw the cart state.
            setShoppingCartHasItems(activity, lifecycleOwner, onShoppingCartHasItems)
            setNavigationToShoppingCart(activity, cartButton)
            setBackNavigation(activity, backButton)
        }

        /**
         * Listens empty/non-empty status of [ShoppingCartItem]
         */
        private fun setCartObservation(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            cartButton: CartButton
        ) {
            // ViewModelProviders.of(activity) returns the instance kept in the activity's
            // ViewModelStore, so this fragment and others in the same activity read one shared
            // cart state.
            val viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)
            // Updates arrive only while lifecycleOwner is at least started, and the observer is
            // removed when it is destroyed; calling this twice with the same owner adds a second
            // observer.
            viewModel.shoppingCartHasItems.observe(lifecycleOwner, Observer<Boolean> { hasItems ->
                cartButton.hasItems = hasItems
            })
        }

        private fun setShoppingCartHasItems(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            onShoppingCartHasItems: (hasItems: Boolean) -> Unit
        ) {
            val viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)
            viewModel.shoppingCartHasItems.observe(lifecycleOwner, Observer<Boolean> { hasItems ->
                onShoppingCartHasItems(hasItems)
            })
        }

        /**
         * Opens [FragmentShoppingCart]
         */
        private fun setNavigationToShoppingCart(activity: Activity, cartButton: View) {
            // A new FragmentShoppingCart is built on each click, not when the listener is set. The
            // activity must be an ActivityMain, or the cast throws when the button is clicked.
            cartButton.setOnClickListener {
                val fragment = FragmentShoppingCart()
                (activity as ActivityMain).openFragment(fragment)
            }
        }

        /**
         * Goes back one fragment in the back stack.
         */
        fun setBackNavigation(activity: FragmentActivity, backButton: View) {
            backButton.setOnClickListener {
                // popBackStack is queued rather than run at once; with an empty back stack nothing
                // is popped.
                activity.supportFragmentManager.popBackStack()
            }
        }

        /**
         * Opens [FragmentProfile]
         */
        private fun setNavigationToProfile(activity: Activity, profileButton: ImageButton) {
            profileButton.setOnClickListener {
                val fragment = FragmentProfile()
                (activity as ActivityMain).openFragment(fragment)
            }
        }

        /**
         * Shows the profile button only for non-anonymous users with a verified email,
         * and loads the user's profile photo into it when one exists.
         */
        fun setProfileButtonVisibility(
            activity: FragmentActivity,
            lifecycleOwner: LifecycleOwner,
            profileButton: ImageButton
        ) {

            val viewModel = ViewModelProviders.of(activity).get(MainViewModel::class.java)

            // Each emission of isAnonymous() recomputes visibility and requests the photo again.
            viewModel.isAnonymous().observe(lifecycleOwner, Observer<Boolean> { anonymous ->

                profileButton.visibility = if (!anonymous && Utils.verifyEmail())
                    // Both conditions must hold: for example, a signed-in user whose email check
                    // fails still gets GONE.
                    View.VISIBLE
                else
                    View.GONE

                //Displays the user profile image if it exists
                val firebaseAuth = FirebaseAuth.getInstance()
                // The photo URL is read from FirebaseAuth at the time of each emission, not from
                // the view model; with no signed-in user or no photo it is null and the button
                // image is left unchanged.
                val photoUrl = firebaseAuth.currentUser?.photoUrl
                if (photoUrl != null) {
                    // Glide.with(activity) ties the request to the activity's lifecycle, and
                    // circleCropTransform crops the bitmap to a circle before it reaches the
                    // target.
                    Glide.with(activity)
                        .asBitmap()
                        .load(photoUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(object : CustomTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                // The exception is logged, so a failure to set the bitmap does not
                                // crash the header.
                                try {
                                    profileButton.setImageBitmap(resource)
                                } catch (e: Exception) {
                                    Log.e("ERR", "Error loading bitmap profile in the header.")
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }

            })
        }
    }
}
