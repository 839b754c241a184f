/*
 * Sends each event and the user id to two analytics services, catching each service's failures
 * during init and logging so one failing service does not stop the others. init must run first: it
 * creates the crash logger, initializes the services, then loads or creates a saved user id and
 * passes it to the crash logger and every service.
 */
package com.midavel.FotoPostApp.analytics

import android.app.Application
import com.midavel.FotoPostApp.analytics.appmetrica.AppMetricaAnalytics
import com.midavel.FotoPostApp.utils.AppPreferences
import com.midavel.FotoPostApp.utils.logger.AppCrashLogger
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object Analytics : EventAnalytics {

    private val analytics: List<EventAnalytics> = listOf(
        AnalyticsService.APPMETRICA.getEventAnalytics(),
        AnalyticsService.FIREBASE.getEventAnalytics(),
    )

    @JvmStatic
    var userId: String = "unknown"
        private set

    private lateinit var userPreferences: AppPreferences
    private lateinit var appCrashLogger: AppCrashLogger

    override fun init(context: Application) {
        appCrashLogger = AppCrashLogger(context)

        analytics.forEach { service ->
            runCatching {
                service.init(context)
            }
        }

        userPreferences = AppPreferences(context)
        // Blocks the caller until the id is read or created on the IO dispatcher, so userId is
        // already set when init returns.
        runBlocking(Dispatchers.IO) {
            setUserId(getOrGenerateUserId())
        }
    }

    /**
     * Reuses the saved id when there is one; otherwise it creates an id and saves it, so later
     * launches get the same id. Needs init to have set userPreferences.
     */
    internal fun getOrGenerateUserId(): String = userPreferences.userId ?: generateUserId().also {
        userPreferences.userId = it
    }

    private fun generateUserId(): String = "${System.nanoTime()}-" + "${UUID.randomUUID()}${UUID.randomUUID()}${UUID.randomUUID()}"


    @JvmStatic
    fun recordException(e: Throwable) {
        // Any failure is swallowed, including a call made before init has set the crash logger.
        runCatching {
            appCrashLogger.recordException(e)
        }
    }

    /**
     * A null service sends the event to every service; a non-null one sends it only to that
     * service.
     */
    fun logEvent(event: Event, service: AnalyticsService?) {
        if (service != null) {
            runCatching {
                service.getEventAnalytics().logEvent(event)
            }
        } else {
            logEvent(event)
        }
    }

    override fun logEvent(event: Event) {
        analytics.forEach { service ->
            runCatching {
                service.logEvent(event)
            }
        }
    }

    override fun setUserId(id: String) {
        // Services and the crash logger are told only when the id changes.
        if (userId == id) return
        userId = id
        runCatching {
            appCrashLogger.setUserID(userId)
        }
        analytics.forEach {
            it.setUserId(id)
        }
    }

    enum class AnalyticsService {
        FIREBASE,
        APPMETRICA,
        ;

        fun getEventAnalytics(): EventAnalytics = when (this) {
            FIREBASE -> com.midavel.FotoPostApp.analytics.firebase.FirebaseAnalytics
            APPMETRICA -> AppMetricaAnalytics
        }
    }
}
