/*
 * Runs action on every element concurrently and returns when all finish; a failure cancels the
 * others and is rethrown.
 */
package com.midavel.FotoPostApp.utils.extension

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T> Iterable<T>.forEachParallel(action: suspend (T) -> Unit) {
    coroutineScope {
        map { async { action(it) } }.awaitAll()
    }
}
