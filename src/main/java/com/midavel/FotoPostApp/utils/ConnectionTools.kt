/*
 * Reads the "message" field from a throwable's localized message when that message is JSON. A null
 * throwable, a null message, non-JSON text or a missing field each yield null.
 */
package com.midavel.FotoPostApp.utils

import org.json.JSONObject

class ConnectionTools {

    companion object {

        fun readableMessage(e: Throwable?): String? {
            return try {
                e?.localizedMessage?.let { readableMessage(JSONObject(it)) }
            } catch (ex: Throwable) {
                null
            }
        }

        private fun readableMessage(json: JSONObject): String {
            return json.getString("message")
        }
    }
}
