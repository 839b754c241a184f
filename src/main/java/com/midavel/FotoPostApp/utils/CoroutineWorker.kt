/*
 * Runs fire-and-forget coroutines in one app-wide scope. Uncaught failures are sent to Analytics,
 * and cancellations are not.
 */
package com.midavel.FotoPostApp.utils

import com.midavel.FotoPostApp.analytics.Analytics
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object CoroutineWorker {

    /**
     * Receives exceptions that escape launched tasks. Cancellation is excluded because it is a
     * normal way for a task to stop.
     */
    private val errorHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                Analytics.recordException(exception)
            }
        }
    }

    private val coroutineScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + errorHandler
    )

    /**
     * Tasks run on Default unless another dispatcher is given. The returned Job can cancel that
     * task.
     */
    fun launch(dispatcher: CoroutineDispatcher = Dispatchers.Default, task: suspend () -> Unit): Job = coroutineScope.launch(dispatcher) { task.invoke() }

}
