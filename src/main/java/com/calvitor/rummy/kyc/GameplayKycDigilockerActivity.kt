/*
 * Shows the activity_gameplay_kyc_imp_points layout for the route opened by choice 1 in
 * GameplayKycActivity. The continue listener has an empty body, so a press leaves the player here.
 */
package com.calvitor.rummy.kyc

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityGameplayKycImpPointsBinding

class GameplayKycDigilockerActivity : BaseActivity() {


    private lateinit var binding: ActivityGameplayKycImpPointsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gameplay_kyc_imp_points)

        binding.continueBtn.setOnClickListener {

        }
    }
}
