/*
 * Declares one hook that receives the Application instance for setup.
 */
package com.midavel.FotoPostApp.utils

import android.app.Application

interface Initializable {
    fun init(application: Application)
}
