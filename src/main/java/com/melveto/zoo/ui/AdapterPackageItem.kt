/*
 * Lists attractions with an image, an optional favorite toggle and optional bottom spacing.
 * onBindViewHolder loads the image from Firebase Storage through Glide, sets the binding, installs
 * the click handler, wires the toggle to persist through Utils, and gives the last row a larger
 * bottom margin. onCurrentListChanged rebinds the row that used to be last so that margin moves
 * with the list.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.databinding.ItemPackageBinding
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.util.Utils

class AdapterPackageItem(
    val context: Context,
    private var showFavButton: Boolean,
    private val addMarginBottom: Boolean,
    private val clickListener: Listener? ) : ListAdapter<Attraction, AdapterPackageItem.ViewHolder>(AdapterPackageItemDiffCallback()) {

    private val utils = Utils()

    /**
     * The short form turns on both the favorite button and the bottom margins.
     */
    constructor(context: Context, clickListener: Listener?): this(context, true, true, clickListener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPackageBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attraction = getItem(position)

        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.getReferenceFromUrl(context.getString(R.string.firebase_storage) + attraction.face_image)

        val circularProgressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }

        GlideApp.with(context)
            .load(storageRef)
            .placeholder(circularProgressDrawable)
            .into(holder.image)

        holder.binding.attraction = attraction
        // When clickListener is null no row click handler is installed.
        clickListener?.let {
            holder.binding.root.setOnClickListener {
                clickListener.onClick(attraction)
            }
        }
        if (showFavButton) {
            val favButton = holder.binding.favButton
            setFavIcon(attraction, favButton)
            // A tap flips isFavorite on the Attraction object itself, redraws the icon from that
            // flag and then stores the new state keyed by nombre; nombre!! throws if the name is
            // null.
            favButton.setOnClickListener {
                attraction.isFavorite = !attraction.isFavorite
                setFavIcon(attraction, favButton)
                setFavAttractionDatabase(attraction.isFavorite, attraction.nombre!!)
            }
        } else {
            holder.binding.favButton.visibility = View.GONE
        }
        // Both branches set the margin because a recycled row keeps whatever margin it had; with
        // density 2.0 the last row gets 208px and others 16px.
        if (addMarginBottom) {
            if (position == itemCount - 1) {
                with(holder.itemView) {
                    val scale = resources.displayMetrics.density
                    val layoutParams = layoutParams as RecyclerView.LayoutParams
                    layoutParams.bottomMargin = (104 * scale).toInt() // 104dp margin
                    this.layoutParams = layoutParams
                }
            } else {
                with(holder.itemView) {
                    val scale = resources.displayMetrics.density
                    val layoutParams = layoutParams as RecyclerView.LayoutParams
                    layoutParams.bottomMargin = (8 * scale).toInt() // 8dp margin
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * A row keeps its bottom margin until it is bound again, so the row that was last is rebound
     * when a longer list leaves it in the middle.
     */
    override fun onCurrentListChanged(previousList: MutableList<Attraction>, currentList: MutableList<Attraction>) {
        // With previous [A, B] and current [A, B, C], indexOf(B) is 1, which lies in 0 until 2, so
        // row 1 is rebound; if B is gone, indexOf yields -1 and nothing happens. indexOf matches
        // by equals.
        val formerLast = if (previousList.isEmpty()) -1 else currentList.indexOf(previousList.last())
        if (formerLast in 0 until currentList.size - 1) notifyItemChanged(formerLast)
    }

    private fun setFavIcon(attraction: Attraction, favButton: ImageButton) {
        // Filled icon when isFavorite, outline otherwise.
        if (attraction.isFavorite) {
            favButton.setImageResource(R.drawable.ic_favorite)
        } else {
            favButton.setImageResource(R.drawable.ic_favorite_border)
        }
    }

    /**
     * Persistence is handed to Utils with the favorite flag and the attraction name.
     */
    private fun setFavAttractionDatabase(isFav: Boolean, attraction: String) {
        utils.setFavAttractionsDatabase(isFav, attraction)
    }

    class ViewHolder(val binding: ItemPackageBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shortcut to the image view that Glide loads into.
         */
        val image: ImageView = binding.img
    }

    /**
     * Wraps a lambda that receives the tapped Attraction.
     */
    class Listener(val clickListener: (Attraction) -> Unit) {
        fun onClick(attraction: Attraction) = clickListener(attraction)
    }
}
