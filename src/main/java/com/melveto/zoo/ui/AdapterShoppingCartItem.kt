/*
 * Shows the shopping cart, one ShoppingCartItem per row, each row being a single ticket kind of a
 * package. onBindViewHolder picks the icon, price and label from the item's kind. It also stores
 * the item in the layout's shoppingCartItem binding variable, loads the item image from Firebase
 * Storage through Glide, and sends delete taps to the RemoveListener given to the constructor. The
 * list is compared using AdapterShoppingCartItemDiffCallback.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.databinding.ItemShoppingCartBinding
import com.melveto.zoo.entities.Kind
import com.melveto.zoo.entities.ShoppingCartItem

class AdapterShoppingCartItem(
    val context: Context,
    private val clickUpdateListener: RemoveListener?
) : ListAdapter<ShoppingCartItem,
        AdapterShoppingCartItem.ViewHolder>(AdapterShoppingCartItemDiffCallback()) {


    //recreate the view (item_shopping_cart)
    //acts as a cell for the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemShoppingCartBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Only delegates to super, so every row gets RecyclerView's default view type of 0 and all
     * rows share one holder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    //replace the contents of a view (invoked by the RecyclerView)
    //set the data for the cell
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        val shoppingCartItem = getItem(position)
        // Adult rows show adultPrice and Kid rows show kidPrice. The kind word is localized and
        // passed to package_text after the package name. Any other kind leaves icon, price and
        // text untouched, so a recycled holder keeps whatever it showed before.
        when (shoppingCartItem.kind) {
            Kind.Adult -> {
                holder.binding.personImg.setImageResource(
                    R.drawable.ico_ticket_adult
                )

                holder.binding.price.text = context.getString(
                    R.string.price,
                    shoppingCartItem.adultPrice
                )

                holder.binding.productsText.text = String.format(
                    context.resources.getString(
                        R.string.package_text),
                    shoppingCartItem.name,
                    context.getString(R.string.adult)
                )
            }

            Kind.Kid -> {

                holder.binding.personImg.setImageResource(
                    R.drawable.ico_ticket_kid
                )

                holder.binding.price.text = context.getString(
                    R.string.price,
                    shoppingCartItem.kidPrice
                )

                holder.binding.productsText.text = String.format(
                    context.resources.getString(
                        R.string.package_text),
                    shoppingCartItem.name,
                    context.getString(R.string.kid)
                )

            }

            else -> {}
        }

        // A null listener does not fail at bind time; the !! only throws when delete is tapped.
        // The lambda captures this position's item, so recycling reports the right one.
        holder.binding.deleteButton.setOnClickListener {
            clickUpdateListener!!.onClick(shoppingCartItem)
        }
        // Sets the layout's data-binding variable so expressions in item_shopping_cart read from
        // this item.
        holder.binding.shoppingCartItem = shoppingCartItem

        val storage = FirebaseStorage.getInstance()
        // The image URL is the firebase_storage base with the item's image path appended directly.
        val storageReference = storage
            .getReferenceFromUrl(
                context.getString(R.string.firebase_storage) +
                        shoppingCartItem.image)

        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 10f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.start()

        GlideApp
            .with(context)
            .load(storageReference)
            .placeholder(circularProgressDrawable)
            .into(holder.binding.img)
    }

    class ViewHolder(
        val binding: ItemShoppingCartBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Wraps the caller's lambda; onClick passes the item to be removed straight through.
     */
    class RemoveListener(val clickListener: (shoppingCartItem: ShoppingCartItem) -> Unit) {
        fun onClick(shoppingCartItem: ShoppingCartItem) = clickListener(shoppingCartItem)
    }
}
