/*
 * Shows the stored mobile number and KYC entry points that open the PAN, bank and Aadhaar screens.
 * Each onResume asks WalletViewModel for KYC details. The observer registered in onCreate keeps a
 * successful response and redraws the buttons from its pan_verified and bank_verified strings.
 * Errors appear as a Snackbar.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.calvitor.rummy.BankVerifyActivity
import com.calvitor.rummy.PanVerifyActivity
import com.calvitor.rummy.R
import com.calvitor.rummy.base.network.Result
import com.calvitor.rummy.databinding.ActivityKycVerifyBinding
import com.calvitor.rummy.model.KYCResponse
import com.calvitor.rummy.utils.Constants
import com.calvitor.rummy.utils.SharedPrefManager
import com.calvitor.rummy.wallet.viewmodel.WalletViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class KycVerifyActivity : Hilt_KycVerifyActivity() {
    lateinit var binding: ActivityKycVerifyBinding
    private val viewModel : WalletViewModel by viewModels()
    @Inject
    lateinit var sharedPref: SharedPrefManager
    /**
     * Assigned only when a success response has its success flag set, and updateUi runs only after
     * that, so it never reads this uninitialised.
     */
    lateinit var kycResponse: KYCResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc_verify)

        observers()

        binding.mobileTv.text = sharedPref.getSharedPrefData(Constants.MOBILE)


        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.verifiedPanBtn.setOnClickListener {
            val intent = Intent(this, PanVerifyActivity::class.java)
            startActivity(intent)
        }

        binding.verifiedBankBtn.setOnClickListener {
            val intent = Intent(this, BankVerifyActivity::class.java)
            startActivity(intent)
        }

        binding.aadhaarKycConst.setOnClickListener {
            startActivity(Intent(this, AadharVerifyActivity::class.java))
        }


    }

    override fun onResume() {
        super.onResume()
        // This also runs on returning from the screens launched above, so the buttons are redrawn
        // from fresh data.
        viewModel.getKycDetails(this)
    }

    private fun observers() {
        viewModel.kycDetailsLiveData.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // A response with success false is dropped silently, with no UI change and no
                    // Snackbar.
                    if (result.data.success) {
                        kycResponse = result.data
                        updateUi()
                    }
                }
                is Result.Loading -> {
                }
                is Result.Error -> {
                    // Falls back to the R.string.something text when the exception has no message.
                    Snackbar.make(binding.root, result.exception.message ?: resources.getText(R.string.something), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * The checks run in order and later ones overwrite earlier ones. For example, with
     * pan_verified "0" and bank_verified "2", the bank button is hidden and its success view
     * shown, then the last block hides that view again. Status strings other than "0" and "2"
     * change nothing.
     */
    private fun updateUi(){
        if (kycResponse.data?.pan_verified == "2") {
            binding.verifiedPanBtn.visibility = View.GONE
            binding.verifiedPanSuccessNew.visibility = View.VISIBLE
            binding.verifiedPanBtn.isEnabled = false
            binding.verifiedBankBtn.background =
                resources.getDrawable(R.drawable.verified_pan_bg)
        }

        if (kycResponse.data?.bank_verified == "0") {
            binding.verifiedBankBtn.background =
                resources.getDrawable(R.drawable.verified_pan_bg)
            binding.verifiedBankBtn.isEnabled = true
        }

        if (kycResponse.data?.bank_verified == "2") {
            binding.verifiedBankBtn.visibility = View.GONE
            binding.verifiedBankSuccessNew.visibility = View.VISIBLE
        }

        // Placed last, so while PAN is "0" the bank button is disabled and greyed out whatever
        // bank_verified set above.
        if (kycResponse.data?.pan_verified == "0") {
            binding.verifiedPanBtn.visibility = View.VISIBLE
            binding.verifiedPanBtn.background =
                resources.getDrawable(R.drawable.verified_pan_bg)
            binding.verifiedPanSuccessNew.visibility = View.GONE
            binding.verifiedBankBtn.background = resources.getDrawable(R.drawable.verify_pan_disabled)
            binding.verifiedBankSuccessNew.visibility = View.GONE
            binding.verifiedBankBtn.isEnabled = false
            binding.verifiedPanBtn.isEnabled = true
        }

    }


}
