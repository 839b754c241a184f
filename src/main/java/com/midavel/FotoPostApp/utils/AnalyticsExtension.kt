/*
 * Builds an analytics Bundle by running the block on a fresh EventParametersBuilder. If the block
 * throws, the bundle as filled so far is returned.
 */
package com.midavel.FotoPostApp.utils

import android.os.Bundle
import com.midavel.FotoPostApp.analytics.EventParametersBuilder

inline fun buildParams(params: EventParametersBuilder.() -> Unit): Bundle {
    val builder = EventParametersBuilder()
    return runCatching {
        params.invoke(builder)
        builder.bundle
    }.getOrElse {
        builder.bundle
    }
}
