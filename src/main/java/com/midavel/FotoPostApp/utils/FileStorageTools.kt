/*
 * Keeps one shared FileStorageAdapter for order caching and routes deleting, creating, updating
 * and file lookup through it. Each path gets the adapter from validateAdapter, which creates it
 * lazily under its own mutex with a fixed folder id, so the order UUID passed in does not pick the
 * folder. The storage-changing calls also hold storageProcessMutex, which runs them one at a time.
 * deleteStorage blocks its caller, initNewStorage and updateStorage hand their work to
 * CoroutineWorker.launch, and getFile blocks without taking storageProcessMutex.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context
import com.midavel.FotoPostApp.models.Order
import com.midavel.FotoPostApp.utils.cache.FileStorageAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object FileStorageTools {
    /**
     * Volatile so that reads outside the mutexes, such as in updateStorageProcess, see the latest
     * adapter or the null set by deleteStorage.
     */
    @Volatile
    internal var adapter: FileStorageAdapter? = null
    private val storageProcessMutex = Mutex()
    /**
     * A separate lock because validateAdapter is called while storageProcessMutex is held, and a
     * kotlinx Mutex is not reentrant, so locking the same one again would deadlock.
     */
    private val validateAdapterMutex = Mutex()

    @JvmStatic
    fun deleteStorage(context: Context, order: Order?) {
        runBlocking(Dispatchers.Default) {
            storageProcessMutex.withLock {
                val orderUUID = order?.orderUUID
                // Without a UUID only an existing adapter is deleted; with one, validateAdapter
                // first creates the adapter if needed so that its folder is deleted too.
                if (orderUUID == null)
                    adapter?.deleteStorage()
                else
                    validateAdapter(context, orderUUID).deleteStorage()
                // Clearing the field makes the next validateAdapter call build a fresh adapter.
                adapter = null
            }
        }
    }

    internal suspend fun validateAdapter(context: Context, id: String): FileStorageAdapter {
        return validateAdapterMutex.withLock {
            // the cache folder is shared by all orders
            val orderId = "ORDER_CACHE"
            when {
                // open cache
                adapter == null -> {
                    adapter = FileStorageAdapter(orderId, context)
                }
                adapter?.orderId == orderId -> Unit
                // delete storage to start use different one path
                else -> {
                    DebugTools.logMessage(this, "create new adapter")
                    DebugTools.logMessage(this, "id has been changed from (${adapter?.orderId} to $orderId)")
                    adapter?.deleteStorage()
                    adapter = FileStorageAdapter(orderId, context)
                }
            }
            // Each branch above assigns or keeps a non-null adapter before this line.
            adapter!!
        }
    }

    @JvmStatic
    fun initNewStorage(context: Context, order: Order) {
        CoroutineWorker.launch {
            storageProcessMutex.withLock {
                val orderAdapter = validateAdapter(context, order.orderUUID)
                orderAdapter.storeOrder(order)
            }
        }
    }

    @JvmStatic
    fun updateStorage(context: Context, order: Order?) {
        CoroutineWorker.launch {
            storageProcessMutex.withLock {
                updateStorageProcess(context, order)
            }
        }
    }

    private suspend fun updateStorageProcess(context: Context, nullableOrder: Order?): Any? =
        withContext(Dispatchers.Default) {
            // Without an order id the current storage is deleted instead of updated
            if (nullableOrder == null || nullableOrder.orderUUID == null) {
                // Yields deleteStorage's result, or null if there is no adapter; unlike
                // deleteStorage, this leaves the adapter field set.
                return@withContext FileStorageTools.adapter?.deleteStorage()
            }
            val order = nullableOrder
            val orderUUID = order.orderUUID
            val adapter = FileStorageTools.validateAdapter(context, orderUUID)
            // The names of the files in filesDir/orderId before the update, used only for the log;
            // this is null if the folder is missing.
            val oldFiles = File(context.filesDir, adapter.orderId).listFiles()?.map { it.name }
            DebugTools.logMessage(this, "Old Files: $oldFiles")
            adapter.updateOrder(order)
            return@withContext Unit
        }

    @JvmStatic
    @Throws(InterruptedException::class)
    fun getFile(fileURL: String, context: Context, order: Order): File? {
        // Keeps only the text after the last slash, so "a/b/photo.jpg" becomes "photo.jpg".
        val fileName = fileURL.split("/").last()

        val orderAdapter = runBlocking(Dispatchers.Default) {
            validateAdapter(context, order.orderUUID)
        }
        return runBlocking(Dispatchers.Default) {
            orderAdapter.getFile(fileName)
        }
    }
}
