/*
 * Lets the player pick one of two gameplay KYC routes and then opens the matching screen. The two
 * choice views write a code into kycTypeLiveData. The layout reads that same LiveData through data
 * binding, and the continue button reads it back to choose the next activity. Manual verification
 * skips the choice entirely.
 */
package com.calvitor.rummy.kyc

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycBinding

class GameplayKycActivity : BaseActivity() {
    private lateinit var binding: ActivityGameplayKycBinding
    /**
     * Starts at 0, so pressing continue before tapping either choice starts nothing. 1 marks
     * linked and 2 marks not linked.
     */
    val kycTypeLiveData: MutableLiveData<Int> = MutableLiveData(0)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc)

        binding.aadhaarNotLinked.setOnClickListener {
            kycTypeLiveData.value = 2
        }

        binding.aadhaarLinked.setOnClickListener {
            kycTypeLiveData.value = 1
        }

        binding.continueBtn.setOnClickListener {
            val kycType = kycTypeLiveData.value;
            if (kycType == 1) {
//                    Aadhaar Linked
                startActivity(Intent(this, GameplayKycDigilockerActivity::class.java))
            } else if (kycType == 2) {
//                    Aadhaar Not Linked
                startActivity(Intent(this, GameplayKycAadhaarNotLinkedActivity::class.java))
            }


        }

        binding.manualVerificationBtn.setOnClickListener {
//            Manual Verification
            startActivity(Intent(this, GameplayKycManualActivity::class.java))
        }
        // The layout can only observe this LiveData after a lifecycle owner is set on the binding,
        // so both assignments are needed for a tap to refresh the views.
        binding.kycType = kycTypeLiveData

        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }
}
