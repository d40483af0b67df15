/*
 * Shows one product's detail screen. onCreate reads the product from the fragment arguments, and
 * onCreateView then binds it to the layout, loads its image from Firebase Storage, sets up the
 * attractions list and the view model, and switches the purchase controls. The view model's
 * attractions LiveData fills the list and hides a shimmer skeleton. Its productsAreBeingAdded
 * LiveData shows a progress bar, and when it reports false it pops this screen. Adding to the cart
 * calls the view model either directly or through a restriction dialog.
 */
package com.melveto.zoo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.ethanhua.skeleton.Skeleton
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.databinding.FragmentDetailProductBinding
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Product
import com.melveto.zoo.ui.AdapterPackageItem
import com.melveto.zoo.ui.DialogPackageRestriction
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.viewmodel.DetailProductFactory
import com.melveto.zoo.viewmodel.DetailProductViewModel
import com.melveto.zoo.views.CartButton

/**
 * Bundle key that newInstance writes the product under and onCreate reads it back from.
 */
private const val ARG_PRODUCT = "product"

class FragmentDetailProduct : Fragment() {

    private var product: Product? = null
    private lateinit var binding: FragmentDetailProductBinding
    private lateinit var viewModelFactory: DetailProductFactory
    private lateinit var viewModel: DetailProductViewModel
    private lateinit var adapterAttractions: AdapterPackageItem
    private lateinit var dialogPackageRestriction: DialogPackageRestriction
    /**
     * Last cart state reported to the header callback; it stays null until the first report, so
     * the first report never shows the indicator.
     */
    private var previousHasItems: Boolean? = null


    /**
     * Runs when the restriction dialog is accepted and adds the same product as the unrestricted
     * button path.
     */
    private val acceptListener = object : DialogPackageRestriction.Listener {
        override fun onClick() {
            viewModel.addToCart(product!!.id)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            product = it.getParcelable(ARG_PRODUCT)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDetailProductBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.product = product

        // The indicator is only shown when the cart goes from empty to having items
        HeaderUtil.setDetailHeader(activity!!, this, binding.header.cartIcon as CartButton, binding.header.backButton) { hasItems ->
            if (previousHasItems == null || previousHasItems == true || !hasItems) {
                // Example: the reports false then true arrive. The first comes here and stores
                // false. The second has previous false and hasItems true, so it takes the else
                // branch and shows the indicator. A later true comes back here.
                previousHasItems = hasItems
                (binding.header.cartIcon as CartButton).hasItems = hasItems
            } else {
                (binding.header.cartIcon as CartButton).showIndicator()
                previousHasItems = hasItems
            }
        }

        binding.addToCarButton.setOnClickListener {
            // The !! throws if the product, its restrictions or the active flag is null. The
            // dialog is assigned near the end of onCreateView, before any click can arrive.
            if (product?.restrictions?.active!!) {
                try {
                    // A failure to show the dialog is only logged, and nothing is added to the
                    // cart.
                    dialogPackageRestriction.show(requireActivity().supportFragmentManager, null)
                } catch (ex: Exception) {
                    Log.e("Error", "Error showing Restrictions Dialog.")
                }
            } else {
                viewModel.addToCart(product!!.id)
            }
        }

        //GLIDE

        val storageRef = FirebaseStorage.getInstance().getReferenceFromUrl(context!!.getString(R.string.firebase_storage) + product!!.image)
        // Spinner placeholder shown while the image loads. The image path is the storage base
        // string from resources followed by product.image.
        val circularProgressDrawable = CircularProgressDrawable(context!!)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        GlideApp.with (context!!)
                .load(storageRef)
                .placeholder(circularProgressDrawable)
                .into(binding.backgroundtop1)

        // The adapter must exist before initViewModel binds the skeleton to it.
        initRecyclerView()
        initViewModel()

        // A purchasable product shows the cart button and the first layout and hides the second.
        // Any other product gets the reverse.
        if (product != null && product?.purchasable!!) {
            binding.addToCarButton.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.constraintLayout2.visibility = View.INVISIBLE
        } else {
            binding.addToCarButton.visibility = View.INVISIBLE
            binding.constraintLayout.visibility = View.INVISIBLE
            binding.constraintLayout2.visibility = View.VISIBLE
        }
        // The !! throws when restrictions or its content is null, even if the restriction is
        // inactive.
        dialogPackageRestriction = DialogPackageRestriction.newInstance(product?.restrictions?.content!!, acceptListener, null)

        return binding.root
    }

    private fun initRecyclerView() {
        // Tapping an attraction opens its detail screen. The cast assumes the host is
        // ActivityMain.
        val listener = AdapterPackageItem.Listener { attraction: Attraction ->
            val fragment = FragmentDetailAttraction.newInstance(attraction)
            (activity as ActivityMain).openFragment(fragment)
        }
        adapterAttractions = AdapterPackageItem(context!!, showFavButton = false, addMarginBottom = false, clickListener = listener)
        binding.attractions.setHasFixedSize(true)
        binding.attractions.layoutManager = LinearLayoutManager(binding.attractions.context, RecyclerView.VERTICAL, false)
        binding.attractions.adapter = adapterAttractions
    }

    private fun initViewModel() {
        viewModelFactory = DetailProductFactory(product!!)
        // The view model is scoped to this fragment, so the factory only builds one when none
        // exists yet.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailProductViewModel::class.java)
        binding.detailProductViewModel = viewModel

        // Shows placeholder rows over the list until the first attractions list arrives.
        val skeletonScreen = Skeleton.bind(binding.attractions)
                .adapter(adapterAttractions)
                .shimmer(true)
                .load(R.layout.item_skeleton_package)
                .show()


        // Uses viewLifecycleOwner so these observers end when the view is destroyed.
        viewModel.attractions.observe(viewLifecycleOwner, Observer { items: List<Attraction> ->
            adapterAttractions.submitList(items)
            skeletonScreen.hide()
        })

        // Any false value, including one delivered when observation starts, hides the bar and
        // leaves this screen.
        viewModel.productsAreBeingAdded.observe(viewLifecycleOwner, Observer { productAreBeingAdded ->
            if (productAreBeingAdded) {
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.progressBar.visibility = View.GONE
                (activity as ActivityMain).supportFragmentManager.popBackStack()
            }
        })


    }


    companion object {

        @JvmStatic
        fun newInstance(product: Product) =
                FragmentDetailProduct().apply {
                    // Storing the product in the arguments lets onCreate recover it when the
                    // fragment is recreated.
                    arguments = Bundle().apply {
                        putParcelable(ARG_PRODUCT, product)
                    }
                }
    }
}
