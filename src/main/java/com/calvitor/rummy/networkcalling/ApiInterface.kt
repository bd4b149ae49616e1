/*
 * Declares the Retrofit HTTP endpoints as suspend functions, each returning its parsed response
 * model. The endpoints cover login, OTP, help, notifications, profile, KYC, wallet, transactions,
 * payment and SDK login. Authenticated calls carry the session in "token" and "userid" headers.
 * Inputs go as form fields, as query parameters, or not at all. Retrofit builds the implementation
 * at runtime through ApiRegisterModule.
 */
package com.calvitor.rummy.networkcalling

import com.calvitor.rummy.base.repository.BaseApi
import com.calvitor.rummy.model.CommonResponse
import com.calvitor.rummy.model.KYCResponse
import com.calvitor.rummy.model.LoginResponse
import com.calvitor.rummy.model.NotificationResponse
import com.calvitor.rummy.model.OtpResponse
import com.calvitor.rummy.model.PaymentStartResponse
import com.calvitor.rummy.model.ProfileResponse
import com.calvitor.rummy.model.SDKinitResponse
import com.calvitor.rummy.model.TransactionResponse
import com.calvitor.rummy.model.WalletResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface : BaseApi {

    /**
     * Social login returns OtpResponse, the same model verifyOtp returns.
     */
    @POST("login/social")
    @FormUrlEncoded
    suspend fun googleLogin(
        @Field("token") token: String,
        @Field("type") type: String,
        @Field("deviceId") deviceId: String
    ): OtpResponse

    @POST("login")
    @FormUrlEncoded
    suspend fun loginUser(@Field("mobile") mobile: String): LoginResponse

    @POST("otp/resend")
    @FormUrlEncoded
    suspend fun resendOtp(@Field("mobile") mobile: String): CommonResponse

    /**
     * otp is an Int, so it is sent in decimal with no padding: an entry of 0421 goes as "421".
     */
    @POST("otp/verify")
    @FormUrlEncoded
    suspend fun verifyOtp(
        @Field("mobile") mobile: String,
        @Field("otp") otp: Int,
        @Field("referralCode") referralCode: String,
        @Field("type") type:String,
        @Field("token") token:String
    ): OtpResponse

    /**
     * With encoded = true, Retrofit does not percent-encode email, so the caller must pass it
     * already encoded; a raw "&" in it would split the form body into another field.
     */
    @POST("help")
    @FormUrlEncoded
    suspend fun help(
        @Header("token") token: String,
        @Header("userid") userid: String,
        @Field(value = "email", encoded = true) email: String,
        @Field("image") image: String,
        @Field("text") text: String
    ): CommonResponse

    /**
     * Only headers are sent and there is no FormUrlEncoded annotation, so this POST carries no
     * form fields.
     */
    @POST("notification")
    suspend fun getNotifications(@Header("token") token: String, @Header("userid") userid: String): NotificationResponse

    @POST("getprofile")
    suspend fun getProfile(@Header("token") token: String, @Header("userid") userid: String): ProfileResponse

    @POST("updateprofile")
    @FormUrlEncoded
    suspend fun updateProfile(
        @Header("token") token: String,
        @Header("userid") userid: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("image") image: String
    ): CommonResponse

    @GET("logout")
    suspend fun logoutUser(
        @Header("token") token: String,
        @Header("userid") userid: String,
        ): CommonResponse

    /**
     * beneficial_name is marked encoded = true, as pan_dob is below, so spaces or reserved
     * characters must be encoded before the call.
     */
    @POST("kyc/bank")
    @FormUrlEncoded
    suspend fun verifyBank(
        @Header("token") token: String,
        @Header("userid") userid: String,
        @Field("ifsc") ifsc: String,
        @Field("account_number") account_number: String,
        @Field("beneficial_name", encoded = true) beneficial_name: String
    ): CommonResponse

    @POST("kyc/pan")
    @FormUrlEncoded
    suspend fun verifyPan(
        @Header("token") token: String,
        @Header("userid") userid: String,
        @Field("pan_no") pan_no: String,
        @Field("pan_name") pan_name: String,
        @Field("pan_dob", encoded = true) pan_dob: String
    ): CommonResponse

    @POST("kyc")
    suspend fun getKycDetails(
            @Header("token") token: String, @Header("userid") userid: String,
    ): KYCResponse

    /**
     * skip is passed as a String; type, from and to are encoded = true, so Retrofit puts them into
     * the URL unchanged and they must already be URL-safe.
     */
    @GET("transactions")
    suspend fun getTransactions(
        @Header("token") token: String, @Header("userid") userid: String,
        @Query(value = "type", encoded = true) type: String,
        @Query("skip") skip: String,
        @Query(value = "from", encoded = true) from: String,
        @Query(value = "to", encoded = true) to: String
    ): TransactionResponse

    @GET("wallet")
    suspend fun getWalletDetails(@Header("token") token: String, @Header("userid") userid: String): WalletResponse


    /**
     * All four money values are strings, so the server receives exactly the text the caller
     * formats; this interface does no rounding or arithmetic.
     */
    @POST("payment")
    @FormUrlEncoded
    suspend fun startPayment(
        @Header("token") token: String,
        @Header("userid") userid: String,
        @Field("amount") amount: String,
        @Field("gstAmount") gstAmount: String,
        @Field("netAmount") netAmount: String,
        @Field("offerId") offerId: String
    ): PaymentStartResponse

    @POST("sdklogin")
    suspend fun initSDK(@Header("token") token: String, @Header("userid") userid: String, ):SDKinitResponse

}
