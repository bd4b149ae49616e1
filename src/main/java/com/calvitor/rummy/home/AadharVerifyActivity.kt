/*
 * Lets the user choose between an auto and a manual option by tapping one of two panels, then
 * opens the matching next screen on continue. Each panel's click handler restyles both panels and
 * both radio images so only one looks selected, and records the choice in isAutoSelected, which
 * the continue handler reads.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityAadharVerifyBinding

class AadharVerifyActivity : BaseActivity() {
    lateinit var binding:ActivityAadharVerifyBinding
    /**
     * 0 means nothing chosen yet, 1 the auto panel, 2 the manual panel; it starts at 0, so
     * continue does nothing until a panel is tapped.
     */
    var isAutoSelected=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=DataBindingUtil.setContentView(this,R.layout.activity_aadhar_verify)

        // Both panels are restyled on every tap, not just the tapped one, so switching from manual
        // to auto also clears the manual panel's stroke and radio.
        binding.aadharAutoConst.setOnClickListener {
            binding.aadharAutoConst.background =
                resources.getDrawable(R.drawable.kyc_options_with_stroke_bg)
            binding.radioAuto.setImageDrawable(resources.getDrawable(R.drawable.radio_selected_new))

            binding.aadharManualConst.background =
                resources.getDrawable(R.drawable.kyc_options_bg)
            binding.radioManual.setImageDrawable(resources.getDrawable(R.drawable.radio_non_selected))
            isAutoSelected=1
        }

        binding.aadharManualConst.setOnClickListener {
            binding.aadharManualConst.background =
                resources.getDrawable(R.drawable.kyc_options_with_stroke_bg)
            binding.radioManual.setImageDrawable(resources.getDrawable(R.drawable.radio_selected_new))

            binding.aadharAutoConst.background =
                resources.getDrawable(R.drawable.kyc_options_bg)
            binding.radioAuto.setImageDrawable(resources.getDrawable(R.drawable.radio_non_selected))
            isAutoSelected=2
        }
        binding.continueBtn.setOnClickListener {
            if(isAutoSelected==1) {
                val intent = Intent(this, AadharNumberActivity::class.java)
                startActivity(intent)
            } else if(isAutoSelected==2){
                val intent = Intent(this, AadharManualUploadActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
