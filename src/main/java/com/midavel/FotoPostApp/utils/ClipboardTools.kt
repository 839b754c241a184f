/*
 * Copies text to the system clipboard and shows a long toast with a given string resource.
 */
package com.midavel.FotoPostApp.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.midavel.FotoPostApp.analytics.Analytics
import kotlinx.coroutines.Dispatchers

object ClipboardTools {

    @JvmStatic
    fun copyIdToClipboard(context: Context, label: String, text: String, @StringRes messageId: Int) {
        // The message is resolved here, before the work is handed to a coroutine.
        val copiedTextMessage = context.getString(messageId)
        copyIdToClipboard(context, label, text, copiedTextMessage)
    }

    private fun copyIdToClipboard(
        context: Context,
        label: String,
        text: String,
        copiedTextMessage: String
    ) {
        // The clipboard and the toast are handled on the main thread. This method returns before
        // the copy happens. Any failure is recorded with Analytics.recordException and is not
        // thrown to the caller.
        CoroutineWorker.launch(Dispatchers.Main) {
            runCatching {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(label, text)
                clipboardManager.setPrimaryClip(clipData)
                Toast.makeText(context, copiedTextMessage, Toast.LENGTH_LONG).show()
            }.onFailure {
                Analytics.recordException(it)
            }
        }
    }
}
