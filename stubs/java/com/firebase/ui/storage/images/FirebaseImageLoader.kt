// Stand-in for FirebaseUI Storage's Glide loader: loads a StorageReference as the class-path
// resource storage/<path> (stubs/resources/storage/), the Storage stand-in's file contents.
package com.firebase.ui.storage.images

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.FileNotFoundException
import java.io.InputStream

class FirebaseImageLoader : ModelLoader<StorageReference, InputStream> {

    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey("storage" + model.path), Fetcher("storage" + model.path))

    override fun handles(model: StorageReference) = true

    class Factory : ModelLoaderFactory<StorageReference, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = FirebaseImageLoader()
        override fun teardown() {}
    }

    private class Fetcher(private val resource: String) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            stream = Fetcher::class.java.classLoader!!.getResourceAsStream(resource)
            stream?.let { callback.onDataReady(it) } ?: callback.onLoadFailed(FileNotFoundException(resource))
        }

        override fun cleanup() {
            stream?.close()
        }

        /**
         * Does nothing here, while FirebaseUI's fetcher cancels its running Storage download;
         * loadData has already opened the resource before it returns.
         */
        override fun cancel() {}
        override fun getDataClass() = InputStream::class.java
        override fun getDataSource() = DataSource.REMOTE
    }
}
