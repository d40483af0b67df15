/*
 * Shows each Purchase as a list row: the QR image and the first package's banner are loaded from
 * Firebase Storage through Glide with a spinning placeholder, then the package name and the kid
 * and adult ticket counts are filled in. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, and list changes go through ListAdapter using AdapterPurchaseCallback.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.databinding.ItemPurchaseBinding
import com.melveto.zoo.entities.Purchase

/**
 * Adaptador que sirve para mostrar los QR en la lista de boletos
 */
class AdapterTicket(val context : Context) :
    ListAdapter<Purchase, AdapterTicket.ViewHolder>(AdapterPurchaseCallback()) {

    /**
     * Keeps the generated binding so binding code reaches the row's views directly.
     */
    class ViewHolder(val binding: ItemPurchaseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToParent is false because RecyclerView adds the row itself; passing parent still lets
     * the row take its layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemPurchaseBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val purchase = getItem(position)

        with (holder.binding){
            // usa Glide para cargar imagenes desde Firebase Storage
            val storage = FirebaseStorage.getInstance()

            // Each bind creates and starts a new spinner, which both image loads show until their
            // images arrive.
            val placeholder = CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                start()
            }

            val barcode = purchase.barcode
            // The storage base string plus the barcode form the full URL, so the barcode must be
            // the object's path under that base.
            val qrRef = storage.getReferenceFromUrl(context.getString(R.string.firebase_storage) + barcode)
            // Needs at least one package; an empty list throws IndexOutOfBoundsException here.
            val packageImg = purchase.packages[0].backgroundImg
            val bannerRef = storage.getReferenceFromUrl(context.getString(R.string.firebase_storage) + packageImg)

            // this.barcode names the view in the binding, because the local barcode string shadows
            // it.
            GlideApp.with(context)
                    .load(qrRef)
                    .placeholder(placeholder)
                    .into(this.barcode)

            GlideApp.with(context)
                    .load(bannerRef)
                    .placeholder(placeholder)
                    .into(packageBanner)  // carga el banner del paquete

            // cambia el nombre del paquete
            if (purchase.hasDifferentPackages()) {
                packageName.text = context.getString(R.string.package_various)
            }
            else {
                packageName.text = context.getString(R.string.package_name, purchase.packages[0].name)
            }

            // muestra la cantidad de boletos de niño
            val totalKids = purchase.totalKidTickets
            // Both branches set visibility because a recycled row may still show the previous
            // purchase's state.
            if (totalKids > 0) {
                kidsQuantity.visibility = View.VISIBLE
                kidsQuantity.text = context.getString(R.string.kid_tickets_quantity, totalKids)
            } else {
                kidsQuantity.visibility = View.GONE
            }
            // muestra la cantidad de boletos de adulto
            val totalAdults = purchase.totalAdultTickets
            if (totalAdults > 0) {
                adultsQuantity.visibility = View.VISIBLE
                adultsQuantity.text = context.getString(R.string.adult_tickets_quantity, totalAdults)
            } else {
                adultsQuantity.visibility = View.GONE
            }
        }
    }
}
