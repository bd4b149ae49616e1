/*
 * Shared string keys, plus the server date-time pattern, with millisecond precision, from which
 * Common.dateFormat is built.
 */
package com.calvitor.rummy.utils

class Constants {
    companion object{
        val USER_ID="user_id"
        val TOKEN="token"
        val DATA="data"
        val GOOGLE_TOKEN="google_token"
        val MOBILE="mobile"
        val TITLE="title"
        val EMAIL="email"
        val URL_FOR_WEBVIEW="url_webview"
        val KEY_INSUFFIET_AMOUT="insuffient_data"
        val KEY_TOTAL_AMOUT="total_amount"
        val DATE_TIME_PATTERN_SERVER="yyyy-MM-dd HH:mm:ss.SSS"

    }
}
