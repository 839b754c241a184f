/*
 * Copies each Bundle key and its untyped value into a new read-only map.
 */
package com.midavel.FotoPostApp.utils

import android.os.Bundle

fun Bundle.toMap():Map<String,Any?> {
    val map = buildMap<String, Any?>(this.size()) {
        for (key in this@toMap.keySet()) {
            put(key, this@toMap.get(key))
        }
    }
    return map
}
