// Stand-in for the Cloud Firestore SDK: collections, queries and document references over the
// in-memory database of FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class Query internal constructor(internal val collectionPath: String, private val filters: List<Pair<String, Any?>>) {

    fun whereEqualTo(field: String, value: Any?) = Query(collectionPath, filters + (field to Mapper.encode(value)))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot())

    /** Called again after every write to a document of this collection. */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        FirebaseFirestore.getInstance().listen({ it.substringBeforeLast('/') == collectionPath }) {
            snapshot().let { taken -> { listener.onEvent(taken, null) } }
        }

    private fun snapshot() = QuerySnapshot(FirebaseFirestore.getInstance().query(collectionPath, filters)
        .map { (id, data) -> QueryDocumentSnapshot(DocumentReference("$collectionPath/$id"), data) })
}

class CollectionReference internal constructor(collectionPath: String) : Query(collectionPath, emptyList()) {
    fun document(documentPath: String) = DocumentReference("$collectionPath/$documentPath")
}

/** [path] is "<collection>/<document id>"; two references to one path are equal. */
class DocumentReference internal constructor(val path: String) {

    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    fun set(data: Any): Task<Void> = write { Mapper.resolve(null, Mapper.encode(data), true) as MutableMap<String, Any?> }

    fun set(data: Any, options: SetOptions): Task<Void> = write { Mapper.resolve(it, Mapper.encode(data), true) as MutableMap<String, Any?> }

    /** Fails when the document does not exist. */
    fun update(field: String, value: Any?): Task<Void> =
        write { doc -> doc?.also { it[field] = Mapper.resolve(it[field], Mapper.encode(value), false) } }

    /** Called again after every write to this document. */
    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        FirebaseFirestore.getInstance().listen({ it == path }) {
            snapshot().let { taken -> { listener.onEvent(taken, null) } }
        }

    private fun snapshot() = DocumentSnapshot(this, FirebaseFirestore.getInstance().read(path))

    private fun write(change: (MutableMap<String, Any?>?) -> MutableMap<String, Any?>?): Task<Void> =
        if (FirebaseFirestore.getInstance().write(path, change)) Tasks.forResult(null)
        else Tasks.forException(FirebaseFirestoreException("No hay documento que actualizar: $path"))

    override fun equals(other: Any?) = other is DocumentReference && other.path == path
    override fun hashCode() = path.hashCode()
}
