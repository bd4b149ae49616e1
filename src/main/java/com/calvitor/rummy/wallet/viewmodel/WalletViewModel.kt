/*
 * A Hilt view model that runs wallet, payment, transaction-history and KYC verification requests
 * through WalletRepository and publishes each result to its own LiveData for the screen to
 * observe. Every public method follows the same steps: show the progress dialog with the caller's
 * context, collect the repository flow in viewModelScope, write each emitted Result to the
 * matching LiveData, then hide the dialog. Each call starts its own coroutine, so calls never
 * cancel one another and all of them stop when the view model is cleared.
 */
package com.calvitor.rummy.wallet.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.repository.BaseViewModel
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.KYCResponse
import com.calvitor.rummy.model.PaymentStartResponse
import com.calvitor.rummy.model.TransactionResponse
import com.calvitor.rummy.model.WalletResponse
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.wallet.repository.WalletRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
) : BaseViewModel(walletRepository) {


    /**
     * Each LiveData keeps the latest Result, so an observer attached later, for example after
     * rotation, receives the last value again.
     */
    val walletLiveData = MutableLiveData<Result<WalletResponse>>()
    val startPaymentData = MutableLiveData<Result<PaymentStartResponse>>()
    val transactionLiveData = MutableLiveData<Result<TransactionResponse>>()
    val kycDetailsLiveData = MutableLiveData<Result<KYCResponse>>()
    val panVerifyLiveData = MutableLiveData<Result<CommonResponse>>()
    val bankVerifyLiveData = MutableLiveData<Result<CommonResponse>>()


    /**
     * The context is used only to show the dialog, and the coroutine ends when the view model is
     * cleared.
     */
    fun getWalletDetails(context: Context) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.getWalletDetails().collectLatest {
                // viewModelScope runs on the main dispatcher, which assigning value requires, so
                // no postValue is needed.
                walletLiveData.value = it
                // This runs after every emission, so for a flow that emits twice the dialog is
                // hidden after the first value.
                Common.get().hideProgressDialog()
            }
        }
    }

    /**
     * The four amounts are forwarded to the repository as strings, unchanged and in this order.
     */
    fun startPayment(context: Context,amount: String, gstAmount: String, netAmount: String, offerId: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.startPayment(amount, gstAmount, netAmount, offerId).collectLatest {
                startPaymentData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    /**
     * skip, from and to are forwarded unchanged and in this order.
     */
    fun getTransactionDetails(context: Context,type: String, skip: String,from: String,to: String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.getTransactionsDetails(type,skip,from,to).collectLatest {
                transactionLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    fun getKycDetails(context: Context) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.getKycDetails().collectLatest {
                kycDetailsLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    /**
     * The PAN number, name and DOB are forwarded unchanged and in this order.
     */
    fun verifyPan(context: Context,pan_no : String,pan_Name : String,pan_DOB : String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.verifyPan(pan_no,pan_Name,pan_DOB).collectLatest {
                panVerifyLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

    /**
     * The IFSC, account number and account name are forwarded unchanged and in this order.
     */
    fun verifyBank(context: Context,ifsc : String,acc_no : String,acc_name : String) {
        viewModelScope.launch {
            Common.get().showProgressDialog(context)
            walletRepository.verifyBank(ifsc,acc_no,acc_name).collectLatest {
                bankVerifyLiveData.value = it
                Common.get().hideProgressDialog()
            }
        }
    }

}
