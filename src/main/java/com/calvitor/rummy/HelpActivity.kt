/*
 * Lists support topics, and tapping any topic row opens RaiseDisputeActivity for that topic. Each
 * launch carries the topic's label under Constants.DATA and forwards the email this screen
 * received under Constants.EMAIL.
 */
package com.calvitor.rummy

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityHelpBinding
import com.calvitor.rummy.utils.Constants

class HelpActivity : BaseActivity() {
    lateinit var binding: ActivityHelpBinding
    var email: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help)
        // A missing email extra becomes an empty string, so the next screen always receives a
        // non-null value.
        email = intent.getStringExtra(Constants.EMAIL) ?: ""
        binding.imgBack.setOnClickListener { finish() }
        binding.gameRelatedRl.setOnClickListener { goToNextActivity("Game Related") }
        binding.kycRl.setOnClickListener { goToNextActivity("KYC") }
        binding.loginIssuesRl.setOnClickListener { goToNextActivity("Login issues") }
        binding.otherIssuesRl.setOnClickListener { goToNextActivity("Other issues") }
        binding.referralsRl.setOnClickListener { goToNextActivity("Referrals") }
        binding.tdsRl.setOnClickListener { goToNextActivity("TDS") }
        binding.walletsNPaymentsRl.setOnClickListener { goToNextActivity("Wallets & Payments") }
    }

    /**
     * The label is sent exactly as written, so "Wallets & Payments" arrives with its ampersand and
     * spacing unchanged.
     */
    private fun goToNextActivity(data: String) {
        val intent = Intent(this, RaiseDisputeActivity::class.java)
        intent.putExtra(Constants.DATA, data)
        intent.putExtra(Constants.EMAIL, email)
        startActivity(intent)
    }
}
