/*
 * Shows the manual verification screen opened from GameplayKycActivity. On continue it opens
 * KycUploadSuccessActivity, which this path shares with the file upload path, and passes no extras
 * in the intent.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycManualBinding

class GameplayKycManualActivity : BaseActivity() {

    private lateinit var binding: ActivityGameplayKycManualBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc_manual)

        binding.continueBtn.setOnClickListener {
            startActivity(Intent(this, KycUploadSuccessActivity::class.java));
        }
    }
}
