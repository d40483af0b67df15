/*
 * Shows animals in a RecyclerView through a ListAdapter that diffs lists with
 * AdapterAnimalDiffCallback. Each bind fills the data-bound row and loads the animal's banner from
 * Firebase Storage with Glide. It also hides an empty scientific name and wires the row click and
 * a favorite toggle that is saved through Utils. The last row gets a larger bottom margin, and
 * onCurrentListChanged rebinds the row that lost that place.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.databinding.ItemAnimalBinding
import com.melveto.zoo.entities.Animal
import com.melveto.zoo.util.Utils

class AdapterAnimal(val context: Context, private val clickListener: Listener?) : ListAdapter<Animal, AdapterAnimal.ViewHolder>(
    AdapterAnimalDiffCallback()
) {
    /**
     * Used only to save favorite changes.
     */
    private val utils = Utils()

    class ViewHolder constructor( val binding: ItemAnimalBinding): RecyclerView.ViewHolder(binding.root)

    class Listener( val clickListener: (Animal) -> Unit ) {
        fun onClick( animal: Animal) = clickListener(animal)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAnimalBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val storage = FirebaseStorage.getInstance()
        // The storage path is the resource string with foto_banner appended directly, with no
        // separator added.
        val storageReference = storage.getReferenceFromUrl(context.getString(R.string.firebase_storage)  + item.foto_banner)

        // A new spinner on each bind serves as Glide's placeholder until the image arrives.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        holder.binding.animal = item
        val name = item.nombre_cientifico
        // The name is hidden when it is missing, empty or the text "NULL" after trimming, so "
        // NULL " is hidden too.
        if (name != null && name.isNotEmpty()){
            // Set both ways, because a recycled row may come from an animal without one.
            holder.binding.scientificName.visibility = if (name.trim() == "NULL") View.GONE else View.VISIBLE
        }
        else{
            holder.binding.scientificName.visibility = View.GONE
        }

        GlideApp.with(context)
            .load(storageReference)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(circularProgressDrawable)
            .into(holder.binding.img)

        if(clickListener != null) {
            holder.binding.root.setOnClickListener { clickListener.onClick(item) }
        }

        // FAV BUTTON

        val favButton = holder.binding.favButton
        setFavIcon(item, favButton)
        favButton.setOnClickListener {
            // The flag is flipped on the Animal in the list itself, so the icon stays right when
            // the row is rebound; nombre!! throws if the name is null.
            item.isFavorite = !item.isFavorite
            setFavIcon(item, favButton)
            setFavAnimalDatabase(item.isFavorite, item.nombre!!)
        }

        // Margins are in dp scaled by density: at 2.0 the last row gets 208 px and every other row
        // 16 px. Both branches set the margin because recycled rows keep their old params.
        if (position == itemCount - 1) {
            val scale = holder.itemView.resources.displayMetrics.density
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = (104 * scale).toInt()
            holder.itemView.layoutParams = layoutParams
        }
        else{
            val scale = holder.itemView.resources.displayMetrics.density
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = (8 * scale).toInt()
            holder.itemView.layoutParams = layoutParams
        }
    }

    /**
     * A row keeps its bottom margin until it is bound again, so the row that was last is rebound
     * when a longer list leaves it in the middle.
     */
    override fun onCurrentListChanged(previousList: MutableList<Animal>, currentList: MutableList<Animal>) {
        val formerLast = if (previousList.isEmpty()) -1 else currentList.indexOf(previousList.last())
        // Example: [A, B] becoming [A, B, C] gives formerLast 1, which is in 0 until 2, so B is
        // rebound with 8 dp. A removed former last gives -1, and a row that is still last is
        // skipped.
        if (formerLast in 0 until currentList.size - 1) notifyItemChanged(formerLast)
    }

    private fun setFavIcon(item: Animal, favButton: ImageButton) {
        if (item.isFavorite){
            favButton.setImageResource(R.drawable.ic_favorite)
        } else{
            favButton.setImageResource(R.drawable.ic_favorite_border)
        }
    }

    private fun setFavAnimalDatabase(isFav: Boolean, animal: String) {
        utils.setFavAnimalsDatabase(isFav, animal)
    }
}
