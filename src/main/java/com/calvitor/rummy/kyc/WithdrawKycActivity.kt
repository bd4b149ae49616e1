/*
 * Shows the automatic withdraw KYC screen. When verify is pressed it starts
 * WithdrawKycVerificationActivity and passes no data in the intent.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityWithdrawKycAutomaticBinding

class WithdrawKycActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawKycAutomaticBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_kyc_automatic)

        // This screen stays on the back stack, so leaving the progress screen returns here.
        binding.verify.setOnClickListener {
//            Verify Started
            startActivity(Intent(this, WithdrawKycVerificationActivity::class.java))

        }

    }
}
