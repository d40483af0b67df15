/*
 * One ticket in the cart, passed in a Parcel in a fixed field order. kind travels as its ordinal
 * and is turned back into a Kind constant by index, while the nullable prices go as boxed values.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * One ticket in the cart. kind tells which of the two prices applies.
 */
data class ShoppingCartItem(
    val id: Int,
    val image: String?,
    val kind: Kind,
    val name: String?,
    val adultPrice: Double?,
    val kidPrice: Double?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        Kind.values()[source.readInt()],
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Double::class.java.classLoader) as Double?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(image)
        // writeInt(kind.ordinal) must match the Kind.values() index read in the constructor.
        writeInt(kind.ordinal)
        writeString(name)
        writeValue(adultPrice)
        writeValue(kidPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingCartItem> = object : Parcelable.Creator<ShoppingCartItem> {
            override fun createFromParcel(source: Parcel): ShoppingCartItem = ShoppingCartItem(source)
            override fun newArray(size: Int): Array<ShoppingCartItem?> = arrayOfNulls(size)
        }
    }
}
