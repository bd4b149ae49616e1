package com.amazon.android.apay.common.exception

// Stand-in for the UPI payment SDK's APayException (no registry serves the SDK).
class APayException(val exceptionType: ExceptionType, message: String) : RuntimeException(message) {
    enum class ExceptionType { APP_NOT_FOUND }
}
