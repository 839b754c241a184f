/*
 * Declares how a dialog is assembled: title, message and positive and negative buttons whose
 * listeners run with BuilderScope as receiver, with the negative listener defaulting to a no-op.
 */
package com.midavel.FotoPostApp.utils

import android.content.DialogInterface
import androidx.annotation.StringRes

interface DialogBuilder {
    fun setTitle(title: CharSequence)
    fun setMessage(message: CharSequence)

    fun setPositiveButton(@StringRes buttonTextId: Int, listener: AppDialogBuilder.BuilderScope.(DialogInterface) -> Unit)

    fun setNegativeButton(@StringRes buttonTextId: Int,
                          listener: AppDialogBuilder.BuilderScope.(DialogInterface) -> Unit = {})
}
