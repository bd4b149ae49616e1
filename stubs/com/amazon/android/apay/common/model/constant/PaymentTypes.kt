package com.amazon.android.apay.common.model.constant

// Stand-ins for the UPI payment SDK's PaymentInstrumentType / PaymentIntentType (no registry serves the SDK).
enum class PaymentInstrumentType(val type: String) { UPI("UPI") }

enum class PaymentIntentType(val type: String) { PREFETCH("PREFETCH") }
