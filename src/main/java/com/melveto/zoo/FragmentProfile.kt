/*
 * Shows the signed-in user's profile, avatar and two tabbed lists (purchase packages and
 * favourites) that share one placeholder area, and offers sign-out. ProfileViewModel supplies
 * user, packages, favorites and error LiveData, and each user emission asks for purchases by that
 * user's email. Sign-out disables the screen, marks the activity model anonymous and starts an
 * anonymous login. The LoginViewModel registration observer then re-enables the screen and leaves
 * it once registration succeeds. The activity's bottom navigation is hidden while this view exists
 * and shown again in onDestroyView.
 */
package com.melveto.zoo

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.auth.FirebaseAuth
import com.melveto.zoo.databinding.FragmentProfileBinding
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Favorite
import com.melveto.zoo.entities.Purchase
import com.melveto.zoo.entities.User
import com.melveto.zoo.ui.AdapterFavorite
import com.melveto.zoo.ui.AdapterPurchaseHistoryItem
import com.melveto.zoo.ui.DialogGenericError
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.ViewsUtilities
import com.melveto.zoo.viewmodel.LoginViewModel
import com.melveto.zoo.viewmodel.MainViewModel
import com.melveto.zoo.viewmodel.ProfileViewModel
import com.melveto.zoo.views.CartButton
import com.melveto.zoo.views.CustomTabLayoutView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Acts as its own tab listener: binding.tabs calls onNavigationItemSelected, which swaps which
 * list and placeholder are visible.
 */
class FragmentProfile: Fragment(), CustomTabLayoutView.OnNavigationItemSelectedListener {

    /**
     * Scoped to this fragment and created in onCreate, so it exists before onCreateView wires
     * observers to it.
     */
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: FragmentProfileBinding

    private lateinit var viewsUtilities: ViewsUtilities

    private lateinit var adapterPurchase: AdapterPurchaseHistoryItem
    private lateinit var adapterFavorite: AdapterFavorite

    /**
     * Null means no package emission has arrived yet, and the packages observer reads it as that
     * flag. The crossfade methods treat null the same as an empty list.
     */
    private var currentPurchaseHistory: List<Purchase.Package>? = null
    /**
     * Stays null until the first favourites emission, and crossfadeToFavorites shows the
     * placeholder while it is null or empty.
     */
    private var currentFavoriteList: List<Favorite>? = null


    companion object {
        fun newInstance() = FragmentProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)

        viewsUtilities = ViewsUtilities(context!!)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as ActivityMain).hideBottomNavigationBar()

        binding = FragmentProfileBinding.inflate(inflater, container, false)

        // The progress overlay stays hidden until sign-out shows it, and the registration observer
        // hides it again.
        binding.progressCircularLayout.visibility= View.GONE

        // header setup
        HeaderUtil.setDetailHeader(
            activity!!,
            this,
            binding.cartIcon as CartButton,
            binding.backButton as ImageButton
        )

        //setting sign out  listener
        binding.signOutButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Disabled while signing out and re-enabled by the registration observer. The
                // button itself too, since disabling its parent lets it take a second tap.
                binding.mainConstraintLayout.isEnabled= false
                binding.signOutButton.isEnabled = false
                binding.progressCircularLayout.visibility= View.VISIBLE

                // Order of sign-out: end the current session, flag the activity-wide model as
                // anonymous, then watch registration before the anonymous login starts, so its
                // result is not missed.
                viewModel.signOut()

                val activityViewModel =
                    ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
                activityViewModel.setIsAnonymous()

                // watching login registration
                val loginViewModel =
                    ViewModelProviders.of(this@FragmentProfile).get(LoginViewModel::class.java)

                // The observer runs whatever the result, so controls come back even when
                // registration fails. It only leaves the screen on true, and a null value throws
                // at the !! below.
                loginViewModel.isRegistered.observe(viewLifecycleOwner,
                    object : Observer<Boolean> {
                        override fun onChanged(registered: Boolean?) {

                            binding.mainConstraintLayout.isEnabled=true
                            binding.signOutButton.isEnabled = true
                            binding.progressCircularLayout.visibility = View.GONE

                            if (registered!!) {
                                // Returns to the screen below this one in the back stack.
                                fragmentManager!!.popBackStack()
                            }
                        }
                    })
                // login anonymous after signing out
                loginViewModel.setupAnonymousLogin() {
                    // refreshing the shopping cart items
                    activityViewModel.setShoppingCartItems()
                }
            }
        })

        // config custom bottom navigation
        binding.tabs.setOnNavigationItemSelectedListener(this)
        //config recycler
        initRecyclerViews()
        // Must run after initRecyclerViews, because the observers submit to adapterPurchase and
        // adapterFavorite, which are lateinit.
        initViewModel()

        // setup tab as purchases
        onNavigationItemSelected(CustomTabLayoutView.Menu.FirstTab)

        return binding.root
    }

    /**
     * Undoes the hideBottomNavigationBar call made in onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as ActivityMain).showBottomNavigationBar()
    }

    private fun initRecyclerViews() {

        adapterPurchase =
            AdapterPurchaseHistoryItem(context!!)

        // Opens a detail screen chosen by the favourite's runtime type. Any Favorite that is
        // neither Animal nor Attraction throws IllegalArgumentException.
        val listener = AdapterFavorite.Listener { favorite: Favorite ->

                when (favorite){
                    is Animal ->
                    {
                        val fragmentDetailAnimal = FragmentDetailAnimal.newInstance(favorite)
                        (activity as ActivityMain).openFragment(fragmentDetailAnimal)
                    }
                    is Attraction -> {
                        val fragmentDetailAttraction = FragmentDetailAttraction.newInstance(favorite)
                        (activity as ActivityMain).openFragment(fragmentDetailAttraction)
                    }
                    else -> throw IllegalArgumentException("Invalid type of data")
                }

        }

        adapterFavorite =
            AdapterFavorite(context!!,listener)

        //favorites list view
        binding.favorites.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context!!)
            adapter = adapterFavorite
        }

        // purchase history list view
        binding.purchaseHistory.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context!!)
            adapter = adapterPurchase
        }

        // Nothing has been submitted yet at this point, so this only makes the empty purchase list
        // draw.
        adapterPurchase.notifyDataSetChanged()
    }

    private fun initViewModel() {
        // observig user updates
        viewModel.user.observe(viewLifecycleOwner, object : Observer<User>{
            override fun onChanged(user: User?) {
                // Feeds the layout's data binding. onNavigationItemSelected also reads the email
                // from here, so it stays null until this first runs.
                binding.user = user

                //loading profile picture
                val  firebaseUser = FirebaseAuth.getInstance().currentUser
                val photoUrl: Uri? = firebaseUser?.photoUrl
                // A 5f-stroke, 30f-radius spinner shows while Glide loads. A null photoUrl, for
                // example with no signed-in Firebase user, falls back to ic_generic_avatar.
                val circularProgressDrawable = CircularProgressDrawable(context!!)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.start()

                GlideApp.with(context!!).load(photoUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(circularProgressDrawable)
                    .error(R.drawable.ic_generic_avatar).into(binding.userProfileImg)

                // updating package
                viewModel.getPurchases(binding.user?.email)

            }
        })

        // observing package updates
        viewModel.packages.observe(viewLifecycleOwner, object:Observer<List<Purchase.Package>>{
            override fun onChanged(data: List<Purchase.Package>?) {
                // The adapter always gets the new list, even when the purchase view is not the
                // visible one.
                adapterPurchase.submitList(data)

                // Only the first package emission switches to the purchase history view, so its
                // placeholder or list matches real data, and not while the favourites tab is
                // picked. Later emissions just store the list, leaving the selected tab alone.
                if (currentPurchaseHistory == null ) {
                    currentPurchaseHistory = data
                    if (binding.tabs.selectedItem != CustomTabLayoutView.Menu.SecondTab) crossfadeToPurchaseHistory()
                }
                // Every emission, the first included, ends up stored here, so later tab switches
                // judge emptiness on the newest list.
                currentPurchaseHistory = data
            }
        })

        //observing favorites updates
        viewModel.favorites.observe(viewLifecycleOwner, object:Observer<List<Favorite>>{
            override fun onChanged(data: List<Favorite>?) {
                adapterFavorite.submitList(data)
                // Stored before the tab check so that crossfadeToFavorites sees this emission and
                // not the previous one.
                currentFavoriteList = data
                // With the favourites tab picked, its placeholder or list follows the new data.
                if (binding.tabs.selectedItem == CustomTabLayoutView.Menu.SecondTab) crossfadeToFavorites()
            }
        })



        //when loading exception is showing show error dialog
        viewModel.error.observe(viewLifecycleOwner, object : Observer<Boolean>{
            override fun onChanged(error: Boolean?) {
                // Only true opens the dialog. False does nothing, and null throws at the !!.
                if (error!!) {
                    try {
                        val dialog =
                            DialogGenericError.newInstance(DialogGenericError.ErrorKind.General)
                        // Shown on the activity's fragment manager with no tag. Any exception from
                        // building or showing it is logged and dropped rather than crashing the
                        // screen.
                        dialog.show(requireActivity().supportFragmentManager, null)
                    }
                    catch (ex: Exception){
                        Log.e("ERROR","Error Showing Generic Dialog Error.")
                    }
                }
            }
        })
    }


    /**
     * Makes purchase history the active list, then picks list or placeholder. For example, before
     * the first package emission currentPurchaseHistory is null, so the lion placeholder shows.
     */
    private fun crossfadeToPurchaseHistory() {

        // manage views
        viewsUtilities.showView(binding.purchaseHistory)
        viewsUtilities.hideView(binding.favorites)


        // Null or empty both lead to the placeholder branch.
        if (currentPurchaseHistory?.isEmpty() ?: true) {

            // Set placeholder information
            binding.placeholderImg.setImageResource(R.drawable.placeholder_lion)
            // getText keeps any styling held in the string resource, while crossfadeToFavorites
            // uses getString.
            binding.placeholderTitle.text = getText(R.string.fragment_products_placeholder_title)
            binding.placeholderText.text = getText(R.string.placeholder_text)

            // Show the placeholder and hide the list
            binding.purchaseHistory.visibility = View.GONE
            binding.placeholder.visibility = View.VISIBLE
        } else {
            // Show the list and hide the placeholder
            binding.purchaseHistory.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
        }
    }

    /**
     * Counterpart for favourites. The single placeholder view is rewritten with monkey image and
     * favourites strings, so whichever tab ran last decides its content.
     */
    private fun crossfadeToFavorites() {
        viewsUtilities.showView(binding.favorites)
        viewsUtilities.hideView(binding.purchaseHistory)

        if (currentFavoriteList?.isEmpty() ?: true) {

            binding.favorites.visibility = View.GONE
            // Set placeholder information
            binding.placeholderImg.setImageResource(R.drawable.placeholder_monkey)
            binding.placeholderTitle.text = getString(R.string.favorites_placeholder_title)
            binding.placeholderText.text = getString(R.string.favorites_placeholder_text)

            // Show the placeholder
            binding.placeholder.visibility = View.VISIBLE
        } else {
            // Show the list and hide the placeholder
            binding.favorites.visibility = View.VISIBLE
            binding.placeholder.visibility = View.GONE
        }
    }

    /**
     * Always reports the selection as handled. The first tab also asks again for purchases using
     * the current binding.user email, which may still be null.
     */
    override fun onNavigationItemSelected(item: CustomTabLayoutView.Menu): Boolean {
        when (item) {
            CustomTabLayoutView.Menu.FirstTab -> {
                // update package
                crossfadeToPurchaseHistory()
                viewModel.getPurchases(binding.user?.email)
            }
            CustomTabLayoutView.Menu.SecondTab -> crossfadeToFavorites()
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Every resume reruns the first-tab handling, refreshing purchases. On a fresh view this
        // follows the same call already made at the end of onCreateView.
        onNavigationItemSelected(CustomTabLayoutView.Menu.FirstTab)
    }
}
