package com.midavel.FotoPostApp.utils.cache

import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class FileStorageAdapterUpdateOrderGetNewFilesTaskClosure2x1(
    private val photoItems: List<File>,
    private val currentFiles: Map<String, File>,
) : suspend (CoroutineScope) -> List<File> {
    override suspend fun invoke(scope: CoroutineScope) = photoItems.filter { !currentFiles.containsKey(it.name) }
}
