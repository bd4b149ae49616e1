/*
 * Shows the verification progress layout at the end of the withdraw KYC path. It sets up no
 * listeners and no data, so leaving the screen is left to the system back action.
 */
package com.calvitor.rummy.kyc

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityWithdrawKycVerificationProgressBinding

class WithdrawKycVerificationActivity : BaseActivity()  {


    private lateinit var binding: ActivityWithdrawKycVerificationProgressBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_kyc_verification_progress)

    }
}
