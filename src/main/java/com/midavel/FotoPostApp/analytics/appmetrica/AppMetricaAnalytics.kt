/*
 * Sends analytics to the Yandex AppMetrica SDK through the EventAnalytics contract. init activates
 * the SDK with the key below, and logEvent and setUserId then pass calls straight to it.
 */
package com.midavel.FotoPostApp.analytics.appmetrica

import android.app.Application
import com.midavel.FotoPostApp.analytics.Event
import com.midavel.FotoPostApp.analytics.EventAnalytics
import com.midavel.FotoPostApp.utils.toMap
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

object AppMetricaAnalytics : EventAnalytics {

    private const val apiKey = "REDACTED"

    override fun init(context: Application) {
        // Crash reporting is off for both JVM and native crashes. Activity auto-tracking is
        // enabled only after activation.
        val config = YandexMetricaConfig
            .newConfigBuilder(apiKey)
            .withCrashReporting(false)
            .withNativeCrashReporting(false)
            .build()
        YandexMetrica.activate(context, config)
        YandexMetrica.enableActivityAutoTracking(context)
    }

    override fun logEvent(event: Event) {
        YandexMetrica.reportEvent(event.eventName, event.eventParams.toMap())
    }

    override fun setUserId(id: String) {
        YandexMetrica.setUserProfileID(id)
    }
}
