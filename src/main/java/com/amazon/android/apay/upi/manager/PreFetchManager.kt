/*
 * Asks the target app's bound service for instrument details. preFetch checks the Context,
 * installs CrashLogHandler once, returns appNotFoundResponse when the package is absent, and
 * otherwise times and logs a call to fetchPrefetchResponse. That method retries getting an
 * agreement interface from PrefetchServiceWrapper, and fetchResponseFromMShop sends the request as
 * Gson JSON through it and parses the reply; exceptions in this chain become a PrefetchResponse.
 */
package com.amazon.android.apay.upi.manager

import PrefetchAgreement.PrefetchAgreementInterface

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.RemoteException

import com.amazon.android.apay.common.model.PrefetchRequest
import com.amazon.android.apay.common.model.PrefetchResponse
import com.amazon.android.apay.common.model.constant.ResponseCode
import com.amazon.android.apay.upi.constants.PrefetchConstants
import com.amazon.android.apay.upi.exception.CrashLogHandler
import com.amazon.android.apay.upi.exception.PrefetchException
import com.amazon.android.apay.upi.service.PrefetchServiceWrapper
import com.amazon.android.apay.upi.utils.MetricEventLogger
import com.google.gson.Gson

class PreFetchManager {

    fun preFetch(prefetchRequest: PrefetchRequest, context: Context) : PrefetchResponse {
        if(context == null) throw IllegalArgumentException("Context cannot be null")
        // Only an Activity or the application context is accepted; the crash handler installed
        // below keeps the application context for the rest of the process.
        if(context !is Activity && context != context.applicationContext) throw IllegalArgumentException("Do not pass context other than activity or application context")

        val metricEventLogger = MetricEventLogger
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashLogHandler) {
            Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(context.applicationContext))
        }
        metricEventLogger.logMetricEvent("prefetchFunctionInitiate", "Prefetch", context)
        val packageManager: PackageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for an absent package, so reaching the next
        // line means it is installed.
        var isAppInstalled: Boolean = try {
            packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if(!isAppInstalled){
            metricEventLogger.logMetricEvent("prefetchMShopNotInstalled", "Prefetch", context)
            return PrefetchConstants.appNotFoundResponse
        }
        // Wall-clock milliseconds around the fetch; a start of 1000 and an end of 1350 log
        // timeConsumed=350.
        val timeStart = System.currentTimeMillis()
        metricEventLogger.logMetricEvent("prefetchFetchAndGetResponseInitiate", "Prefetch", context)
        val response = fetchPrefetchResponse(prefetchRequest, context)
        val timeEnd = System.currentTimeMillis()
        metricEventLogger.logMetricEvent("timeConsumed=${timeEnd - timeStart}", "Prefetch", context)
        metricEventLogger.logMetricEvent("response=${response.responseValue},responseCode=${response.responseCode}", "Prefetch", context)
        metricEventLogger.logMetricEvent("prefetchCallComplete", "Prefetch", context)
        return response
    }

    fun fetchPrefetchResponse(request: PrefetchRequest, context: Context): PrefetchResponse {
        val prefetchServiceWrapper = PrefetchServiceWrapper()
        var response: PrefetchResponse = PrefetchConstants.featureNotEnabledResponse
        // With a limit of 4 the indices run 0..3, so the second argument is true only on index 3,
        // the final attempt.
        for (index in 0 until PrefetchConstants.MAX_PREFETCH_RETRY_COUNT) {
            try {
                val agreementInterface = prefetchServiceWrapper.getAgreementInterface(context, (index == PrefetchConstants.MAX_PREFETCH_RETRY_COUNT - 1))
                // A null interface is not an error: the loop moves on without disconnecting, and
                // after four nulls the default is returned.
                if (agreementInterface != null) {
                    MetricEventLogger.logMetricEvent("prefetchReceivedInterfaceFromWrapperSuccessfully", "Prefetch", context)
                    response = fetchResponseFromMShop(prefetchServiceWrapper, agreementInterface, request, context)
                    prefetchServiceWrapper.disconnect(context)
                    return response
                }
            } catch (e: RemoteException) {
                // A RemoteException drops the connection, is logged, and lets the loop try again;
                // fetchResponseFromMShop catches its own exceptions, so a failed service call is
                // not retried.
                prefetchServiceWrapper.disconnect(context)
                MetricEventLogger.logMetricEvent("prefetchUnableToGetTheService", "Prefetch", context, key = ResponseCode.INTERNAL_SERVER_ERROR.responseCode.toString(), value =  e.stackTraceToString())
            } catch (e: PrefetchException) {
                // A PrefetchException ends the loop at once, passing its own code and details on.
                return PrefetchResponse(false, e.responseCode, e.details)
            } catch (e: Exception) {
                // Any other exception stops retrying and yields the feature-not-enabled response.
                MetricEventLogger.logMetricEvent("prefetchUnknownExceptionFound", "Prefetch", context, key = ResponseCode.INTERNAL_SERVER_ERROR.responseCode.toString(), value =  e.stackTraceToString())
                return PrefetchConstants.featureNotEnabledResponse
            }
        }
        // Reached only when no attempt returned a result.
        return response
    }

    /**
     * Sends one request through an obtained interface; every Exception is caught and logged,
     * leaving featureNotEnabledResponse as the result, as does a null reply.
     */
    fun fetchResponseFromMShop(prefetchServiceWrapper: PrefetchServiceWrapper, agreementInterface: PrefetchAgreementInterface, request: PrefetchRequest, context: Context): PrefetchResponse {
        var responseObject: PrefetchResponse = PrefetchConstants.featureNotEnabledResponse
        try {
            val gson = Gson()
            val requestAsString = gson.toJson(request)
            MetricEventLogger.logMetricEvent("prefetchCallMShopFunction", "Prefetch", context)
            val response = agreementInterface.getDetailsForInstruments(requestAsString)
            // Disconnects as soon as the reply arrives, before it is parsed.
            prefetchServiceWrapper.disconnect(context)
            if (response == null) {
                MetricEventLogger.logMetricEvent("prefetchResponseStringNull", "Prefetch", context)
            } else {
                // Malformed JSON makes Gson throw, which falls to the catch below.
                responseObject = gson.fromJson(response, PrefetchResponse::class.java)
            }
        } catch (e: Exception) {
            MetricEventLogger.logMetricEvent("prefetchCallExceptionThrown", "Prefetch", context, key = ResponseCode.INTERNAL_SERVER_ERROR.responseCode.toString(), value =  e.stackTraceToString())
        }
        return responseObject
    }
}
