package com.midavel.FotoPostApp.utils.cache

import java.io.File

internal class FileStorageAdapterInsertAllFilesClosure2x1(private val adapter: FileStorageAdapter) : suspend (File) -> Unit {

    override suspend fun invoke(file: File) {
        adapter.storeFile(file)
    }
}
