/*
 * Sets the activity_aadhar_manual_details layout through data binding and keeps the binding; no
 * listeners or navigation are attached, so the screen only displays that layout.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityAadharManualDetailsBinding

class AadharManualDetailsActivity : BaseActivity() {
    lateinit var binding: ActivityAadharManualDetailsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_manual_details)
    }
}
