/*
 * Shows the shopping cart and runs checkout. The fragment observes ShoppingCartViewModel LiveData
 * to fill a RecyclerView, the item count, the total and a progress bar. A shimmer skeleton covers
 * the list until the first list arrives, and the latest total and cart are kept in fields.
 * Checkout is a chain of callbacks: the pay button asks for valid ticket days, that value opens a
 * validity dialog, and agreeing starts either FirebaseUI sign-in or the payment activity. Sign-in
 * reaches payment through LoginViewModel.isRegistered, and a PAYMENT_SUCCESS result reloads the
 * cart and returns to the tickets screen.
 */
package com.melveto.zoo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ethanhua.skeleton.Skeleton
import com.firebase.ui.auth.AuthMethodPickerLayout
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.databinding.FragmentShoppingCartBinding
import com.melveto.zoo.entities.Cart
import com.melveto.zoo.entities.ShoppingCartItem
import com.melveto.zoo.ui.AdapterShoppingCartItem
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.ui.DialogTicketsValidity
import com.melveto.zoo.ui.ViewPagerAdapter
import com.melveto.zoo.util.Constants
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.viewmodel.LoginViewModel
import com.melveto.zoo.viewmodel.MainViewModel
import com.melveto.zoo.viewmodel.ShoppingCartViewModel
import java.text.DecimalFormat

class FragmentShoppingCart : Fragment() {
    private lateinit var binding: FragmentShoppingCartBinding
    private lateinit var shoppingCartViewModel: ShoppingCartViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var adapterShoppingCartItem: AdapterShoppingCartItem
    /**
     * Written only by the total observer and sent as the TOTAL_AMOUNT extra, so it stays null
     * until the view model emits a first total.
     */
    private var total: Double? = null
    /**
     * Written only by the cart observer and sent under the "cart" extra. Payment started before
     * the first emission sends null.
     */
    private var cart: Cart? = null
    /**
     * Holds the last generic error dialog, so its listener dismisses whichever dialog this field
     * points at when the click happens.
     */
    private lateinit var dialog: DialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes both view models to this fragment, so they are not shared
        // with the activity. The activity-scoped MainViewModel is fetched separately in
        // loginErrorObserver.
        shoppingCartViewModel =
            ViewModelProvider(this).get(ShoppingCartViewModel::class.java)
        loginViewModel =
            ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShoppingCartBinding.inflate(inflater)
        // Lets data binding expressions in the layout observe LiveData for this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        HeaderUtil.setBackNavigation(requireActivity(), binding.root.findViewById<View>(R.id.backButton))
        // The click only requests the valid days. Checkout goes on in the ticketValidDays observer
        // once the view model posts a value.
        binding.payButton.setOnClickListener {
            shoppingCartViewModel.getValidTicketDays()
        }
        // initRecyclerView must run before initViewModel because the skeleton binding reads the
        // lateinit adapterShoppingCartItem and would throw if it were unset.
        initRecyclerView()
        initViewModel()
        return binding.root
    }

    private fun initRecyclerView() {
        // Removing an item hands it to updateCartItem. The view model then reports progress
        // through itemIsBeingRemoved and new contents through shoppingCartItems.
        adapterShoppingCartItem =
            AdapterShoppingCartItem(
                requireContext(),
                AdapterShoppingCartItem.RemoveListener { shoppingCartItem: ShoppingCartItem ->
                    shoppingCartViewModel.updateCartItem(shoppingCartItem)
                })

        with(binding.packages) {
            // Tells the RecyclerView that adapter changes do not change its own size, so it can
            // skip relayout of its parent.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = adapterShoppingCartItem
        }
    }

    private fun initViewModel() {
        // Every observer here is tied to viewLifecycleOwner, so each one is removed when the view
        // is destroyed and is not doubled when onCreateView runs again.
        shoppingCartViewModel.total.observe(
            viewLifecycleOwner,
            object : Observer<Double?> {
                @SuppressLint("SetTextI18n")
                override fun onChanged(newTotal: Double?) {
                    total = newTotal
                    // Scales the limit down by 100 before comparing, so 500000 allows totals up to
                    // 5000. The total must not be null here. The label always shows the total;
                    // over the limit, the limit is also shown in a dialog.
                    binding.total.text = getString(
                        R.string.price_formatted,
                        DecimalFormat("#,##0.00").format(newTotal)
                    )
                    if (total!! > prefs.max_transaction_value / 100) {
                        val errorTitle = getString(R.string.generic_error_title)
                        DialogGenericError.newInstance(
                            errorTitle,
                            getString(R.string.max_amount_cart_message) +
                                    prefs.max_transaction_value / 100
                        ).show(childFragmentManager, null)
                    }
                }
            })

        shoppingCartViewModel.cart.observe(
            viewLifecycleOwner,
            object : Observer<Cart?> {
                override fun onChanged(cart: Cart?) {
                    this@FragmentShoppingCart.cart = cart
                }
            })

        // The skeleton replaces the real adapter until the first shoppingCartItems emission hides
        // it. An empty list also hides it and shows "0".
        val skeletonScreen = Skeleton.bind(binding.packages)
            .adapter(adapterShoppingCartItem)
            .shimmer(true)
            .load(R.layout.item_skeleton_package)
            .show()

        shoppingCartViewModel.shoppingCartItems.observe(
            viewLifecycleOwner,
            object : Observer<List<ShoppingCartItem>> {
                override fun onChanged(shoppingCartItems: List<ShoppingCartItem>) {
                    adapterShoppingCartItem.submitList(shoppingCartItems)
                    skeletonScreen.hide()
                    // Counts list entries, not quantities inside an entry.
                    binding.productsQty.text = shoppingCartItems.size.toString()
                }
            })

        shoppingCartViewModel.itemIsBeingRemoved.observe(
            viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(isBeingRemoved: Boolean) {
                    if (isBeingRemoved) {
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            })

        shoppingCartViewModel.error.observe(
            viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(error: Boolean) {
                    if (error) {
                        // DialogFragment.show throws IllegalStateException after the state is
                        // saved, so the failure is printed instead of crashing.
                        try {
                            DialogGenericError.newInstance(
                                getString(R.string.error_dialog_cart_title),
                                getString(R.string.error_dialog_cart_msg))
                                .show(childFragmentManager, "Error Cart")
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            })

        shoppingCartViewModel.ticketValidDays.observe(
            viewLifecycleOwner,
            object : Observer<Long> {
                override fun onChanged(validDays: Long) {
                    try {
                        DialogTicketsValidity.newInstance(validDays, object: DialogTicketsValidity.Listener {
                            override fun onAgree() {
                                val auth = FirebaseAuth.getInstance()
                                // The user's state is read once reload() has finished, so a
                                // recent email verification counts.
                                (auth.currentUser?.reload() ?: Tasks.forResult<Void>(null)).addOnCompleteListener {
                                    var verified = false
                                    if (auth.currentUser != null) {
                                        // && binds tighter than ||, so the user counts as verified
                                        // with a verified email, or with any provider other than
                                        // "anonymous" and "user".
                                        verified = auth.currentUser!!.isEmailVerified ||
                                            prefs.auth_provider != Constants.PROVIDER_ANONYMOUS &&
                                            prefs.auth_provider != Constants.PROVIDER_USER
                                    }
                                    // The is_anonymous pref wins over verification. For example,
                                    // an anonymous pref with a verified email still leads to
                                    // sign-in.
                                    if (prefs.is_anonymous || !verified ) {
                                        startSignInProcess()
                                    } else {
                                        startPaymentProcess()
                                    }
                                }
                            }

                        }).show(childFragmentManager, null)
                    } catch (exception: Exception){
                        // Any failure to show the dialog is only logged, so the checkout flow
                        // simply stops.
                        Log.e("ERROR", "Error showing the Tickets Validity Dialog")
                    }
                }
            })

        // Both observers are property initializers declared further down. They are built during
        // construction, so they are set before onCreateView gets here.
        loginViewModel.isRegistered.observe(viewLifecycleOwner, registerObserver)
        loginViewModel.hasLoginError.observe(viewLifecycleOwner, loginErrorObserver)
    }

    // Pops the back stack until a FragmentTickets is on top
    private fun popBackStack() {
        // popBackStack only enqueues each pop, so the list read here stays the same during the
        // loop. It is walked by index i from the top, with one pop for each fragment above the
        // topmost FragmentTickets.
        val manager = requireFragmentManager()
        val fragments = manager.fragments
        var found = false
        var i = fragments.size - 1
        while (!found) {
            if (fragments[i] is FragmentTickets) {
                found = true
            } else {
                i--
                manager.popBackStack()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any activity result carrying PAYMENT_SUCCESS (99)
        // reloads the cart, switches the pager to the Products tab and pops back to the tickets
        // screen. The host must be ActivityMain or the cast throws.
        if (resultCode == PAYMENT_SUCCESS) {
            shoppingCartViewModel.getShoppingCartItemsFromDatabase()
            (activity as ActivityMain).setCurrentPagerItem(ViewPagerAdapter.ViewPagerMenu.Products.ordinal)
            popBackStack()
        }
    }

    /**
     * Activity result launchers must be registered before the fragment is created, which a
     * property initializer guarantees.
     */
    private val signInLauncher =
        registerForActivityResult(
            FirebaseAuthUIActivityResultContract()
        ) { res -> onSignInResult(res) }

    @SuppressLint("SwitchIntDef")
    internal fun startSignInProcess() {
        // Maps the Google and Facebook buttons of custom_auth_layout to the two providers listed
        // below.
        val customLayout = AuthMethodPickerLayout.Builder(R.layout.custom_auth_layout)
            .setGoogleButtonId(R.id.google_login)
            .setFacebookButtonId(R.id.facebook_login)
            .build()
        val providers = arrayListOf(
            AuthUI.IdpConfig.GoogleBuilder().build(),
            AuthUI.IdpConfig.FacebookBuilder().build()
        )
        // Create and launch sign-in intent
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAuthMethodPickerLayout(customLayout)
            .setTheme(R.style.MaterialComponents_FullScreen)
            .setAvailableProviders(providers)
            .build()
        // The outcome comes back through onSignInResult.
        signInLauncher.launch(signInIntent)
    }

    internal fun startPaymentProcess() {
        val paymentIntent = Intent(context, ActivityPaymentCapture::class.java)
        paymentIntent.putExtra(Constants.TOTAL_AMOUNT, total)
        paymentIntent.putExtra("cart", cart)
        // Started with PAYMENT_ACTIVITY_REQUEST, so its result arrives in onActivityResult.
        startActivityForResult(paymentIntent, PAYMENT_ACTIVITY_REQUEST)
    }

    /**
     * Handles a PAYMENT_SUCCESS result the same way onActivityResult does, for activities started
     * through this launcher.
     */
    private val paymentCaptureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == PAYMENT_SUCCESS) {
            shoppingCartViewModel.getShoppingCartItemsFromDatabase()
            (activity as ActivityMain).setCurrentPagerItem(ViewPagerAdapter.ViewPagerMenu.Products.ordinal)
            popBackStack()
        }
    }

    private fun onSignInResult(result: FirebaseAuthUIAuthenticationResult) {
        val response = result.idpResponse
        // Any result other than RESULT_OK, including the user backing out of the picker, shows the
        // generic error. A success passes the IdP response on, and LoginViewModel answers through
        // isRegistered and hasLoginError.
        if (result.resultCode == Activity.RESULT_OK) {
            loginViewModel.handleSignInResponse(response)
        } else {
            showGenericError()
        }
    }

    private fun showGenericError() {
        // The field is assigned before show, so it is set by the time the listener can fire.
        dialog = DialogGenericError.newInstance(
            DialogGenericError.ErrorKind.General,
            object : DialogGenericError.Listener {
                override fun onClick() {
                    dialog.dismiss()
                }
            }
        )
        dialog.show(
            childFragmentManager, getString(R.string.dialog_error_tag)
        )
    }

    /**
     * Completes the sign-in path: a registered user goes straight to payment, anything else gets
     * the generic error dialog.
     */
    private val registerObserver: Observer<Boolean> = Observer { isRegistered ->
        if (isRegistered) {
            startPaymentProcess()
        } else {
            showGenericError()
        }
    }

    /**
     * After a login without error, a non-anonymous pref updates the activity-scoped MainViewModel,
     * so screens sharing it see the new state and the cart items.
     */
    private val loginErrorObserver: Observer<Boolean> = Observer { hasLoginError ->
        if (!hasLoginError) {
            if (!prefs.is_anonymous) {
                val viewModel =
                    ViewModelProvider(requireActivity())[MainViewModel::class.java]
                viewModel.setIsNotAnonymous()
                viewModel.setShoppingCartItems()
            }
        }
    }

    companion object {
        /**
         * The payment activity must return this result code for the cart to be reloaded.
         */
        private const val PAYMENT_SUCCESS = 99
        /**
         * Passed to startActivityForResult, but the result handling never compares against it.
         */
        private const val PAYMENT_ACTIVITY_REQUEST = 2300
    }
}
