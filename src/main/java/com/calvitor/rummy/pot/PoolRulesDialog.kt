/*
 * A full-screen rules dialog that shows itself as soon as it is constructed. init inflates the
 * binding, then sets a title-less, transparent, match-parent window and passes the window to
 * hideSystemUi. Only then does it call show(). Android runs onCreate on the first show, which
 * wires the ok button to dismiss.
 */
package com.calvitor.rummy.pot

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import com.calvitor.rummy.base.hideSystemUi
import com.calvitor.rummy.databinding.DialogPoolGameRulesBinding

class PoolRulesDialog(context: Context) : Dialog(context) {
    var binding: DialogPoolGameRulesBinding

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // binding must be assigned before show() below, because show() triggers onCreate, which
        // reads binding.ok.
        binding = DialogPoolGameRulesBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val window = window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.let { hideSystemUi(it) }
        show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ok.setOnClickListener {
            dismiss()
        }
    }


}
