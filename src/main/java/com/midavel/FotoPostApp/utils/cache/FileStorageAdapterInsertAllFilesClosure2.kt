package com.midavel.FotoPostApp.utils.cache

import com.midavel.FotoPostApp.analytics.Analytics
import com.midavel.FotoPostApp.models.Product
import com.midavel.FotoPostApp.utils.extension.forEachParallel

import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class FileStorageAdapterInsertAllFilesClosure2(
    private val product: Product,
    private val adapter: FileStorageAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        product.photos.map {
            runCatching {
                File(it.urlSource)
            }.onFailure {
                Analytics.recordException(it)
            }.getOrNull()
        }.filterNotNull().forEachParallel(FileStorageAdapterInsertAllFilesClosure2x1(adapter))
    }
}
