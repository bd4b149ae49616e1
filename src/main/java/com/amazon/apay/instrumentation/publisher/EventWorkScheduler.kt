/*
 * Builds WorkManager one-time request builders for a given Worker class that may run only while a
 * network connection is available. The event string and the client identity fields from
 * ClientSdkData go into the request's input Data under fixed keys. A builder, not a finished
 * request, is returned, so more settings can still be applied before build().
 */
package com.amazon.apay.instrumentation.publisher

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import com.amazon.apay.instrumentation.model.ClientSdkData

class EventWorkScheduler(
    val sdkData: ClientSdkData
) {
    /**
     * Obtained from the context carried in sdkData when the scheduler is constructed.
     */
    val workManager: WorkManager = WorkManager.getInstance(sdkData.context)
    fun createEventRequest(
            workerClass: Class<out Worker>,
            event: String
        ): OneTimeWorkRequest.Builder {
            return OneTimeWorkRequest.Builder(workerClass)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder()
                        .putString("event", event)
                        .putString("clientId", sdkData.clientId)
                        .putString("clientSdkName", sdkData.clientSdkIdentifier)
                        .putString("clientSdkVersion", sdkData.clientSdkVersion)
                        .putString("clientAdditionalMetadata", sdkData.clientMetaData)
                        .build()
                )
        }
}
