/*
 * Acts as the process-wide uncaught-exception handler: on a crash it builds a small JSON metadata
 * string, reports the throwable through CrashEventsLogger, then hands the crash on to the handler
 * that was default before it, so it must be constructed before it replaces that handler.
 */
package com.amazon.android.apay.upi.exception

import android.content.Context
import android.provider.Settings

import com.amazon.apay.instrumentation.logger.CrashEventsLogger
import com.amazon.apay.instrumentation.model.ClientSdkData

import org.json.JSONObject

class CrashLogHandler internal constructor(private val context: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Read once at construction, so it holds whatever was default before this instance was
     * installed; when null, nothing further runs.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val jsonObject = JSONObject()
            var deviceUniqueIdentification: String? = null
            // A failed read of the device ID is swallowed and the metadata is then just "{}".
            try {
                deviceUniqueIdentification = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (e: Exception) {
            }
            if (deviceUniqueIdentification != null) {
                jsonObject.put("deviceUniqueIdentification", deviceUniqueIdentification)
            }
            val metaDataAsString = jsonObject.toString()
            val clientSdkDataForUpi = ClientSdkData(
                "CLIENT_ID_PLACEHOLDER_1",
                context,
                "com.amazon.android.apay.upi",
                "D.1.0.3",
                metaDataAsString
            )
            val crashEventsLoggerForUPI = CrashEventsLogger.getInstance(clientSdkDataForUpi)
            // Any failure while logging is ignored so the finally block still chains the crash.
            crashEventsLoggerForUPI.logCrashEvent(throwable)
        } catch (exception: Exception) {
            // Ignore
        } finally {
            // pass the exception on to the previous default handler
            defaultHandler?.uncaughtException(thread, throwable)
        }
    }
}
