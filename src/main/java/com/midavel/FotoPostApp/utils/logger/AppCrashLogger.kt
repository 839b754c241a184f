/*
 * Writes exceptions to the error log, tagged with the package name and naming the last user id
 * set, or null before any.
 */
package com.midavel.FotoPostApp.utils.logger

import android.app.Application
import android.util.Log

class AppCrashLogger(private val application: Application) {

    private var userId: String? = null

    fun recordException(e: Throwable) {
        Log.e(application.packageName, "exception of user $userId", e)
    }

    fun setUserID(id: String) {
        userId = id
    }
}
