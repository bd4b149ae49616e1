package com.amazon.apay.instrumentation.publisher

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.amazon.apay.instrumentation.writer.EventFileStore
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

// Stand-in for the instrumentation library's upload worker (no registry serves it): posts the stored events of
// one type (input "event") with the client's fields and deletes each one sent. The endpoint is unknown: it is
// the system property rummy.apay_metrics_url; without it the events stay stored.
class EventUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val url = System.getProperty("rummy.apay_metrics_url") ?: return Result.failure()
        val type = inputData.getString("event")!!
        val store = EventFileStore(applicationContext)
        for (name in store.listFiles(type)) {
            val body = JSONObject(store.readFile(name, type))
            for (key in listOf("clientSdkName", "clientSdkVersion", "clientAdditionalMetadata")) body.put(key, inputData.getString(key))
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            if (connection.responseCode / 100 != 2) return Result.retry()
            store.deleteFile(name, type)
        }
        return Result.success()
    }
}
