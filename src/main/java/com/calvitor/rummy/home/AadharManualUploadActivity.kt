/*
 * Screen reached when the manual option is chosen on AadharVerifyActivity; it only sets its
 * data-bound layout and keeps the binding, with no listeners attached.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityAadharManualUploadBinding

class AadharManualUploadActivity : BaseActivity() {
    lateinit var binding: ActivityAadharManualUploadBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_manual_upload)
    }
}
