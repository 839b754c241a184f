package com.midavel.FotoPostApp.utils.cache

import com.midavel.FotoPostApp.utils.extension.forEachParallel

import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class FileStorageAdapterUpdateOrderInsertNewFilesTaskClosure2x1(
    private val newFiles: List<File>,
    private val adapter: FileStorageAdapter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        newFiles.forEachParallel { adapter.storeFile(it) }
    }
}
