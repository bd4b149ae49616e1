/*
 * Runs the login, OTP verification, OTP resend and Google sign-in requests for the screen. Each
 * method launches a coroutine in viewModelScope and shows the shared progress dialog. It then
 * collects the matching repository flow, writes every emitted Result into that request's LiveData,
 * and hides the dialog on each emission. Calls can overlap, because each launch runs on its own
 * while the dialog is one shared helper.
 */
package com.calvitor.rummy.login_signup.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.repository.BaseViewModel
import com.calvitor.rummy.login_signup.repository.LoginRepository
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.LoginResponse
import com.calvitor.rummy.model.OtpResponse
import com.calvitor.rummy.utils.Common
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class LoginViewModel @Inject constructor(
        val loginRepository: LoginRepository
) : BaseViewModel(loginRepository) {

    /**
     * Each request type has its own LiveData, so an observer of one call never receives another
     * call's Result.
     */
    val loginUserLiveData = MutableLiveData<Result<LoginResponse>>()
    val otpVerifyLiveData = MutableLiveData<Result<OtpResponse>>()
    val resendOtpLiveData = MutableLiveData<Result<CommonResponse>>()
    val googleLoginLiveData = MutableLiveData<Result<OtpResponse>>()

    fun loginUser(context: Context, mobile: String) {
        // viewModelScope runs on the main thread, so assigning value directly is allowed, and the
        // job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            loginRepository.loginUser(mobile).collectLatest {
                loginUserLiveData.value = it
                // The dialog hides on the first emission; if the flow completes without emitting,
                // the dialog stays shown.
                Common.get().hideProgressDialog()
            }
        }
    }

    fun verifyOtp(context: Context, mobile: String, otp: Int ,referralCode : String ,type : String , token : String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            loginRepository.verifyOtp(mobile, otp , referralCode, type,token).collectLatest {
                otpVerifyLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    fun resendOtp(context: Context, mobile: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            loginRepository.resendOtp(mobile).collectLatest {
                resendOtpLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    fun googleLogin(context: Context, token: String, type: String, deviceId: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            loginRepository.googleLogin(token, type, deviceId).collectLatest {
                googleLoginLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

}
