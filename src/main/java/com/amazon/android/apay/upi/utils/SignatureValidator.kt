/*
 * Checks whether the app an Intent resolves to is signed by exactly one certificate whose SHA-256
 * fingerprint equals a fixed lowercase hex string. isTrustedIntent resolves the activity and loads
 * its PackageInfo with GET_SIGNATURES, hasValidSignature enforces the single-signer rule, and
 * isSignatureMatch parses that signature as an X.509 certificate, hashes it and compares hex text.
 * Certificate, algorithm and I/O exceptions are logged through MetricEventLogger and turn into
 * false; the object keeps no state between calls.
 */
package com.amazon.android.apay.upi.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

internal object SignatureValidator {
    /**
     * Checks whether the SHA-256 fingerprint of the signature's certificate matches the expected one.
     */
    fun isSignatureMatch(expectedSignatures: String?, signature: Signature, context: Context): Boolean {
        // Only the three exception types caught below are handled; any other exception leaves this
        // method.
        try {
            val byteArray: ByteArray = signature.toByteArray()
            val certificateFactory: CertificateFactory =
                CertificateFactory.getInstance("X.509")
            val `is`: InputStream = ByteArrayInputStream(byteArray)
            val cert: Certificate =
                certificateFactory.generateCertificate(`is`)
            `is`.close()

            // The digest covers the certificate's encoded form as returned by the factory, not the
            // raw signature bytes.
            val certEncoded: ByteArray = cert.encoded
            val sha: MessageDigest = MessageDigest.getInstance("SHA-256")
            val digest: ByteArray? = sha.digest(certEncoded)
            // Lowercase hex, two digits per byte
            val fingerPrint = digest?.let { bytes ->
                val buffer = StringBuffer()
                for (b in bytes) {
                    // Masking with 0xff turns a signed byte into 0..255, so -1 gives "ff" and 10
                    // gives "a", which the zero below pads to "0a".
                    val hex = Integer.toHexString(b.toInt() and 0xff)
                    if (hex.length == 1) {
                        buffer.append("0")
                    }
                    buffer.append(hex)
                }
                buffer.toString()
            }

            // The comparison is case-sensitive, so the expected value must be 64 lowercase hex
            // characters; a null expectedSignatures gives false.
            return expectedSignatures == fingerPrint
        } catch (e: CertificateException) {
            // With no key, logMetricEvent takes its two-argument branch, so the stack trace passed
            // as value is not recorded.
            MetricEventLogger.logMetricEvent(
                event = "CertificateException getting Fingerprint.",
                operationName = "SignatureValidation",
                context = context,
                value = e.stackTraceToString()
            )
        } catch (e: NoSuchAlgorithmException) {
            MetricEventLogger.logMetricEvent(
                event = "NoSuchAlgorithmException getting Fingerprint.",
                operationName = "SignatureValidation",
                context = context,
                value = e.stackTraceToString()
            )
        } catch (e: IOException) {
            MetricEventLogger.logMetricEvent(
                event = "IOException getting Fingerprint.",
                operationName = "SignatureValidation",
                context = context,
                value = e.stackTraceToString()
            )
        }

        // Reached only after one of the caught exceptions has been logged.
        return false
    }

    /**
     * Validates the package signature against known good values.
     */
    fun hasValidSignature(context: Context, pkgSignatureInfo: PackageInfo): Boolean {
        val signatures = pkgSignatureInfo.signatures

        // Zero or several signers return false even if one of them would match.
        if (signatures.size == 1) {
            val signature = signatures[0]
            val expectedSignature = "2f19adeb284eb36f7f07786152b9a1d14b21653203ad0b04ebbf9c73ab6d7625"
            if (!isSignatureMatch(expectedSignature, signature, context)) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    /**
     * Verify the trusted intent.
     */
    fun isTrustedIntent(intent: Intent, context: Context): Boolean {
        if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
            // A NameNotFoundException from getPackageInfo is not caught here and reaches the
            // caller.
            val packageInfo = context.packageManager.getPackageInfo(
                intent.resolveActivityInfo(context.packageManager, 0).packageName,
                PackageManager.GET_SIGNATURES
            )

            if (!hasValidSignature(context, packageInfo)) {
                return false
            }
        } else {
            return false
        }
        return true
    }
}
