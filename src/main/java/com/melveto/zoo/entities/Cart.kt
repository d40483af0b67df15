/*
 * The visitor's cart as a Parcelable: its nullable package list goes through the Parcel as a typed
 * list and comes back through Package.CREATOR.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The visitor's cart: one Package per product, with its adult and kid counts.
 */
data class Cart(
    var packages: ArrayList<Package>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.createTypedArrayList(Package.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The list must be read back with Package.CREATOR, as the constructor does.
        writeTypedList(packages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = object : Parcelable.Creator<Cart> {
            override fun createFromParcel(source: Parcel): Cart = Cart(source)
            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }
}
