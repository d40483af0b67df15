/*
 * A purchasable product as mapped from Firestore, with nullable prices, restrictions and
 * attraction references, which can also travel in a Parcel. The Parcel constructor reads in the
 * order writeToParcel writes. The Booleans go as boxed values, prices and restrictions as nested
 * Parcelables, and attractions as document path strings.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Every parameter has a default, so a no-argument constructor exists for Firestore mapping. The
 * attractions travel in the parcel as their document paths.
 */
data class Product(
    var id: String? = "",
    var active: Boolean? = false,
    var image: String? = "",
    var purchasable: Boolean? = false,
    var adult: ProductPrice? = null,
    var kid: ProductPrice? = null,
    var restrictions: Restrictions? = null,
    var attractions: List<DocumentReference>? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as? Boolean,
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as? Boolean,
        source.readParcelable(ProductPrice::class.java.classLoader),
        source.readParcelable(ProductPrice::class.java.classLoader),
        source.readParcelable(Restrictions::class.java.classLoader),
        source.createStringArrayList()?.map { FirebaseFirestore.getInstance().document(it) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeValue(active)
        writeString(image)
        writeValue(purchasable)
        writeParcelable(adult, flags)
        writeParcelable(kid, flags)
        writeParcelable(restrictions, flags)
        // DocumentReference is not Parcelable, so only each reference's path string is written.
        writeStringList(attractions?.map { it.path })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            override fun createFromParcel(source: Parcel): Product = Product(source)
            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
