/*
 * Contract for each analytics backend: setup, event logging and setting the user id.
 */
package com.midavel.FotoPostApp.analytics

import com.midavel.FotoPostApp.utils.Initializable

interface EventAnalytics : Initializable {
    fun logEvent(event: Event)

    fun setUserId(id: String)
}
