/*
 * Sends wallet, payment, transaction and KYC requests through ApiInterface, each with the stored
 * token and user id, and hands back one Result per request inside a Flow. The token and user id
 * are read from SharedPrefManager when the repository is built. Each method then builds a cold
 * flow that runs its request through safeApiCall only when the flow is collected.
 */
package com.calvitor.rummy.wallet.repository

import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.base.network.safeApiCall
import com.calvitor.rummy.base.repository.BaseRepository
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.KYCResponse
import com.calvitor.rummy.model.PaymentStartResponse
import com.calvitor.rummy.model.TransactionResponse
import com.calvitor.rummy.model.WalletResponse
import com.calvitor.rummy.networkcalling.ApiInterface
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletRepository @Inject constructor(
    val walletApi: ApiInterface,
    val sharedPrefManager: SharedPrefManager,
) : BaseRepository(walletApi) {

    /**
     * Read once at construction, with an empty string when nothing is stored; a later change in
     * shared preferences is not seen unless this field is reassigned.
     */
    var token: String = sharedPrefManager.getSharedPrefData(Constants.TOKEN) ?: ""
    var userid: String = sharedPrefManager.getSharedPrefData(Constants.USER_ID) ?: ""

    suspend fun getWalletDetails(): Flow<Result<WalletResponse>> {
        // Cold flow: the request is sent on each collection, not when this method returns, and one
        // Result is emitted per collection.
        return flow {
            emit(
                safeApiCall {
                    walletApi.getWalletDetails(token, userid)
                }
            )
        }
    }

    suspend fun startPayment(amount : String,gstAmount : String,netAmount : String,offerId : String ): Flow<Result<PaymentStartResponse>> {
        return flow {
            emit(
                safeApiCall {
                    // The four payment values follow the token and user id unchanged and in this
                    // order.
                    walletApi.startPayment(token, userid,  amount, gstAmount, netAmount,offerId)
                }
            )
        }
    }

    suspend fun getTransactionsDetails(type : String, skip: String, from: String,to : String): Flow<Result<TransactionResponse>> {
        return flow {
            emit(
                safeApiCall {
                    // Filter, paging and date range are passed through as strings without parsing
                    // here.
                    walletApi.getTransactions(token, userid,type, skip, from, to)
                }
            )
        }
    }

    suspend fun getKycDetails(): Flow<Result<KYCResponse>> {
        return flow {
            emit(
                safeApiCall {
                    walletApi.getKycDetails(token, userid)
                }
            )
        }
    }

    suspend fun verifyPan(pan_no : String, pan_Name: String, pan_DOB: String): Flow<Result<CommonResponse>> {
        return flow {
            emit(
                safeApiCall {
                    walletApi.verifyPan(token, userid, pan_no, pan_Name, pan_DOB)
                }
            )
        }
    }

    suspend fun verifyBank(ifsc: String, acc_no: String, acc_name: String): Flow<Result<CommonResponse>> {
        return flow {
            emit(
                safeApiCall {
                    walletApi.verifyBank(token, userid, ifsc, acc_no, acc_name)
                }
            )
        }
    }

}
