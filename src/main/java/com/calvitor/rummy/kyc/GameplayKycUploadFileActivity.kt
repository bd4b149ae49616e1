/*
 * Shows the file upload screen reached from the not-linked Aadhaar path. On continue it opens the
 * same success screen that manual verification uses, and passes no file or result along in the
 * intent.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycUploadBinding

class GameplayKycUploadFileActivity : BaseActivity() {

    private lateinit var binding: ActivityGameplayKycUploadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc_upload)
        binding.continueBtn.setOnClickListener {
            startActivity(Intent(this, KycUploadSuccessActivity::class.java));
        }
    }
}
