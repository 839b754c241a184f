/*
 * Stores the user id in the "FPAppPreferences" file. An unset id reads as null.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context

class AppPreferences(context: Context) : AbstractPreferences(context, "FPAppPreferences") {

    var userId by PreferencesDelegateNullable("KEY_USER_ID", null as String?)

}
