/*
 * Builds the main dashboard screen, which has two horizontal lists (products and attractions), a
 * tips panel and a tappable map. onCreateView looks up the views, sets up the header buttons and
 * the adapters, then subscribes to the view model's live data. Each list shows a shimmering
 * placeholder until its data first arrives, then swaps in the real items. Tapping an item opens
 * its detail fragment. Tapping the map hands navigation to the Maps app.
 */
package com.melveto.zoo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ethanhua.skeleton.Skeleton
import com.melveto.zoo.ui.AdapterAttraction
import com.melveto.zoo.ui.AdapterProduct
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.util.getTipsString
import com.melveto.zoo.viewmodel.DashboardViewModel
import com.melveto.zoo.views.CartButton

class FragmentDashboard : Fragment(), View.OnClickListener {

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var adapterAttraction: AdapterAttraction
    private lateinit var adapterProducts: AdapterProduct
    private lateinit var recyclerProducts: RecyclerView
    private lateinit var recyclerAttraction: RecyclerView
    private lateinit var title: TextView
    private lateinit var tips: TextView
    private lateinit var cartButton: CartButton
    private lateinit var profileButton: ImageButton

    /**
     * The lateinit fields must all be set before initViewModel runs, because the fill methods read
     * them at once. The activity!! calls throw if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)

        recyclerProducts = view.findViewById(R.id.activity_main_products)
        recyclerAttraction = view.findViewById(R.id.activity_main_attractions)
        title = view.findViewById(R.id.fragment_dashboard_tips_title)
        tips = view.findViewById(R.id.fragment_dashboard_tips_detail)
        cartButton = view.findViewById(R.id.cartIcon)
        profileButton = view.findViewById(R.id.profileButton)

        HeaderUtil.setMainHeader(activity!!, this, cartButton, profileButton)
        HeaderUtil.setProfileButtonVisibility(activity!!, this, profileButton)

        view.findViewById<ImageView>(R.id.map_background).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.map_pin).setOnClickListener(this)

        // This order matters. The fill methods pass the adapters to Skeleton.bind, so calling
        // initViewModel first would throw UninitializedPropertyAccessException.
        initRecyclerView()
        initViewModel()

        return view
    }

    override fun onClick(v: View?) {
        // Both map views share this listener and open the same navigation. Clicks from any other
        // view are ignored.
        when (v?.id) {
            R.id.map_background, R.id.map_pin -> {
                showGoogleMaps()
            }
        }
    }

    private fun showGoogleMaps() {
        val gmmIntentUri: Uri = Uri.parse("google.navigation:q=20.7288303,-103.3091603&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Limits the intent to the Maps app. If that app is missing, resolveActivity returns null
        // and the tap does nothing instead of throwing ActivityNotFoundException.
        mapIntent.setPackage("com.google.android.apps.maps")
        if (mapIntent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(mapIntent)
        }
    }

    private fun initViewModel() {
        dashboardViewModel = ViewModelProviders.of(this).get(DashboardViewModel::class.java)

        fillAttractions()
        fillProducts()
        fillTips()
    }

    private fun fillProducts() {
        // While data loads, the skeleton shows placeholder rows in place of adapterProducts, using
        // the library's default row count. hide() puts the real adapter back.
        val skeletonScreenProducts = Skeleton.bind(recyclerProducts)
            .adapter(adapterProducts)
            .shimmer(true)
            .load(R.layout.item_skeleton_ticket)
            .show()

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. A recreated view registers a fresh observer and skeleton.
        dashboardViewModel.products.observe(viewLifecycleOwner, Observer {
            adapterProducts.submitList(it)
            skeletonScreenProducts.hide()
        })
    }

    private fun fillAttractions() {
        // This list sets count(5), so five placeholder attraction cards show until the first list
        // arrives.
        val skeletonScreenAttraction = Skeleton.bind(recyclerAttraction)
            .adapter(adapterAttraction)
            .count(5)
            .shimmer(true)
            .load(R.layout.item_skeleton_attraction)
            .show()

        dashboardViewModel.attractions.observe(viewLifecycleOwner, Observer {
            adapterAttraction.submitList(it)
            skeletonScreenAttraction.hide()
        })
    }

    private fun fillTips() {
        dashboardViewModel.tips.observe(viewLifecycleOwner, Observer {
            title.text = it?.title
            // The tips value and its items must both be non-null when emitted, or the !! throws a
            // NullPointerException.
            tips.text = getTipsString(it?.items!!)
        })
    }

    private fun initRecyclerView() {
        adapterProducts = AdapterProduct(context!!,
            AdapterProduct.Listener {
                val fragment = FragmentDetailProduct.newInstance(it)
                // The product detail replaces the container directly. addToBackStack(null) lets
                // Back return to the dashboard.
                val transaction = fragmentManager?.beginTransaction()
                transaction?.replace(R.id.fragment_container, fragment)
                transaction?.addToBackStack(null)
                transaction?.commit()
            })
        recyclerProducts.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerProducts.setHasFixedSize(true)
        recyclerProducts.adapter = adapterProducts

        adapterAttraction = AdapterAttraction(context!!,
            AdapterAttraction.Listener {
                val fragment = FragmentDetailAttraction.newInstance(it)
                (activity as ActivityMain).openFragment(fragment)
            })
        recyclerAttraction.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        recyclerAttraction.setHasFixedSize(true)
        recyclerAttraction.adapter = adapterAttraction
    }
}
