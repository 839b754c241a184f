package com.midavel.FotoPostApp.utils.cache

import android.content.Context
import com.midavel.FotoPostApp.R
import com.midavel.FotoPostApp.analytics.Analytics
import com.midavel.FotoPostApp.models.Order
import com.midavel.FotoPostApp.models.Product
import com.midavel.FotoPostApp.utils.DebugTools
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileStorageAdapter(val orderId: String, context: Context) {
    internal val fileStorage = File(context.filesDir, orderId)

    init {
        fileStorage.mkdir()
    }

    internal suspend fun cleanStorage(): Boolean = withContext(Dispatchers.Default) {
        deleteStorage()
        fileStorage.mkdir()
    }

    suspend fun getFile(fileName: String): File? = withContext(Dispatchers.IO) {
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
            val newFiles = async(block = FileStorageAdapterUpdateOrderGetNewFilesTaskClosure2x1(photos, orderPhotosMap))
            val rudimentFiles = async(block = FileStorageAdapterUpdateOrderGetRudimentFilesTaskClosure2x1(photos, orderPhotosMap))
            val newFilesList = newFiles.await()
            val rudimentFilesList = rudimentFiles.await()
            DebugTools.logMessage(this, "new files: ${newFilesList.map { it.name }}")
            DebugTools.logMessage(this, "rudiment Files: $rudimentFilesList")
            val deleteJob = launch(block = FileStorageAdapterUpdateOrderDeleteRudimentFilesTaskClosure2x1(rudimentFilesList))
            val insertJob = launch(block = FileStorageAdapterUpdateOrderInsertNewFilesTaskClosure2x1(newFilesList, this@FileStorageAdapter))
            deleteJob.join()
            insertJob.join()
        }
    }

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
        withContext(Dispatchers.Default, FileStorageAdapterStoreOrderClosure2(order, this))
    }

    internal suspend fun storeFile(file: File) = withContext(Dispatchers.IO) {
        runCatching {
            val newFile = File(fileStorage, file.name)
            if (file.length() != newFile.length()) {
                file.copyTo(newFile, true).absolutePath
            }
        }.onFailure {
            it.localizedMessage?.also {
                DebugTools.showToastMessage(it)
            } ?: it.message?.also {
                DebugTools.showToastMessage(it)
            } ?: DebugTools.showToastMessage(R.string.store_file_error)
            Analytics.recordException(it)
        }
    }

    internal suspend fun insertAllFiles(product: Product) {
        withContext(Dispatchers.Default, FileStorageAdapterInsertAllFilesClosure2(product, this))
    }
}
