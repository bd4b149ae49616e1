/*
 * Shows the Aadhar number layout and, when the verify button is tapped, starts
 * AadharSuccessfullActivity; nothing from the layout is read or passed along, and this screen
 * stays on the back stack beneath the new one.
 */
package com.calvitor.rummy.home

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityAadharNumberBinding

class AadharNumberActivity : BaseActivity() {
    lateinit var binding: ActivityAadharNumberBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_number)
        binding.verifyBtn.setOnClickListener {
            val intent = Intent(this, AadharSuccessfullActivity::class.java)
            startActivity(intent)
        }
    }
}
