/*
 * Shows Product entries as cards in a RecyclerView, loading each product's image from Firebase
 * Storage through Glide and passing card taps to an optional Listener. The ListAdapter compares
 * submitted lists with AdapterProductDiffCallback. onCreateViewHolder inflates item_product,
 * ViewHolder looks its views up once, and onBindViewHolder fills them for the item at each
 * position. Listener wraps a plain lambda so callers can pass a function as the click handler.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.entities.Product
import com.melveto.zoo.util.price

class AdapterProduct(
    val context: Context,
    private val clickListener: Listener?
) : ListAdapter<Product,
        AdapterProduct.ViewHolder>(AdapterProductDiffCallback()) {

    //recreate the view (item_product)
    //acts as a cell for the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.item_product, parent, false)
        return ViewHolder(view)
    }

    //replace the contents of a view (invoked by the RecyclerView)
    //set the data for the cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val storage = FirebaseStorage.getInstance()
        // The storage URL is the firebase_storage string with the item's image path appended by
        // plain concatenation, so any separator between them has to come from one of the two
        // strings.
        val storageReference = storage
            .getReferenceFromUrl(
                context.getString(R.string.firebase_storage) + item.image
            )

        // A fresh spinner is made on every bind and shown as Glide's placeholder until the image
        // arrives; it only animates after start().
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 10f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.start()

        GlideApp
            .with(context)
            .load(storageReference)
            .placeholder(circularProgressDrawable)
            .into(holder.image)

        // The handler is replaced on every bind so a recycled holder reports the item now at this
        // position; with a null listener a tap does nothing.
        holder.root.setOnClickListener {
            clickListener?.onClick(item)
        }

        holder.packageName.text = item.id
        holder.adult.text = price(item.adult?.price)
        holder.kid.text = price(item.kid?.price)

        // Only true picks the online-sale style; any other value, including null if the field
        // allows it, shows the information style. Both branches set text and colour, so a recycled
        // cell never keeps the previous item's style.
        when (item.purchasable) {
            true -> {
                holder.purchasable.text = context.getString(R.string.online_sale)
                holder.purchasable
                    .setTextColor(ContextCompat
                        .getColor(context,
                            R.color.brown1))
            }
            else -> {
                holder.purchasable.text = context.getString(R.string.information)
                holder.purchasable
                    .setTextColor(ContextCompat
                        .getColor(context,
                            R.color.brown2))
            }
        }
    }

    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Read once at construction, before RecyclerView attaches the view, when rootView is the
         * inflated itemView itself.
         */
        val root: View = itemView.rootView
        val packageName: TextView = itemView.findViewById(R.id.item_product_name)
        val adult: TextView = itemView.findViewById(R.id.activity_main_adult)
        val kid: TextView = itemView.findViewById(R.id.activity_main_kid)
        val image: ImageView = itemView.findViewById(R.id.item_product_image)
        val purchasable: TextView = itemView.findViewById(R.id.item_product_purchasable)
    }

    /**
     * Holds the caller's lambda; onClick just forwards the product to it.
     */
    class Listener(val clickListener: (item: Product) -> Unit) {
        fun onClick(product: Product) = clickListener(product)
    }
}
