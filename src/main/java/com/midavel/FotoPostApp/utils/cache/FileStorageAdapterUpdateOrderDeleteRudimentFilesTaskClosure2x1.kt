package com.midavel.FotoPostApp.utils.cache

import kotlinx.coroutines.CoroutineScope

import java.io.File

internal class FileStorageAdapterUpdateOrderDeleteRudimentFilesTaskClosure2x1(
    private val rudimentFiles: Map<String, File>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rudimentFiles.values.forEach {
        it.deleteRecursively()
    }
}
