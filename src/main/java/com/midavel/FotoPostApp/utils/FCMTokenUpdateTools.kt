/*
 * Registers a push token with the app's backend and subscribes the device to notification topics,
 * recording the outcome in default shared preferences. updateToken starts the work asynchronously
 * and holds a mutex, so that requests run one at a time. updateTokenTask posts the token on the IO
 * dispatcher, then subscribes to topics, then stores the token and sets a sent flag. If the post
 * fails, it removes the stored token and clears the flag. In both cases it ends by sending a local
 * registrationComplete broadcast.
 */
package com.midavel.FotoPostApp.utils

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessaging
import com.midavel.FotoPostApp.R
import com.midavel.FotoPostApp.photosource.UtilsObsolete
import com.midavel.FotoPostApp.push.FPPushNotificationsManager
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

object FCMTokenUpdateTools {

    /**
     * Serializes updates, so the lastToken check and the network work of two calls never
     * interleave.
     */
    private val updateTokenMutex = Mutex()
    private var lastToken: String? = null

    @JvmStatic
    fun updateToken(token: String, context: Context, tag: String) {
        CoroutineWorker.launch {
            updateTokenMutex.withLock {
                // Requests whose token equals lastToken are skipped entirely, with no network call
                // and no broadcast.
                if (token != lastToken) {
                    updateTokenTask(token = token, context = context, tag = tag)
                }
            }
        }
    }

    private suspend fun updateTokenTask(token: String, context: Context, tag: String): Boolean =
        withContext(Dispatchers.Default) {
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
            // A failure here comes from sendRegistrationToServer, so the token is stored only if
            // that call returned without throwing.
            runCatching {
                withContext(Dispatchers.IO) {
                    sendRegistrationToServer(context, token, tag)
                }
                // subscribeTopics catches its own exceptions, so a topic failure never undoes the
                // stored token.
                subscribeTopics(token, tag)
                sharedPreferences.edit().putString(
                    "FFPushNotificaitonsPreferences.GCM_TOKEN",
                    token
                ).apply()
                sharedPreferences.edit().putBoolean(
                    "sentTokenToServer",
                    true
                ).apply()
            }.onFailure { e ->
                Log.d(tag, "Failed to complete token refresh", e)
                // Clearing the token and setting the flag to false keeps the stored token and the
                // flag consistent after a failed post.
                sharedPreferences.edit().remove("FFPushNotificaitonsPreferences.GCM_TOKEN").apply()
                sharedPreferences.edit().putBoolean(
                    "sentTokenToServer",
                    false
                ).apply()
            }
            // Notify that registration has completed.
            Intent("registrationComplete").let {
                // This is sent after either branch, so a receiver must read sentTokenToServer to
                // learn whether registration succeeded.
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }

    /**
     * Persist registration on the server.
     *
     * @param token The new token.
     * @throws Exception if the registration fails.
     */
    @Throws(Exception::class)
    private fun sendRegistrationToServer(
        context: Context,
        token: String,
        tag: String
    ) {
        val url: URL
        try {
            url = URL("https://qa.photoapp.example/gcm/register?app_version=" + ContextUtils.appVersionName(context))
        } catch (e: MalformedURLException) {
            // should never get an exception on a fixed URL
            Log.e(tag, "Invalid URL to save the token")
            // Returning instead of throwing means updateTokenTask continues and records the token
            // as sent.
            return
        }

        val payload = JSONObject()
        try {
            payload.put("gcm_application", FPPushNotificationsManager.appIdentifierForPushNotifications(context))
            // The token is sent in the form returned by gcmTokenStringToHex for UTF-8, not as the
            // raw string.
            payload.put("gcm_token", FPPushNotificationsManager.gcmTokenStringToHex(context, token, Charset.forName("UTF-8")))
        } catch (e: JSONException) {
            // cannot throw any exception on these put calls
            Log.e(tag, "Failed to prepare payload")
        }

        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doInput = true
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")

            // prepare and send the payload
            val stream = DataOutputStream(connection.outputStream)
            stream.writeBytes(payload.toString())
            stream.flush()
            stream.close()

            // Requesting outputStream already connects, so by this point the body has been written
            // and this call does not resend it.
            connection.connect()

            // errorStream is non-null only when the server replied with an error status and a
            // body, so that body is logged before the status check throws.
            if (connection.errorStream != null) {
                Log.e(tag, "Failed to save the token: " + UtilsObsolete.streamToString(connection.errorStream))
            }

            // check the response
            if (connection.responseCode != HttpURLConnection.HTTP_CREATED) {
                // registration failed
                throw Exception("Failed to save the token")
            }
        } catch (e: UnknownHostException) {
            // An unresolved host becomes the localized no-internet message, which onFailure then
            // logs.
            throw Exception(context.resources.getString(R.string.internet_connection_exception))
        } catch (e: Exception) {
            // Every other failure, including the non-201 status thrown above, is replaced with one
            // generic exception carrying no cause.
            throw Exception("Failed to save the token")
        } finally {
            // Runs on every path, including after a throw, so the connection is released even when
            // registration fails.
            if (connection != null) {
                connection.disconnect()
            }
        }
    }

    /**
     * Register this device for topic-based notifications.
     *
     * @param token GCM token
     */
    private fun subscribeTopics(token: String, tag: String) {
        try {
            val pubSub = FirebaseMessaging.getInstance()
            // subscribeToTopic returns an asynchronous Task that is never awaited, so the catch
            // only sees failures thrown synchronously.
            for (topic in TOPICS) {
                pubSub.subscribeToTopic(topic)
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to register", e)
        }

    }

    /**
     * Topics to be registered with GCM.
     */
    private val TOPICS = arrayOf("global")
}
