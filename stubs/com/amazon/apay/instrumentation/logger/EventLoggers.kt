package com.amazon.apay.instrumentation.logger

import android.util.Log
import androidx.work.ExistingWorkPolicy
import com.amazon.apay.instrumentation.encryptor.HybridEncryptor
import com.amazon.apay.instrumentation.model.ClientSdkData
import com.amazon.apay.instrumentation.publisher.EventUploadWorker
import com.amazon.apay.instrumentation.publisher.EventWorkScheduler
import com.amazon.apay.instrumentation.writer.EventFileStore
import org.json.JSONObject
import java.util.UUID

// Stand-ins for the instrumentation library's KuberMetricEventsLogger and CrashEventsLogger (no registry serves
// it): each event is encrypted for the client's key, stored as a file of its type and its upload scheduled.
// A failure is logged, never thrown into the caller.

class KuberMetricEventsLogger private constructor(private val sdkData: ClientSdkData) {
    fun addMetricEvent(event: String, operationName: String) =
        recordEvent(sdkData, "MetricEvent", JSONObject().put("event", event).put("operationName", operationName))

    fun addMetricEvent(event: String, operationName: String, key: String, value: String) = recordEvent(
        sdkData, "MetricEvent",
        JSONObject().put("event", event).put("operationName", operationName).put("key", key).put("value", value)
    )

    companion object {
        fun getInstance(sdkData: ClientSdkData) = KuberMetricEventsLogger(sdkData)
    }
}

class CrashEventsLogger private constructor(private val sdkData: ClientSdkData) {
    fun logCrashEvent(throwable: Throwable) =
        recordEvent(sdkData, "CrashEvent", JSONObject().put("crash", throwable.stackTraceToString()))

    companion object {
        fun getInstance(sdkData: ClientSdkData) = CrashEventsLogger(sdkData)
    }
}

private fun recordEvent(sdkData: ClientSdkData, eventType: String, event: JSONObject) {
    try {
        val payload = HybridEncryptor(sdkData.clientId).encrypt(event.put("timestamp", System.currentTimeMillis()).toString())
        EventFileStore(sdkData.context).writeFile(UUID.randomUUID().toString(), JSONObject(payload).toString(), eventType)
        val scheduler = EventWorkScheduler(sdkData)
        scheduler.workManager.enqueueUniqueWork(
            eventType, ExistingWorkPolicy.KEEP, scheduler.createEventRequest(EventUploadWorker::class.java, eventType).build()
        )
    } catch (e: Exception) {
        Log.w("EventLoggers", "$eventType not fully recorded: $e")
    }
}
