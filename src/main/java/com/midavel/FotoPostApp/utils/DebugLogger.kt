/*
 * Forwards toast requests, given as a resource id or as text, to ToastUtils.
 */
package com.midavel.FotoPostApp.utils

class DebugLogger {

    fun showToastMessage(messageId: Int) {
        ToastUtils.showToastMessage(message = messageId)
    }

    fun showToastMessage(message: String) {
        ToastUtils.showToastMessage(message = message)
    }
}
