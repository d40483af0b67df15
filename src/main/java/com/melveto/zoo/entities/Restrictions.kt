/*
 * Holds an active flag, content text and a header image string as a Parcelable, writing and
 * reading the three fields in the same sequence.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

data class Restrictions(
    var active: Boolean? = false,
    var content: String? = "",
    var header_image: String? = ""
): Parcelable {
    /**
     * readValue, paired with writeValue, keeps a null active flag as null, and as? Boolean also
     * yields null if the stored value is not a Boolean.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(active)
        parcel.writeString(content)
        parcel.writeString(header_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restrictions> = object : Parcelable.Creator<Restrictions> {
            override fun createFromParcel(parcel: Parcel): Restrictions {
                return Restrictions(parcel)
            }

            override fun newArray(size: Int): Array<Restrictions?> {
                return arrayOfNulls(size)
            }
        }
    }


}
