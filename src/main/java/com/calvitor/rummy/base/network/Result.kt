package com.calvitor.rummy.base.network

/**
 * What a repository call hands to the screens: the parsed response, the exception that stopped it,
 * or that it is still running.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/**
 * Runs one API call; an HTTP error status, a network failure or a body that does not parse
 * becomes Result.Error instead of an exception.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): Result<T> =
    try {
        Result.Success(apiCall())
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e)
    }
