/*
 * Holds one map marker's data (active flag, a Firestore document reference, image, coordinates,
 * type and nombre) and makes it Parcelable so it can be carried in Intents or Bundles. The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them. The reference
 * is rebuilt from its path through the default FirebaseFirestore instance, so that instance must
 * be usable whenever a marker is unparcelled.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

data class ZooMarker(
    var active:Boolean? = false,
    var detail: DocumentReference? = null,
    var image:String? = "",
    var lat: Double? = 0.0,
    var long: Double? = 0.0,
    var type:String? = "",
    var nombre: String? = ""
): Parcelable{
    /**
     * Reads the slots in exactly the order writeToParcel wrote them; a value of the wrong type in
     * a slot becomes null through the safe casts instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()?.let { FirebaseFirestore.getInstance().document(it) },
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null Boolean and Double fields null when read back, unlike the
        // primitive writers. A document reference cannot be parcelled, so its path is written.
        parcel.writeValue(active)
        parcel.writeString(detail?.path)
        parcel.writeString(image)
        parcel.writeValue(lat)
        parcel.writeValue(long)
        parcel.writeString(type)
        parcel.writeString(nombre)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZooMarker> = object : Parcelable.Creator<ZooMarker> {
            override fun createFromParcel(source: Parcel): ZooMarker {
                return ZooMarker(source)
            }

            override fun newArray(size: Int): Array<ZooMarker?> {
                return arrayOfNulls(size)
            }
        }
    }

}
