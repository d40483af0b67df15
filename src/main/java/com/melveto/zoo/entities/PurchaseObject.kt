/*
 * Carries a sale's customer, card token and digits, item list, total and sale time between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

data class PurchaseObject(
    var customer: Customer?,
    var card_token: String? = "",
    var card_digits: String? = "",
    var items: ArrayList<Package>?,
    var total:Int,
    var sell_time:Long): Parcelable
{
    // The reads must match writeToParcel's sequence exactly, because swapping any two shifts every
    // later value.
    constructor(source: Parcel): this(
        customer = source.readParcelable(Customer::class.java.classLoader),
        card_token = source.readString(),
        card_digits = source.readString(),
        items = source.readArrayList(Package::class.java.classLoader) as ArrayList<Package>?,
        total = source.readInt(),
        sell_time = source.readLong()
    ){}

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =with(dest) {
        this.writeParcelable(customer,0)
        this.writeString(card_token)
        this.writeString(card_digits)
        this.writeList(items)
        this.writeInt(total)
        this.writeLong(sell_time)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseObject> = object : Parcelable.Creator<PurchaseObject> {
            override fun createFromParcel(source: Parcel): PurchaseObject {
                return PurchaseObject(source)
            }

            override fun newArray(size: Int) = arrayOfNulls<PurchaseObject>(size)
        }
    }
}
