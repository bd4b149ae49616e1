/*
 * Shows the screen for players whose Aadhaar is not linked and sends them on to the file upload
 * screen when they press continue. It keeps no state beyond the layout binding.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycAadhaarNotLinkedBinding

class GameplayKycAadhaarNotLinkedActivity : BaseActivity() {

    private lateinit var binding: ActivityGameplayKycAadhaarNotLinkedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc_aadhaar_not_linked)

        // Each press starts a new upload screen on top of this one, and this screen stays on the
        // back stack.
        binding.continueBtn.setOnClickListener {
            startActivity(Intent(this, GameplayKycUploadFileActivity::class.java));
        }

    }
}
