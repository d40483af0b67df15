/*
 * Shows a mixed favorites list with one row layout for animals and another for attractions.
 * getItemViewType maps each item's runtime class to a view-type code, onCreateViewHolder inflates
 * the matching binding and holder, and onBindViewHolder casts the item back and passes it to that
 * holder's bind. Each bind sets the data-binding variable, routes row taps to the shared Listener,
 * and loads the item's picture from Firebase Storage through Glide behind a spinning placeholder.
 * List diffing is left to AdapterFavoriteCallback through ListAdapter.
 */
package com.melveto.zoo.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.databinding.ItemAnimalBinding
import com.melveto.zoo.databinding.ItemPackageBinding
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.entities.Attraction
import com.melveto.zoo.entities.Favorite

/**
 * The context inflates rows and is also handed to every holder, where it resolves the storage base
 * string and serves as Glide's host.
 */
class AdapterFavorite(
    private val context: Context,
    private val listener: Listener
): ListAdapter<Favorite, AdapterFavorite.BaseViewHolder<*>>(AdapterFavoriteCallback()){

    /**
     * getItemViewType and onCreateViewHolder must use the same codes, because the code picked for
     * a position decides which holder class is built and so which cast onBindViewHolder makes.
     */
    companion object {
        private const val TYPE_ANIMAL = 0
        private const val TYPE_ATTRACTION = 1
    }

    /**
     * Any code other than the two constants throws here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            TYPE_ANIMAL -> {
                val binding = ItemAnimalBinding.inflate(LayoutInflater.from(context), parent, false)
                BaseViewHolder.AnimalViewHolder(binding, context, listener)
            }
            TYPE_ATTRACTION -> {
                val binding = ItemPackageBinding.inflate(LayoutInflater.from(context), parent, false)
                BaseViewHolder.AttractionViewHolder(binding, context, listener)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * An item that is neither Animal nor Attraction throws before any holder is created, and the
     * message carries its position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Animal -> TYPE_ANIMAL
            is Attraction -> TYPE_ATTRACTION
            else -> throw IllegalArgumentException("Invalid type of data $position")
        }
    }

    /**
     * The holder class follows the view type chosen for the same position, so each branch casts
     * the item to the type that holder's bind accepts.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = getItem(position)
        when (holder) {
            is BaseViewHolder.AnimalViewHolder -> {
                holder.bind(data as Animal)
            }
            is BaseViewHolder.AttractionViewHolder -> {
                holder.bind(data as Attraction)
            }
        }
    }

    /**
     * T is the item type bind takes; the adapter stores holders as BaseViewHolder<*> so both kinds
     * fit one list.
     */
    sealed class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: T)

        class AttractionViewHolder(
            private val binding: ItemPackageBinding,
            private val context: Context,
            private val listener: Listener ) : BaseViewHolder<Attraction>(binding.root) {

            override fun bind(item: Attraction) {
                binding.attraction = item
                // The click handler is replaced on every bind, so a recycled row reports the item
                // it now shows.
                binding.root.setOnClickListener {
                    listener.onClick(item)
                }

                // The storage URL is the firebase_storage string followed directly by face_image;
                // nothing is inserted between the two parts.
                val storage: FirebaseStorage = FirebaseStorage.getInstance()
                val storageRef: StorageReference = storage.getReferenceFromUrl(context.getString(
                    R.string.firebase_storage) + item.face_image)

                // A new placeholder is created and started on each bind so it animates until Glide
                // replaces it with the loaded image.
                val circularProgressDrawable = CircularProgressDrawable(context)
                circularProgressDrawable.strokeWidth = 5f
                circularProgressDrawable.centerRadius = 30f
                circularProgressDrawable.start()

                // This path asks Glide for AUTOMATIC disk caching, while the animal row leaves
                // Glide's default.
                context.let {
                    GlideApp.with(it)
                        .load(storageRef)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(circularProgressDrawable)
                        .into(binding.img)}
            }
        }

        class AnimalViewHolder(
            private val binding: ItemAnimalBinding,
            private val context: Context,
            private val listener: Listener
        ) : BaseViewHolder<Animal>(binding.root) {

            @SuppressLint("ResourceAsColor")
            override fun bind(item: Animal) {
                // Animal rows take their image from foto_banner instead of face_image, otherwise
                // building the URL the same way.
                binding.animal = item
                binding.root.setOnClickListener {
                    listener.onClick(item)
                }
                val storage: FirebaseStorage = FirebaseStorage.getInstance()
                val storageRef: StorageReference = storage.getReferenceFromUrl(context.getString(
                    R.string.firebase_storage
                ) + item.foto_banner)

                val circularProgressDrawable = CircularProgressDrawable(context).apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    start()
                }

                context.let {
                    GlideApp
                        .with(it)
                        .load(storageRef)
                        .placeholder(circularProgressDrawable)
                        .into(binding.img)
                }

                val sciName = item.nombre_cientifico
                // Hides the scientific name when it is null, empty, or reads "NULL" after trimming
                // whitespace, and shows it again otherwise, since a recycled row may have hidden it.
                binding.scientificName.visibility = if (sciName.isNullOrEmpty() || sciName.trim() == "NULL") View.GONE else View.VISIBLE
            }

        }
    }

    /**
     * Wraps one lambda taking a Favorite; Animal and Attraction items both pass through onClick
     * unchanged.
     */
    class Listener(private val clickListener: (Favorite) -> Unit) {
        fun onClick(item: Favorite) = clickListener(item)
    }
}
