// Stand-in for the Cloud Firestore SDK: a small in-memory document database, safe to use from any
// thread. Reads and writes complete at once (their Tasks are already done, so Tasks.await works off
// the main thread, and listeners added to them run on the main thread); snapshot listeners are
// called on the main thread, once at once and again after every write to what they watch.
// The data is loaded at first use from the class-path file firestore-seed.json (see seed()).
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.util.TreeMap

class FirebaseFirestore private constructor() {

    var firestoreSettings: FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder().build()

    fun collection(collectionPath: String) = CollectionReference(collectionPath)

    fun document(documentPath: String) = DocumentReference(documentPath)

    // collection path -> document id (in id order, as Firestore answers) -> fields; guarded by this
    private val collections = HashMap<String, TreeMap<String, MutableMap<String, Any?>>>()
    private val listeners = ArrayList<Listener>()

    private inner class Listener(val watches: (String) -> Boolean, val event: () -> () -> Unit) : ListenerRegistration {
        override fun remove() {
            synchronized(this@FirebaseFirestore) { listeners.remove(this) }
        }
    }

    @Synchronized
    internal fun read(path: String): Map<String, Any?>? =
        collections[path.substringBeforeLast('/')]?.get(path.substringAfterLast('/'))?.let { Mapper.copy(it) as Map<String, Any?> }

    @Synchronized
    internal fun query(collectionPath: String, filters: List<Pair<String, Any?>>): List<Pair<String, Map<String, Any?>>> =
        collections[collectionPath].orEmpty().filter { (_, doc) -> filters.all { (field, value) -> Mapper.same(doc[field], value) } }
            .map { (id, doc) -> id to Mapper.copy(doc) as Map<String, Any?> }

    /**
     * Replaces the document at [path] by what [change] makes of it (null when absent) and tells its
     * listeners; false, with nothing written, when [change] answers null.
     */
    internal fun write(path: String, change: (MutableMap<String, Any?>?) -> MutableMap<String, Any?>?): Boolean {
        val events: List<Pair<Listener, () -> Unit>>
        synchronized(this) {
            val docs = collections.getOrPut(path.substringBeforeLast('/')) { TreeMap() }
            docs[path.substringAfterLast('/')] = change(docs[path.substringAfterLast('/')]) ?: return false
            events = listeners.filter { it.watches(path) }.map { it to it.event() }
        }
        events.forEach { (listener, event) -> post(listener, event) }
        return true
    }

    /** [watches] tells which written document paths concern the listener; [event] takes a snapshot now and delivers it later. */
    internal fun listen(watches: (String) -> Boolean, event: () -> () -> Unit): ListenerRegistration {
        val listener = Listener(watches, event)
        synchronized(this) { listeners.add(listener) }
        post(listener, event())
        return listener
    }

    private fun post(listener: Listener, event: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (synchronized(this) { listener in listeners }) event() }
    }

    /*
     * firestore-seed.json: { "<collection>": { "<document id>": { "<field>": <value>, ... }, ... }, ... }
     * Values: strings, booleans, null, arrays and objects (maps) as in JSON; a number written without
     * '.' or exponent is a Long, any other number a Double; {"$ref": "<collection>/<document id>"} is a
     * DocumentReference and {"$geo": [<latitude>, <longitude>]} a GeoPoint.
     */
    private fun seed() {
        val text = FirebaseFirestore::class.java.classLoader!!.getResourceAsStream("firestore-seed.json")!!.reader().use { it.readText() }
        for ((collection, docs) in JsonParser.parseString(text).asJsonObject.entrySet()) {
            for ((id, fields) in docs.asJsonObject.entrySet()) {
                collections.getOrPut(collection) { TreeMap() }[id] = fromJson(fields) as MutableMap<String, Any?>
            }
        }
    }

    private fun fromJson(e: JsonElement): Any? = when {
        e.isJsonNull -> null
        e.isJsonArray -> e.asJsonArray.mapTo(ArrayList()) { fromJson(it) }
        e.isJsonObject -> e.asJsonObject.let { o ->
            when {
                o.has("\$ref") -> DocumentReference(o["\$ref"].asString)
                o.has("\$geo") -> o["\$geo"].asJsonArray.let { GeoPoint(it[0].asDouble, it[1].asDouble) }
                else -> o.entrySet().associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k to fromJson(v) }
            }
        }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asString.let { if (it.any { c -> c in ".eE" }) it.toDouble() else it.toLong() }
        else -> e.asString
    }

    companion object {
        private var instance: FirebaseFirestore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instance ?: FirebaseFirestore().also { it.seed(); instance = it }

        /** For tests: forgets every write and snapshot listener and loads the seed again. */
        @JvmStatic
        fun resetToSeed() {
            val db = getInstance()
            synchronized(db) {
                db.collections.clear()
                db.listeners.clear()
                db.seed()
            }
        }
    }
}
