package com.midavel.FotoPostApp.utils.cache

import com.midavel.FotoPostApp.models.Order

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class FileStorageAdapterStoreOrderClosure2(
    private val order: Order,
    private val adapter: FileStorageAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val products = order.products

        adapter.cleanStorage()

        // Stores the files of every product in parallel and waits for all of them.
        products.map {
            scope.launch {
                adapter.insertAllFiles(it)
            }
        }.joinAll()
    }
}
