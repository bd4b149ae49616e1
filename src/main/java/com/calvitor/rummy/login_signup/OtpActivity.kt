/*
 * Collects a six-digit code for the number passed in the intent and sends it through
 * LoginViewModel.verifyOtp. onCreate reads the intent extras, chains the six digit boxes and wires
 * the edit, resend and submit buttons. observers() then handles the view model's verify and resend
 * LiveData. A verified reply stores the user id and token in SharedPrefManager before HomeActivity
 * starts. A refusal from the server shows inline under the boxes, and a failed call shows a
 * snackbar.
 */
package com.calvitor.rummy.login_signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityOtpBinding
import com.calvitor.rummy.home.HomeActivity
import com.calvitor.rummy.login_signup.viewModel.LoginViewModel
import com.calvitor.rummy.utils.Common
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Verifies the OTP sent to the number from LoginActivity (with a referral code for a new user and the
 * Google token when that path came first), saves the session and opens Home.
 */
@AndroidEntryPoint
class OtpActivity : Hilt_OtpActivity() {
    private lateinit var binding: ActivityOtpBinding

    @Inject
    lateinit var sharedPrefManager: SharedPrefManager

    private val viewModel: LoginViewModel by viewModels()
    var mobile = ""
    var googleToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        mobile = intent.getStringExtra(Constants.MOBILE) ?: ""
        // A missing extra becomes empty, and an empty token later selects the mobile login type
        // rather than google.
        googleToken = intent.getStringExtra(Constants.GOOGLE_TOKEN) ?: ""
        binding.otpSent.text = "OTP sent to $mobile"
        // Hidden unless the caller passed isNewUser true; the referral text is still sent either
        // way.
        binding.referalLayout.visibility = if (intent.getBooleanExtra("isNewUser", false)) View.VISIBLE else View.GONE
        binding.otpError.visibility = View.GONE
        val boxes = listOf(binding.et1, binding.et2, binding.et3, binding.et4, binding.et5, binding.et6)
        // A typed digit moves on to the next box.
        boxes.dropLast(1).forEachIndexed { i, box ->
            box.doAfterTextChanged { if (it?.length == 1) boxes[i + 1].requestFocus() }
        }
        binding.edit.setOnClickListener { finish() }
        binding.resendOtp.setOnClickListener { viewModel.resendOtp(this, mobile) }
        binding.getStarted.setOnClickListener {
            val otp = boxes.joinToString("") { it.text.toString() }
            // Example: boxes 1, 2, empty, 4, 5, 6 join to "12456", length 5, so the error shows; a
            // stray letter fails the digit check.
            if (otp.length != 6 || otp.any { !it.isDigit() }) {
                showError("Please enter the 6 digit OTP")
            } else {
                binding.otpError.visibility = View.GONE
                // toInt drops leading zeros, so "012345" goes out as 12345; six digits always fit
                // in an Int.
                viewModel.verifyOtp(this, mobile, otp.toInt(), binding.referralCode.text.toString(),
                    if (googleToken.isEmpty()) Constants.MOBILE else "google", googleToken)
            }
        }
        observers()
    }

    private fun showError(message: String) {
        binding.otpError.text = message
        binding.otpError.visibility = View.VISIBLE
    }

    private fun observers() {
        viewModel.otpVerifyLiveData.observe(this) {
            when (it) {
                is Result.Success -> {
                    // Success only means the call completed; the body's success flag decides
                    // between saving the session and showing its message.
                    if (it.data.success) {
                        sharedPrefManager.saveSharedPrefData(Constants.USER_ID, it.data.data.userId.toString())
                        sharedPrefManager.saveSharedPrefData(Constants.TOKEN, it.data.data.token.toString())
                        val intent = Intent(this, HomeActivity::class.java)
                        // Clearing the task removes this screen from the back stack, so Back from
                        // Home does not return here.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        showError(it.data.message ?: getString(R.string.something))
                    }
                }
                is Result.Error -> Common.get().showSnackBar(binding.root, it.exception.message ?: getString(R.string.something))
                is Result.Loading -> {}
            }
        }
        // Resend results only inform the user, so both outcomes go to a snackbar.
        viewModel.resendOtpLiveData.observe(this) {
            when (it) {
                is Result.Success -> Common.get().showSnackBar(binding.root, it.data.message ?: getString(R.string.something))
                is Result.Error -> Common.get().showSnackBar(binding.root, it.exception.message ?: getString(R.string.something))
                is Result.Loading -> {}
            }
        }
    }
}
