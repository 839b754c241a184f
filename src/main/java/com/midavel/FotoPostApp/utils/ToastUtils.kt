/*
 * Shows toasts through the Application stored by init. init must run before either
 * showToastMessage overload, because reading the unset lateinit property throws. Both overloads
 * end in showToastMessageSafe with a short duration; that method also takes any context and
 * duration from Java callers.
 */
package com.midavel.FotoPostApp.utils

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.Dispatchers

object ToastUtils {

    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    fun showToastMessage(@StringRes message: Int) {
        showToastMessage(application.getString(message))
    }

    fun showToastMessage(message: String) {
        showToastMessageSafe(application, message, Toast.LENGTH_SHORT)
    }

    // callers may be on any thread: the toast is shown on the main one
    @JvmStatic
    fun showToastMessageSafe(context: Context, message: String, duration: Int) {
        CoroutineWorker.launch(Dispatchers.Main) {
            Toast.makeText(context, message, duration).show()
        }
    }
}
