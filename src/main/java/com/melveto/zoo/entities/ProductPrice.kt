/*
 * The price of one ticket as a nullable Double that can travel in a Parcel as a boxed value.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The price of one ticket of a product, for an adult or for a kid.
 */
data class ProductPrice(
    var price: Double? = 0.0
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readValue(Double::class.java.classLoader) as Double?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeValue keeps null, unlike writeDouble, so a missing price is not read back as 0.0.
        writeValue(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPrice> = object : Parcelable.Creator<ProductPrice> {
            override fun createFromParcel(source: Parcel): ProductPrice = ProductPrice(source)
            override fun newArray(size: Int): Array<ProductPrice?> = arrayOfNulls(size)
        }
    }
}
