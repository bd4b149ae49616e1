/*
 * Runs the home screen's network requests and hands their results to observers through LiveData.
 * Each public method launches a coroutine in viewModelScope, shows the shared progress dialog,
 * collects a flow from HomeRepository, writes every emitted Result into that request's own
 * LiveData, and hides the dialog after each emission. Only the profile request keeps its job, so
 * repeat calls cannot start a second profile request while one is active.
 */
package com.calvitor.rummy.home

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.repository.BaseViewModel
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.NotificationResponse
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.model.SDKinitResponse
import com.calvitor.rummy.utils.Common
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    val homeRepository: HomeRepository
) : BaseViewModel(homeRepository) {

    /**
     * Each field holds the latest Result of one request, and it stays null until that request's
     * flow first emits.
     */
    val sdkAuthData: MutableLiveData<Result<SDKinitResponse>> = MutableLiveData()
    val profileLiveData: MutableLiveData<Result<ProfileResponse>> = MutableLiveData()
    val updateProfileLiveData: MutableLiveData<Result<CommonResponse>> = MutableLiveData()
    val logoutLiveData: MutableLiveData<Result<CommonResponse>> = MutableLiveData()
    val helpLiveData: MutableLiveData<Result<CommonResponse>> = MutableLiveData()
    val notificationLiveData: MutableLiveData<Result<NotificationResponse>> = MutableLiveData()

    /**
     * Job of the most recent getProfile launch. It is null before the first call.
     */
    private var profilePoll: Job? = null

    /** Starts the profile poll unless one is already running. */
    fun getProfile(context: Context) {
        // A null job or a finished or cancelled job lets a new request start. A call made while
        // the job is still collecting returns without showing a dialog.
        if (profilePoll?.isActive == true) return
        profilePoll = viewModelScope.launch {
            Common.get().showProgressDialog(context)

            // collectLatest suspends until the repository flow completes. If the flow completes
            // without emitting, the dialog shown above is never hidden.
            return@launch homeRepository.getProfile().collectLatest {
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                profileLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }

    }

    /**
     * Nothing guards this method, so two calls run two collections that both write sdkAuthData,
     * and the later emission wins.
     */
    fun initSDK(context: Context) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)

            return@launch homeRepository.initSDK().collectLatest {
                sdkAuthData.value = it
                Common.get().hideProgressDialog()
            }
        }

    }

    fun updateProfile(context: Context, name: String, email: String, image: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)

            return@launch homeRepository.updateProfile(name, email, image).collectLatest {
                updateProfileLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }

    }

    fun logoutUser(context: Context) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)

            return@launch homeRepository.logoutUser().collectLatest {
                logoutLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }

    }

    fun help(context: Context, email: String, image: String, text: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)

            return@launch homeRepository.help(email, image, text).collectLatest {
                helpLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    /**
     * Follows the same show, collect and hide sequence as the other unguarded requests.
     */
    fun getNotifications(context: Context) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)

            return@launch homeRepository.getNotifications().collectLatest {
                notificationLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }

    }


}
