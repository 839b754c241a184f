/*
 * Sends analytics to Firebase Analytics through the EventAnalytics contract, using one SDK
 * instance obtained in init.
 */
package com.midavel.FotoPostApp.analytics.firebase

import android.app.Application
import com.midavel.FotoPostApp.analytics.Event
import com.midavel.FotoPostApp.analytics.EventAnalytics

object FirebaseAnalytics : EventAnalytics {

    /**
     * Set only by init. Calling logEvent or setUserId before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics

    override fun init(context: Application) {
        firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
    }

    override fun logEvent(event: Event) {
        firebaseAnalytics.logEvent(event.eventName, event.eventParams)
    }

    override fun setUserId(id: String) {
        firebaseAnalytics.setUserId(id)
    }
}
