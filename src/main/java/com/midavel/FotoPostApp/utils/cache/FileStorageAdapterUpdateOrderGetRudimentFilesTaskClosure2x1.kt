package com.midavel.FotoPostApp.utils.cache

import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class FileStorageAdapterUpdateOrderGetRudimentFilesTaskClosure2x1(
    private val photoItems: List<File>,
    private val currentFiles: Map<String, File>,
) : suspend (CoroutineScope) -> Map<String, File> {
    override suspend fun invoke(scope: CoroutineScope): Map<String, File> {
        val itemsNames = photoItems.map {
            it.name
        }

        // Stored files whose names no longer appear among the photo items.
        return currentFiles.filter {
            !itemsNames.contains(it.key)
        }
    }
}
