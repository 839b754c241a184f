/*
 * Requests the image-reading permission under request code 1: READ_MEDIA_IMAGES from Android 13
 * (TIRAMISU) on, READ_EXTERNAL_STORAGE before. The answer reaches the activity's permission-result
 * callback with that code.
 */
package com.midavel.FotoPostApp.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat

object PermissionUtils {

    const val MEDIA_STORE_PERMISSIONS_REQUEST_CODE = 1

    @JvmStatic
    fun askForMedialStorePermissions(activity: Activity) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE
        ActivityCompat.requestPermissions(activity, arrayOf(permission), MEDIA_STORE_PERMISSIONS_REQUEST_CODE)
    }
}
