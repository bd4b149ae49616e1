/*
 * Receives the system callbacks for one service binding and accepts the binder only when its
 * interface descriptor equals the PrefetchAgreementInterface class name, wrapping it through
 * Stub.asInterface. The proxy is stored in service and passed to listener.onConnected. A null or
 * foreign binder gives onDisconnected(true), and a lost connection clears service and gives
 * onDisconnected(false). Callbacks that arrive while listener is null are dropped, so the listener
 * has to be set before binding.
 */
package com.amazon.android.apay.upi.service

import PrefetchAgreement.PrefetchAgreementInterface
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import com.amazon.android.apay.upi.utils.MetricEventLogger

class PrefetchConnection(
    var context: Context
) : ServiceConnection {
    var listener: ConnectionListener? = null
    var service: IInterface? = null

    /**
     * Both rejections are logged, and the mismatch metric carries both descriptor names.
     */
    fun isPrefetchService(binder: IBinder?): Boolean {
        return if (binder == null) {
            MetricEventLogger.instance.logMetricEvent(
                "prefetchNullServiceReturned",
                "Prefetch",
                context
            )
            false
        } else if (binder.interfaceDescriptor == PrefetchAgreementInterface::class.java.name) {
            true
        } else {
            MetricEventLogger.instance.logMetricEvent(
                "prefetchServiceNameIsNotSame serviceInterfaceName = " + binder.interfaceDescriptor +
                        ", prefetchAgreementInterfaceName = " + PrefetchAgreementInterface::class.java.name,
                "Prefetch",
                context
            )
            false
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (isPrefetchService(binder)) {
            service =
                PrefetchAgreementInterface.Stub.asInterface(binder)
            listener?.onConnected(service as PrefetchAgreementInterface)
        } else {
            listener?.onDisconnected(true)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
        listener?.onDisconnected(false)
    }
}
