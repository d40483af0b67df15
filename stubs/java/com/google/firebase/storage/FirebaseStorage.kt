// Stand-in for the Cloud Storage for Firebase SDK: a reference names a file of the bucket; the
// file's bytes are the class-path resource storage/<path> (stubs/resources/storage/), which
// FirebaseUI's FirebaseImageLoader stand-in reads for Glide.
package com.google.firebase.storage

import java.net.URLDecoder

class FirebaseStorage private constructor() {

    /**
     * gs://<bucket>/<path>, https://<host>/v0/b/<bucket>/o/<url-encoded path>[?...] (a download
     * URL) or https://<host>/<bucket>/<path>.
     */
    fun getReferenceFromUrl(fullUrl: String): StorageReference {
        val rest = fullUrl.substringAfter("://")
        return StorageReference(when {
            fullUrl.startsWith("gs://") -> rest.substringAfter('/', "")
            !fullUrl.startsWith("https://") && !fullUrl.startsWith("http://") -> throw IllegalArgumentException("URL de Storage no válida: $fullUrl")
            "/o/" in rest -> URLDecoder.decode(rest.substringAfter("/o/").substringBefore('?'), "UTF-8")
            else -> rest.substringAfter('/', "").substringAfter('/', "")
        })
    }

    companion object {
        private val instance = FirebaseStorage()

        @JvmStatic
        fun getInstance() = instance
    }
}

class StorageReference internal constructor(path: String) {
    /** The file's path in the bucket, starting with "/". */
    val path = "/" + path.trimStart('/')
}
