package com.midavel.FotoPostApp.utils

import android.content.Context
import com.midavel.FotoPostApp.models.Order
import kotlinx.coroutines.CoroutineScope
import java.io.File

internal class FileStorageToolsUpdateStorageProcessClosure2(
    private val nullableOrder: Order?,
    private val context: Context
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Without an order id the current storage is deleted instead of updated
        if (nullableOrder == null || nullableOrder.orderUUID == null) {
            return FileStorageTools.adapter?.deleteStorage()
        }
        val order = nullableOrder
        val orderUUID = order.orderUUID
        val adapter = FileStorageTools.validateAdapter(context, orderUUID)
        val oldFiles = File(context.filesDir, adapter.orderId).listFiles()?.map { it.name }
        DebugTools.logMessage(scope, "Old Files: $oldFiles")
        adapter.updateOrder(order)
        return Unit
    }
}
