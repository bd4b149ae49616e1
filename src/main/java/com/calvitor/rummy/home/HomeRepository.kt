/*
 * Wraps the home screen's server calls in cold Kotlin flows, sending the token and user id cached
 * from SharedPrefManager with every request. Each request runs through safeApiCall, so collectors
 * receive a Result rather than a thrown error. getProfile repeats its request until cancelled,
 * while the other methods emit one Result and complete.
 */
package com.calvitor.rummy.home

import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.network.safeApiCall
import com.calvitor.rummy.base.repository.BaseRepository
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.NotificationResponse
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.model.SDKinitResponse
import com.calvitor.rummy.networkcalling.ApiInterface
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HomeRepository @Inject
constructor(
    private val apiInterface: ApiInterface,
    private val sharedPrefManager: SharedPrefManager
) : BaseRepository(apiInterface) {

    // Both values are read once, when the repository is built, and become empty strings if nothing
    // is stored.
    var token: String = sharedPrefManager.getSharedPrefData(Constants.TOKEN)?:""
    var user_id: String = sharedPrefManager.getSharedPrefData(Constants.USER_ID)?:""

    // Polls the profile every 5 seconds, starting at once
    fun getProfile(): Flow<Result<ProfileResponse>> = flow {
        // The loop stops only when the collecting coroutine is cancelled. Because the delay
        // follows each request, the real interval is 5000 ms plus the request time.
        while (true){
            emit(safeApiCall {
                apiInterface.getProfile(token,user_id)
            })
            delay(5000)
        }

    }
    // Nothing is sent when this is called. The request runs only when the flow is collected, and
    // again on each new collection.
    suspend fun initSDK(): Flow<Result<SDKinitResponse>> = flow {
        emit(safeApiCall {
            apiInterface.initSDK(token,user_id)
        })
    }

    // The caller's values are passed after the token and user id, in the order name, email, image.
    suspend fun updateProfile(name:String,email:String,image:String): Flow<Result<CommonResponse>> = flow {
        emit(safeApiCall {
            apiInterface.updateProfile(token,user_id,name,email,image)
        })
    }
    suspend fun logoutUser(): Flow<Result<CommonResponse>> = flow {
        emit(safeApiCall {
            apiInterface.logoutUser(token,user_id)
        })
    }
    // Sends email, image and text, in that order, after the token and user id.
    suspend fun help(email:String,image: String, text:String): Flow<Result<CommonResponse>> = flow {
        emit(safeApiCall {
            apiInterface.help(token,user_id,email,image,text)
        })
    }

    suspend fun getNotifications(): Flow<Result<NotificationResponse>> = flow {
        emit(safeApiCall {
            apiInterface.getNotifications(token,user_id)
        })
    }
}
