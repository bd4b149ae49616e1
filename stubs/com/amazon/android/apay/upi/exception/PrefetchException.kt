package com.amazon.android.apay.upi.exception

// Stand-in for the UPI payment SDK's PrefetchException (no registry serves the SDK).
class PrefetchException(val details: String, val responseCode: Int) : Exception(details)
