/*
 * Shows attractions in a RecyclerView through a ListAdapter diffed by
 * AdapterAttractionDiffCallback. Rows are inflated from item_attraction, and their views are
 * looked up once in ViewHolder. Each bind wires the click, loads the banner from Firebase Storage
 * with Glide and shows the schedule with its shadow banner.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.storage.FirebaseStorage
import com.melveto.zoo.GlideApp
import com.melveto.zoo.R
import com.melveto.zoo.entities.Attraction

/**
 * listener may be null; rows still get a click handler, which then does nothing.
 */
class AdapterAttraction (val context: Context, private val listener: Listener?) : ListAdapter<Attraction, AdapterAttraction.ViewHolder>(AdapterAttractionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context).inflate(R.layout.item_attraction, parent, false)

        return ViewHolder(view)
    }

    class Listener( val clickListener: (Attraction) -> Unit ) {
        fun onClick( attraction: Attraction) = clickListener(attraction)
    }

    override fun onBindViewHolder(holder: AdapterAttraction.ViewHolder, position: Int) {

        val item = getItem(position)
        val storage = FirebaseStorage.getInstance()
        // banner_image is appended straight onto the storage resource string, with no separator.
        val storageReference = storage.getReferenceFromUrl(context.getString(R.string.firebase_storage)  + item.banner_image)
        holder.root.setOnClickListener {
            listener?.onClick(item)
        }
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        GlideApp.with(context)
            .load(storageReference)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(circularProgressDrawable)
            .into(holder.image)

        // INVISIBLE keeps the banner's space in the layout, unlike GONE; both states are set
        // because a recycled row may carry the other.
        if(item.horario.isNullOrEmpty()){
            holder.shadow_banner.visibility = View.INVISIBLE
        } else{
            holder.shadow_banner.visibility = View.VISIBLE
        }

        // The text is set even when null or empty, which clears text left from a recycled row.
        holder.schedule.text = item.horario

    }

    /**
     * findViewById runs once per inflated view, not on every bind.
     */
    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        val root = itemView.rootView
        val schedule : TextView = itemView.findViewById(R.id.item_attraction_schedule)
        val image: ImageView = itemView.findViewById(R.id.item_attraction_image)
        val shadow_banner: LinearLayout = itemView.findViewById(R.id.shadow_banner)
    }
}
