/*
 * Shows the success screen that ends both the manual path and the file upload path. Pressing ok
 * calls finish, which closes only this activity and returns to whichever KYC screen started it.
 */
package com.calvitor.rummy.kyc

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycUploadSuccessBinding

class KycUploadSuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityGameplayKycUploadSuccessBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc_upload_success)
        binding.ok.setOnClickListener {
            finish()
        }
    }
}
