/*
 * Serves as the KYC entry screen and offers two separate flows. Gameplay KYC branches further in
 * GameplayKycActivity, and withdraw KYC goes to WithdrawKycActivity. Each button starts its
 * activity on top of this one, so back returns here.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityKycMainBinding

class KycMainActivity : BaseActivity() {
    private lateinit var binding: ActivityKycMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_main)

        binding.gameplayKyc.setOnClickListener {
//            Gameplay KYC
            startActivity(Intent(this, GameplayKycActivity::class.java))
        }
        binding.withdrawKyc.setOnClickListener {
//            Withdraw KYC
            startActivity(Intent(this,WithdrawKycActivity::class.java))
        }
    }
}
