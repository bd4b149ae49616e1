/*
 * Wraps the login, OTP and Google sign-in endpoints of ApiInterface as cold flows that each emit a
 * single Result, which safeApiCall builds from the raw call. No request is sent until a caller
 * collects the flow, and every collection sends it again.
 */
package com.calvitor.rummy.login_signup.repository

import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.network.safeApiCall
import com.calvitor.rummy.base.repository.BaseRepository
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.LoginResponse
import com.calvitor.rummy.model.OtpResponse
import com.calvitor.rummy.networkcalling.ApiInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginRepository @Inject constructor(private val apiInterface: ApiInterface) :
    BaseRepository(apiInterface) {

    /**
     * Collecting this flow twice sends the login request twice, because the flow builder reruns
     * its block for each collector.
     */
    fun loginUser(mobile: String): Flow<Result<LoginResponse>> {
        return flow { emit(safeApiCall { apiInterface.loginUser(mobile) }) }
    }

    /**
     * Although marked suspend, this only builds the flow, and the OTP check happens when the flow
     * is collected.
     */
    suspend fun verifyOtp(
        mobile: String,
        otp: Int,
        referralCode: String,
        type: String,
        token: String,
    ): Flow<Result<OtpResponse>> {
        return  flow {
            emit(safeApiCall { apiInterface.verifyOtp(mobile, otp, referralCode,  type, token) })
        }
    }

    suspend fun resendOtp(
        mobile: String,
    ): Flow<Result<CommonResponse>> {
        return  flow {
            emit(safeApiCall { apiInterface.resendOtp(mobile) })
        }
    }

    /**
     * All three arguments are passed unchanged to googleLogin.
     */
    suspend fun googleLogin(
        token: String,
        type: String,
        deviceId : String,
    ): Flow<Result<OtpResponse>> {
        return  flow {
            emit(safeApiCall { apiInterface.googleLogin(token,type,deviceId) })
        }
    }
}
