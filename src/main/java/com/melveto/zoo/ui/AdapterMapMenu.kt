/*
 * Shows a fixed array of MapMenuEnum entries as MapMenuItem buttons, taking each icon from the
 * entry's resId and applying one shared background. Taps go to an optional OnFabMenuItemClick
 * registered after construction.
 */
package com.melveto.zoo.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melveto.zoo.R
import com.melveto.zoo.entities.MapMenuEnum

class AdapterMapMenu(
    val context: Context,
    var menu: Array<MapMenuEnum> ): RecyclerView.Adapter<AdapterMapMenu.ViewHolder>() {

    private var listener: OnFabMenuItemClick? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * MapMenuItem is built directly with a null attribute set instead of being inflated from a
         * layout.
         */
        val view = MapMenuItem(context,null)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = menu.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as MapMenuItem).setIcon(menu[position].resId)
        (holder.itemView as MapMenuItem).setFabBackground(R.drawable.shape_map_menu_item)
        // The listener is read when the tap happens, so one set after binding still receives taps;
        // before any is set, taps do nothing.
        holder.itemView.setOnClickListener {
            listener?.onFabItemClick(menu[position])
        }
    }

    fun setOnFabMenuItemClick(l: OnFabMenuItemClick) {
        listener = l
    }

    interface OnFabMenuItemClick {
        fun onFabItemClick(item: MapMenuEnum)
    }
}
