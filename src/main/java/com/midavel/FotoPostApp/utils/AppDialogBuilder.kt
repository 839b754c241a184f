/*
 * Creates non-cancelable permission dialogs through a DSL. The caller configures a
 * PermissionNecessaryDialogBuilder via DialogBuilder, then create() builds the AlertDialog and
 * sets its dim.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

object AppDialogBuilder {

    /**
     * One shared instance is passed as the receiver to every button listener of every dialog.
     */
    private val scope = BuilderScope()

    fun buildPermissionNecessaryDialog(
        context: Context,
        builderScope: DialogBuilder.() -> Unit
    ): AlertDialog {
        return PermissionNecessaryDialogBuilder(context).apply(builderScope).create()
    }

    class BuilderScope

    private class PermissionNecessaryDialogBuilder(context: Context) : DialogBuilder {

        private val builder = AlertDialog.Builder(context).apply {
            // With cancelling off, back and outside taps do not close the dialog, so it ends
            // through a button.
            setCancelable(false)
        }

        override fun setTitle(title: CharSequence) {
            builder.setTitle(title)
        }

        override fun setMessage(message: CharSequence) {
            builder.setMessage(message)
        }

        override fun setPositiveButton(
            @StringRes buttonTextId: Int,
            listener: BuilderScope.(dialogInterface: DialogInterface) -> Unit
        ) {
            // The button index is dropped. The listener gets only the shared scope and the dialog.
            builder.setPositiveButton(buttonTextId) { dialog, _ -> listener.invoke(scope, dialog) }
        }

        override fun setNegativeButton(
            @StringRes buttonTextId: Int,
            listener: BuilderScope.(dialogInterface: DialogInterface) -> Unit
        ) {
            builder.setNegativeButton(buttonTextId) { dialog, _ -> listener.invoke(scope, dialog) }
        }

        fun create(): AlertDialog = builder.create().apply {
            // The dim is applied after create() because the window exists only then. If the window
            // is null, nothing changes.
            window?.attributes = window?.attributes?.apply { dimAmount = 0.7f }
        }
    }
}
