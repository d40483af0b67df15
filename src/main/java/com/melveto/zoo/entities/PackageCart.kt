/*
 * Holds a cart entry with a nullable id and name and plain int counts of adults and kids, mapped
 * from Firestore and passed through Parcels.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class PackageCart(
    var id:String?,
    var name:String?,
    var adults:Int,
    var kids:Int
):Parcelable {
    /**
     * Reads two nullable strings and then two ints, the same order writeToParcel uses; reading out
     * of order would shift every field.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(adults)
        writeInt(kids)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageCart> = object : Parcelable.Creator<PackageCart> {
            override fun createFromParcel(source: Parcel): PackageCart = PackageCart(source)
            override fun newArray(size: Int): Array<PackageCart?> = arrayOfNulls(size)
        }
    }
}
