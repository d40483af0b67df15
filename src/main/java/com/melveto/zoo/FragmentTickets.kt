/*
 * Shows a horizontal row of products and a horizontal row of the user's purchased tickets, and
 * shows a placeholder group instead when there are no purchases. onCreateView looks up the views
 * by id, sets up the header, and creates both adapters before ProductsViewModel is obtained and
 * observed. Each LiveData emission is then handed straight to its adapter. Tickets are requested
 * in both onStart and onResume, so every return to the screen reloads purchases, while products
 * are only observed here and never explicitly requested.
 */
package com.melveto.zoo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melveto.zoo.ui.AdapterProduct
import com.melveto.zoo.ui.AdapterTicket
import com.melveto.zoo.util.HeaderUtil
import com.melveto.zoo.viewmodel.ProductsViewModel
import com.melveto.zoo.views.CartButton
import android.widget.ImageButton

class FragmentTickets : Fragment() {

    private lateinit var recyclerProducts: RecyclerView
    private lateinit var tickets: RecyclerView

    private lateinit var placeholder: Group
    private lateinit var cartButton: CartButton
    private lateinit var profileButton: ImageButton

    private lateinit var adapterProducts: AdapterProduct
    private lateinit var adapterTicket: AdapterTicket
    private lateinit var productsViewModel: ProductsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_tickets, container, false)
        recyclerProducts = view.findViewById(R.id.activity_main_products)
        tickets = view.findViewById(R.id.purchases)
        placeholder = view.findViewById(R.id.placeholder)

        cartButton = view.findViewById(R.id.cartIcon)
        profileButton = view.findViewById(R.id.profileButton)

        HeaderUtil.setMainHeader(activity!!, this, cartButton, profileButton)
        HeaderUtil.setProfileButtonVisibility(activity!!, this, profileButton)

        // The adapters are built first so that they already exist when the observers registered
        // next submit lists to them.
        initRecyclerView()
        initViewModel()
        return view
    }

    /**
     * productsViewModel is assigned in onCreateView, which runs before onStart, so it is
     * initialized by the time getTickets is called.
     */
    override fun onStart() {
        super.onStart()
        productsViewModel.getTickets()
    }

    private fun initViewModel() {
        productsViewModel = ViewModelProviders.of(this).get(ProductsViewModel::class.java)
        productsViewModel.products.observe(
            viewLifecycleOwner,
            Observer { productList ->
                adapterProducts.submitList(productList)
            })

        productsViewModel.purchases.observe(viewLifecycleOwner, Observer { purchaseList ->
            adapterTicket.submitList(purchaseList)

            // Zero purchases hide the ticket row and show the placeholder; one or more purchases
            // do the reverse.
            if (purchaseList.isNotEmpty()) {
                tickets.visibility = View.VISIBLE
                placeholder.visibility = View.GONE
            } else {
                tickets.visibility = View.GONE
                placeholder.visibility = View.VISIBLE
            }
        })
    }

    private fun initRecyclerView() {

        // Tapping a product opens its detail fragment through the host, and the cast assumes the
        // hosting activity is ActivityMain.
        adapterProducts = AdapterProduct(
            context!!,
            AdapterProduct.Listener { product ->
                val fragment = FragmentDetailProduct.newInstance(product)
                (activity as ActivityMain).openFragment(fragment)
            })
        recyclerProducts.layoutManager = LinearLayoutManager(
            recyclerProducts.context,
            RecyclerView.HORIZONTAL,
            false
        )
        // This tells RecyclerView that content changes don't alter its own size, so it can skip
        // relayout on updates.
        recyclerProducts.setHasFixedSize(true)
        recyclerProducts.adapter = adapterProducts

        adapterTicket = AdapterTicket(context!!)
        tickets.layoutManager = LinearLayoutManager(
            tickets.context,
            RecyclerView.HORIZONTAL,
            false
        )
        tickets.setHasFixedSize(true)
        tickets.adapter = adapterTicket
    }

    /**
     * This runs right after onStart on a normal start, so tickets are requested twice in that
     * sequence.
     */
    override fun onResume() {
        super.onResume()
        productsViewModel.getTickets()
    }
}
