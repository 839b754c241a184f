/*
 * Keeps a copy of an order's photo files in a directory named after the order ID, inside the app's
 * files directory. The constructor creates that directory. storeOrder empties it and copies every
 * product's photos in parallel. updateOrder instead compares the names already stored with the
 * order's photo names, then deletes the stale entries and copies only the missing ones. Stored
 * files are matched by file name alone, and copy failures are reported through a toast and
 * analytics rather than thrown.
 */
package com.midavel.FotoPostApp.utils.cache

import android.content.Context
import com.midavel.FotoPostApp.R
import com.midavel.FotoPostApp.analytics.Analytics
import com.midavel.FotoPostApp.models.Order
import com.midavel.FotoPostApp.models.Product
import com.midavel.FotoPostApp.utils.DebugTools
import com.midavel.FotoPostApp.utils.extension.forEachParallel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileStorageAdapter(val orderId: String, context: Context) {
    /**
     * Only this one level is created, because mkdir does not create missing parent directories.
     */
    internal val fileStorage = File(context.filesDir, orderId)

    init {
        fileStorage.mkdir()
    }

    internal suspend fun cleanStorage(): Boolean = withContext(Dispatchers.Default) {
        deleteStorage()
        // The result is mkdir's result, which is true only when the directory was actually
        // recreated.
        fileStorage.mkdir()
    }

    suspend fun getFile(fileName: String): File? = withContext(Dispatchers.IO) {
        // walkTopDown also yields the root directory and nested entries, so the first match by
        // name at any depth is returned, or null if nothing matches.
        fileStorage.walkTopDown().find { it.name == fileName }
    }

    suspend fun deleteStorage(): Boolean = withContext(Dispatchers.Default) {
        fileStorage.deleteRecursively()
    }

    suspend fun updateOrder(order: Order) {
        withContext(Dispatchers.Default) {
            /**
             * Maps the names of the files already stored for the order to the files
             */
            val orderPhotosMap = fileStorage.listFiles()
                ?.associate { it.name to it }
                .orEmpty()
            DebugTools.logMessage(this, "orderId: $orderId")
            val photos = getPhotos(order)
            // Only top-level entries were listed above, so a name found only in a subdirectory
            // still counts as new here.
            val newFiles = async { photos.filter { !orderPhotosMap.containsKey(it.name) } }
            val rudimentFiles = async {
                val itemsNames = photos.map {
                    it.name
                }

                // Stored files whose names no longer appear among the photo items.
                orderPhotosMap.filter {
                    !itemsNames.contains(it.key)
                }
            }
            val newFilesList = newFiles.await()
            val rudimentFilesList = rudimentFiles.await()
            DebugTools.logMessage(this, "new files: ${newFilesList.map { it.name }}")
            DebugTools.logMessage(this, "rudiment Files: $rudimentFilesList")
            // Deletion and insertion can run at the same time because their name sets never
            // overlap. Stale names are absent from the photos, and new names are absent from
            // storage.
            val deleteJob = launch {
                rudimentFilesList.values.forEach {
                    it.deleteRecursively()
                }
            }
            val insertJob = launch {
                newFilesList.forEachParallel { storeFile(it) }
            }
            deleteJob.join()
            insertJob.join()
        }
    }

    /**
     * A photo whose path throws while building a File is recorded and dropped instead of failing
     * the whole update.
     */
    private fun getPhotos(order: Order) = order.products.flatMap { product ->
        product.photos.mapNotNull { photo ->
            runCatching {
                File(photo.urlSource)
            }.onFailure {
                Analytics.recordException(it)
            }.getOrNull()
        }
    }

    suspend fun storeOrder(order: Order) {
        withContext(Dispatchers.Default) {
            val products = order.products

            // Clearing first ensures that nothing from an earlier order state survives the copy.
            cleanStorage()

            // Stores the files of every product in parallel and waits for all of them.
            products.map {
                launch {
                    insertAllFiles(it)
                }
            }.joinAll()
        }
    }

    internal suspend fun storeFile(file: File) = withContext(Dispatchers.IO) {
        runCatching {
            val newFile = File(fileStorage, file.name)
            // Only sizes are compared. A missing target has length 0, so a 2048-byte source whose
            // stored copy is also 2048 bytes is skipped. An empty source is never copied.
            if (file.length() != newFile.length()) {
                file.copyTo(newFile, true).absolutePath
            }
        }.onFailure {
            // The toast falls back from the localized message to the plain message, and then to a
            // fixed string resource.
            it.localizedMessage?.also {
                DebugTools.showToastMessage(it)
            } ?: it.message?.also {
                DebugTools.showToastMessage(it)
            } ?: DebugTools.showToastMessage(R.string.store_file_error)
            Analytics.recordException(it)
        }
    }

    internal suspend fun insertAllFiles(product: Product) {
        withContext(Dispatchers.Default) {
            product.photos.map {
                runCatching {
                    File(it.urlSource)
                }.onFailure {
                    Analytics.recordException(it)
                }.getOrNull()
            }.filterNotNull().forEachParallel { storeFile(it) }
        }
    }
}
