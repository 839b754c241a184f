/*
 * Returns the app's version name, or "0.0" when the package lookup throws or gives no name.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context

object ContextUtils {

    @JvmStatic
    fun appVersionName(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: "0.0"
}
