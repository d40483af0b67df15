/*
 * Holds five string fields describing a device, mapped from Firestore documents with unknown
 * fields ignored, and passed between Android components as a Parcelable written and read in a
 * fixed field order.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class DeviceInfo(
    var id:String,
    var uuid:String,
    var fcm_token:String,
    var model:String,
    var version: String

):Parcelable {
    /**
     * Reads the five strings in the exact order writeToParcel writes them; a null read fails the
     * !! check with a NullPointerException.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(uuid)
        writeString(fcm_token)
        writeString(model)
        writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = object : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(source: Parcel): DeviceInfo = DeviceInfo(source)
            override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
        }
    }
}
