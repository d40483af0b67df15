// Stand-in for the Cloud Firestore SDK: snapshots, copies of documents taken when read.
package com.google.firebase.firestore

open class DocumentSnapshot internal constructor(val reference: DocumentReference, private val fields: Map<String, Any?>?) {

    val id: String get() = reference.id

    val data: Map<String, Any?>? get() = Mapper.copy(fields) as Map<String, Any?>?

    fun exists() = fields != null

    /**
     * Looks up a top-level key only, whereas the real SDK reads a dotted path such as "a.b" as
     * nested fields.
     */
    fun get(field: String): Any? = Mapper.copy(fields?.get(field))

    /** Null when the document does not exist. */
    open fun <T : Any> toObject(valueType: Class<T>): T? = fields?.let { Mapper.toObject(it, valueType) }
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {
    override fun <T : Any> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs
    val isEmpty: Boolean get() = docs.isEmpty()
    override fun iterator() = docs.iterator()
}
