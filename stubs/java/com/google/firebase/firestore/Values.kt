// Stand-in for the Cloud Firestore SDK: the value types (GeoPoint, FieldValue, SetOptions,
// settings, listener interfaces, exception).
package com.google.firebase.firestore

class GeoPoint(val latitude: Double, val longitude: Double) {
    override fun equals(other: Any?) = other is GeoPoint && other.latitude == latitude && other.longitude == longitude
    override fun hashCode() = latitude.hashCode() * 31 + longitude.hashCode()
}

/** arrayUnion adds the elements not yet in the array; arrayRemove removes every equal element. */
class FieldValue private constructor(elements: Array<out Any?>, private val union: Boolean) {
    private val elements = elements.map { Mapper.encode(it) }

    internal fun applyTo(old: Any?): ArrayList<Any?> {
        val list = (old as? List<*>)?.toCollection(ArrayList()) ?: ArrayList()
        if (union) elements.forEach { if (it !in list) list.add(it) } else list.removeAll { it in elements }
        return list
    }

    companion object {
        @JvmStatic fun arrayUnion(vararg elements: Any?) = FieldValue(elements, true)
        @JvmStatic fun arrayRemove(vararg elements: Any?) = FieldValue(elements, false)
    }
}

/** Only merge() exists: a set with options merges into the stored document. */
class SetOptions private constructor() {
    companion object {
        @JvmStatic fun merge() = SetOptions()
    }
}

/** The data lives in memory only, so persistence changes nothing. */
class FirebaseFirestoreSettings private constructor() {
    class Builder {
        fun setPersistenceEnabled(enabled: Boolean) = this
        fun build() = FirebaseFirestoreSettings()
    }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : Exception(message)
