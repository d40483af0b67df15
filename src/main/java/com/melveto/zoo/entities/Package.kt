/*
 * Holds optional adult and kid amounts plus a name, mapped from Firestore and sent through
 * Parcels. Every property has a default, so Kotlin also generates the no-argument constructor that
 * Firestore object mapping needs.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class Package(
    var amount_adult:Int? =0,
    var amount_kid:Int? =0,
    var name:String? =""
):Parcelable {
    /**
     * readValue restores boxed Ints, so a null amount survives the round trip; the read order must
     * match writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(amount_adult)
        writeValue(amount_kid)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {
            override fun createFromParcel(source: Parcel): Package = Package(source)
            override fun newArray(size: Int): Array<Package?> = arrayOfNulls(size)
        }
    }
}
