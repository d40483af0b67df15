/*
 * Holds one animal record as mapped from Firestore documents and passes it between Android
 * components as a Parcelable. Every stored field is nullable and defaults to false or an empty
 * string, so Kotlin generates the no-argument constructor that Firestore mapping needs. isFavorite
 * is excluded from Firestore and lives only in memory. writeToParcel and the Parcel constructor
 * must list the fields in the same order; CREATOR calls that constructor, and identifier exposes
 * id through Favorite.
 */
package com.melveto.zoo.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude

data class Animal (
    var active: Boolean? = false,
    var alimentacion: String? = "",
    var camada: String? = "",
    var clase: String? = "",
    var created_at: String? = "",
    var descripcion: String? = "",
    var distribucion: String? = "",
    var familia: String? = "",
    var foto_banner: String? = "",
    var foto_banner_pos: String? = "",
    var foto_uno: String? = "",
    var foto_dos: String? = "",
    var foto_tres: String? = "",
    var gestacion: String? = "",
    var habitat: String? = "",
    val id: String? = "",
    var incubacion: String? = "",
    var longevidad: String? = "",
    var nombre: String? = "",
    var nombre_cientifico: String? = "",
    var orden: String? = "",
    var puesta: String? = "",
    var situacion_actual: String? = "",
    var updated_at: String? = "",
    var vistas: String? = "",
    @field:Exclude
    @get:Exclude
    @set:Exclude
    var isFavorite: Boolean = false
): Parcelable, Favorite {
    /**
     * Lets code that works on Favorite values key this record by its id.
     */
    override val identifier: String?
        get() = this.id
    /**
     * Reads the 25 values in exactly the order writeToParcel writes them, with active first
     * through readValue so a null survives. isFavorite is not read, so the rebuilt object takes
     * its default false.
     */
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value's type, so a null Boolean? comes back as null instead of being
        // forced to a primitive.
        parcel.writeValue(active)
        parcel.writeString(alimentacion)
        parcel.writeString(camada)
        parcel.writeString(clase)
        parcel.writeString(created_at)
        parcel.writeString(descripcion)
        parcel.writeString(distribucion)
        parcel.writeString(familia)
        parcel.writeString(foto_banner)
        parcel.writeString(foto_banner_pos)
        parcel.writeString(foto_uno)
        parcel.writeString(foto_dos)
        parcel.writeString(foto_tres)
        parcel.writeString(gestacion)
        parcel.writeString(habitat)
        // id is the 15th value, matching its constructor position; moving any write without moving
        // its read shifts every later field.
        parcel.writeString(id)
        parcel.writeString(incubacion)
        parcel.writeString(longevidad)
        parcel.writeString(nombre)
        parcel.writeString(nombre_cientifico)
        parcel.writeString(orden)
        parcel.writeString(puesta)
        parcel.writeString(situacion_actual)
        parcel.writeString(updated_at)
        parcel.writeString(vistas)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Animal> = object : Parcelable.Creator<Animal> {
            override fun createFromParcel(source: Parcel): Animal {
                return Animal(source)
            }

            override fun newArray(size: Int): Array<Animal?> {
                return arrayOfNulls(size)
            }
        }
    }
}
