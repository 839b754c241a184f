/*
 * Writes info and error entries to the Android log, tagged with a class name, and passes toast
 * requests to a shared DebugLogger; any exception thrown while showing a toast is logged rather
 * than propagated.
 */
package com.midavel.FotoPostApp.utils

import android.util.Log
import androidx.annotation.StringRes

object DebugTools {
    private val debugLogger = DebugLogger()

    fun logMessage(receiver: Any, message: String) {
        Log.i(receiver.javaClass.name, message)
    }

    /**
     * The tag comes from the receiver's runtime class, so when it is called without an explicit
     * receiver inside this object the tag is DebugTools itself.
     */
    fun Any.logError(error: Throwable) {
        Log.e(this.javaClass.name, error.localizedMessage, error)
    }

    @JvmStatic
    fun showToastMessage(message: String) {
        runCatching { debugLogger.showToastMessage(message) }
            .onFailure { logError(it) }
    }

    @JvmStatic
    fun showToastMessage(@StringRes messageResId: Int) {
        runCatching { debugLogger.showToastMessage(messageResId) }
            .onFailure { logError(it) }
    }
}
