/*
 * Lists the packages of past purchases, one Purchase.Package per row, with no click handling. The
 * generated ItemPurchaseHistoryBinding is inflated once per holder and kept in ViewHolder, so
 * onBindViewHolder reaches views as properties. Each bind shows the kid and adult ticket lines
 * only when their quantity is positive. It also loads a background image from Firebase Storage
 * through Glide and fills in the total and the purchase date.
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
import com.melveto.zoo.databinding.ItemPurchaseHistoryBinding
import com.melveto.zoo.entities.Purchase
import com.melveto.zoo.util.DateUtil
import com.melveto.zoo.util.getNumberFormatted

class AdapterPurchaseHistoryItem(
    val context: Context
) : ListAdapter<Purchase.Package,
        AdapterPurchaseHistoryItem.ViewHolder>(
    AdapterPurchaseHistoryItemCallback()
) {

    class ViewHolder(
        val binding: ItemPurchaseHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    //recreate the view (item_purchase_history)
    //acts as a cell for the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPurchaseHistoryBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    //replace the contents of a view (invoked by the RecyclerView)
    //set the data for the cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Visibility is set in both branches because holders are recycled. A quantity of zero
            // or less hides both text and icon with GONE, so the row collapses instead of leaving
            // a gap. tickets_quantity receives the formatted unit price first and the quantity
            // second.
            if (item.qtyKid > 0){
                kidsQuantity.visibility = View.VISIBLE
                kidsIcon.visibility = View.VISIBLE
                kidsQuantity.text = context.resources.getString(
                    R.string.tickets_quantity,
                    getNumberFormatted(item.priceKid),
                    item.qtyKid)
            } else {
                kidsQuantity.visibility = View.GONE
                kidsIcon.visibility = View.GONE
            }
            if (item.qtyAdult > 0){
                adultsQuantity.visibility = View.VISIBLE
                adultsIcon.visibility = View.VISIBLE
                adultsQuantity.text = context.resources.getString(
                    R.string.tickets_quantity,
                    getNumberFormatted(item.priceAdult),
                    item.qtyAdult)
            } else {
                adultsQuantity.visibility = View.GONE
                adultsIcon.visibility = View.GONE
            }

            // Same URL rule as the other lists: the firebase_storage base plus backgroundImg,
            // joined with no separator added.
            val storage = FirebaseStorage.getInstance()
            val storageReference = storage
                .getReferenceFromUrl(
                    context.getString(R.string.firebase_storage) + item.backgroundImg
                )

            // This spinner is smaller (stroke 5, radius 30) than the one in the product and cart
            // lists.
            val circularProgressDrawable = CircularProgressDrawable(context)
            circularProgressDrawable.strokeWidth = 5f
            circularProgressDrawable.centerRadius = 30f
            circularProgressDrawable.start()

            GlideApp
                .with(context)
                .load(storageReference)
                .placeholder(circularProgressDrawable)
                .into(backgroundImg)

            // totalFormatted is already formatted, so it is inserted into price_formatted as is.
            total.text = context.getString(
                R.string.price_formatted,
                item.totalFormatted
            )
            // Every package must carry a purchaseDate; the !! throws NullPointerException during
            // binding otherwise.
            purchaseDate.text = DateUtil.dateToString(item.purchaseDate!!)
        }
    }
}
