/*
 * Full-screen, transparent, undimmed dialog that shows the about-us layout and displays itself as
 * soon as it is constructed, so callers only need to create it. The close view dismisses it.
 */
package com.calvitor.rummy.home

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.calvitor.rummy.base.hideSystemUi
import com.calvitor.rummy.databinding.LayoutAboutUsBinding

class AboutUsDialog(context: Context) : Dialog(context) {
    var binding: LayoutAboutUsBinding
    init {
        // Must come before setContentView, since window features cannot be requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutAboutUsBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.hideSystemUi()
        // show runs onCreate the first time, so binding and content must already be set at this
        // point; onCreate then attaches the close listener.
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
