/*
 * Finds a service that answers a fixed intent action and picks the first resolved package whose
 * signature SignatureValidator accepts. It binds to that package and blocks the caller for up to
 * three seconds while it waits for PrefetchConnection's callback. Cache keeps one process-wide
 * session with its creation time, and getAgreementInterface and disconnect access it under the
 * shared lock. getAgreementInterface drives the flow: it either rebinds a cached session younger
 * than one day or builds a new one through findPrefetchService and bindPrefetchService. Failure
 * shows up as a cleared Cache, a null result or a thrown exception.
 */
package com.amazon.android.apay.upi.service

import PrefetchAgreement.PrefetchAgreementInterface
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.IInterface
import android.os.Looper
import com.amazon.android.apay.common.model.AppValidationResponse
import com.amazon.android.apay.common.model.constant.ResponseCode
import com.amazon.android.apay.upi.exception.PrefetchException
import com.amazon.android.apay.upi.utils.MetricEventLogger
import com.amazon.android.apay.upi.utils.SignatureValidator
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * This class serves the purpose of binding and maintaining connection with the Amazon remote call service.
 * It basically queries the Amazon services for bind-ability, tries to connect with it, and if all works well,
 * creates re-construct able PrefetchSession.
 *
 */
class PrefetchServiceWrapper {
    /**
     * This is a single shared slot. A null session with timestamp 0 means nothing is cached, and
     * bindPrefetchService treats a session older than 86,400,000 ms (one day) as expired.
     */
    object Cache {
        var session: PrefetchSession? = null
        var timestamp: Long = 0L
    }

    /**
     * The bind callbacks fill in service. resolveInfo must be non-null, because
     * bindPrefetchService dereferences it with !!.
     */
    class PrefetchSession(
        var service: IInterface? = null,
        var connection: PrefetchConnection?,
        var resolveInfo: ResolveInfo?,
        intent: Intent
    )

    /**
     * Never returns null: it returns the first listed entry whose package passes the signature
     * check, or throws PrefetchException. Entries whose package lookup throws
     * NameNotFoundException are skipped. For example, if there are three matches and only index 2
     * passes, the loop breaks with AppValidationResponse(true, 2) and resInfos[2] is returned.
     */
    fun findPrefetchService(context: Context): ResolveInfo {
        val intent = createPrefetchIntent()
        val packageManager = context.applicationContext.packageManager
        val resInfos = packageManager.queryIntentServices(intent, 0)

        if (resInfos.isEmpty()) {
            MetricEventLogger.instance.logMetricEvent("prefetchAppNotUpdated", "Prefetch", context)
            throw PrefetchException(
                ResponseCode.APP_NOT_UPDATED.details,
                ResponseCode.APP_NOT_UPDATED.responseCode
            )
        } else {
            var response = AppValidationResponse(false, -1)
            val signatureValidator = SignatureValidator
            for ((index, resolveInfo) in resInfos.withIndex()) {
                try {
                    val packageInfo = context.packageManager.getPackageInfo(
                        resolveInfo.serviceInfo.applicationInfo.packageName,
                        PackageManager.GET_SIGNATURES
                    )
                    if (signatureValidator.hasValidSignature(context, packageInfo)) {
                        response = AppValidationResponse(true, index)
                        break
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            // No entry passed. If the hard-coded package is installed, the result is
            // APP_NOT_UPDATED; otherwise it is an APP_NOT_FOUND code with a signature-mismatch
            // message.
            if (!response.isAmazonPresent) {
                val isAmazonInstalled = try {
                    context.packageManager.getPackageInfo("in.amazon.mShop.android.shopping", 0) != null
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                return if(isAmazonInstalled){
                    MetricEventLogger.instance.logMetricEvent(
                        "prefetchAppNotUpdated",
                        "Prefetch",
                        context
                    )
                    throw PrefetchException(
                        ResponseCode.APP_NOT_UPDATED.details,
                        ResponseCode.APP_NOT_UPDATED.responseCode
                    )
                }else {
                    MetricEventLogger.instance.logMetricEvent(
                        "prefetchMShopSignatureMismatch",
                        "Prefetch",
                        context
                    )
                    throw PrefetchException(
                        "Amazon app signature mismatch",
                        ResponseCode.APP_NOT_FOUND.responseCode
                    )
                }
            } else {
                return resInfos[response.amazonPositionInList]
            }
        }
    }


    /**
     * Returns false without binding when nothing is cached or the session has expired. For
     * example, a timestamp of 1,000 is rejected once the clock passes 86,401,000. This method does
     * not take lock itself; getAgreementInterface calls it while holding the lock.
     */
    fun bindPrefetchService(context: Context): Boolean {
        Cache.session ?: return false
        if (System.currentTimeMillis() > Cache.timestamp + 86400000L) return false
        val session = Cache.session!!
        val serviceInfo = session.resolveInfo!!.serviceInfo
        // The explicit component comes from the validated ResolveInfo, so the bind reaches only
        // the package that passed the signature check.
        val component = ComponentName(
            serviceInfo.applicationInfo.packageName,
            serviceInfo.name
        )
        val intent = createPrefetchIntent()
        intent.component = component
        val connection = PrefetchConnection(context)
        // The latch is released by whichever callback fires first. Later callbacks, such as a
        // disconnect after connecting, still update the shared session but leave the latch at
        // zero.
        val signal = CountDownLatch(1)
        connection.listener = object : ConnectionListener {
            override fun onConnected(serviceInterface: IInterface) {
                MetricEventLogger.instance.logMetricEvent(
                    "prefetchServiceConnected",
                    "Prefetch",
                    context
                )
                session.service = serviceInterface
                session.connection = connection
                signal.countDown()
            }

            override fun onDisconnected(invalidAttempt: Boolean) {
                if (invalidAttempt) {
                    MetricEventLogger.instance.logMetricEvent(
                        "prefetchInvalidServiceAttempt",
                        "Prefetch",
                        context
                    )
                } else {
                    MetricEventLogger.instance.logMetricEvent(
                        "prefetchServiceDisconnected",
                        "Prefetch",
                        context
                    )
                }
                session.service = null
                session.connection = connection
                signal.countDown()
            }
        }
        // See the callbacks from PrefetchConnection for more detail.
        val result = context.bindService(
            intent, connection, Context.BIND_AUTO_CREATE or
                    Context.BIND_NOT_FOREGROUND or Context.BIND_IMPORTANT
        )
        // A refused bind brings no callback, so the cache is cleared at once instead of waiting.
        if (!result) {
            MetricEventLogger.instance.logMetricEvent(
                "prefetchUnableToBind",
                "Prefetch",
                context
            )
            Cache.session = null
            Cache.timestamp = 0
        } else {
            try {
                // After three seconds without a callback, the connection is unbound and the cache
                // cleared. The exception then passes out of getAgreementInterface, whose withLock
                // releases the lock.
                if (!signal.await(3L, TimeUnit.SECONDS)) {
                    unbindQuietly(context, connection)
                    Cache.session = null
                    Cache.timestamp = 0
                    MetricEventLogger.instance.logMetricEvent(
                        "prefetchConnectTimeout",
                        "Prefetch",
                        context
                    )
                    throw Exception("Connection timeout occurred, retry")
                }
            } catch (e: InterruptedException) {
                Cache.session = null
                Cache.timestamp = 0
                MetricEventLogger.instance.logMetricEvent("prefetchConnectInterrupted", "Prefetch", context)
                throw InterruptedException("Thread interrupted while making connection, Ex=> $e")
            }
        }
        // A failed bind is signalled through the cleared cache, not through the return value.
        return true
    }

    /**
     * Drops the binding but keeps Cache.session and its timestamp, so a later
     * getAgreementInterface can rebind from the stored ResolveInfo without querying again. context
     * is dereferenced only when a connection exists.
     */
    fun disconnect(context: Context?) {
        lock.withLock {
            val session = Cache.session
            if (session == null || session.connection == null) return
            unbindQuietly(context!!, session.connection)
            session.service = null
            session.connection = null
        }
    }

    fun createPrefetchIntent(): Intent = Intent("com.amazon.mShop.kuber.service.PREFETCH_SERVICE")

    /**
     * A null connection is a no-op. unbindService throws IllegalArgumentException for a connection
     * that is not bound; that exception is logged and swallowed, so unbinding twice is harmless.
     */
    fun unbindQuietly(context: Context, connection: ServiceConnection?) {
        connection ?: return
        try {
            context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            MetricEventLogger.instance.logMetricEvent(
                "prefetchServiceUnbindException",
                "Prefetch",
                context
            )
        }
    }

    /**
     * Returns the proxy, or null when binding failed or the binder was rejected. forceRefresh
     * discards any cached session and repeats the full lookup.
     */
    fun getAgreementInterface(
        context: Context, forceRefresh: Boolean
    ): PrefetchAgreementInterface? {
        // Connection callbacks arrive on the main thread. Waiting on the latch there would hold
        // back the awaited callback until the timeout.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MetricEventLogger.instance.logMetricEvent(
                "prefetchUsingMainThreadException",
                "Prefetch",
                context
            )
            throw IllegalStateException("amazon prefetch service started on main thread")
        }
        lock.withLock {
            var session = Cache.session // gets any prefetchSession cached in SDK app.
            if (forceRefresh) {
                MetricEventLogger.instance.logMetricEvent(
                    "prefetchForceRefreshing",
                    "Prefetch",
                    context
                )
                if (session != null) {
                    unbindQuietly(context, session.connection)
                    Cache.session = null
                    Cache.timestamp = 0
                }
            } else if (session != null) {
                unbindQuietly(context, session.connection)
                if (bindPrefetchService(context) && Cache.session != null) return session.service as PrefetchAgreementInterface?
                Cache.session = null
                Cache.timestamp = 0
            }

            // Every path reaching here has an empty cache, so if findPrefetchService throws,
            // nothing stale remains. The timestamp is set before binding so that the freshness
            // check in bindPrefetchService passes.
            session = PrefetchSession(
                null,
                PrefetchConnection(context),
                findPrefetchService(context),
                createPrefetchIntent()
            )
            Cache.session = session
            Cache.timestamp = System.currentTimeMillis()
            bindPrefetchService(context)
            // Null means bindService refused; otherwise service holds the callback's result, which
            // may be null.
            val current = Cache.session
            if (current == null) {
                MetricEventLogger.instance.logMetricEvent(
                    "prefetchServiceInfoNull",
                    "Prefetch",
                    context
                )
                return null
            }
            return current.service as PrefetchAgreementInterface?
        }
    }

    companion object {
        @JvmField
        val lock = ReentrantLock()
    }
}
