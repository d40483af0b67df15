/*
 * A buyer's name and email that can be passed in a Parcel: both are written as strings and read
 * back in the same order.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * The buyer sent with an order; its property names are the JSON keys.
 */
data class Customer(
    var name: String,
    var email: String
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(source: Parcel): Customer = Customer(source)
            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }
}
