/*
 * Last screen of the auto path, started from AadharNumberActivity; it only sets its data-bound
 * layout and keeps the binding, with no listeners attached.
 */
package com.calvitor.rummy.home

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.calvitor.rummy.R
import com.calvitor.rummy.base.BaseActivity
import com.calvitor.rummy.databinding.ActivityAadharSuccessfullBinding

class AadharSuccessfullActivity : BaseActivity() {
    lateinit var binding: ActivityAadharSuccessfullBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
         binding = DataBindingUtil.setContentView(this, R.layout.activity_aadhar_successfull)
    }
}
