/*
 * A zoo attraction as stored in Firestore, which can also be passed in a Parcel and listed as a
 * Favorite through its document id. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. The nullable active flag goes as a boxed value so null survives, the
 * strings go as nullable strings, and isFavorite goes as an int. CREATOR rebuilds instances
 * through that constructor.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude

/**
 * Every parameter has a default, so a no-argument constructor exists for Firestore mapping.
 * id_document holds the Firestore document id; isFavorite is set by the app, never stored.
 */
data class Attraction(
    var active: Boolean? = false,
    var nombre: String? = "",
    var horario: String? = "",
    var ecosistema: String? = "",
    var fauna: String? = "",
    var costo: String? = "",
    var incluye: String? = "",
    var texto: String? = "",
    var banner_image: String? = "",
    var face_image: String? = "",
    var id_document: String? = "",
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var isFavorite: Boolean = false
) : Parcelable, Favorite {
    /**
     * Favorite lists match attractions on this document id, which is null when it was never set.
     */
    override val identifier: String?
        get() = this.id_document

    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() == 1
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps null and the Boolean type, which a plain int could not.
        parcel.writeValue(active)
        parcel.writeString(nombre)
        parcel.writeString(horario)
        parcel.writeString(ecosistema)
        parcel.writeString(fauna)
        parcel.writeString(costo)
        parcel.writeString(incluye)
        parcel.writeString(texto)
        parcel.writeString(banner_image)
        parcel.writeString(face_image)
        parcel.writeString(id_document)
        parcel.writeInt(if (isFavorite) 1 else 0)
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attraction> = object : Parcelable.Creator<Attraction> {
            override fun createFromParcel(source: Parcel): Attraction {
                return Attraction(source)
            }

            override fun newArray(size: Int): Array<Attraction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
